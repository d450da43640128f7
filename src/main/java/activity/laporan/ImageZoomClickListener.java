package activity.laporan;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;

import id.sorotid.www.R;

class ImageZoomClickListener implements View.OnClickListener {
    final DetailResponseListener parent;
    final NetworkImageView imageView;
    ImageZoomClickListener(DetailResponseListener detailResponseListener, NetworkImageView imgAspirasi) {
        parent = detailResponseListener;
        imageView = imgAspirasi;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(parent.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_full);

        ImageView imgFull = (ImageView) dialog.findViewById(R.id.img_full);
        imgFull.setBackgroundDrawable(imageView.getDrawable());

        dialog.show();
    }
}
