/*
 * Loads and lists the logged-in user's channels. onCreate reads the user id from the session and
 * queues a POST ChannelRequest on the shared AppController queue, handing this fragment to the
 * request and to its response and error listeners. onCreateView then binds a ChannelAdapter over
 * the channels list and shows a loading dialog. Because onCreate runs before onCreateView, the
 * request is already queued when the dialog appears.
 */
package activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Request;

import helper.sorot.ApiUrls;
import helper.sorot.AppController;
import helper.sorot.SessionManager;

import adapter.ChannelAdapter;

import id.sorotid.www.R;

import java.util.ArrayList;
import java.util.List;

public class ChannelFragment extends android.support.v4.app.Fragment {
    static final String TAG = ChannelFragment.class.getSimpleName();

    private ProgressDialog progressDialog;
    private ListView listView;

    /**
     * The same list object is passed to the adapter in onCreateView, so changes made to it can
     * show up once the adapter is notified.
     */
    List channels = new ArrayList<>();
    private SessionManager sessionManager;

    ChannelAdapter adapter;

    public ChannelFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_channel, container, false);
        listView = (ListView) v.findViewById(R.id.list);
        adapter = new ChannelAdapter(getActivity(),channels);
        listView.setAdapter(adapter);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        listView.setOnItemClickListener(new ChannelItemClickListener(ChannelFragment.this));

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
        sessionManager = new SessionManager(getActivity().getApplicationContext());
        // Integer.parseInt throws NumberFormatException unless the stored id is a decimal integer
        // string; for example "42" gives 42, while null or "" throws.
        int userId = Integer.parseInt(sessionManager.getUserId());
        fetchChannels(userId);

    }

    private void fetchChannels(int userId) {
        ChannelRequest request = new ChannelRequest(ChannelFragment.this, Request.Method.POST, ApiUrls.URL_CHANNEL , new ChannelResponseListener(ChannelFragment.this), new ChannelErrorListener(ChannelFragment.this),userId);
        AppController.getInstance().addToRequestQueue(request, "req_channel");
    }

    final void dismissProgress()
    {
        // Nulling the field after dismissing makes repeat calls harmless: a second call sees null
        // and does nothing.
        if(progressDialog!=null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
