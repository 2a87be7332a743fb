/*
 * Shows the details of one order. FF_initData reads the "order_id" extra, and List_DDXQ reads the
 * user token from MyApp, creates the item list and its adapter, then sends the request through
 * BuildApi with request code 17. On success myCallBack appends the ordered goods, fills the
 * recipient, phone, address, delivery fee, remark and order total, and maps the numeric order
 * status onto two status labels. On failure it shows the server message in a toast. The back view
 * closes the activity.
 */
package com.user.quchelian.qcl.ui.activity.liuchengye;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.SC_DD_XQbean;
import com.user.quchelian.qcl.bean.SP_XQbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_GWC_QueRenDingDan;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_ShangCheng_DingDanXiangQing;

import java.util.ArrayList;
import java.util.List;

public class DingDanXiangQingActivity extends BaseActivity {
    @BindView(R.id.QueRenDingDan_shouhuoren_T)
    TextView textView_ShouHuoRen;//收货人
    @BindView(R.id.QueRenDingDan_shouhuorenshoujihao_T)
    TextView textView_DianHua;//收货人手机号
    @BindView(R.id.QueRenDingDan_dizhi_T)
    TextView textView_DiZhiXiangQing;//收货地址
    @BindView(R.id.YunFei)
    TextView textView_YunFei;//运费
    @BindView(R.id.PeiSongFangShi)
    TextView textView_PeiSongFangShi;//配送方式
    @BindView(R.id.ZhiFuFangShi)
    TextView textView_ZhiFuFangShi;//支付方式
    @BindView(R.id.ShouHuoRen_E)
    TextView editText_LiuYan;//留言
    @BindView(R.id.ZhiFu_jinE)
    TextView textView_ZongJinE;//订单总金额
    @BindView(R.id.gongneng1)
    TextView textView_gongneng;//功能
    @BindView(R.id.recyclerview_querendingdan)
    RecyclerView L_shangpinpingjia_liebiao;
    @BindView(R.id.text_fukuangzhuangtai)
    TextView text_fukuangzhuangtai;//付款状态

    /**
     * Goods shown in the RecyclerView; created in List_DDXQ before the adapter is built, and
     * filled only by the success callback.
     */
    private ArrayList<SC_DD_XQbean.DataBean.SogListBean> XQ_List;

    private LinearAdapter_ShangCheng_DingDanXiangQing linearAdapter_shangCheng_dingDanXiangQing;

    @BindView(R.id.back)
    View M_Back;

    private ArrayList<String> arrayList_DingDan;

    private SP_XQbean.DataBean dataBean_xinxi;

    private LinearAdapter_GWC_QueRenDingDan adapter_gwc_queRenDingDan;


    private String ShangPinTu;//商品图
    private String ShangPinMing;//商品名
    private String guige_ming;//规格
    private int ZongJia;//总价
    private int zongJiaZhijia;//总价总价
    private int zongJiaZhi;//最终的总价
    private int p_id;//商品编号
    private String token;
    private int count;
    private int DanJia;//单价
    private int goumaishu;//总量
    private int guigehao;//规格编号
    private String shop_image;//商家图片
    private String shop_name;//商家名
    private int peisong;
    private int peisongfei;
    private String order_id;
    private int pay_type;
    private String remark;
    private int address_id;


    private String dataStr;

