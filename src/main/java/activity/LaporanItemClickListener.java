/*
 * Opens the report detail screen for the tapped row and passes that report's fields as string
 * extras.
 */
package activity;

import activity.laporan.LaporanDetailActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import model.AspirasiItem;

class LaporanItemClickListener implements AdapterView.OnItemClickListener {
	final LaporanFragment fragment;

	LaporanItemClickListener(LaporanFragment laporanFragment) {
		this.fragment = laporanFragment;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long rowId) {
		Intent intent = new Intent(this.fragment.getActivity(), LaporanDetailActivity.class);
		Bundle bundle = new Bundle();
		// position is used directly as an index into the fragment's items list, so list rows must
		// map one-to-one to that list.
		String id = String.valueOf(((AspirasiItem) this.fragment.items
				.get(position)).getId());
		// The extra keys repeat the JSON field names that LaporanResponseListener reads, and the
		// id is converted from int to string.
		bundle.putString("id_laporan",id);
		bundle.putString("judul", ((AspirasiItem) fragment.items
				.get(position)).getTitle());
		bundle.putString("foto", ((AspirasiItem) fragment.items
				.get(position)).getPhoto());
		bundle.putString("deskripsi_laporan", ((AspirasiItem) fragment.items
				.get(position)).getDescription());
		bundle.putString("nama", ((AspirasiItem) fragment.items
				.get(position)).getName());
		bundle.putString("foto_user", ((AspirasiItem) fragment.items
				.get(position)).getUserPhoto());
		intent.putExtras(bundle);
		this.fragment.startActivity(intent);
	}
}
