/*
 * Shows an order list screen with a four-tab strip, where each tab is a TextView label plus an
 * underline View, and a container R.id.DingDan_zhuti that holds one fragment at a time. onCreate
 * inflates the layout, binds the views, registers on the default EventBus and then runs init and
 * setListeners in that order, since both use the bound fields. init attaches the tab click
 * handlers, paints the daifukuan tab as selected and adds its fragment as the first content. An
 * EtBean event of type "MR_BJ" reveals the meishangpin image, and the back view finishes the
 * activity.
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

public class DingDanDaiFuKuanActivity extends BaseActivity {


    /**
     * Nullable because its binding is optional: a layout without R.id.meishangpin leaves this
     * field null.
     */
    @Nullable
    @BindView(R.id.meishangpin)
    ImageView meishangpin;

    /**
     * Back control; setListeners attaches OnClick to it, which finishes the activity.
     */
    @BindView(R.id.back)
    View M_Back;

    /*底部菜单*/
    // 全部订单
    @BindView(R.id.DingDan_quanbu_T)
    TextView T_DingDan_quanbu_T;
    /**
     * Underline bar for the label above; every tab pairs its TextView with a bar like this, and
     * both are recoloured together whenever the selection changes.
     */
    @BindView(R.id.DingDan_quanbu_V)
    View V__DingDan_quanbu;
    // 待付款
    @BindView(R.id.DingDan_daifukuan_T)
    TextView T_DingDan_daifukuan_T;
    @BindView(R.id.DingDan_daifukuan_V)
    View V__DingDan_daifukuan;
    // 已付款
    @BindView(R.id.DingDan_yifukuan_T)
    TextView T_DingDan_yifukuan_T;
    @BindView(R.id.DingDan_yifukuan_V)
    View V__DingDan_yifukuan;
    // 待评价
    @BindView(R.id.DingDan_daipingjia_T)
    TextView T_DingDan_daipingjia_T;
    @BindView(R.id.DingDan_daipingjia_V)
    View V__DingDan_daipingjia;

    /**
     * The four fragment fields are created lazily on the first click of a tab and then reused, so
     * returning to a tab shows the same instance. Only dingDanDaiFuKuanFragment is created
     * eagerly, in init.
     */
    private DingDanDaiFuKuanFragment dingDanDaiFuKuanFragment;  // 待付款
    private DingDanQuanBuFragment dingDanQuanBuFragment;        // 全部订单
    private DingDanDaiPingJiaFragment dingDanDaiPingJiaFragment;// 待评价
    private DingDanYiFuKuanFragment dingDanYiFuKuanFragment;    // 已付款

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ding_dan_dai_fu_kuan);
        // Binding has to follow setContentView because the lookups search the inflated layout;
        // against an empty window the required lookups would fail.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without that call the default bus would keep a
        // reference to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().register(this);
        init();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        // Every tab handler runs the same three steps. It creates its fragment if the field is
        // still null, then colours its own label and bar with quchelianbeijing while greying the
        // other three (tvHint text, btLineGrey bar), and finally swaps that fragment into the
        // container.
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

                // replace removes whatever fragment is in DingDan_zhuti, so one tab fragment is
                // attached at a time. commitAllowingStateLoss lets a click that arrives after
                // state was saved still commit instead of throwing, but the change may then be
                // lost on restore.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.DingDan_zhuti, dingDanYiFuKuanFragment)
                        .commitAllowingStateLoss();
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

                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.DingDan_zhuti, dingDanDaiFuKuanFragment)
                        .commitAllowingStateLoss();
            }
        });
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
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.DingDan_zhuti, dingDanDaiPingJiaFragment)
                        .commitAllowingStateLoss();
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

                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.DingDan_zhuti,dingDanQuanBuFragment)
                        .commitAllowingStateLoss();
            }
        });


        // 默认效果
        T_DingDan_quanbu_T.setTextColor(getResources().getColor(R.color.tvHint));
        V__DingDan_quanbu.setBackgroundColor(getResources().getColor(R.color.btLineGrey));

        // The daifukuan tab starts highlighted, which matches the fragment added just below.
        T_DingDan_daifukuan_T.setTextColor(getResources().getColor(R.color.quchelianbeijing));
        V__DingDan_daifukuan.setBackgroundColor(getResources().getColor(R.color.quchelianbeijing));

        T_DingDan_yifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
        V__DingDan_yifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));

        T_DingDan_daipingjia_T.setTextColor(getResources().getColor(R.color.tvHint));
        V__DingDan_daipingjia.setBackgroundColor(getResources().getColor(R.color.btLineGrey));

        // The first fragment uses add rather than replace because the container is still empty
        // here; later tab clicks replace it. Assigning the field means the daifukuan handler
        // reuses this instance instead of creating a second one.
        dingDanDaiFuKuanFragment = new DingDanDaiFuKuanFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.DingDan_zhuti,dingDanDaiFuKuanFragment)
                .commitAllowingStateLoss();

    }

    /*EventBus*/
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void messageEventBus(EtBean event) {
        // Only events whose type equals "MR_BJ" have an effect; calling equals on the literal
        // means a null type is simply ignored. With ThreadMode.POSTING this runs synchronously on
        // whichever thread posted the event.
        if ("MR_BJ".equals(event.getType())) {
            FF_XSMR();
        }
    }

    /**
     * Makes the meishangpin image visible; nothing in this class hides it again.
     */
    private void FF_XSMR() {
        meishangpin.setVisibility(View.VISIBLE);
    }

    private void setListeners() {
        OnClick onClick = new OnClick();
        M_Back.setOnClickListener(onClick);

    }

    /**
     * One shared listener dispatches on the view id. Only R.id.back has an action, so any other
     * view given this listener does nothing.
     */
    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    // finish ends the activity, which leads to onDestroy and the EventBus
                    // unregister.
                    DingDanDaiFuKuanActivity.this.finish();
                    break;
                default:
                    break;
            }
        }
    }
}
