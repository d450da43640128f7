/*
 * Opens the screen named CategoryFragment when a view is clicked, using the MainActivity it holds
 * to launch it.
 */
package activity;

import android.content.Intent;
import android.view.View;

import main.sorotid.CategoryFragment;

class CategoryClickListener implements View.OnClickListener
{

     final MainActivity activity;

     CategoryClickListener(MainActivity activity)
     {
         this.activity = activity;
     }

    @Override
    public void onClick(View v)
    {
        // The intent is built from the application context, but it is started through the
        // activity.
        Intent intent = new Intent(activity.getApplicationContext(), CategoryFragment.class);
        activity.startActivity(intent);
    }
}
