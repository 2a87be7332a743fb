/*
 * Runs the top-up screen. It loads the user's balance and the list of top-up options from the
 * server, shows the options in a two-column grid, and lets the user pick WeChat or Alipay before
 * sending a recharge request. All four network calls report to one shared callback, myCallBack,
 * which uses the request code to pick the response type. A WeChat response is passed to the WeChat
 * SDK, and an Alipay response to PayDemoActivity. A successful payment reloads the balance, which
 * rewrites the balance text.
 */
package com.user.quchelian.qcl.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.alipay.PayDemoActivity;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.CZ_GZbean;
import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.bean.HQ_YHXXbean;
import com.user.quchelian.qcl.bean.PayAliBean;
import com.user.quchelian.qcl.bean.ZX_CZbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.GridAdapter_ChongZhi;
import com.user.quchelian.qcl.wxpay.Constant;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChongZhiActivity extends BaseActivity {

    @BindView(R.id.image_WeiXin)
    ImageView imageView_weixin;
    @BindView(R.id.image_ZhiFuBao)
    ImageView imageView_ZhiFuBao;
    @BindView(R.id.butt_ChongZhi)
    Button button_ChongZhi;
    @BindView(R.id.text_YuE)
    TextView textView_YuE;
    @BindView(R.id.back)
    View V_Back;
    /**
     * Top-up option items bound to the grid. This is null until FF_CZ creates it; after that the
     * CZ_GZ_QCL response appends to this same list object.
     */
    private ArrayList<CZ_GZbean.DataBean> arrayList_congzhi; //充值的集合


    /**
     * 1 selects WeChat and 2 selects Alipay; goZX_CZ sends no request for any other value.
     */
    private int pay_type;
    /**
     * Read once from MyApp in FF_ZFFS and used by goZX_CZ, whereas goHQ_YHXX reads
     * MyApp.getToken() on each call.
     */
    private String token;
    private int res_money;
    /**
     * Option id sent with the recharge request. It defaults to the first loaded option, is
     * overwritten by a grid tap, and stays 0 if no option ever loads.
     */
    private int recharge_id;
    /**
     * Balance taken from the user-info response and shown by FF_YE.
     */
    private double money;
    private GridAdapter_ChongZhi adapter_chongZhi;


    /**
     * Bound with findOptionalViewAsType, so it is null when the layout has no view with this id.
     */
    @BindView(R.id.chongzhilie)
    @Nullable
    RecyclerView mRvGrid;
    /**
     * Request codes that BuildApi passes back to myCallBack, whose switch uses them to decide
     * which bean class to cast the data to, so each must stay distinct.
     */
    private final int YHXX_QCL = 20;
    private final int CZ_GZ_QCL = 17;
    private final int ZX_CZ_QCL = 18;
    private final int ZX_CZ_alipay_QCL = 19;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi);
        EventBus.getDefault().register(this);
        // Binding must follow setContentView because the binding looks the views up in the
        // window's decor view.
        ButterKnife.bind(this);
        //充值方式 1：微信 2：支付宝
        goHQ_YHXX();
        // WeChat is the method used until the Alipay icon is tapped.
        pay_type = 1;
        // This first adapter is built while arrayList_congzhi is still null; setListeners then
        // calls FF_CZ, which replaces it with an adapter built on the real list.
        recycler2Lie_chongzhi();
        setListeners();
        FF_ZFFS();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so EventBus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    //充值列表
    public void FF_CZ() {
        arrayList_congzhi = new ArrayList<CZ_GZbean.DataBean>();//充值集合

        // The adapter is rebuilt around the new list because the CZ_GZ_QCL callback appends to
        // this same list object before calling notifyDataSetChanged.
        recycler2Lie_chongzhi();
        goCZ_GZ();

    }

    //支付方式
    public void FF_ZFFS() {

        token = MyApp.getToken();//从全局变量获得token

        // Each icon sets pay_type and swaps the two drawables, so type_chose marks the last method
        // tapped.
        imageView_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_type = 1;
                imageView_weixin.setImageResource(R.drawable.type_chose);
                imageView_ZhiFuBao.setImageResource(R.drawable.type_dis);
            }
        });

        imageView_ZhiFuBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_type = 2;
                imageView_weixin.setImageResource(R.drawable.type_dis);
                imageView_ZhiFuBao.setImageResource(R.drawable.type_chose);
            }
        });
    }

    //立即充值
    public void FF_LJCZ() {
        goZX_CZ();
    }

    //余额
    public void FF_YE() {
        // "0.00" keeps two decimals with at least one integer digit, so a money value of 8 is
        // shown as "余额：￥8.00元" and 12.5 as "余额：￥12.50元".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        textView_YuE.setText("余额：￥" + decimalFormat.format(money) + "元");
    }

    private void setListeners() {
        FF_CZ();
        OnClick click = new OnClick();
        V_Back.setOnClickListener(click);
        button_ChongZhi.setOnClickListener(click);
    }

    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View V) {
            // Only the back view and the recharge button are registered with this listener in
            // setListeners.
            switch (V.getId()) {
                case R.id.back:
                    finish();

                    break;

                case R.id.butt_ChongZhi:
                    FF_LJCZ();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Builds a PayReq from the server's prepay response and hands it to the WeChat app. Success is
     * reported later through the WX_CZ event handled by messageEventBus.
     */
    private void wxPay(ZX_CZbean bean) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, Constant.APP_ID);// 第二个参数为AppID
        // 将应用注册到微信
        msgApi.registerApp(Constant.APP_ID);
        PayReq request = new PayReq();
        //appid为微信平台为第三方应用分配的编号
        request.appId = Constant.APP_ID;
        //商户号
        request.partnerId = bean.getData().getPartnerid();///商家ID
        //预支付交易会话ID，由接口返回
        request.prepayId = bean.getData().getPrepayid();
        // A fixed value, not taken from the server response.
        request.packageValue = "Sign=WXPay";
        //随机字符串
        request.nonceStr = bean.getData().getNoncestr();
        //时间戳
        request.timeStamp = "" + bean.getData().getTimestamp();
        //签名
        request.sign = bean.getData().getSign();
        //请求支付，所需的参数都在接口返回的bean里
        msgApi.sendReq(request);//支付

    }

    /**
     * Runs on whichever thread posts the event. It acts only on events of type "WX_CZ".
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void messageEventBus(EtBean thing) {

        if ("WX_CZ".equals(thing.getType())) {
                // Code 1 reloads the balance from the server rather than adjusting money locally.
                // Code -1 and any other code do nothing here.
                if (thing.getCode() == 1) {
                    goHQ_YHXX();
                    Toast.makeText(ChongZhiActivity.this, "充值成功！", Toast.LENGTH_SHORT).show();
                } else if (thing.getCode() == -1) {
                }
        }

    }

    private void alipay(PayAliBean bean) {
        //获取同服务器交互后得到的orderinfo
        PayDemoActivity demoActivity = new PayDemoActivity(this);
        String orderInfo = bean.getData();

        demoActivity.setPayCallBackListener(new PayDemoActivity.PayCallBackListener() {

            @Override
            public void onPayCallBack(int ret, String memo, String result) {
                // 9000 reloads the balance and shows success, and 0 shows failure; any other
                // result code shows no message.
                if (ret == 9000) {
                    goHQ_YHXX();
                    Toast.makeText(ChongZhiActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                }
                if (ret == 0) {
                    Toast.makeText(ChongZhiActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
//掉起支付宝
        demoActivity.payServer(orderInfo);
    }

    //recycler2Lie充值列表
    public void recycler2Lie_chongzhi() {

        //设置layoutManager为GridLayoutManager，第二个参数为列数
        mRvGrid.setLayoutManager(new GridLayoutManager(this, 2));
        // Tapping a grid item makes that item's recharge_id the one used by the next recharge
        // request.
        adapter_chongZhi = new GridAdapter_ChongZhi(this, new GridAdapter_ChongZhi.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                arrayList_congzhi.get(position).getRes_money();
                recharge_id = arrayList_congzhi.get(position).getRecharge_id();
            }
        }, arrayList_congzhi);
        mRvGrid.setAdapter(adapter_chongZhi);
    }


    /**
     * Shared by all four requests in this class; the requestCode decides how the untyped data is
     * cast and handled.
     */
    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int requestCode, Object data) {
            switch (requestCode) {
                //用户信息
                case YHXX_QCL: {
                    HQ_YHXXbean bean = (HQ_YHXXbean) data;
                    String phone = bean.getData().getPhone(); // 返回的数据封装到bean中
                    // The balance is stored before FF_YE runs, because FF_YE formats the field
                    // rather than the bean.
                    money = bean.getData().getMoney();
                    FF_YE();
                }
                break;
                case CZ_GZ_QCL: {
                    CZ_GZbean bean = (CZ_GZbean) data;
                    // 返回的数据封装到bean中
                    arrayList_congzhi.addAll(bean.getData());
                    adapter_chongZhi.notifyDataSetChanged();
                    // The first option is preselected, so a recharge can be sent without a tap. On
                    // an empty response recharge_id keeps its previous value.
                    if (arrayList_congzhi.size() > 0) {
                        recharge_id = arrayList_congzhi.get(0).getRecharge_id();
                    }
                }
                break;
                case ZX_CZ_QCL: {
                    ZX_CZbean bean = (ZX_CZbean) data;
                    wxPay(bean);
                    // Posted right after the WeChat request is sent. This activity's own
                    // subscriber receives it and branches on the event's code.
                    EventBus.getDefault().post(new EtBean("WX_CZ"));
                }
                break;
                case ZX_CZ_alipay_QCL: {
                    PayAliBean bean = (PayAliBean) data;
                    alipay(bean);
                }
                break;

                default:
                    break;
            }
        }

        @Override
        public void onSuccessList(int requestCode, List data) {

        }

        @Override
        public void onFail(int requestCode, String message) {
            // Any failed request shows the server or library message as a short toast.
            Toast.makeText(ChongZhiActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 用户信息
     */
    private void goHQ_YHXX() {
        BuildApi.goHQ_YHXX(YHXX_QCL, MyApp.getToken(), myCallBack);
    }

    /**
     * 充值规则
     */
    private void goCZ_GZ() {
        BuildApi.goCZ_GZ(CZ_GZ_QCL, myCallBack);
    }

    /**
     * 直接充值（1：微信、2：支付宝）
     */
    private void goZX_CZ() {
        // The WeChat and Alipay paths use different BuildApi calls and request codes, so the
        // response reaches wxPay or alipay respectively.
        if (pay_type == 1) {
            BuildApi.goZX_CZ(ZX_CZ_QCL, token, pay_type, recharge_id, myCallBack);
        } else if (pay_type == 2) {
            BuildApi.goZX_CZ_alipay(ZX_CZ_alipay_QCL, token, pay_type, recharge_id, myCallBack);
        }


    }
}
