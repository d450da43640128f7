/*
 * Handles the server's reply to a follow toggle. On success it restyles the tapped button to the
 * returned follow state and stores that state in the matching ChannelItem. If the reply's error
 * flag is set, it shows the server's message as a toast.
 */
package adapter;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.Response;

import model.ChannelItem;

import id.sorotid.www.R;

import org.json.JSONException;
import org.json.JSONObject;

class FollowListener implements Response.Listener<String> {
	final ChannelAdapter adapter;
	final View view;
	final int position;
	
	FollowListener(ChannelAdapter adapter, View view) {
		this.adapter = adapter;
		this.view = view;
		// The listener is built inside followChannel, so this reads the tag that getView last set
		// on the tapped button.
		this.position = (Integer) view.getTag(); // the row's position when the button was tapped
	}
	
	@Override
	public void onResponse(String response) {
        JSONObject _jsonobj;

        try{
            _jsonobj = new JSONObject(response);

            boolean hasil = _jsonobj.getBoolean("error");
            if(!hasil){

                int follow = _jsonobj.getInt("follow");
                View parent = (View) view.getParent();
                Log.d("posisi : ", String.valueOf(position));
                if (follow==1){
                    Button follow_btn = (Button) parent.findViewById(R.id.btnFollow);
                    follow_btn.setBackgroundColor(adapter.holder.followButton.getContext().getResources().getColor(R.color.btn_login));
                    follow_btn.setText("following");
                } else {
                    Button follow_btn = (Button) parent.findViewById(R.id.btnFollow);
                    follow_btn.setBackgroundColor(adapter.holder.followButton.getContext().getResources().getColor(R.color.colorButton2));
                    follow_btn.setText("follow");
                }
                // Updating the model means that the new state survives when getView rebinds this
                // row, for example after scrolling.
                ChannelItem curChannelItem = (ChannelItem) adapter.items.get(position);
                curChannelItem.setFollow(follow);
                String msg = _jsonobj.getString("message");
            } else {

                String msg = _jsonobj.getString("message");
                Toast.makeText(adapter.activity.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        }catch(JSONException e){
            // Malformed JSON or a missing field is only logged, and the button keeps its old look.
            e.printStackTrace();
        }
	}
}
