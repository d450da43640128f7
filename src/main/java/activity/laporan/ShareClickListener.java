package activity.laporan;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

class ShareClickListener implements View.OnClickListener {
    final DetailResponseListener parent;
    final TextView judulView;
    final TextView deskripsiView;
    ShareClickListener(DetailResponseListener detailResponseListener, TextView tvJudul, TextView tvKonten) {
        parent = detailResponseListener;
        judulView = tvJudul;
        deskripsiView = tvKonten;
    }

    @Override
    public void onClick(View v) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/html");
        String text   = judulView.getText().toString()+ "."
                +"<br><p>"+deskripsiView.getText().toString()+"</p>" +"Laporan dari aplikasi PANTAU."
                +"<br>"+"Unduh PANTAU sekarang"
                +" "+"https://play.google.com/store/apps/details?id=com.example.reports";
        Spanned textSpanned = Html.fromHtml(text);
        sendIntent.putExtra(Intent.EXTRA_TEXT, textSpanned);
        parent.activity.startActivity(Intent.createChooser(sendIntent, "Bagikan menggunakan"));
    }
}
