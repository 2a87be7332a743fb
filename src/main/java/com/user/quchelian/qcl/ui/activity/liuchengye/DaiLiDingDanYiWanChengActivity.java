/*
 * Shows the same three-tab layout for a different screen, with each tab's label and underline
 * choosing one of three fragments in R.id.DingDan_zhuti. onCreate inflates
 * activity_dai_li_ding_dan_yi_wan_cheng, binds the views, runs init to wire the tabs and show the
 * third tab first, then sets up the back view. Each fragment is stored in a field after it is
 * first made, so choosing a tab again shows the same instance. Which tab is selected is recorded
 * only in the tab views' colors, and each click resets all six of them.
 */
package com.user.quchelian.qcl.ui.activity.liuchengye;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.ui.fragment.dailifragment.DaiLiDingDanDaiJieDanFragment;
import com.user.quchelian.qcl.ui.fragment.dailifragment.DaiLiDingDanJinXingZhongFragment;
import com.user.quchelian.qcl.ui.fragment.dailifragment.DaiLiDingDanYiWanChengFragment;

public class DaiLiDingDanYiWanChengActivity extends BaseActivity {


    /**
     * Filled by the generated binding class; a click on it goes to OnClick and closes the
     * activity.
     */
    @BindView(R.id.back)
    View M_Back;

    /**
     * Each tab is a label plus an underline view. colorAccent marks the selected tab; tvHint text
     * and a btLineGrey underline mark the others.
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
     * Fragment cache, one per tab. The third fragment is made in init; the other two are made on
     * the first click of their tab.
     */
    private DaiLiDingDanDaiJieDanFragment daiLiDingDanDaiJieDanFragment;
    private DaiLiDingDanJinXingZhongFragment daiLiDingDanJinXingZhongFragment;
    private DaiLiDingDanYiWanChengFragment daiLiDingDanYiWanChengFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_li_ding_dan_yi_wan_cheng);
        getSupportActionBar().hide();
        // The layout must be inflated before binding, and the views must be bound before init,
        // because init dereferences them at once.
        ButterKnife.bind(this);
        init();
        setListeners();
    }

    private void init() {

        // First tab: make its fragment if needed, mark this tab selected and the other two
        // unselected, then swap the fragment into the container.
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

                // replace takes out the fragment currently in DingDan_zhuti and adds this one.
                // commitAllowingStateLoss commits even after state is saved, and then the change
                // is lost if the activity is rebuilt from that state.
                getSupportFragmentManager().beginTransaction().replace(R.id.DingDan_zhuti, daiLiDingDanDaiJieDanFragment).commitAllowingStateLoss();

            }
        });


        // Second tab, same steps with the second fragment, which does not exist until this
        // listener first runs.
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


        // Third tab, same steps. The fragment made in init fills the field, so the first click
        // reuses it instead of making a new one.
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


        // The starting selection is the third tab, so the screen shows content without waiting for
        // a click.
        T_DingDan_quanbu_T.setTextColor(getResources().getColor(R.color.tvHint));
        V__DingDan_quanbu.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
        T_DingDan_daifukuan_T.setTextColor(getResources().getColor(R.color.tvHint));
        V__DingDan_daifukuan.setBackgroundColor(getResources().getColor(R.color.btLineGrey));
        T_DingDan_yifukuan_T.setTextColor(getResources().getColor(R.color.colorAccent));
        V__DingDan_yifukuan.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        // Made without a null check. The third tab's listener relies on this to find the field
        // already filled.
        daiLiDingDanYiWanChengFragment = new DaiLiDingDanYiWanChengFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.DingDan_zhuti, daiLiDingDanYiWanChengFragment).commitAllowingStateLoss();

    }

    private void setListeners() {
        // A single handler routes the back view; the tabs keep their own anonymous listeners from
        // init.
        DaiLiDingDanYiWanChengActivity.OnClick onClick = new DaiLiDingDanYiWanChengActivity.OnClick();
        M_Back.setOnClickListener(onClick);
    }


    //内部操作
    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Chooses by view id; any view other than R.id.back falls to the default branch and
            // nothing happens.
            switch (v.getId()) {

                case R.id.back:   //返回
                    DaiLiDingDanYiWanChengActivity.this.finish();
                    break;

                default:
                    break;
            }
        }
    }


}
