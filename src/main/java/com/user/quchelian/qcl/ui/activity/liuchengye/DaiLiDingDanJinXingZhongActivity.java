/*
 * Shows a screen with three tabs, where each tab is a label and an underline view, and each tab
 * shows one of three fragments in the R.id.DingDan_zhuti container. onCreate inflates the layout
 * and binds the views through ButterKnife. It then calls init, which wires the tab clicks and
 * opens the second tab, and setListeners, which wires the back view. Each tab's fragment is made
 * at most once per activity instance and kept in a field, so going back to a tab adds the same
 * object again. The selected tab is recorded only in the colors of the six tab views, and every
 * tab click rewrites all six.
 */
package com.user.quchelian.qcl.ui.activity.liuchengye;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.ui.fragment.dailifragment.DaiLiDingDanDaiJieDanFragment;
import com.user.quchelian.qcl.ui.fragment.dailifragment.DaiLiDingDanJinXingZhongFragment;
import com.user.quchelian.qcl.ui.fragment.dailifragment.DaiLiDingDanYiWanChengFragment;

public class DaiLiDingDanJinXingZhongActivity extends BaseActivity {


    private static final int REQUEST_CODE = 1;

    /**
     * Filled by the generated binding class; a click on it reaches OnClick, which finishes the
     * activity.
     */
    @BindView(R.id.back)
    View M_Back;

    /**
     * Selected tab: label text and underline background are both colorAccent. Unselected tab:
     * label text is tvHint and underline background is btLineGrey.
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
     * One cached fragment per tab, each made on the first click of its tab, except the second
     * tab's fragment, which init makes before any click.
     */
    public DaiLiDingDanDaiJieDanFragment daiLiDingDanDaiJieDanFragment;
    private DaiLiDingDanJinXingZhongFragment daiLiDingDanJinXingZhongFragment;
    private DaiLiDingDanYiWanChengFragment daiLiDingDanYiWanChengFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_li_ding_dan_jin_xing_zhong);
        getSupportActionBar().hide();
        // setContentView must come before bind, because bind looks the views up in the inflated
        // layout. bind must come before init, because init uses the bound fields straight away.
        ButterKnife.bind(this);
        init();
        setListeners();
    }

    private void init() {

        // First tab: make its fragment if this is the first visit, color only this tab's pair as
        // selected and grey the other two, then swap the fragment in.
        T_DingDan_quanbu_T.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (null == daiLiDingDanDaiJieDanFragment) {
                    daiLiDingDanDaiJieDanFragment = new DaiLiDingDanDaiJieDanFragment();
                }

                T_DingDan_quanbu_T.setTextColor(getResources().getColor(R.color.colorAccent));
                V__DingDan_quanbu.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                T_DingDan_daifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
                V__DingDan_daifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
                T_DingDan_yifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
                V__DingDan_yifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));

                // replace removes whatever fragment is in DingDan_zhuti and adds this one.
                // commitAllowingStateLoss still commits after the activity state has been saved,
                // but then the swap is not kept if the activity is restored from that state.
                getSupportFragmentManager().beginTransaction().replace(R.id.DingDan_zhuti, daiLiDingDanDaiJieDanFragment).commitAllowingStateLoss();

            }
        });


        // Second tab, same steps. On its first click the field already holds the fragment init
        // made, so the null check skips creating a new one.
        T_DingDan_daifukuan_T.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (null == daiLiDingDanJinXingZhongFragment) {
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


        // Third tab, same steps with the third fragment and the third label and underline.
        T_DingDan_yifukuan_T.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (null == daiLiDingDanYiWanChengFragment) {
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


        // Starting selection: the second tab is colored as selected and its fragment is shown, so
        // the screen has content before any click.
        T_DingDan_quanbu_T.setTextColor(getResources().getColor(R.color.tvHint));
        V__DingDan_quanbu.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
        T_DingDan_daifukuan_T.setTextColor(getResources().getColor(R.color.colorAccent));
        V__DingDan_daifukuan.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        T_DingDan_yifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
        V__DingDan_yifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
        // Made here without a null check. The second tab's listener then finds the field filled
        // and reuses this instance.
        daiLiDingDanJinXingZhongFragment = new DaiLiDingDanJinXingZhongFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.DingDan_zhuti, daiLiDingDanJinXingZhongFragment).commitAllowingStateLoss();

    }

    private void setListeners() {
        // Only the back view goes through this shared handler; the tab labels have their own
        // listeners set in init.
        DaiLiDingDanJinXingZhongActivity.OnClick onClick = new DaiLiDingDanJinXingZhongActivity.OnClick();
        M_Back.setOnClickListener(onClick);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only passes the call to the superclass; this class does nothing with any result.
        super.onActivityResult(requestCode, resultCode, data);

    }


    //内部操作
    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Chooses by view id, so one instance could serve many views. Any id other than
            // R.id.back is ignored.
            switch (v.getId()) {

                case R.id.back:   //返回
                    DaiLiDingDanJinXingZhongActivity.this.finish();
                    break;

                default:
                    break;
            }
        }
    }


}
