package activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import adapter.ChannelAdapter;

import main.sorotid.ChannelProfileActivity;

import model.ChannelItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import id.sorotid.www.R;
import testing.AppRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChannelFragmentTest {
    @Rule
    public AppRule app = new AppRule();

    /** Signed in as budi, the channels screen with its four channels loaded. */
    private static MainActivity openChannels() {
        AppRule.signIn("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onTap(null, 1);
        main.getFragmentManager().executePendingTransactions();
        ListView list = (ListView) main.findViewById(R.id.list);
        AppRule.waitFor(() -> list.getAdapter().getCount() == 4);
        return main;
    }

    @Test
    public void followAndUnfollowFromTheList() {
        MainActivity main = openChannels();
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading...", shadowOf(loading).getMessage().toString());
        ListView list = (ListView) main.findViewById(R.id.list);
        assertFalse(loading.isShowing());
        layOut(list, 1920);
        View row = list.getChildAt(0);
        Button follow = (Button) row.findViewById(R.id.btnFollow);
        assertEquals("Pemkot Bandung", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("following", follow.getText().toString());

        follow.performClick();
        AppRule.waitFor(() -> follow.getText().toString().equals("follow"));
        assertEquals(0xff9e9e9e, ((ColorDrawable) follow.getBackground()).getColor());
        assertEquals(0, ((ChannelItem) list.getAdapter().getItem(0)).getFollow());

        follow.performClick();
        AppRule.waitFor(() -> follow.getText().toString().equals("following"));
        assertEquals(0xff43a047, ((ColorDrawable) follow.getBackground()).getColor());
        assertEquals(1, ((ChannelItem) list.getAdapter().getItem(0)).getFollow());

        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(ChannelProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("3", profile.getStringExtra("id_channel"));
    }

    @Test
    public void aReplyAfterTheRowWasReusedUpdatesTheTappedChannel() {
        ListView list = (ListView) openChannels().findViewById(R.id.list);
        layOut(list, 50); // one row shows
        Button follow = (Button) list.getChildAt(0).findViewById(R.id.btnFollow);
        follow.performClick(); // Pemkot Bandung, followed
        for (int position = 1; position <= 2; position++) { // scrolled before the reply: the row now shows Polrestabes
            list.setSelection(position);
            layOut(list, 50);
        }
        AppRule.waitFor(() -> ((ChannelItem) list.getAdapter().getItem(0)).getFollow() == 0);
        assertEquals(1, ((ChannelItem) list.getAdapter().getItem(2)).getFollow());
        layOut(list, 50);
        assertEquals("Polrestabes Bandung", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("following", ((Button) list.getChildAt(0).findViewById(R.id.btnFollow)).getText().toString());
    }

    private static void layOut(ListView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    @Test
    public void descriptionIsCutAt50AndEmptyWhenNull() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<ChannelItem> items = new ArrayList<>();
        for (String d : new String[] {"x".repeat(49), "y".repeat(50), null}) {
            ChannelItem item = new ChannelItem();
            item.setDescription(d);
            items.add(item);
        }
        ChannelAdapter adapter = new ChannelAdapter(host, items);
        assertEquals("x".repeat(49), desc(adapter, 0));
        assertEquals("y".repeat(49) + "...", desc(adapter, 1));
        assertEquals("", desc(adapter, 2));
    }

    private static String desc(ChannelAdapter adapter, int position) {
        return ((TextView) adapter.getView(position, null, null).findViewById(R.id.desc)).getText().toString();
    }
}
