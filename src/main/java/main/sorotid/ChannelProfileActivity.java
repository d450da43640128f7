package main.sorotid;

import android.os.Bundle;

import id.sorotid.www.R;

public class ChannelProfileActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_profile);
    }
}
