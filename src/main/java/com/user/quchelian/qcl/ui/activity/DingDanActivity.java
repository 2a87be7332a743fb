/*
 * Order-list screen with four tabs. Each tab is a label plus an underline view, and the fragment
 * for each tab goes into the DingDan_zhuti container. A tab click creates its fragment on first
 * use, colours the chosen label and underline with quchelianbeijing, greys out the other three,
 * and replaces the container's fragment. An "MR_BJ" event from EventBus makes the empty-list image
 * visible.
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

public class DingDanActivity extends BaseActivity {

    /**
     * Each fragment is created on its tab's first click and reused afterwards; init creates
     * dingDanQuanBuFragment before any click.
     */
    private DingDanQuanBuFragment dingDanQuanBuFragment;
    private DingDanDaiFuKuanFragment dingDanDaiFuKuanFragment;
    private DingDanYiFuKuanFragment dingDanYiFuKuanFragment;
    private DingDanDaiPingJiaFragment dingDanDaiPingJiaFragment;
    /**
     * Tab labels, paired with the underline views below. Every click handler restyles all four
     * pairs, so exactly one pair carries the highlight colour.
     */
    @BindView(R.id.DingDan_quanbu_T)
    TextView T_DingDan_quanbu_T;
    @BindView(R.id.DingDan_daifukuan_T)
    TextView T_DingDan_daifukuan_T;
    @BindView(R.id.DingDan_yifukuan_T)
    TextView T_DingDan_yifukuan_T;
    @BindView(R.id.DingDan_daipingjia_T)
    TextView T_DingDan_daipingjia_T;
    @BindView(R.id.DingDan_quanbu_V)
    View V__DingDan_quanbu;
    @BindView(R.id.DingDan_daifukuan_V)
    View V__DingDan_daifukuan;
    @BindView(R.id.DingDan_yifukuan_V)
    View V__DingDan_yifukuan;
    @BindView(R.id.DingDan_daipingjia_V)
    View V__DingDan_daipingjia;
    @Nullable
    @BindView(R.id.meishangpin)
    ImageView meishangpin;
    @BindView(R.id.back)
    View M_Back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ding_dan);
        // The screen supplies its own back view, bound as M_Back.
        getSupportActionBar().hide();  //隐藏顶部导航栏
        EventBus.getDefault().register(this);
        // Binding follows setContentView because the views must exist, and init and setListeners
        // follow binding because they use the bound fields.
        ButterKnife.bind(this);
        init();
        setListeners();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void init() {
        // The first label highlights its own tab and shows the dingDanYiFuKuanFragment instance.
        T_DingDan_quanbu_T.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // commitAllowingStateLoss does not throw if the activity has already saved its
                // state, but the change may then be lost when that state is restored.
                getSupportFragmentManager().beginTransaction().replace(R.id.DingDan_zhuti, dingDanYiFuKuanFragment).commitAllowingStateLoss();
            }
        });
        // The second label highlights its own tab and shows the dingDanDaiFuKuanFragment instance.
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
        // The third label highlights its own tab and shows the dingDanDaiPingJiaFragment instance.
        T_DingDan_yifukuan_T.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The fourth label shows dingDanQuanBuFragment. init always creates it, so this null check
        // only matters if init changes.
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

        // Initial state: the fourth tab is highlighted and a new dingDanQuanBuFragment fills the
        // container, the same result as tapping the fourth label.
        dingDanQuanBuFragment = new DingDanQuanBuFragment();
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

    /**
     * Receives every EtBean posted while this activity is registered, on the posting thread, and
     * acts only on type "MR_BJ".
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void messageEventBus(EtBean thing) {

        if ("MR_BJ".equals(thing.getType())) {

             FF_XSMR();


        }

    }

    private void FF_XSMR() {
        // This class only ever sets the image to VISIBLE and never hides it again.
        meishangpin.setVisibility(View.VISIBLE);
    }

    private void setListeners() {
        OnClick click = new OnClick();
        M_Back.setOnClickListener(click);
    }

    /**
     * Registered only on the back view, so clicks end up in the back case, which closes the
     * screen.
     */
    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View V) {
            switch (V.getId()) {
                case R.id.back:
                    finish();

                default:
                    break;
            }
        }
    }
}