    /**
     * Request code sent with the order request and matched in onSuccess; a response carrying any
     * other code is ignored.
     */
    private final int SC_DD_XQ_QCL = 17;

    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int requestCode, Object response) {
            switch (requestCode) {
                case SC_DD_XQ_QCL:
                    SC_DD_XQbean sc_dd_xQbean_ = (SC_DD_XQbean) response;
                    // The goods are appended to the existing list, and then the adapter is told to
                    // redraw.
                    XQ_List.addAll(sc_dd_xQbean_.getData().getSogList());
                    linearAdapter_shangCheng_dingDanXiangQing.notifyDataSetChanged();
                    // Only the recipient name gets a label prefix; the phone number and address
                    // are shown as they arrive.
                    textView_ShouHuoRen.setText("收货人："+sc_dd_xQbean_.getData().getAddr_name());
                    textView_DianHua.setText(sc_dd_xQbean_.getData().getAddr_phone());
                    textView_DiZhiXiangQing.setText(sc_dd_xQbean_.getData().getAddr_detail());
                    // Money values get a "￥" prefix, so an express price of 8 reads "￥8" and the
                    // order total is shown the same way.
                    textView_YunFei.setText("￥"+sc_dd_xQbean_.getData().getExpress_price());
                    editText_LiuYan.setText(sc_dd_xQbean_.getData().getRemark());
                    textView_ZongJinE.setText("￥"+sc_dd_xQbean_.getData().getOrder_price());


                    // Each status from 1 to 7 sets both the action label and the payment-status
                    // label; they match except for status 2, whose payment text is longer. Any
                    // other status leaves both labels as the layout set them.
                    if (sc_dd_xQbean_.getData().getStatus() == 1) {
                        textView_gongneng.setText("待付款");
                        text_fukuangzhuangtai.setText("待付款");
                    }else if (sc_dd_xQbean_.getData().getStatus() == 2) {
                        textView_gongneng.setText("待发货");
                        text_fukuangzhuangtai.setText("已付款等待商家接单");
                    }else if (sc_dd_xQbean_.getData().getStatus() == 3) {
                        textView_gongneng.setText("进行中");
                        text_fukuangzhuangtai.setText("进行中");
                    }else if (sc_dd_xQbean_.getData().getStatus() == 4) {
                        textView_gongneng.setText("确认收货");
                        text_fukuangzhuangtai.setText("确认收货");
                    }else if (sc_dd_xQbean_.getData().getStatus() == 5) {
                        textView_gongneng.setText("退款中");
                        text_fukuangzhuangtai.setText("退款中");
                    }else if (sc_dd_xQbean_.getData().getStatus() == 6) {
                        textView_gongneng.setText("已取消");
                        text_fukuangzhuangtai.setText("已取消");
                    }else if (sc_dd_xQbean_.getData().getStatus() == 7){
                        textView_gongneng.setText("已完成");
                        text_fukuangzhuangtai.setText("已完成");
                    }
                    break;
            }
        }

        @Override
        public void onFail(int errorCode, String msg) {
            Toast.makeText(DingDanXiangQingActivity.this, msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessList(int requestCode, List response) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ding_dan_xiang_qing);
        ButterKnife.bind(this);
        // FF_initData must run before List_DDXQ because the request sends order_id; a missing
        // extra leaves it null.
        FF_initData();
        setListeners();
        List_DDXQ();

    }

    /**
     * 订单详情界面刷新
     */
    public void List_DDXQ() {
        // The token is read again each time List_DDXQ runs and goes into the request along with
        // order_id.
        token = MyApp.getToken();
        XQ_List = new ArrayList<>();
        recyclerLie_shouhuoliebiao();
        goSC_DD_XQ();
    }

    private void FF_initData() {
        order_id = getIntent().getStringExtra("order_id");
    }

    private void recyclerLie_shouhuoliebiao() {
        L_shangpinpingjia_liebiao.setLayoutManager(new LinearLayoutManager(this));
        L_shangpinpingjia_liebiao.addItemDecoration(new DingDanXiangQingActivity.MyDecoration());
        linearAdapter_shangCheng_dingDanXiangQing = new LinearAdapter_ShangCheng_DingDanXiangQing(this,
                new LinearAdapter_ShangCheng_DingDanXiangQing.OnItemClickListener() {

                    // Rows have no click action on this screen.
                    @Override
                    public void onClick(int position) {

                    }
                }, XQ_List);
        L_shangpinpingjia_liebiao.setAdapter(linearAdapter_shangCheng_dingDanXiangQing);
    }

    private void setListeners() {
        OnClick click = new OnClick();
        M_Back.setOnClickListener(click);
    }

    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only the back view is registered with this listener, so its id is the only case
            // handled.
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
            }
        }
    }

    /**
     * 订单详情刷新数据
     */
    private void goSC_DD_XQ() {
        BuildApi.goSC_DD_XQ(SC_DD_XQ_QCL, token, order_id, myCallBack);
    }


    /**
     * Item decoration that gives each row a 1-pixel bottom offset, leaving a thin gap between
     * ordered goods.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView
                parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, 0, 0, 1);
        }
    }
}
