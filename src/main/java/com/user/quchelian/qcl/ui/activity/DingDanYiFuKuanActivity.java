/*
 * Hosts one content area, R.id.DingDan_zhuti, and four tabs, each made of a TextView label and a
 * View underline. Tapping a tab recolours all four pairs so only the chosen one uses
 * quchelianbeijing, then swaps that tab's fragment into the content area. Fragments are created
 * lazily and cached in fields, so returning to a tab reuses the same instance. EventBus is
 * registered in onCreate and unregistered in onDestroy. While registered, events of type "MR_BJ"
 * reveal the meishangpin image, and events of type "quxiao_dingdan" reset the screen to the first
 * tab with a new fragment.
 */
package com.user.quchelian.qcl.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.ui.fragment.DingDanDaiFuKuanFragment;
import com.user.quchelian.qcl.ui.fragment.DingDanDaiPingJiaFragment;
import com.user.quchelian.qcl.ui.fragment.DingDanQuanBuFragment;
import com.user.quchelian.qcl.ui.fragment.DingDanYiFuKuanFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DingDanYiFuKuanActivity extends BaseActivity {

    /**
     * Each tab is a label/underline pair bound by id. The selected tab gets quchelianbeijing on
     * both its text and its underline. The others get tvHint text and a btLineGrey underline.
     */
    @BindView(R.id.DingDan_quanbu_T)
    TextView T_DingDan_quanbu_T;
    @BindView(R.id.DingDan_quanbu_V)
    View V__DingDan_quanbu;
    @BindView(R.id.DingDan_daifukuan_T)
    TextView T_DingDan_daifukuan_T;
    @BindView(R.id.DingDan_daifukuan_V)
    View V__DingDan_daifukuan;
    @BindView(R.id.DingDan_yifukuan_T)
    TextView T_DingDan_yifukuan_T;
    @BindView(R.id.DingDan_yifukuan_V)
    View V__DingDan_yifukuan;
    /**
     * Each fragment is built the first time its tab is tapped and then kept, so the same instance
     * is reused on later taps. The DingDanYiFuKuanFragment field is the exception: init and the
     * "quxiao_dingdan" event overwrite it with a new instance.
     */
    private DingDanQuanBuFragment dingDanQuanBuFragment;
    private DingDanDaiFuKuanFragment dingDanDaiFuKuanFragment;
    private DingDanDaiPingJiaFragment dingDanDaiPingJiaFragment;
    private DingDanYiFuKuanFragment dingDanYiFuKuanFragment;
    @BindView(R.id.DingDan_daipingjia_T)
    TextView T_DingDan_daipingjia_T;
    @BindView(R.id.DingDan_daipingjia_V)
    View V__DingDan_daipingjia;
    /**
     * Bound as optional, so the field stays null if the layout has no view with this id.
     */
    @Nullable
    @BindView(R.id.meishangpin)
    ImageView meishangpin;

    /**
     * ButterKnife.bind must run before init, because init dereferences the bound tab views at
     * once. Registering before init means events are accepted as soon as the initial tab is set
     * up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ding_dan_yi_fu_kuan);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
        setListeners();
    }

    /**
     * Balances the register in onCreate, so the bus stops delivering events to a destroyed
     * activity and its views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Attaches one listener per tab, then selects the DingDan_quanbu tab as the initial state. The
     * tab-to-fragment mapping is set by the listeners themselves: DingDan_quanbu shows
     * DingDanYiFuKuanFragment, DingDan_daifukuan shows DingDanDaiFuKuanFragment, DingDan_yifukuan
     * shows DingDanDaiPingJiaFragment, and DingDan_daipingjia shows DingDanQuanBuFragment.
     */
    private void init() {
        T_DingDan_quanbu_T.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only creates the fragment if none is cached. After init has run this field is
                // never null here, so this tab reuses the instance init created.
                if (dingDanYiFuKuanFragment == null) {
                    dingDanYiFuKuanFragment = new DingDanYiFuKuanFragment();
                }
                T_DingDan_quanbu_T.setTextColor(getResources().getColor(R.color.quchelianbeijing));
                V__DingDan_quanbu.setBackgroundColor(getResources().getColor(R.color.quchelianbeijing));
                T_DingDan_daifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
                V__DingDan_daifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
                T_DingDan_yifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
                V__DingDan_yifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
                T_DingDan_daipingjia_T.setTextColor(getResources().getColor(R.color.tvHint));
                V__DingDan_daipingjia.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
                // replace removes whatever fragment currently fills DingDan_zhuti before adding
                // this one. commitAllowingStateLoss lets the swap go through even after state has
                // been saved, at the cost that it may be dropped if the activity is later
                // restored.
                getSupportFragmentManager().beginTransaction().replace(R.id.DingDan_zhuti, dingDanYiFuKuanFragment).commitAllowingStateLoss();
            }
        });
        T_DingDan_daifukuan_T.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dingDanDaiFuKuanFragment == null) {
                    dingDanDaiFuKuanFragment = new DingDanDaiFuKuanFragment();
                }
                T_DingDan_quanbu_T.setTextColor(getResources().getColor(R.color.tvHint));
                V__DingDan_quanbu.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
                T_DingDan_daifukuan_T.setTextColor(getResources().getColor(R.color.quchelianbeijing));
                V__DingDan_daifukuan.setBackgroundColor(getResources().getColor(R.color.quchelianbeijing));
                T_DingDan_yifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
                V__DingDan_yifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
                T_DingDan_daipingjia_T.setTextColor(getResources().getColor(R.color.tvHint));
                V__DingDan_daipingjia.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
                getSupportFragmentManager().beginTransaction().replace(R.id.DingDan_zhuti, dingDanDaiFuKuanFragment).commitAllowingStateLoss();
            }
        });
        T_DingDan_yifukuan_T.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment cached for this tab is DingDanDaiPingJiaFragment, not a fragment
                // named after the label.
                if (dingDanDaiPingJiaFragment == null) {
                    dingDanDaiPingJiaFragment = new DingDanDaiPingJiaFragment();
                }
                T_DingDan_quanbu_T.setTextColor(getResources().getColor(R.color.tvHint));
                V__DingDan_quanbu.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
                T_DingDan_daifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
                V__DingDan_daifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
                T_DingDan_yifukuan_T.setTextColor(getResources().getColor(R.color.quchelianbeijing));
                V__DingDan_yifukuan.setBackgroundColor(getResources().getColor(R.color.quchelianbeijing));
                T_DingDan_daipingjia_T.setTextColor(getResources().getColor(R.color.tvHint));
                V__DingDan_daipingjia.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
                getSupportFragmentManager().beginTransaction().replace(R.id.DingDan_zhuti, dingDanDaiPingJiaFragment).commitAllowingStateLoss();
            }
        });
        T_DingDan_daipingjia_T.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dingDanQuanBuFragment == null) {
                    dingDanQuanBuFragment = new DingDanQuanBuFragment();
                }
                T_DingDan_quanbu_T.setTextColor(getResources().getColor(R.color.tvHint));
                V__DingDan_quanbu.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
                T_DingDan_daifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
                V__DingDan_daifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
                T_DingDan_yifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
                V__DingDan_yifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
                T_DingDan_daipingjia_T.setTextColor(getResources().getColor(R.color.quchelianbeijing));
                V__DingDan_daipingjia.setBackgroundColor(getResources().getColor(R.color.quchelianbeijing));
                getSupportFragmentManager().beginTransaction().replace(R.id.DingDan_zhuti, dingDanQuanBuFragment).commitAllowingStateLoss();
            }
        });
        // Always a new instance, so the DingDan_quanbu tab starts with a freshly built fragment.
        // This is also why the first listener's null check finds a fragment already present.
        dingDanYiFuKuanFragment = new DingDanYiFuKuanFragment();
        T_DingDan_quanbu_T.setTextColor(getResources().getColor(R.color.quchelianbeijing));
        V__DingDan_quanbu.setBackgroundColor(getResources().getColor(R.color.quchelianbeijing));
        T_DingDan_daifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
        V__DingDan_daifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
        T_DingDan_yifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
        V__DingDan_yifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
        T_DingDan_daipingjia_T.setTextColor(getResources().getColor(R.color.tvHint));
        V__DingDan_daipingjia.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
        getSupportFragmentManager().beginTransaction().replace(R.id.DingDan_zhuti, dingDanYiFuKuanFragment).commitAllowingStateLoss();
    }

    @BindView(R.id.back)
    View M_Back;

    /**
     * POSTING runs this method on whichever thread called post. The view updates below therefore
     * rely on the event being posted from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void messageEventBus(EtBean etBean) {
        // The event types are checked independently, so one event could match both only if the
        // strings were equal. In practice each event triggers at most one branch.
        if ("MR_BJ".equals(etBean.getType())) {
            FF_XSMR();
        }
        if ("quxiao_dingdan".equals(etBean.getType())) {
            // The cached instance is replaced rather than reused, so DingDan_zhuti gets a rebuilt
            // fragment. The highlight also moves back to DingDan_quanbu, whichever tab was active
            // when the event arrived.
            dingDanYiFuKuanFragment = new DingDanYiFuKuanFragment();
            T_DingDan_quanbu_T.setTextColor(getResources().getColor(R.color.quchelianbeijing));
            V__DingDan_quanbu.setBackgroundColor(getResources().getColor(R.color.quchelianbeijing));
            T_DingDan_daifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
            V__DingDan_daifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
            T_DingDan_yifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
            V__DingDan_yifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
            T_DingDan_daipingjia_T.setTextColor(getResources().getColor(R.color.tvHint));
            V__DingDan_daipingjia.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
            getSupportFragmentManager().beginTransaction().replace(R.id.DingDan_zhuti, dingDanYiFuKuanFragment).commitAllowingStateLoss();
        }
    }


    private void FF_XSMR() {
        // Dereferences the optional meishangpin binding directly.
        meishangpin.setVisibility(View.VISIBLE);
    }

    private void setListeners() {
        // Only the back view is wired here. The four tabs get their own listeners in init.
        OnClick onClick = new OnClick();
        M_Back.setOnClickListener(onClick);
    }

    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Dispatches on view id. Only R.id.back has a case, so clicks from any other view that
            // shares this listener are ignored.
            switch (view.getId()) {
                case R.id.back: {
                    finish();
                    break;
                }

            }
        }
    }
}
