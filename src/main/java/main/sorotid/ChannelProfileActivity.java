package main.sorotid;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import id.sorotid.www.R;

public class ChannelProfileActivity extends android.support.v7.a.e_2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_profile);
        a((Toolbar) findViewById(R.id.toolbar));
        i().b(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
