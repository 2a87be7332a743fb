/*
 * Robolectric tests of MainActivity's bottom tabs, covering which fragment is shown, the colour of
 * the selected tab label and the unread badge. They also check that recreating the activity keeps
 * one fragment per visited tab and the tab that was shown, and that the replaced home fragment
 * leaves EventBus. Fragments are read through tabs(), which keeps only those in the tab container.
 */
package com.user.quchelian.qcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.user.quchelian.qcl.ui.shangcheng.ShangChengFragment;
import com.user.quchelian.qcl.ui.shou.ShouFragment;
import com.user.quchelian.qcl.ui.wode.WoDeFragment;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The app opens on the home tab; the bottom tabs switch fragments, icons and colours. */
public class MainActivityTest extends AppTest {

    @Test
    public void opensOnHomeAndSwitchesTabs() {
        String token = login(stubserver.BackendServer.SEEDED_PHONE);
        // other tests may add messages: the badge shows what the server counts
        String unread = post("user/get_unread_messages", "token", token).getAsJsonObject("data").get("count").getAsString();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView badge = activity.findViewById(R.id.xiaoxishu);
        Banner banner = activity.findViewById(R.id.nac_image);
        // The badge and banner are filled by separate replies, so both are awaited before the tab
        // colours are read.
        waitFor(() -> badge.getText().toString().equals(unread) && banner.getChildCount() > 0);

        TextView shou = activity.findViewById(R.id.Shou_text);
        TextView order = activity.findViewById(R.id.order_text);
        // The selected colour is read from the resources and not written as a literal, so the
        // assertions follow the theme.
        int selected = activity.getResources().getColor(R.color.quchelianbeijing);
        assertEquals(selected, shou.getCurrentTextColor());

        click(activity.findViewById(R.id.order_layout));
        assertEquals(selected, order.getCurrentTextColor());
        assertTrue(shou.getCurrentTextColor() != selected);
        click(activity.findViewById(R.id.mine_layout));
        // Going mall, then mine, then mall again adds all three tab fragments, each once, and
        // leaves the mall tab shown.
        click(activity.findViewById(R.id.order_layout));

        List<Fragment> added = tabs(activity);
        assertEquals(3, added.size());
        for (Fragment f : added) {
            // Only the ShangChengFragment may be visible, and every other fragment in the
            // container must be hidden.
            assertEquals(f instanceof ShangChengFragment, !f.isHidden());
        }
        // The list keeps the order in which the fragments were added: home first, mall second,
        // mine last.
        assertTrue(added.get(0) instanceof ShouFragment);
        assertTrue(added.get(2) instanceof WoDeFragment);
        assertFalse(added.get(1).isHidden());
    }

    @Test
    public void recreateKeepsOneFragmentPerTabAndTheShownTab() {
        login(stubserver.BackendServer.SEEDED_PHONE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(R.id.order_layout));
        // Waiting here stops a late mall reply from reaching a fragment that recreate has already
        // detached.
        waitFor(AppTest::repliesDone);                                // the mall tab's replies land before it is detached
        Fragment oldHome = tabs(controller.get()).get(0);

        controller.recreate();                                        // e.g. the screen is turned
        // Idling the main looper runs the work that recreate posts, so the restored fragments and
        // colours are in place before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        List<Fragment> added = tabs(activity);
        // Only home and mall were visited, so exactly two fragments come back: no duplicates, and
        // no mine tab.
        assertEquals(2, added.size());
        assertTrue(added.get(0) instanceof ShouFragment && added.get(0).isHidden());
        assertTrue(added.get(1) instanceof ShangChengFragment && !added.get(1).isHidden());
        int selected = activity.getResources().getColor(R.color.quchelianbeijing);
        assertEquals(selected, ((TextView) activity.findViewById(R.id.order_text)).getCurrentTextColor());
        // The old home instance must be unregistered from EventBus, or it would go on handling
        // events after it was replaced.
        assertFalse(EventBus.getDefault().isRegistered(oldHome));      // the old home tab hears no more events

        // Switching back to home must reuse the restored fragments: the count stays at two and
        // only visibility flips.
        click(activity.findViewById(R.id.Shou_layout));
        assertEquals(2, tabs(activity).size());
        assertFalse(added.get(0).isHidden());
        assertTrue(added.get(1).isHidden());
    }

    /** The tab fragments in the container (Glide adds one of its own elsewhere). */
    private static List<Fragment> tabs(MainActivity activity) {
        // Fragments are kept in the manager's order, which the index checks above depend on.
        List<Fragment> added = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container) added.add(f);
        }
        return added;
    }
}
