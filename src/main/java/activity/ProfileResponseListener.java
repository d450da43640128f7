/*
 * Volley listener that fills MainActivity's header from a profile JSON response. When "error" is
 * false, it reads foto_user and nama from the "info" object, loads the photo from a fixed base URL
 * plus that file name, and sets the name text. A true "error" does nothing, and malformed JSON is
 * only printed.
 */
package activity;

import helper.sorot.AppController;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileResponseListener implements com.android.volley.Response.Listener {
    final MainActivity mainActivity;

    ProfileResponseListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request delivers a String; any other type throws
        // ClassCastException.
        parseProfile((String) response);
    }

    public void parseProfile(String serverResponse)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(serverResponse);
            boolean error = jsonObject.getBoolean("error");
            if(!error)
            {
                JSONObject dataObj = jsonObject.getJSONObject("info");
                String imgUrl = dataObj.getString("foto_user");
                String nama = dataObj.getString("nama");
                // The image loader is created lazily and reused once MainActivity holds one.
                if(mainActivity.imageLoader == null) {
                    mainActivity.imageLoader = AppController.getInstance().getImageLoader();
                }
                mainActivity.profileImage.setImageUrl("http://app.example/assets/images/profile/" + imgUrl, mainActivity.imageLoader);
                mainActivity.userNameText.setText(nama);
            }
        } catch(JSONException ex)
        {
            ex.printStackTrace();
        }
    }
}
