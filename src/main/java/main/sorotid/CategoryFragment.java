package main.sorotid;

import adapter.CategoryAdapter;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.ListView;

import id.sorotid.www.R;

public class CategoryFragment extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        String[] titles = getResources().getStringArray(R.array.kategori_judul);
        String[] ids = getResources().getStringArray(R.array.kategori_id);
        TypedArray imageArray = getResources().obtainTypedArray(R.array.kategori_gambar);
        int[] images = new int[imageArray.length()];
        for (int i = 0; i < images.length; i++) {
            images[i] = imageArray.getResourceId(i, 0);
        }
        imageArray.recycle();

        ListView listView = (ListView) findViewById(R.id.list_kategori);
        listView.setAdapter(new CategoryAdapter(this, titles, ids, images));
    }
}
