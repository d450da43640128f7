/*
 * Opens LaporActivity for the category at a fixed row position, passing that category's id from
 * the adapter's ids array as the id_kategori extra.
 */
package adapter;

import activity.LaporActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class CategoryClickListener implements View.OnClickListener {
	final CategoryAdapter adapter;
	final int position;
	
	CategoryClickListener(CategoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		  Intent intent = new Intent(adapter.context, LaporActivity.class);
          Bundle b = new Bundle();
          // The position is fixed when the listener is built, so it must still be a valid index
          // into ids when the click arrives.
          final String id_kategori = adapter.ids[position];
          b.putString("id_kategori", id_kategori);
          intent.putExtras(b);
          adapter.context.startActivity(intent);
	}
}
