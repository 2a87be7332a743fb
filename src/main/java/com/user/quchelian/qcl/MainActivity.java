/*
 * Hosts a bottom bar of three tabs and swaps three fragments in one container as the tabs are
 * tapped. Each tab is a clickable layout with an icon and a label. Each tab handler creates its
 * fragment on first use and restyles all three tabs so only its own is highlighted. It then passes
 * the fragment to selected(), which hides the fragment shown before and shows or adds the new one.
 * A separate method asks for location and storage permissions through AndPermission, and the
 * results go to two annotated callbacks.
 */
package com.user.quchelian.qcl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.quchelian.qcl.amap.AmapLocationService;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.base.BaseFragment;
import com.user.quchelian.qcl.ui.shangcheng.ShangChengFragment;
import com.user.quchelian.qcl.ui.shou.ShouFragment;
import com.user.quchelian.qcl.ui.wode.WoDeFragment;
import com.user.quchelian.qcl.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.order_image)
    ImageView mV_order_image;
    private FragmentManager fManager;
    @BindView(R.id.Shou_layout)
    View V_Shou_layout;

    @BindView(R.id.Shou_image)
    ImageView mV_Shou_image;
    @BindView(R.id.Shou_text)
    TextView tV_Shou_text;

    @BindView(R.id.order_layout)
    View V_order_layout;
    @BindView(R.id.order_text)
    TextView tV_order_text;

    @BindView(R.id.mine_layout)
    View V_mine_layout;
    @BindView(R.id.mine_image)
    ImageView mV_mine_image;
    @BindView(R.id.mine_text)
    TextView tV_mine_text;

    ShangChengFragment shangChengFragment;
    WoDeFragment woDeFragment;

    /**
     * The fragment now visible in the container. selected() hides it before showing the next one,
     * so it has to be set before the first tab click.
     */
    private Fragment preFragment;

    private AmapLocationService.Builder builder;
    ShouFragment shouFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        // Binding must come before init(), which sets listeners and images on the bound views; if
        // init() ran first, those fields would still be null.
        ButterKnife.bind(this);
        init(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init(Bundle savedInstanceState){
        // Kept for selected() and the restore loop below, which both work on the manager that
        // holds the tab fragments.
        fManager = getSupportFragmentManager();

        // All three handlers follow one pattern: create the fragment lazily, give their own icon
        // and label the active colour, reset the other two, then switch with selected(). Tapping
        // the tab already shown still runs selected(), which hides and then shows the same
        // fragment, so it stays visible.
        V_Shou_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shouFragment == null) {
                    shouFragment = new ShouFragment();
                }
                mV_Shou_image.setImageResource(R.drawable.shouye1);
                tV_Shou_text.setTextColor(getResources().getColor(R.color.quchelianbeijing));

                mV_order_image.setImageResource(R.drawable.shangcheng);
                tV_order_text.setTextColor(getResources().getColor(R.color.note_item_content));

                mV_mine_image.setImageResource(R.drawable.geren2);
                tV_mine_text.setTextColor(getResources().getColor(R.color.note_item_content));

                selected(shouFragment);
            }
        });
        V_order_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shangChengFragment == null) {
                    shangChengFragment = new ShangChengFragment();
                }
                mV_Shou_image.setImageResource(R.drawable.shouye);
                tV_Shou_text.setTextColor(getResources().getColor(R.color.note_item_content));

                mV_order_image.setImageResource(R.drawable.shangcheng2);
                tV_order_text.setTextColor(getResources().getColor(R.color.quchelianbeijing));

                mV_mine_image.setImageResource(R.drawable.geren2);
                tV_mine_text.setTextColor(getResources().getColor(R.color.note_item_content));

                selected(shangChengFragment);
            }
        });
        V_mine_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (woDeFragment == null) {
                    woDeFragment = new WoDeFragment();
                }
                mV_Shou_image.setImageResource(R.drawable.shouye);
                tV_Shou_text.setTextColor(getResources().getColor(R.color.note_item_content));

                mV_order_image.setImageResource(R.drawable.shangcheng);
                tV_order_text.setTextColor(getResources().getColor(R.color.note_item_content));

                mV_mine_image.setImageResource(R.drawable.geren1);
                tV_mine_text.setTextColor(getResources().getColor(R.color.quchelianbeijing));

                selected(woDeFragment);
            }
        });

        // 首次加载第一个fragment
        shouFragment = new ShouFragment();

        // This styling matches the first tab's handler, so the highlighted tab agrees with the
        // fragment that is shown.
        mV_Shou_image.setImageResource(R.drawable.shouye1);
        tV_Shou_text.setTextColor(getResources().getColor(R.color.quchelianbeijing));

        mV_order_image.setImageResource(R.drawable.shangcheng);
        tV_order_text.setTextColor(getResources().getColor(R.color.note_item_content));

        mV_mine_image.setImageResource(R.drawable.geren2);
        tV_mine_text.setTextColor(getResources().getColor(R.color.note_item_content));

        // Added directly instead of through selected(), because there is no previous fragment to
        // hide yet. On a recreate the fragment manager has restored the added tabs (and which are
        // hidden): they are taken back, and the shown one's tab is selected again.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container,shouFragment).commit();
            preFragment = shouFragment;
        } else {
            // Example: if the shop tab was shown before the recreate, its fragment is the one not
            // hidden and becomes preFragment. The click below then hides and reshows it and
            // restyles the bar over the first-tab styling above.
            for (Fragment f : fManager.getFragments()) {
                if (f instanceof ShouFragment) shouFragment = (ShouFragment) f;
                if (f instanceof ShangChengFragment) shangChengFragment = (ShangChengFragment) f;
                if (f instanceof WoDeFragment) woDeFragment = (WoDeFragment) f;
                if (f instanceof BaseFragment && !f.isHidden()) preFragment = f;
            }
            // No click is needed when the first tab was the one shown, because the styling above
            // already highlights it.
            if (preFragment == shangChengFragment) V_order_layout.performClick();
            if (preFragment == woDeFragment) V_mine_layout.performClick();
        }
    }
    /**
     * 切换当前Fragment
     */
    private void selected(Fragment fragment) {
        // Both branches hide preFragment first. A fragment that is already added is only shown
        // again, so it keeps its views and state, while a first visit adds it to the container.
        // The two transactions are committed one after the other and run in that order.
        if (fragment.isAdded()) {
            fManager.beginTransaction().hide(preFragment).commit();
            fManager.beginTransaction().show(fragment).commit();
        } else {
            fManager.beginTransaction().hide(preFragment).commit();
            fManager.beginTransaction().add(R.id.container, fragment).commit();
        }
        // Recorded last, so the next switch hides this fragment.
        preFragment = fragment;
    }

    /**
     * 定位权限申请
     */
    private void requestLocationPermission() {
        // Request code 17 ties this request to the @PermissionNo(17) and @PermissionYes(17)
        // methods below, which AndPermission looks up on the object passed to callback().
        AndPermission.with(this)
                .requestCode(17)
                .permission(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .callback(this)
                .start();
    }

    // 权限申请失败
    @PermissionNo(17)
    private void getPermissionNo(List<String> deniedPermissions) {
        // The same message is shown whatever permissions are in the denied list.
        ToastUtils.showShort(MainActivity.this, "定位权限获取失败");
    }

    // 权限申请成功
    @PermissionYes(17)
    private void getPermissionYes(List<String> grantedPermissions) {
    }
}
