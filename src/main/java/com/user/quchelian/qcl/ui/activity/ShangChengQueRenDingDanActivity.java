/*
 * Shows an order confirmation screen for either one product or a set of cart items passed in the
 * Intent, lets the user pick a delivery address and a pay method, then submits the order and hands
 * the server's reply to a payment flow. onCreate binds views, wires clicks, reads the Intent
 * extras, asks for the default address and, for cart orders, asks for the delivery fee. Every
 * server reply comes back through the shared myCallBack and is routed by the integer request code
 * sent with each BuildApi call. Whether GWC_List is empty decides the single-product or cart path
 * for list building, totals and submission. pay_type, set in the payment popup, picks the submit
 * call and the callback branch: 1 sends a WeChat SDK pay request, 2 goes through PayDemoActivity,
 * 3 shows a balance-deduction dialog.
 */
package com.user.quchelian.qcl.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.alipay.PayDemoActivity;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.GWC_LBbean;
import com.user.quchelian.qcl.bean.GWC_XDbean;
import com.user.quchelian.qcl.bean.HQ_MR_DZbean;
import com.user.quchelian.qcl.bean.HQ_PSFbean;
import com.user.quchelian.qcl.bean.JsonShopCart;
import com.user.quchelian.qcl.bean.PayAliBean;
import com.user.quchelian.qcl.bean.SP_XQbean;
import com.user.quchelian.qcl.bean.XQ_XDbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_DingDan_QueRenDingDan;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_GWC_QueRenDingDan;
import com.user.quchelian.qcl.ui.activity.liuchengye.GaiBianDiZhiActivity;
import com.user.quchelian.qcl.utils.ToastUtils;
import com.user.quchelian.qcl.utils.dialog.AlertDialogFactory;
import com.user.quchelian.qcl.wxpay.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps all order state in fields, because the popup, the click handlers and the async callback
 * all read and write the same values.
 */
public class ShangChengQueRenDingDanActivity extends BaseActivity {

    @BindView(R.id.recyclerview_querendingdan)RecyclerView L_dingdan_liebiao;

    @BindView(R.id.DingDan_dizhi_v)View V_dizhi;//地址
    @BindView(R.id.back)View M_Back;//返回
    @BindView(R.id.QueRenDingDan_shouhuoren_T)TextView textView_ShouHuoRen;
    @BindView(R.id.QueRenDingDan_shouhuorenshoujihao_T)TextView textView_ShouJi;
    @BindView(R.id.QueRenDingDan_dizhi_T)TextView textView_XiangXiDiZhi;
    @BindView(R.id.QueRenDingDan_zhifu_T)TextView textView_ZhiFu;
    @BindView(R.id.QueRenDingDan_jiage_T)TextView textView_JiaGeZong;
    @BindView(R.id.peisonga)TextView peisonga;
    private ImageView imageView_weixin;private ImageView imageView_ZhiFuBao;private ImageView imageView_YuE;
    private View back1;private View back2;private View back3;
    private Button butt_ZF;
    private TextView textView_ZongE;
    private View view_WeiXin;private View view_ZhiFuBao;
    private View view_YuE;
    private PopupWindow window_ZhiFu;
    /**
     * Stays 0 until the default-address reply or the address picker supplies one, and the pay
     * label refuses to open the popup while it is 0.
     */
    private int address_id;
    private String addr_user;
    private String addr_tel;
    private String addr_detail;
    private String token;
    private String[] good_id;
    private int goumaishu;
    private String guige_ming;
    private ArrayList<String> arrayList_DingDan;
    private String ShangPinMing;
    private String ShangPinTu;
    private LinearAdapter_DingDan_QueRenDingDan adapter_dingDan_queRenDingDan;
    private SP_XQbean.DataBean dataBean_xinxi;
    /**
     * DanJia and ZongJia come from Intent extras on the single-product path and default to 0 when
     * absent; zhifu_tanchuang shows zongJiaZhi instead when ZongJia is 0.
     */
    private double DanJia;
    private double ZongJia;
    private String id_str ;
    /**
     * Holds only the cart entries whose getZhuangtai() is 1; when it is empty, every branch treats
     * the order as a single product.
     */
    private ArrayList<GWC_LBbean.DataBean> GWC_List;
    private LinearAdapter_GWC_QueRenDingDan adapter_gwc_queRenDingDan;
    private ArrayList<SP_XQbean.DataBean.GaListBean> CanShu_list;
    private ArrayList<SP_XQbean.DataBean.PListBean> GuiGe_List;
    private String shop_name;private String shop_image;
    private int peisong;
    /**
     * Starts as the Intent extra, is then recomputed in recyclerLie_dingdanliebiao on the single
     * path, or is replaced by the HQ_PSF reply on the cart path.
     */
    private double peisongfei;
    /**
     * Cart grand total including the fee, rebuilt from scratch by each FF_ZJ call.
     */
    private double zongJiaZhi;
    private double zongJiaZhijia;
    /**
     * Sent as p_id when a single product is submitted.
     */
    private int guigehao;
    private double ZongZhiFu;
    private double zongJinEa;
    private int p_id;
    private int count;
    private String remark;

