/*
 * Order screen with three tabs, each a label above an underline view, that swap fragments in one
 * container. onCreate binds the views through ButterKnife. init then wires the tab clicks, paints
 * the first tab as active and puts its fragment in place, and setListeners attaches the back
 * handler. Each tab click creates its fragment on first use, recolors all three labels and
 * underlines so only the tapped one uses the accent color, and replaces the container's content.
 * The fragment fields are kept, so repeated taps reuse one instance per tab.
 */
package com.user.quchelian.qcl.ui.activity.liuchengye;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.ui.fragment.dailifragment.DaiLiDingDanDaiJieDanFragment;
import com.user.quchelian.qcl.ui.fragment.dailifragment.DaiLiDingDanJinXingZhongFragment;
import com.user.quchelian.qcl.ui.fragment.dailifragment.DaiLiDingDanYiWanChengFragment;

public class DaiLiDingDanActivity extends BaseActivity{

    /**
     * Each tab is a label plus an underline view; every click handler recolors all six together.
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
     * Null until first needed; once set, each field keeps its instance for the activity's
     * lifetime.
     */
    private DaiLiDingDanDaiJieDanFragment daiLiDingDanDaiJieDanFragment;
    private DaiLiDingDanJinXingZhongFragment daiLiDingDanJinXingZhongFragment;
    private DaiLiDingDanYiWanChengFragment daiLiDingDanYiWanChengFragment;


    @BindView(R.id.back)
    View M_Back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks up views in the
        // inflated layout.
        setContentView(R.layout.activity_dai_li_ding_dan);
        getSupportActionBar().hide();//在setContentView下面加上隐藏标题代码
        ButterKnife.bind(this);
        init();
        setListeners();
    }

    private void init() {
        T_DingDan_quanbu_T.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (daiLiDingDanDaiJieDanFragment == null) {
                    daiLiDingDanDaiJieDanFragment = new DaiLiDingDanDaiJieDanFragment();
                }
                T_DingDan_quanbu_T.setTextColor(getResources().getColor(R.color.colorAccent));
                V__DingDan_quanbu.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                T_DingDan_daifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
                V__DingDan_daifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
                T_DingDan_yifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
                V__DingDan_yifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
                // commitAllowingStateLoss lets the swap proceed even after state has been saved,
                // though such a change may be lost if the activity is later restored.
                getSupportFragmentManager().beginTransaction().replace(R.id.DingDan_zhuti, daiLiDingDanDaiJieDanFragment).commitAllowingStateLoss();
            }
        });
        T_DingDan_daifukuan_T.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (daiLiDingDanJinXingZhongFragment == null) {
                    daiLiDingDanJinXingZhongFragment = new DaiLiDingDanJinXingZhongFragment();
                }
                T_DingDan_quanbu_T.setTextColor(getResources().getColor(R.color.tvHint));
                V__DingDan_quanbu.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
                T_DingDan_daifukuan_T.setTextColor(getResources().getColor(R.color.colorAccent));
                V__DingDan_daifukuan.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                T_DingDan_yifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
                V__DingDan_yifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
                getSupportFragmentManager().beginTransaction().replace(R.id.DingDan_zhuti, daiLiDingDanJinXingZhongFragment).commitAllowingStateLoss();
            }
        });
        T_DingDan_yifukuan_T.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (daiLiDingDanYiWanChengFragment == null) {
                    daiLiDingDanYiWanChengFragment = new DaiLiDingDanYiWanChengFragment();
                }
                T_DingDan_quanbu_T.setTextColor(getResources().getColor(R.color.tvHint));
                V__DingDan_quanbu.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
                T_DingDan_daifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
                V__DingDan_daifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
                T_DingDan_yifukuan_T.setTextColor(getResources().getColor(R.color.colorAccent));
                V__DingDan_yifukuan.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                getSupportFragmentManager().beginTransaction().replace(R.id.DingDan_zhuti, daiLiDingDanYiWanChengFragment).commitAllowingStateLoss();
            }
        });
        // These initial colors match the first tab, which is shown by default.
        T_DingDan_quanbu_T.setTextColor(getResources().getColor(R.color.colorAccent));
        V__DingDan_quanbu.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        T_DingDan_daifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
        V__DingDan_daifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
        T_DingDan_yifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
        V__DingDan_yifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
        // Created up front, so the first tab's null check reuses this instance instead of making a
        // second one. On a recreate the fragment manager has already restored the container's
        // fragment: a restored first tab is reused and nothing is added on top of it.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.DingDan_zhuti);
        daiLiDingDanDaiJieDanFragment = restored instanceof DaiLiDingDanDaiJieDanFragment ? (DaiLiDingDanDaiJieDanFragment) restored : new DaiLiDingDanDaiJieDanFragment();
        if (restored == null) {
            // add rather than replace, because this branch runs only when the container holds no
            // fragment.
            getSupportFragmentManager().beginTransaction().add(R.id.DingDan_zhuti, daiLiDingDanDaiJieDanFragment).commitAllowingStateLoss();
        }

    }
    private void setListeners() {
        OnClick onClick = new OnClick();
        M_Back.setOnClickListener(onClick);
    }
    /**
     * One listener dispatches by view id; only the back button is handled, and it closes the
     * activity.
     */
    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.back) {
                finish();
            }
        }
    }
}
