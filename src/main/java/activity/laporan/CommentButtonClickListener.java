package activity.laporan;

import activity.komentar.KomentarActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class CommentButtonClickListener implements View.OnClickListener {
    final DetailResponseListener parent;
    CommentButtonClickListener(DetailResponseListener detailResponseListener) {
        parent = detailResponseListener;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.activity, KomentarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id_laporan", parent.activity.laporanId);
        intent.putExtras(bundle);
        parent.activity.startActivity(intent);
    }
}
