/*
 * Shows the comments for one report, named by the id_laporan intent extra, in a list loaded from
 * the server five at a time. loadComments queues a Volley request at the current offset, and
 * CommentsResponseListener appends the results and advances offset. Swipe-to-refresh clears
 * everything and starts again at 0. New comments go through AddCommentClickListener and
 * sendComment; AddCommentResponseListener then resets the list and reloads it. The helper classes
 * share state by reading and writing this activity's package-visible fields directly.
 */
package activity.komentar;

import adapter.CommentAdapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.Request;

import helper.sorot.ApiUrls;
import helper.sorot.AppController;
import helper.sorot.SessionManager;

import id.sorotid.www.R;

import java.util.ArrayList;
import java.util.List;

import main.sorotid.LoginActivity;

public class KomentarActivity extends android.support.v7.app.AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    public void onRefresh() {
        // The counters and list are cleared and the adapter notified before loading, so old rows
        // disappear at once and paging restarts at 0.
        offset = 0;
        loadedCount = 0;
        comments.clear();
        adapter.notifyDataSetChanged();
        loadComments(reportId, offset);
    }

    private Toolbar toolbar;

    SwipeRefreshLayout refreshLayout;
    CommentAdapter adapter;
    /**
     * The same list object is given to CommentAdapter, so adding to it or clearing it here changes
     * what the list view shows once the adapter is notified.
     */
    List comments;

    /**
     * The start index sent as "start" on the next page request; CommentsResponseListener advances
     * it by 5 after each page.
     */
    int offset = 0;
    int loadedCount = 0;

    // id_laporan
    String reportId;

    private ProgressDialog progressDialog;
    SessionManager session;

    EditText commentInput;

    ListView commentList;

    String tag = KomentarActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_komentar);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Bundle extras = getIntent().getExtras();
        // All requests on this screen use this report id for both loading and posting comments.
        reportId = extras.getString("id_laporan");

        progressDialog = new ProgressDialog(this);
        // The dialog cannot be dismissed by the user while a comment is being sent; only
        // hideLoading closes it.
        progressDialog.setCancelable(false);
        session = new SessionManager(getApplicationContext());

        commentList = (ListView) findViewById(R.id.list_komentar);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        comments = new ArrayList<>();
        adapter = new CommentAdapter(this, comments);
        commentList.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        // Posting defers the first load until the view's message queue runs it, after onCreate has
        // finished.
        refreshLayout.post(new InitialLoadRunnable(this));

        commentList.setOnScrollListener(new CommentsScrollListener(this));

        Button tambahKomentar = (Button) findViewById(R.id.btn_tambah_komentar);
        tambahKomentar.setOnClickListener(new AddCommentClickListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_komentar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        switch (id)
        {
            case android.R.id.home:
                Log.d("MAMAT","MAMAT");
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    void loadComments(String id, final int offset) {
        Log.d("id laporan : ", id);
        Log.d("offset : ", String.valueOf(offset));

        // The spinner is turned on here and turned off by the response listener.
        refreshLayout.setRefreshing(true);

        // The parameter offset shadows the field, and callers pass the field's value. With id 12
        // and offset 5 the query is "?post_id=12&start=5&limit=5", and the request method is still
        // POST.
        CommentsRequest req = new CommentsRequest (
                this,
                Request.Method.POST,
                ApiUrls.COMMENTS_URL + "?post_id=" + id + "&start=" + String.valueOf(offset) + "&limit=5",
                new CommentsResponseListener(this),
                new CommentsErrorListener(this),
                offset,
                id
        );

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(req, "req_komentar");

    }


    /**
     * laporan is the report id, which AddCommentResponseListener later reloads. id is the user id
     * captured when the dialog opened.
     */
    void sendComment(String description, String date, String laporan, String id) {

        progressDialog.setMessage("Mengirim komentar ...");
        showLoading();

        // Post params to be sent to the server
        AddCommentRequest req = new AddCommentRequest(
                this,
                Request.Method.POST,
                ApiUrls.SEND_COMMENT_URL,
                new AddCommentResponseListener(this, laporan),
                new AddCommentErrorListener(this),
                description,
                date,
                laporan,
                id
        );

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(req, "req_tambah_komentar");

    }

    /**
     * The isShowing checks make showLoading and hideLoading harmless to call twice.
     */
    private void showLoading() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    final void hideLoading() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }


    /**
     * The session is cleared first, then the login screen is opened and this activity finished so
     * Back does not return to it.
     */
    final void logoutAndRedirect() {
        session.logoutUser();

        // Launching the login activity
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

}
