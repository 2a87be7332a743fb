/*
 * Runs an order screen with four tab labels, each paired with an underline view, and swaps a
 * fragment into the DingDan_zhuti container when a label is tapped. Each tap handler creates its
 * fragment on first use and caches it, colours its own label and underline with quchelianbeijing,
 * greys the other three with tvHint and btLineGrey, then replaces the container's content. On
 * creation the yifukuan tab starts highlighted with a DingDanDaiPingJiaFragment shown. Between
 * onCreate and onDestroy the activity is an EventBus subscriber, and an EtBean of type "MR_BJ"
 * makes the meishangpin image visible.
 */
package com.user.quchelian.qcl.ui.activity;

import android.annotation.SuppressLint;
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

public class DingDanDaiPingJiaActivity extends BaseActivity {

    /**
     * Bound as optional, so it is null when the layout has no view with this id; the only code
     * that touches it is FF_XSMR.
     */
    @BindView(R.id.meishangpin)
    @Nullable
    ImageView meishangpin;
    @BindView(R.id.back)
    View M_Back;
    /**
     * Each tab is a TextView label plus a View underline; the handlers always recolour all four
     * pairs together so only one pair carries the highlight colour.
     */
    @BindView(R.id.DingDan_quanbu_T)
    TextView T_DingDan_quanbu_T;//全部
    @BindView(R.id.DingDan_quanbu_V)
    View V__DingDan_quanbu;
    @BindView(R.id.DingDan_daifukuan_T)
    TextView T_DingDan_daifukuan_T;//待付款
    @BindView(R.id.DingDan_daifukuan_V)
    View V__DingDan_daifukuan;
    @BindView(R.id.DingDan_yifukuan_T)
    TextView T_DingDan_yifukuan_T;//已付款
    @BindView(R.id.DingDan_yifukuan_V)
    View V__DingDan_yifukuan;
    @BindView(R.id.DingDan_daipingjia_T)
    TextView T_DingDan_daipingjia_T;//待评价
    @BindView(R.id.DingDan_daipingjia_V)
    View V__DingDan_daipingjia;

    /**
     * The four fragment fields act as a cache: each is created at most once by its handler and the
     * same instance is reused on later taps.
     */
    private DingDanQuanBuFragment dingDanQuanBuFragment;

    private DingDanDaiFuKuanFragment dingDanDaiFuKuanFragment;

    private DingDanDaiPingJiaFragment dingDanDaiPingJiaFragment;

    private DingDanYiFuKuanFragment dingDanYiFuKuanFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ding_dan_dai_ping_jia);
        // Binding must happen before init(), because init dereferences every bound label and
        // underline at once.
        ButterKnife.bind(this);
        //注册订阅者
        EventBus.getDefault().register(this);
        init();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate; without it the default bus would keep a
        // reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        T_DingDan_quanbu_T.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // The first label (quanbu) puts a DingDanYiFuKuanFragment in the container, as the
                // replace call below shows.
                if(dingDanYiFuKuanFragment == null) {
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

                // commitAllowingStateLoss lets the replace go through even after the activity's
                // state has been saved, accepting that the change may not survive a restore.
                getSupportFragmentManager().beginTransaction().replace(R.id.DingDan_zhuti,dingDanYiFuKuanFragment).commitAllowingStateLoss();
            }
        });
        T_DingDan_daifukuan_T.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                if(dingDanDaiFuKuanFragment == null) {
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

                getSupportFragmentManager().beginTransaction().replace(R.id.DingDan_zhuti,dingDanDaiFuKuanFragment).commitAllowingStateLoss();
            }
        });
        T_DingDan_yifukuan_T.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // init() has already assigned this field, so this branch does not create a new
                // instance and the tab reuses the fragment shown at start.
                if(dingDanDaiPingJiaFragment == null) {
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

                getSupportFragmentManager().beginTransaction().replace(R.id.DingDan_zhuti,dingDanDaiPingJiaFragment).commitAllowingStateLoss();
            }
        });
        // The last label (daipingjia) puts a DingDanQuanBuFragment in the container.
        T_DingDan_daipingjia_T.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                if(dingDanQuanBuFragment == null) {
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

                getSupportFragmentManager().beginTransaction().replace(R.id.DingDan_zhuti,dingDanQuanBuFragment).commitAllowingStateLoss();
            }
        });
        // The starting highlight is on the yifukuan pair, matching the fragment committed at the
        // end of init.
        T_DingDan_quanbu_T.setTextColor(getResources().getColor(R.color.tvHint));
        V__DingDan_quanbu.setBackgroundColor(getResources().getColor(R.color.btLineGrey));

        T_DingDan_daifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
        V__DingDan_daifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));

        T_DingDan_yifukuan_T.setTextColor(getResources().getColor(R.color.quchelianbeijing));
        V__DingDan_yifukuan.setBackgroundColor(getResources().getColor(R.color.quchelianbeijing));

        T_DingDan_daipingjia_T.setTextColor(getResources().getColor(R.color.tvHint));
        V__DingDan_daipingjia.setBackgroundColor(getResources().getColor(R.color.btLineGrey));

        // Created without a null check because init runs once per onCreate; this also fills the
        // cache the yifukuan handler reads.
        dingDanDaiPingJiaFragment = new DingDanDaiPingJiaFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.DingDan_zhuti,dingDanDaiPingJiaFragment).commitAllowingStateLoss();

    }


    /**
     * @param event 接收消息
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void messageEventBus(EtBean event) {
        // Putting the literal first means an event whose type is null simply does not match
        // instead of throwing; with ThreadMode.POSTING this runs on whichever thread posted the
        // event.
        if("MR_BJ".equals(event.getType())){
            FF_XSMR();
        }

    }

    /**
     * Only ever shows the image; nothing in this class hides it again.
     */
    private void FF_XSMR(){
        meishangpin.setVisibility(View.VISIBLE);
    }

    /**
     * Only the back view gets the shared OnClick; the tab labels were given their own listeners in
     * init.
     */
    private void setListeners() {
        OnClick onClick = new OnClick();
        M_Back.setOnClickListener(onClick);
    }

    private class OnClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Only R.id.back is handled, finishing the activity; clicks from any other id fall
            // through and do nothing.
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
            }
        }
    }

}
