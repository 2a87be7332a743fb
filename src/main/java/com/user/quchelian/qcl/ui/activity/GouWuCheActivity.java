/*
 * Lists the entries returned by goGWC_LB in a RecyclerView, lets the user select all or none, and
 * shows the summed count times price of the selected entries. Selection lives in each entry's
 * zhuangtai value, 1 for selected and 0 for not, on the list instance the adapter is built with.
 * GouWuChe_ZJ recomputes the total from it. The list is reloaded on create and whenever a "GWC_SC"
 * event arrives, and the whole list goes to the next screen once the total is non-zero.
 */
package com.user.quchelian.qcl.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.bean.GWC_LBbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_GouWuChe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GouWuCheActivity extends BaseActivity {
    @BindView(R.id.back)
    View V_Back;
    @BindView(R.id.GWC_gongji)
    TextView GongJi_tV;
    @BindView(R.id.XiangQing_zhifu)
    TextView XiangQing_zhifu;
    @BindView(R.id.imv_QuanXuan)
    ImageView QuanXuan;
    @BindView(R.id.Text_QuanXuan)
    TextView Tv_QuanXuan;
    @Nullable
    @BindView(R.id.gouwuche_liebiao_L)
    RecyclerView L_shangpinpingjia_liebiao;
    private LinearAdapter_GouWuChe GWC_aL;

    /**
     * Created once in setListeners and never replaced, and every adapter holds this instance, so a
     * reload must change its contents instead of assigning a new list.
     */
    private ArrayList<GWC_LBbean.DataBean> GWC_List;
    private String token;

    /**
     * zongJiaZhijia holds only the last counted entry's subtotal; zongJiaZhi is the sum that is
     * shown and checked before moving on.
     */
    private double zongJiaZhi, zongJiaZhijia;

    private String dataStr;

    private final int GWC_LB_QCL = 17;
    private final int GWC_XD_QCL = 18;
    private double p_id;
    private String p_count;
    private double address_id, pay_type;
    /**
     * Tracks whether select-all is on; GouWuChe_QX flips it and every successful reload sets it
     * back to false.
     */
    private boolean QX = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gou_wu_che);
        getSupportActionBar().hide();
        // Paired with the unregister in onDestroy; while registered, any "GWC_SC" event reloads
        // the list.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        Tv_QuanXuan.setText("全选");
        // setListeners must run before GouWuChe_L because it creates GWC_List, which the adapter
        // is built with.
        setListeners();
        GouWuChe_L();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void GouWuChe_L() {
        token = MyApp.getToken();
        recyclerLie_gouwucheliebiao();
        goGWC_LB();
    }

    /**
     * 购物车总价格
     */
    public void GouWuChe_ZJ() {
        zongJiaZhi = 0;
        for (int i = 0; i < GWC_List.size(); i++) {
            if (GWC_List.get(i).getZhuangtai() == 1) {
                // p_count is text, and a value that is not an integer makes parseInt throw
                // NumberFormatException. For example, count "3" at price 12.5 adds 37.5.
                int cnt = Integer.parseInt(GWC_List.get(i).getP_count());
                double price = GWC_List.get(i).getPrice();
                zongJiaZhijia = cnt * price;
                zongJiaZhi += zongJiaZhijia;
            }
        }
        // The sum is shown as plain double text, so a total of 37.5 appears as "￥ 37.5".
        GongJi_tV.setText("￥ " + zongJiaZhi);

    }

    /**
     * 购物车全选
     */
    public void GouWuChe_QX() {
        // When QX is on, every entry is cleared; when it is off, every entry is selected, whatever
        // the individual states were.
        if (QX) {
            for (int i = 0; i < GWC_List.size(); i++) {
                GWC_List.get(i).setZhuangtai(0);
            }
            QuanXuan.setImageResource(R.drawable.type_dis);
            Tv_QuanXuan.setText("全选");
            GouWuChe_ZJ();
            GWC_aL.notifyDataSetChanged();
            QX = false;
        } else {
            for (int i = 0; i < GWC_List.size(); i++) {
                GWC_List.get(i).setZhuangtai(1);
            }
            QuanXuan.setImageResource(R.drawable.queren);
            Tv_QuanXuan.setText("取消全选");
            GouWuChe_ZJ();
            GWC_aL.notifyDataSetChanged();
            QX = true;
        }
    }

    /**
     * POSTING runs this on the thread that posted the event, and the reload touches views, so the
     * event has to be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void messageEventBus(EtBean bean) {
        if ("GWC_SC".equals(bean.getType())) {
            GouWuChe_L();
        }
    }

    /**
     * 实现点击事件
     */
    private void setListeners() {
        GWC_List = new ArrayList<>();
        OnClick click = new OnClick();
        V_Back.setOnClickListener(click);
        QuanXuan.setOnClickListener(click);
        XiangQing_zhifu.setOnClickListener(click);
    }

    /**
     * 购物车
     */


    public void recyclerLie_gouwucheliebiao() {

        L_shangpinpingjia_liebiao.setLayoutManager(new LinearLayoutManager(this));

        // Called again on every reload: the one divider stays.
        if (L_shangpinpingjia_liebiao.getItemDecorationCount() == 0) {
            L_shangpinpingjia_liebiao.addItemDecoration(new MyDecoration());
        }

        // A new adapter is made on every reload, each wrapping the same GWC_List; a tap only
        // records that entry's p_id.
        GWC_aL = new LinearAdapter_GouWuChe(this, new LinearAdapter_GouWuChe.OnItemClickListener() {

            @Override
            public void onClick(int pos) {
                p_id = GWC_List.get(pos).getP_id();
            }
        }, GWC_List);

        L_shangpinpingjia_liebiao.setAdapter(GWC_aL);


    }


    /**
     * 自定义分割线Decoration
     */
    class MyDecoration extends RecyclerView.ItemDecoration {


        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {


            super.getItemOffsets(outRect, view, parent, state);
            // Leaves a one-pixel gap below each item, which shows as a thin divider line.
            outRect.set(0, 0, 0, 1);


        }
    }


    private void goGWC_LB() {
        BuildApi.goGWC_LB(GWC_LB_QCL, token, myCallBack);
    }

    /*
    网络请求返回数据处理
     */
    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int requestCode, Object jsonBean) {
            // Replies with any other request code are ignored.
            if (requestCode == GWC_LB_QCL) {
                GWC_LBbean bean = (GWC_LBbean) jsonBean;
                // Clear and addAll keep the adapter's list instance; the reloaded lines come
                // unselected, so select-all is off again and the total is recomputed.
                GWC_List.clear();
                GWC_List.addAll(bean.getData());
                QX = false;
                QuanXuan.setImageResource(R.drawable.type_dis);
                Tv_QuanXuan.setText("全选");
                GouWuChe_ZJ();
                GWC_aL.notifyDataSetChanged();
            }

        }

        @Override
        public void onFail(int errorCode, String msg) {
            // A failed load keeps the current list, selection and total.
            Toast.makeText(GouWuCheActivity.this, msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessList(int requestCode, List list) {
        }
    };


    private class OnClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {


            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.imv_QuanXuan:
                    GouWuCheActivity.this.GouWuChe_QX();
                    break;
                case R.id.XiangQing_zhifu:
                    // The check uses the total, so if the selected entries all have a zero count
                    // or price, the user still cannot move on.
                    if (zongJiaZhi == 0) {
                        Toast.makeText(GouWuCheActivity.this, "请选择购物车商品！", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent_xd = new Intent(GouWuCheActivity.this, ShangChengQueRenDingDanActivity.class);
                        // The full list is passed, selected and unselected entries alike, with
                        // zhuangtai marking the chosen ones. The ArrayList goes in as a
                        // Serializable, so its entries must be serializable too.
                        intent_xd.putExtra("GWC_List", GWC_List);
                        intent_xd.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent_xd);
                    }
                    break;

            }
        }
    }
}
