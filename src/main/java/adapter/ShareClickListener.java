/*
 * Shares one report through an ACTION_SEND chooser. It builds an HTML text from the item's title
 * and description plus a fixed promotional line and store link, converts it with Html.fromHtml and
 * starts the chooser from the row view's context.
 */
package adapter;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import model.AspirasiItem;

class ShareClickListener implements View.OnClickListener {
	final AspirasiAdapter adapter;
	final AspirasiItem item;
	final View view;
	ShareClickListener(AspirasiAdapter adapter, AspirasiItem item, View view) {
		this.adapter = adapter;
		this.item = item;
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);

		sharingIntent.setType("text/html");

		String shareArticle = item.getTitle() + ".<br>"
				+ "<p>" + item.getDescription()+ "</p>";

		shareArticle += "Laporan dari aplikasi LAPORWARGA.<br>"
				+ "Unduh LAPORWARGA sekarang https://play.google.com/store/apps/details?id=com.example.reports";

		// The extra holds the styled text returned by Html.fromHtml rather than the raw HTML
		// string, while the MIME type stays text/html.
		sharingIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(shareArticle));

		sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		view.getContext().startActivity(Intent.createChooser(sharingIntent, "Bagikan menggunakan"));

	}
}
