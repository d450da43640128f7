/*
 * Shows and edits the user's profile. onCreate creates a non-cancelable progress dialog and checks
 * the session, going to login and finishing the host when logged out. Otherwise it posts a
 * ProfileRequest with the user id, handing this fragment to the request and its listeners, whose
 * view fields and hideProgress are package-visible. That request is queued before onCreateView
 * assigns the TextView fields. Tapping one of the seven profile rows opens ProfileDetailActivity
 * for that field, and sign-out is delegated to SignOutClickListener.
 */
package activity;

import activity.profile.ProfileDetailActivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;

import helper.sorot.ApiUrls;
import helper.sorot.AppController;
import helper.sorot.CircularNetworkImageView;
import helper.sorot.SessionManager;

import id.sorotid.www.R;

import main.sorotid.LoginActivity;

public class ProfileFragment extends android.support.v4.app.Fragment implements View.OnClickListener{
    static final String TAG = ProfileFragment.class.getSimpleName();
    private ProgressDialog progressDialog;
    private SessionManager sessionManager;
    CircularNetworkImageView photoView;
    /**
     * Taken from the AppController singleton when the fragment object is constructed, before any
     * lifecycle callback runs.
     */
    com.android.volley.toolbox.ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    TextView usernameText;
    TextView nameText;
    TextView ktpText;
    TextView birthDateText;
    TextView addressText;
    TextView jobText;
    TextView emailText;
    TextView phoneText;
    Button signOutButton;
    String userId;

    public ProfileFragment() {
    }

    private void showProgress() {
        // Checking isShowing avoids showing the dialog twice. The dialog must already exist from
        // onCreate, or this call throws NullPointerException.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    final void hideProgress() {
        // Mirrors showProgress and only dismisses a dialog that is visible, so repeat calls do
        // nothing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void fetchProfile(String userId) {
        Log.d("userid : ", String.valueOf(userId));
        progressDialog.setMessage("Memuat data profil..");
        showProgress();
        ProfileRequest request = new ProfileRequest(ProfileFragment.this, Request.Method.POST, ApiUrls.URL_USER, new ProfileFragmentResponseListener(ProfileFragment.this), new ProfileFragmentErrorListener(ProfileFragment.this),userId);
        AppController.getInstance().addToRequestQueue(request, "req_user");
    }

    String valueOrDefault(String content)
    {
        // Only the literal text "null", in any case (for example "NULL"), becomes the placeholder
        // "Belum diisi"; any other text such as "abc" passes through unchanged. A Java null
        // argument throws NullPointerException.
        if(content.equalsIgnoreCase("null"))
            return "Belum diisi";
        else
            return content;
    }

    final void logout()
    {
        // The session is cleared before LoginActivity starts. The host activity is not finished
        // here, so onCreate finishes it itself.
        sessionManager.logoutUser();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile, container, false);
        usernameText = (TextView) v.findViewById(R.id.edt_username);
        nameText = (TextView) v.findViewById(R.id.edt_nama);
        ktpText = (TextView) v.findViewById(R.id.edt_ktp);
        birthDateText = (TextView) v.findViewById(R.id.edt_tgl);
        jobText = (TextView) v.findViewById(R.id.edt_pekerjaan);
        addressText = (TextView) v.findViewById(R.id.edt_alamat);
        emailText = (TextView) v.findViewById(R.id.edt_email);
        phoneText = (TextView) v.findViewById(R.id.edt_tlp);
        photoView = (CircularNetworkImageView) v.findViewById(R.id.btn_camera);
        signOutButton = (Button) v.findViewById(R.id.btn_signout);

        LinearLayout layoutNama = (LinearLayout) v.findViewById(R.id.layout_nama);
        LinearLayout layoutKtp = (LinearLayout) v.findViewById(R.id.linear_ktp);
        LinearLayout layoutTgl = (LinearLayout) v.findViewById(R.id.linear_tgl);
        LinearLayout layoutPekerjaan = (LinearLayout) v.findViewById(R.id.linear_pekerjaan);
        LinearLayout layoutAlamat = (LinearLayout) v.findViewById(R.id.linear_alamat);
        LinearLayout layoutEmail = (LinearLayout) v.findViewById(R.id.linear_email);
        LinearLayout layoutNomorTelp = (LinearLayout) v.findViewById(R.id.linear_tlp);

        // All seven rows share this fragment as their listener, and onClick tells them apart by
        // view id.
        layoutNama.setOnClickListener(this);
        layoutKtp.setOnClickListener(this);
        layoutTgl.setOnClickListener(this);
        layoutPekerjaan.setOnClickListener(this);
        layoutAlamat.setOnClickListener(this);
        layoutEmail.setOnClickListener(this);
        layoutNomorTelp.setOnClickListener(this);
        signOutButton.setOnClickListener(new SignOutClickListener(this));
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        sessionManager = new SessionManager(getActivity().getApplicationContext());

        if (!sessionManager.isLoggedIn()) {
            logout();
            getActivity().finish();
            // Returning leaves userId null and sends no profile request.
            return;
        }
        userId = sessionManager.getUserId();
        fetchProfile(userId);

    }

    @Override
    public void onClick(View v) {

        // Every case sends the same four extras: u_id, field, judul and content, where content is
        // the text currently displayed in that row. Only the field and judul values and the source
        // TextView differ between cases.
        Intent intent;
        Bundle bundle;
        switch (v.getId())
        {
            case R.id.layout_nama:
                intent = new Intent(getActivity(), ProfileDetailActivity.class);
                bundle = new Bundle();
                bundle.putString("u_id", userId);
                bundle.putString("field", "nama");
                bundle.putString("judul","nama");
                bundle.putString("content", nameText.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.linear_ktp:
                intent = new Intent(getActivity(), ProfileDetailActivity.class);
                bundle = new Bundle();
                bundle.putString("u_id", userId);
                bundle.putString("field", "ktp");
                bundle.putString("judul","ktp");
                bundle.putString("content", ktpText.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.linear_tgl:
                intent = new Intent(getActivity(), ProfileDetailActivity.class);
                bundle = new Bundle();
                bundle.putString("u_id", userId);
                // This is the one row whose field key ("tgl_lahir") differs from its judul text
                // ("tanggal lahir").
                bundle.putString("field", "tgl_lahir");
                bundle.putString("judul","tanggal lahir");
                bundle.putString("content", birthDateText.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.linear_pekerjaan:
                intent = new Intent(getActivity(), ProfileDetailActivity.class);
                bundle = new Bundle();
                bundle.putString("u_id", userId);
                bundle.putString("field", "pekerjaan");
                bundle.putString("judul","pekerjaaan");
                bundle.putString("content", jobText.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.linear_alamat:
                intent = new Intent(getActivity(), ProfileDetailActivity.class);
                bundle = new Bundle();
                bundle.putString("u_id", userId);
                bundle.putString("field", "alamat");
                bundle.putString("judul","alamat");
                bundle.putString("content", addressText.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.linear_email:
                intent = new Intent(getActivity(), ProfileDetailActivity.class);
                bundle = new Bundle();
                bundle.putString("u_id", userId);
                bundle.putString("field", "email");
                bundle.putString("judul","email");
                bundle.putString("content", emailText.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.linear_tlp:
                intent = new Intent(getActivity(), ProfileDetailActivity.class);
                bundle = new Bundle();
                bundle.putString("u_id", userId);
                bundle.putString("field", "telp");
                bundle.putString("judul","telp");
                bundle.putString("content", phoneText.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
