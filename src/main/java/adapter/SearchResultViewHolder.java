/*
 * Caches the type, title and description TextViews of one search result row.
 */
package adapter;

import android.widget.TextView;

class SearchResultViewHolder {
	TextView typeText, titleText, descText;
}
