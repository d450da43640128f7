package activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import activity.maps.MapsActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;

import helper.sorot.ApiUrls;
import helper.sorot.AppController;
import helper.sorot.CircularNetworkImageView;
import helper.sorot.SessionManager;

import id.sorotid.www.R;

import main.sorotid.LoginActivity;

public class MainActivity extends android.support.v7.app.AppCompatActivity implements RecyclerTapListener {
    ImageLoader imageLoader;
    CircularNetworkImageView profileImage;
    TextView userNameText;
    private SessionManager session;
    private FragmentDrawer drawerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new SessionManager(getApplicationContext());
        if (!session.isLoggedIn()) {
            session.logoutUser();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        drawerFragment = (FragmentDrawer) getFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);
        drawerFragment.setNavigationListener(this);

        profileImage = (CircularNetworkImageView) findViewById(R.id.profile_image);
        userNameText = (TextView) findViewById(R.id.user_name);
        Button reportButton = (Button) findViewById(R.id.btn_lapor);
        reportButton.setOnClickListener(new CategoryClickListener(this));

        loadProfile(session.getUserId());
        displayView(0);
    }

    private void loadProfile(String userId) {
        UserIdRequest request = new UserIdRequest(this, Request.Method.POST, ApiUrls.URL_USER, new ProfileResponseListener(this), new ProfileErrorListener(this), userId);
        AppController.getInstance().addToRequestQueue(request, "req_user_header");
    }

    @Override
    public void onTap(View view, int position) {
        displayView(position);
    }

    private void displayView(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new LaporanFragment();
                break;
            case 1:
                fragment = new ChannelFragment();
                break;
            case 2:
                fragment = new ProfileFragment();
                break;
            case 3:
                startActivity(new Intent(this, MapsActivity.class));
                return;
        }
        if (fragment != null) {
            getFragmentManager().beginTransaction().replace(R.id.container_body, fragment).commit();
            setTitle(getResources().getStringArray(R.array.nav_drawer_labels)[position]);
        }
    }
}
