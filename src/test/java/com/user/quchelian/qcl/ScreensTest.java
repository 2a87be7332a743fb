package com.user.quchelian.qcl;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.user.quchelian.qcl.bean.SH_DZbean;
import com.user.quchelian.qcl.ui.fragment.JiuYuanFragmeng;
import com.user.quchelian.qcl.ui.fragment.QiXiuFragmeng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Every activity the manifest declares, and the two map fragments, open with their layouts. */
public class ScreensTest extends AppTest {

    @Test
    public void everyDeclaredScreenOpens() throws Exception {
        login(stubserver.BackendServer.SEEDED_PHONE);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] activities = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities;
        StringBuilder failed = new StringBuilder();
        for (ActivityInfo info : activities) {
            try {
                Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
                Intent intent = new Intent().setClassName(info.packageName, info.name);
                // the one screen whose callers always hand it what it edits
                intent.putExtra("address_info", new SH_DZbean.DataBean());
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                ViewGroup content = activity.findViewById(android.R.id.content);
                if (content.getChildCount() == 0) failed.append(info.name).append(": no content\n");
            } catch (Throwable e) {
                failed.append(info.name).append(": ").append(e).append('\n');
            }
        }
        assertTrue(failed.toString(), failed.length() == 0);
    }

    @Test
    public void mapFragmentsBindTheirViews() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        for (Fragment f : new Fragment[]{new JiuYuanFragmeng(), new QiXiuFragmeng()}) {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
            assertTrue(f.getView() != null);
        }
    }
}
