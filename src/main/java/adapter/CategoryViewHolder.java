/*
 * Holds one category row's title and thumbnail views together with the CategoryAdapter that
 * created it.
 */
package adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class CategoryViewHolder {
	final CategoryAdapter adapter;
    TextView title;
    ImageView thumbnail;
    
    public CategoryViewHolder(CategoryAdapter categoryAdapter) {
		this.adapter = categoryAdapter;
		
	}
}