    /**
     * Each request code is passed to BuildApi and comes back unchanged, so it must be distinct for
     * the switch in myCallBack to pick the right branch.
     */
    private final int HQ_MR_DZ_QCL = 17;
    private final int XQ_XD_QCL = 18;
    private final int GWC_XD_QCL = 19;
    private final int GWC_XD_QCL_ali = 20;
    private final int GWC_XD_QCL_YE = 23;
    private final int XQ_XD_alipay_QCL = 21;
    private final int XQ_XD_YE_QCL = 22;
    private final int HQ_PSF_QCL = 24;
    private int ZhuangTaiZhi=1;
    /**
     * 1, 2 and 3 select the WeChat, PayDemoActivity and balance submit calls; any other value
     * submits nothing.
     */
    private int pay_type=1;
    private String dataStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_cheng_que_ren_ding_dan);
        ButterKnife.bind(this);
        setListeners();
        FF_initData();
        FF_HQMRDZ();
        FF_DDLB();

    }
    /**
     * Reads the token into the field before the request, because goXQ_XD and goGWC_XD later reuse
     * the stored value.
     */
    public void FF_HQMRDZ(){
        token = MyApp.getToken();
        goHQ_MR_DZ();
    }

    public void FF_DDLB(){}

    //最终付款时候
    public void FF_XQ_XD(){
        if (GWC_List.size()==0){
            p_id = guigehao;
            count = goumaishu;
            // Reads the note the user typed in the adapter's LiuYan field; this needs the
            // single-product adapter, which recyclerLie_dingdanliebiao builds only when GWC_List
            // is empty.
            remark = adapter_dingDan_queRenDingDan.LiuYan.getText().toString().trim();
            goXQ_XD();
        }else {
            dataStr = "";
            goGWC_XD();
        }
    }

    /**
     * Example: entries (count 2, price 10.0) and (count 1, price 5.0) with peisongfei 3.0 give
     * 20.0 + 5.0 + 3.0 = 28.0 for zongJiaZhi, which is written to the total label.
     */
    public void FF_ZJ(){
        zongJiaZhi = 0;
        for (int i=0;i<GWC_List.size();i++){
            // p_count is a string here; a non-numeric value makes parseInt throw
            // NumberFormatException and stops the total.
            int count = Integer.parseInt(GWC_List.get(i).getP_count());
            double Price = GWC_List.get(i).getPrice();
            zongJiaZhijia =count*Price;
            zongJiaZhi += zongJiaZhijia;
            zongJinEa = zongJiaZhi + zongJiaZhijia;
        }
        // The fee is added once, after the loop, so it is not multiplied by the number of entries.
        zongJiaZhi += peisongfei;
        peisonga.setText("快递： ￥"+peisongfei);
        textView_JiaGeZong.setText("合计：￥ "+zongJiaZhi);
    }

    /**
     * Reads every extra the two callers may send; missing numbers default to 0 and missing strings
     * to null, so the same code serves both the product-detail and the cart entry paths.
     */
    public void FF_initData() {
        Intent intent = getIntent();
        shop_name = intent.getStringExtra("shop_name");
        shop_image = intent.getStringExtra("shop_image");
        goumaishu  = intent.getIntExtra("goumaishu",0);
        guige_ming = intent.getStringExtra("guige_ming");
        ZongJia = intent.getDoubleExtra("ZongJia",0);
        DanJia = intent.getDoubleExtra("DanJia",0);
        ShangPinMing = intent.getStringExtra("ShangPinMing");
        peisongfei = intent.getDoubleExtra("peisongfei",0);
        ShangPinTu = intent.getStringExtra("ShangPinTu");
        guigehao = intent.getIntExtra("guigehao",0);

        ///购物车的
        ArrayList<GWC_LBbean.DataBean> GWC_List_all = (ArrayList<GWC_LBbean.DataBean>)intent.getSerializableExtra("GWC_List");

        GWC_List =new ArrayList<GWC_LBbean.DataBean>();;
        if (GWC_List_all!=null){
            List<String> goodIdList= new ArrayList<String>();
            StringBuffer stringBuild = new StringBuffer();
            Object[] aa=GWC_List.toArray();
            for (int i=0;i<GWC_List_all.size();i++){
                // Only entries whose getZhuangtai() is 1 are copied, and their goods ids are
                // collected in the same order.
                if (GWC_List_all.get(i).getZhuangtai()==1){
                    GWC_List.add(GWC_List_all.get(i));
                    goodIdList.add(GWC_List_all.get(i).getGoods_id());
                }
            }
            good_id = goodIdList.toArray(new String[0]);
            for (int i=0;i<good_id.length;i++){
                //用循环的方法添加一个","到数组的每个元素之后
                stringBuild.append(good_id[i] + ",");
            }
            String ids = stringBuild.toString();
            // Drops the trailing comma, so ids "12" and "15" become "12,15"; the string must hold
            // at least one character for the cut to work.
            ids = ids.substring(0, ids.length()- 1);
            id_str = ids;
            // The fee request goes out with the joined ids, and its reply later calls FF_ZJ to
            // overwrite the fee and total labels.
            goHQ_PSF();
            Log.d("sssssssss",ids);
        }
        dataBean_xinxi = new SP_XQbean.DataBean();
        dataBean_xinxi.setShop_name(shop_name);
        dataBean_xinxi.setShop_image(shop_image);
        id_str = dataBean_xinxi.getGoods_id();
        // The first total text uses the Intent values; on the cart path it is replaced once the
        // fee reply arrives.
        textView_JiaGeZong.setText("配送费："+"￥"+peisongfei+" "+"合计：￥"+ZongJia);
        ZongZhiFu = ZongJia+peisongfei;
        // Receives the unfiltered cart only as a parameter; the adapter choice inside depends on
        // the filtered GWC_List.
        recyclerLie_dingdanliebiao(GWC_List_all);


    }



   /**
     * 展现订单商品列表（Recycler）
     */
    public void recyclerLie_dingdanliebiao(List<GWC_LBbean.DataBean> GWC_List_all ) {
        L_dingdan_liebiao.setLayoutManager(new LinearLayoutManager(this));
        L_dingdan_liebiao.addItemDecoration(new MyDecoration());
        if (GWC_List.size()==0) {
            // The fee is taken as whatever the passed total exceeds the item cost by: ZongJia
            // 25.0, DanJia 10.0 and goumaishu 2 give 25.0 - 20.0 = 5.0.
            peisongfei= ZongJia - DanJia*goumaishu;
            peisonga.setText("快递： ￥"+peisongfei);
            textView_JiaGeZong.setText("配送费："+"￥"+peisongfei+" "+"合计：￥"+ZongJia);
            // The single-product adapter is given the bean holding shop name and image plus the
            // quantity, prices, spec name and product name and picture from the Intent.
            adapter_dingDan_queRenDingDan = new LinearAdapter_DingDan_QueRenDingDan(this, new LinearAdapter_DingDan_QueRenDingDan.OnItemClickListener() {
                @Override
                public void onClick(int pos) {
                    Toast.makeText(ShangChengQueRenDingDanActivity.this, "click:" + pos, Toast.LENGTH_SHORT).show();
                }
            },dataBean_xinxi,goumaishu,ZongJia,guige_ming,DanJia,ShangPinMing,shop_image,ShangPinTu);
            L_dingdan_liebiao.setAdapter(adapter_dingDan_queRenDingDan);
        }else {

            adapter_gwc_queRenDingDan = new LinearAdapter_GWC_QueRenDingDan((this), new LinearAdapter_GWC_QueRenDingDan.OnItemClickListener() {

                @Override
                public void onClick(int pos) {
                    Toast.makeText(ShangChengQueRenDingDanActivity.this, "click:" + pos, Toast.LENGTH_SHORT).show();
                }

            },GWC_List);

            L_dingdan_liebiao.setAdapter(adapter_gwc_queRenDingDan);
        }
    }

    /**
     * Leaves a 1 pixel gap below each item so the list background shows as a divider line.
     */
    class MyDecoration extends RecyclerView.ItemDecoration{

        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, 0, 0, 1);
        }
    }


    /**
     * One OnClick instance serves all three views and tells them apart by view id.
     */
    private void setListeners() {
        OnClick onClick = new OnClick();
        V_dizhi.setOnClickListener(onClick);
        M_Back.setOnClickListener(onClick);
        textView_ZhiFu .setOnClickListener(onClick);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==111&&resultCode==112){
            address_id = data.getIntExtra("address_id", 0);
            addr_user = data.getStringExtra("addr_user");
            addr_tel = data.getStringExtra("addr_tel");
            addr_detail = data.getStringExtra("addr_detail");
            textView_ShouHuoRen.setText("收货人："+addr_user);
            textView_ShouJi.setText("手机号："+addr_tel);
            textView_XiangXiDiZhi.setText("收货地址"+addr_detail);
        }
    }

    /**
     * Back closes the screen, the address row opens the picker for request 111, and the pay label
     * opens the payment popup once an address id is set.
     */
    private class OnClick implements View.OnClickListener{


        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.back:
                    finish();
                    break;

                case R.id.DingDan_dizhi_v:
                    Intent intent = new Intent(ShangChengQueRenDingDanActivity.this,GaiBianDiZhiActivity.class);
                    startActivityForResult(intent,111);
                    break;
                case R.id.QueRenDingDan_zhifu_T:
                    if (address_id==0) {
                    ToastUtils.showShort(ShangChengQueRenDingDanActivity.this,"选择您的收货地址");
                    }else {
                    zhifu_tanchuang();
                    }
                    break;
            }
        }
    }
    /**
     * Inflates a new full-screen popup on every call and reassigns the view fields, so the
     * listeners always act on the popup currently shown.
     */
    public  void  zhifu_tanchuang(){
        View contentView = getLayoutInflater().inflate(R.layout.po_querendingdan_zhifu, null);
        window_ZhiFu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view_WeiXin = contentView.findViewById(R.id.wexinPay);
        view_ZhiFuBao = contentView.findViewById(R.id.aliPay);
        view_YuE = contentView.findViewById(R.id.line_YuE);
        imageView_weixin = (ImageView)contentView.findViewById(R.id.image_WeiXin);
        imageView_ZhiFuBao  = (ImageView)contentView.findViewById(R.id.image_ZhiFuBao);
        imageView_YuE     = (ImageView)contentView.findViewById(R.id.image_YuE);
        back1  = contentView.findViewById(R.id.back1);
        back2  = contentView.findViewById(R.id.back2);
        back3  = contentView.findViewById(R.id.back3);
        textView_ZongE = (TextView)contentView.findViewById(R.id.ZhiFu_jinE);
        butt_ZF = (Button)contentView.findViewById(R.id.butt_ZF);
        // ZongJia is 0 on the cart path, where zongJiaZhi from FF_ZJ holds the amount, so that
        // value is shown instead.
        if (ZongJia==0) {
            textView_ZongE.setText("金额：￥"+zongJiaZhi+"元");
        }else {
            textView_ZongE.setText("金额：￥"+ZongJia+"元");
        }
        view_WeiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each pay option sets pay_type and highlights only its own icon; the first icons
                // shown before any tap come from the layout.
                pay_type = 1;
                imageView_weixin.setImageResource(R.drawable.type_chose);
                imageView_ZhiFuBao.setImageResource(R.drawable.type_dis);
                imageView_YuE.setImageResource(R.drawable.type_dis);
            }
        });
        view_ZhiFuBao. setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay_type = 2;
                imageView_weixin.setImageResource(R.drawable.type_dis);
                imageView_ZhiFuBao.setImageResource(R.drawable.type_chose);
                imageView_YuE.setImageResource(R.drawable.type_dis);
            }
        });
        view_YuE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay_type = 3;
                imageView_weixin.setImageResource(R.drawable.type_dis);
                imageView_ZhiFuBao.setImageResource(R.drawable.type_dis);
                imageView_YuE.setImageResource(R.drawable.type_chose);
            }
        });
        butt_ZF .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submits the order with the current pay_type and closes the popup straight away,
                // without waiting for the server reply.
                FF_XQ_XD();
                window_ZhiFu.dismiss();
            }
        });
        back1 .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window_ZhiFu.dismiss();
            }
        });
        back2 .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window_ZhiFu.dismiss();
            }
        });
        back3  .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window_ZhiFu.dismiss();
            }
        });
        // Focusable lets the popup take input focus, and outside touches are accepted so a tap
        // beside it can close it.
        window_ZhiFu.setFocusable(true);
        window_ZhiFu.setOutsideTouchable(true);
        window_ZhiFu.update();
        // Centered over the window that holds M_Back, shifted 200 pixels down.
        window_ZhiFu.showAtLocation(M_Back, Gravity.CENTER,0,200);
    }

    /**
     * Runs the step that follows each request: filling the address, launching a payment,
     * confirming a balance payment, or recomputing the cart total.
     */
    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int requestCode, Object object) {
            switch (requestCode) {

                case HQ_MR_DZ_QCL:
                    HQ_MR_DZbean hq_mr_dZbean = (HQ_MR_DZbean) object;
                    textView_ShouHuoRen.setText("收货人："+hq_mr_dZbean.getData().getAddr_user());
                    textView_ShouJi.setText("手机号："+ hq_mr_dZbean.getData().getAddr_tel());
                    textView_XiangXiDiZhi.setText("收货地址"+hq_mr_dZbean.getData().getAddr_detail());
                    // Stores the default address id so the pay label stops showing the address
                    // prompt.
                    address_id = hq_mr_dZbean.getData().getAddress_id();
                    break;
                case XQ_XD_QCL:
                    XQ_XDbean xq_xDbean = (XQ_XDbean) object;
                    // A single-product WeChat order reply; xqPay builds the SDK request from its
                    // signed fields.
                    xqPay(xq_xDbean);
                    break;
                case GWC_XD_QCL:
                    GWC_XDbean gwc_xDbean = (GWC_XDbean) object;
                    // A cart WeChat order reply, handled like the single-product one but with a
                    // different bean type.
                    wxPay(gwc_xDbean);
                    break;
                case GWC_XD_QCL_ali:
                    PayAliBean gwcPayali = (PayAliBean) object;
                    alipay(gwcPayali);
                    break;
                case XQ_XD_alipay_QCL:
                    PayAliBean xqPayali = (PayAliBean) object;
                    alipay(xqPayali);
                    break;
                case GWC_XD_QCL_YE:
                    GWC_XDbean gwc_xdbean = (GWC_XDbean) object;
                    // For balance payment the server reply itself signals success; pressing OK
                    // closes this screen.
                    AlertDialogFactory.createFactory(ShangChengQueRenDingDanActivity.this).getAlertDialog(null,"支付成功，金额已从余额扣除","确定", null, new AlertDialogFactory.OnClickListener() {
                        @Override
                        public void onClick(AlertDialog alertDialog, View v) {
                            finish();
                        }
                    }, null);
                    break;
                case XQ_XD_YE_QCL:
                    XQ_XDbean  xq_xdbean = (XQ_XDbean) object;
                    AlertDialogFactory.createFactory(ShangChengQueRenDingDanActivity.this).getAlertDialog(null,"支付成功，金额已从余额扣除","确定", null, new AlertDialogFactory.OnClickListener() {
                        @Override
                        public void onClick(AlertDialog alertDialog, View v) {
                            finish();
                        }
                    }, null);
                    break;
                case HQ_PSF_QCL:
                    HQ_PSFbean  hq_psfbean = (HQ_PSFbean) object;
                    // The fee reply replaces the Intent fee, and FF_ZJ then recomputes and
                    // displays the cart total with it.
                    peisongfei =  hq_psfbean.getData();
                    FF_ZJ();
                    break;

            }
        }



        @Override
        public void onSuccessList(int requestCode, List list) {
            if(requestCode==HQ_MR_DZ_QCL){
                AlertDialogFactory.createFactory(ShangChengQueRenDingDanActivity.this).getAlertDialog(null,"您没有设置默认收货地址","前往设置",null, new AlertDialogFactory.OnClickListener() {
                    @Override
                    public void onClick(final AlertDialog alertDialog, View view) {
                        Intent intent = new Intent(ShangChengQueRenDingDanActivity.this, GaiBianDiZhiActivity.class);
                        startActivityForResult(intent,111);
                    }
                }, null);
            }

        }


        @Override
        public void onFail(int requestCode, String message) {
            // Any failed request just shows the server message; no field is reset, so the user can
            // retry.
            Toast.makeText(ShangChengQueRenDingDanActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    };
    private void goHQ_MR_DZ() {
        BuildApi.goHQ_MR_DZ(HQ_MR_DZ_QCL, token, myCallBack);
    }
    private void goHQ_PSF() {
        BuildApi.goHQ_PSF(HQ_PSF_QCL,id_str , myCallBack);
    }
    /**
     * After a single-product submit, pay_type goes back to 1, so the next popup starts from the
     * WeChat option unless the user picks another.
     */
    private void goXQ_XD() {
        if (pay_type==1){
            BuildApi.goXQ_XD(XQ_XD_QCL, token,  p_id,  count,  remark,  pay_type, address_id, myCallBack);
            pay_type = 1;
        }else  if (pay_type==2){
            BuildApi.goXQ_XD_alipay(XQ_XD_alipay_QCL, token,  p_id,  count,  remark,  pay_type, address_id, myCallBack);
            pay_type = 1;
        }else if (pay_type==3){
            BuildApi.goXQ_XD_YE(XQ_XD_YE_QCL, token,  p_id,  count,  remark,  pay_type, address_id, myCallBack);
            pay_type = 1;
        }
    }
    /**
     * Groups the cart entries by shop id while keeping first-seen order. Example: (shop 7, pid 1),
     * (shop 8, pid 2), (shop 7, pid 3) become [{7,[1,3]}, {8,[2]}]; each group's remark is taken
     * from its first entry.
     */
    private void goGWC_XD() {
        //购物车提交订单
        List<JsonShopCart.DataBean> dataList = new ArrayList<>();
        JsonShopCart.DataBean data =new JsonShopCart.DataBean();
        data.setShop_id(GWC_List.get(0).getShop_id());
        data.setRemark(GWC_List.get(0).getRemark());
        Integer[] pid= {GWC_List.get(0).getP_id()};
        String cc  = GWC_List.get(0).getGoods_id();
        data.setPid(pid);
        dataList.add(data);
        for (int i=1;i<GWC_List.size();i++){

            GWC_LBbean.DataBean dataBeanGWC =  GWC_List.get(i);
            boolean notHasShopId = true;
            for (int j=0;j<dataList.size();j++){
                JsonShopCart.DataBean dataBeanTemp = dataList.get(j);
                // Shop ids are compared with ==, and the loop stops at the first matching group.
                if (dataBeanTemp.getShop_id()==dataBeanGWC.getShop_id()){
                    notHasShopId = false;
                    // Arrays.asList returns a fixed-size view, so the pids are copied into an
                    // ArrayList before the new id is appended.
                    List<Integer> pidList = Arrays.asList(dataBeanTemp.getPid());
                    List<Integer> newPidList = new ArrayList<Integer>(pidList);
                    newPidList.add(dataBeanGWC.getP_id());
                    Integer[] zu = newPidList.toArray(new Integer[0]);
                    dataList.get(j).setPid(zu);
                    break;
                }
            }

            if (notHasShopId){
                JsonShopCart.DataBean dataBean1 = new JsonShopCart.DataBean();
                dataBean1.setShop_id(dataBeanGWC.getShop_id());
                dataBean1.setRemark(dataBeanGWC.getRemark());
                List<Integer> list = new ArrayList<>();
                list.add(dataBeanGWC.getP_id());
                dataBean1.setPid(list.toArray(new Integer[0]));
                dataList.add(dataBean1);
            }

        }


        JsonShopCart jsonShopCart = new JsonShopCart();
        jsonShopCart.setList(dataList);

        List<JsonShopCart.DataBean> shoppingCart = new ArrayList<>();
        shoppingCart.addAll(jsonShopCart.getList());
        Gson gson = new Gson();
        // The grouped list is sent as one JSON array string; unlike goXQ_XD, pay_type is not reset
        // after a cart submit.
        String puFather = gson.toJson(shoppingCart);

        if (pay_type==1){
            BuildApi.goGWC_XD(GWC_XD_QCL, token, puFather, address_id, pay_type, myCallBack);
        }else if (pay_type==2){
            BuildApi.goGWC_XD_alipay(GWC_XD_QCL_ali, token, puFather, address_id, pay_type, myCallBack);
        }else if (pay_type==3){
            BuildApi.goGWC_XD_YE(GWC_XD_QCL_YE, token, puFather, address_id, pay_type, myCallBack);
        }
    }


    /**
     * Copies the server-signed prepay fields into a PayReq and passes it to the WeChat SDK; the
     * package value is fixed and the timestamp is turned into a string.
     */
    private void wxPay(GWC_XDbean dataBean){
        final IWXAPI api = WXAPIFactory.createWXAPI(ShangChengQueRenDingDanActivity.this,Constant.APP_ID);
        api.registerApp(Constant.APP_ID);
        PayReq request = new PayReq();
        request.appId = Constant.APP_ID;
        request.partnerId = dataBean.getData().getPartnerid();
        request.prepayId= dataBean.getData().getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr= dataBean.getData().getNoncestr();
        request.timeStamp= dataBean.getData().getTimestamp()+"";
        request.sign= dataBean.getData().getSign();
        api.sendReq(request);
    }


    /**
     * Same request as wxPay, fed from the single-product reply type.
     */
    private void xqPay(XQ_XDbean dataBean){
        final IWXAPI api = WXAPIFactory.createWXAPI(ShangChengQueRenDingDanActivity.this,Constant.APP_ID);
        api.registerApp(Constant.APP_ID);
        PayReq request = new PayReq();
        request.appId = Constant.APP_ID;
        request.partnerId = dataBean.getData().getPartnerid();
        request.prepayId= dataBean.getData().getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr= dataBean.getData().getNoncestr();
        request.timeStamp= dataBean.getData().getTimestamp()+"";
        request.sign= dataBean.getData().getSign();
        api.sendReq(request);
    }
    /**
     * Passes the order string from the server to PayDemoActivity.payServer and reacts to the
     * result code it reports.
     */
    private void alipay(PayAliBean payAliBean){
        PayDemoActivity payDemoActivity = new PayDemoActivity(ShangChengQueRenDingDanActivity.this);
        String  content = payAliBean.getData();
        payDemoActivity.setPayCallBackListener(new PayDemoActivity.PayCallBackListener() {
            @Override
            public void onPayCallBack(int resultCode, String resultStatus, String result) {
                // Code 9000 is treated as success: a toast and then a dialog whose OK button
                // closes the screen.
                if (resultCode == 9000) {
                    Toast.makeText(ShangChengQueRenDingDanActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    AlertDialogFactory.createFactory(ShangChengQueRenDingDanActivity.this).getAlertDialog(null,"支付成功","确定", null, new AlertDialogFactory.OnClickListener() {
                        @Override
                        public void onClick(AlertDialog alertDialog, View v) {
                            finish();
                        }
                    }, null);
                }
                // Code 0 only shows a failure toast; any other code triggers nothing here.
                if (resultCode == 0) {
                    Toast.makeText(ShangChengQueRenDingDanActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        payDemoActivity.payServer(content);

    }


}
