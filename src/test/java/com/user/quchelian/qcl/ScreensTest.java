/*
 * Checks that every activity declared in the app's manifest can be created by Robolectric and
 * shows a layout. Failures from all screens are gathered into one message, so a single run reports
 * every broken screen. A second test checks that a fixed set of screens is registered with the
 * default EventBus after setup and is no longer registered once destroyed. A third adds two
 * fragments to a bare FragmentActivity and checks that each produces a view. The screen tests log
 * in with the seeded phone first, so each screen is set up in the same logged-in state.
 */
package com.user.quchelian.qcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.user.quchelian.qcl.bean.SH_DZbean;
import com.user.quchelian.qcl.ui.activity.ChongZhiActivity;
import com.user.quchelian.qcl.ui.activity.DingDanActivity;
import com.user.quchelian.qcl.ui.activity.DingDanDaiPingJiaActivity;
import com.user.quchelian.qcl.ui.activity.DingDanYiFuKuanActivity;
import com.user.quchelian.qcl.ui.activity.GouWuCheActivity;
import com.user.quchelian.qcl.ui.activity.ShouCangActivity;
import com.user.quchelian.qcl.ui.activity.ShouHuoDiZhiActivity;
import com.user.quchelian.qcl.ui.fragment.JiuYuanFragmeng;
import com.user.quchelian.qcl.ui.fragment.QiXiuFragmeng;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Every activity the manifest declares, and the two map fragments, open with their layouts. */
public class ScreensTest extends AppTest {

    @Test
    public void everyDeclaredScreenOpens() throws Exception {
        login(stubserver.BackendServer.SEEDED_PHONE);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // PackageInfo.activities stays null unless GET_ACTIVITIES is passed, so this flag is what
        // makes the manifest's activity list available to the loop.
        ActivityInfo[] activities = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities;
        // Failures are appended here rather than asserted on the spot, so one broken screen does
        // not hide the state of the rest.
        StringBuilder failed = new StringBuilder();
        for (ActivityInfo info : activities) {
            try {
                // asSubclass throws ClassCastException for an entry that is not an Activity, and
                // Class.forName throws for an unknown name; both land in the catch and are
                // reported under the entry's name.
                Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
                Intent intent = new Intent().setClassName(info.packageName, info.name);
                // the one screen whose callers always hand it what it edits
                intent.putExtra("address_info", new SH_DZbean.DataBean());
                // setup() drives the activity through create, start and resume and makes it
                // visible, so any crash in those callbacks surfaces here.
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                ViewGroup content = activity.findViewById(android.R.id.content);
                // android.R.id.content is the frame that setContentView fills, so zero children
                // means the screen came up without a layout even though nothing threw.
                if (content.getChildCount() == 0) failed.append(info.name).append(": no content\n");
            } catch (Throwable e) {
                failed.append(info.name).append(": ").append(e).append('\n');
            }
        }
        // The collected text is the assertion message, so a failure lists each screen with its
        // reason on its own line.
        assertTrue(failed.toString(), failed.length() == 0);
    }

    @Test
    public void screensLetGoOfTheEventBusWhenClosed() {
        login(stubserver.BackendServer.SEEDED_PHONE);
        StringBuilder kept = new StringBuilder();
        for (Class<? extends Activity> type : List.of(DingDanActivity.class, DingDanDaiPingJiaActivity.class,
                DingDanYiFuKuanActivity.class, GouWuCheActivity.class, ShouCangActivity.class, ShouHuoDiZhiActivity.class,
                ChongZhiActivity.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
            // This precondition matters: without registration after setup, the later check would
            // pass for a screen that never used the bus.
            assertTrue(EventBus.getDefault().isRegistered(screen.get()));
            // finish() followed by pause, stop and destroy plays out a real close, so
            // unregistration in any of those callbacks is counted.
            screen.get().finish();
            screen.pause().stop().destroy();
            // Offending class names are collected rather than asserted one by one, so every screen
            // that stays registered shows up in the single failure.
            if (EventBus.getDefault().isRegistered(screen.get())) kept.append(type.getSimpleName()).append(' ');
        }
        assertEquals("", kept.toString());
    }

    @Test
    public void mapFragmentsBindTheirViews() {
        // A plain FragmentActivity hosts the fragments, so only each fragment's own view creation
        // is exercised.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        for (Fragment f : new Fragment[]{new JiuYuanFragmeng(), new QiXiuFragmeng()}) {
            // commitNow runs the transaction at once, so getView is already set on the next line;
            // a plain commit would defer it and leave the view null.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
            assertTrue(f.getView() != null);
        }
    }
}
