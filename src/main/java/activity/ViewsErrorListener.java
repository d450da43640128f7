package activity;

import com.android.volley.aa;
import com.android.volley.u;

class ViewsErrorListener implements u {

    final LaporanScrollListener scrollListener;

    ViewsErrorListener(LaporanScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void a(aa volleyError) {
    }
}
