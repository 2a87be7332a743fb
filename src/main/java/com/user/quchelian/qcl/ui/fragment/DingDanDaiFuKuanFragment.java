/*
 * Shows a paged, pull-to-refresh list of the user's orders requested with status 1, and lets the
 * user pay for a tapped order. Tapping a row stores that order's id and total, then opens a
 * full-screen popup offering three payment choices; pay_type 1, 2 or 3 decides which BuildApi
 * request goZJZF_DD sends. Every network reply returns through the shared myCallBack, which
 * switches on the request-type constant. A list reply is appended to arrayList_DD. A pay_type 1
 * reply becomes a WeChat PayReq, a pay_type 2 reply goes to PayDemoActivity, and a pay_type 3
 * reply reports success at once. The WeChat result arrives later as an EtBean over EventBus, so
 * the fragment stays registered from onCreateView until onDestroyView.
 */
package com.user.quchelian.qcl.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.user.quchelian.qcl.MainActivity;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.alipay.PayDemoActivity;
import com.user.quchelian.qcl.base.BaseFragment;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.DD_LBbean;
import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.bean.PayAliBean;
import com.user.quchelian.qcl.bean.ZJZF_DDbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_DingDan_DaiFuKuan;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DingDanDaiFuKuanFragment extends BaseFragment {
    @Nullable
    @BindView(R.id.rv_linear_daifukuandingdan_item)
    RecyclerView mRvGrid_leibie;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SVProgressHUD mSVProgressHUD;
    private String token;
    /**
     * Zero-based page index. It is set back to 0 on a full reload and raised by one on each
     * load-more.
     */
    private int page;
    private int pageSize;
    private int status;
    /**
     * Total of the last tapped order: order price plus express price. It is shown in the payment
     * popup.
     */
    private double ZongJia;

    /**
     * Request-type tags passed to BuildApi and echoed back to myCallBack, which uses them to tell
     * replies apart. The four values 17 to 20 must stay distinct within this fragment.
     */
    private final int QX_DL_DD_QCL=17;
    private final int QX_DL_DD_alipay_QCL=19;
    private final int QX_DL_DD_YuE_QCL=20;
    /**
     * Id of the last tapped row. goZJZF_DD reads it when the pay button is pressed.
     */
    private String order_id;
    private final int DD_LB_QCL=18;

    private LinearAdapter_DingDan_DaiFuKuan adapter_DD;
    /**
     * The same list instance is handed to adapter_DD, so rows appended here appear after
     * notifyDataSetChanged. FF_QBDDLB replaces the list and rebuilds the adapter around the new
     * one.
     */
    private ArrayList<DD_LBbean.DataBean> arrayList_DD;
    private ArrayList<DD_LBbean.DataBean.SogListBean> arrayList_DDS;

    //提交支付
    private PopupWindow window_ZhiFu;
    private ImageView imageView_weixin;
    private ImageView imageView_ZhiFuBao;
    private ImageView imageView_YuE;
    private View back1;
    private View back2;
    private View back3;
    private TextView textView_ZongE;
    private Button butt_ZF;
    /**
     * Chosen payment method: 1, 2 or 3. It is reset to 1 each time the popup opens.
     */
    private int pay_type;
    private View view_WeiXin;
    private View view_ZhiFuBao;
    private View view_YuE;
    private float ZongZhiFu;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragmeng_dingdan_daifukuan,container,false);
        // Binding must come first, because recycler1Lie_daifukuandingdan and FF_QBDDLB use
        // mRvGrid_leibie and refreshLayout.
        ButterKnife.bind(this,view);
        // Paired with unregister in onDestroyView; messageEventBus hears WeChat's pay result.
        EventBus.getDefault().register(this);
        recycler1Lie_daifukuandingdan();
        // The HUD must exist before any reply arrives, since both callback paths call
        // dismissProgressDialog, which dereferences mSVProgressHUD.
        initDialog();
        FF_QBDDLB();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Full reload. It creates a fresh empty list, rebuilds the adapter around it, resets paging to
     * page 0 with 15 rows and status 1, and then requests the first page. The reply is appended in
     * myCallBack, so starting from an empty list keeps a refresh from duplicating rows.
     */
    public void FF_QBDDLB(){
        token=MyApp.getToken();
        arrayList_DD=new ArrayList<>();
        recycler1Lie_daifukuandingdan();
        page=0;
        pageSize=15;
        status=1;
        goDD_LB();

    }

    private void initDialog() {
        mSVProgressHUD=new SVProgressHUD(getActivity());
    }
    public void dismissProgressDialog() {
        // Dismisses only while the HUD is showing, so the duplicate calls in the callbacks do no
        // harm.
        if (mSVProgressHUD.isShowing())mSVProgressHUD.dismiss();
    }

    public void FF_QXDD() {
        goZJZF_DD();
    }

    /**
     * Shared by every request in this fragment. Both outcomes stop the refresh and load-more
     * animations whichever request finished, so neither indicator is left spinning.
     */
    MyCallBack myCallBack=new MyCallBack() {
        @Override
        public void onSuccess(int type, Object object) {
            dismissProgressDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            dismissProgressDialog();
            switch (type){
                case QX_DL_DD_QCL:
                    // The cast relies on BuildApi delivering a ZJZF_DDbean for this tag.
                    ZJZF_DDbean zjzf_ddbean= (ZJZF_DDbean) object;
                    wxPay(zjzf_ddbean);
                    break;
                case QX_DL_DD_alipay_QCL:
                    PayAliBean payAliBean= (PayAliBean) object;
                    alipay(payAliBean);
                    break;
                case QX_DL_DD_YuE_QCL:
                    ZJZF_DDbean zjzf_ddbean_yue= (ZJZF_DDbean) object;
                    Toast.makeText(getActivity(),"付款成功！费用已从余额扣除！",Toast.LENGTH_SHORT).show();
                    // A balance payment needs no external step, so success goes straight to
                    // MainActivity.
                    Intent intent=new Intent(getActivity(),MainActivity.class);
                    startActivity(intent);
                    break;
                case DD_LB_QCL:
                    DD_LBbean dd_lBbean= (DD_LBbean) object;
                    // Appends rather than replaces, which is what makes paging work. Page 0 fills
                    // rows 0 to 14, and a load-more for page 1 adds rows 15 to 29.
                    arrayList_DD.addAll(dd_lBbean.getData());

                    adapter_DD.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onSuccessList(int type, List list) {

        }

        @Override
        public void onFail(int type, String msg) {
            dismissProgressDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            dismissProgressDialog();
            Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Sets up the list view, the row decoration and an adapter bound to the current arrayList_DD,
     * then wires refresh and load-more.
     */
    public void recycler1Lie_daifukuandingdan() {
        mRvGrid_leibie.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvGrid_leibie.addItemDecoration(new MyDecoration());
        adapter_DD=new LinearAdapter_DingDan_DaiFuKuan(getActivity(), new LinearAdapter_DingDan_DaiFuKuan.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                // Position i indexes arrayList_DD, the same list the adapter draws from.
                order_id=arrayList_DD.get(i).getOrder_id();
                // Example: an order price of 100 with an express price of 10 gives 110.0. The
                // popup then displays it as "金额：￥110.0", because a double is concatenated into the
                // string.
                ZongJia=arrayList_DD.get(i).getOrder_price()+arrayList_DD.get(i).getExpress_price();
                zhifu_tanchuang();
            }
        },arrayList_DD);
        mRvGrid_leibie.setAdapter(adapter_DD);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=0;
                // FF_QBDDLB also resets page, so this refresh discards every loaded page and
                // starts again.
                FF_QBDDLB();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. After the first load (page 0), the
                // first load-more asks for page 1.
                page+=1;
                goDD_LB();
            }
        });
    }

    /**
     * Builds a new popup on every tap and wires the three choice rows, the pay button and three
     * close views. It then shows the popup over the list.
     */
    public void zhifu_tanchuang() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.po_querendingdan_zhifu, null);
        window_ZhiFu = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        view_WeiXin = view.findViewById(R.id.wexinPay);
        view_ZhiFuBao = view.findViewById(R.id.aliPay);
        view_YuE = view.findViewById(R.id.line_YuE);
        imageView_weixin=(ImageView) view.findViewById(R.id.image_WeiXin);
        imageView_ZhiFuBao=(ImageView) view.findViewById(R.id.image_ZhiFuBao);
        imageView_YuE=(ImageView) view.findViewById(R.id.image_YuE);
        back1 = view.findViewById(R.id.back1);
        back2 = view.findViewById(R.id.back2);
        back3 = view.findViewById(R.id.back3);
        textView_ZongE=(TextView)view.findViewById(R.id.ZhiFu_jinE);
        butt_ZF=(Button)view.findViewById(R.id.butt_ZF);
        textView_ZongE.setText("金额：￥"+ZongJia);

        // The popup always opens with choice 1 selected, so a previous choice is not carried over.
        pay_type=1;
        imageView_weixin.setImageResource(R.drawable.type_chose);
        imageView_ZhiFuBao.setImageResource(R.drawable.type_dis);
        imageView_YuE.setImageResource(R.drawable.type_dis);

        // Each choice row sets pay_type and swaps the icons so that only the chosen row shows
        // type_chose.
        view_WeiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_type=1;
                imageView_weixin.setImageResource(R.drawable.type_chose);
                imageView_ZhiFuBao.setImageResource(R.drawable.type_dis);
                imageView_YuE.setImageResource(R.drawable.type_dis);

            }
        });
        view_ZhiFuBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_type=2;
                imageView_weixin.setImageResource(R.drawable.type_dis);
                imageView_ZhiFuBao.setImageResource(R.drawable.type_chose);
                imageView_YuE.setImageResource(R.drawable.type_dis);
            }
        });
        view_YuE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_type=3;
                imageView_weixin.setImageResource(R.drawable.type_dis);
                imageView_ZhiFuBao.setImageResource(R.drawable.type_dis);
                imageView_YuE.setImageResource(R.drawable.type_chose);
            }
        });
        // order_id and pay_type are already set by the row tap and the choice rows, so the request
        // can be sent before the popup closes.
        butt_ZF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FF_QXDD();
                window_ZhiFu.dismiss();
            }
        });

        // The three close views only dismiss the popup; no request is sent.
        back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window_ZhiFu.dismiss();
            }
        });
        back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window_ZhiFu.dismiss();

            }
        });
        back3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window_ZhiFu.dismiss();
            }
        });
        // A focusable popup takes input focus; together with outside-touchable it also handles
        // touches outside its bounds.
        window_ZhiFu.setFocusable(true);
        window_ZhiFu.setOutsideTouchable(true);
        // 刷新状态
        window_ZhiFu.update();
        // Anchored to the list only for its window token. It is centered in that window and
        // shifted down 200 pixels.
        window_ZhiFu.showAtLocation(mRvGrid_leibie, Gravity.CENTER,0,200);
    }

    /**
     * Fills a PayReq from the server-signed fields in the reply and hands it to the WeChat SDK.
     * The timestamp is turned into a String by concatenation, and packageValue is the fixed
     * "Sign=WXPay".
     */
    private void wxPay(ZJZF_DDbean zjzf_ddbean) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), "WECHAT_APP_ID_PLACEHOLDER");
        msgApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        PayReq request = new PayReq();
        request.appId="WECHAT_APP_ID_PLACEHOLDER";
        request.partnerId=zjzf_ddbean.getData().getPartnerid();
        request.prepayId=zjzf_ddbean.getData().getPrepayid();
        request.packageValue="Sign=WXPay";
        request.nonceStr=zjzf_ddbean.getData().getNoncestr();
        request.timeStamp=zjzf_ddbean.getData().getTimestamp()+"";
        request.sign=zjzf_ddbean.getData().getSign();
        msgApi.sendReq(request);
    }


    /**
     * POSTING runs this on the thread that posted the event. Only an EtBean of type "wx_pay" with
     * code 0 shows a toast and opens MainActivity.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void messageEventBus(EtBean etBean) {
        if ("wx_pay".equals(etBean.getType())) {
            if (etBean.getCode() == 0) {
                Toast.makeText(getActivity(),"恭喜！支付成功！",Toast.LENGTH_SHORT).show();
                Intent intent=new Intent(getActivity(), MainActivity.class);
                startActivity(intent);

            }else {
                int errcode=etBean.getCode();
            }
        }
    }

    /**
     * Hands the order string from payAliBean.getData to PayDemoActivity.payServer. The listener is
     * registered first so that it is in place when the result comes back.
     */
    private void alipay(PayAliBean payAliBean) {
        PayDemoActivity payDemoActivity=new PayDemoActivity(getActivity());
        String info=payAliBean.getData();
        payDemoActivity.setPayCallBackListener(new PayDemoActivity.PayCallBackListener() {
            @Override
            public void onPayCallBack(int code, String memo,String outTradeNo) {
                // code返回码为9000时，支付成功
                if (code == 9000) {
                    Toast.makeText(getActivity(),"支付成功",Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent(getActivity(),MainActivity.class);
                    startActivity(intent);
                }
                // Code 0 shows a toast. Codes other than 9000 and 0 produce no message.
                if (code==0){
                    Toast.makeText(getActivity(),"支付失败",Toast.LENGTH_SHORT).show();
                }
            }
        });
        payDemoActivity.payServer(info);
    }

    /**
     * Picks the BuildApi call for the chosen pay_type and tags it with its own constant, so
     * myCallBack knows how to treat the reply. pay_type is also sent to the server. A value
     * outside 1 to 3 sends nothing.
     */
    private void goZJZF_DD() {
        if (pay_type==1){
            BuildApi.goZJZF_DD(QX_DL_DD_QCL,token,order_id,pay_type,myCallBack);
        }else if (pay_type==2){
            BuildApi.goZJZF_DD_alipay(QX_DL_DD_alipay_QCL,token,order_id,pay_type,myCallBack);
        }else if (pay_type==3){
            BuildApi.goZJZF_DD_YuE(QX_DL_DD_YuE_QCL,token,order_id,pay_type,myCallBack);
        }
    }

    /**
     * Uses the token, page, pageSize and status last set by FF_QBDDLB or the load-more listener.
     */
    private void goDD_LB(){
        BuildApi.goDD_LB(DD_LB_QCL,token,page,pageSize,status,myCallBack);
    }

    /**
     * Gives each row a 1-pixel bottom offset, which leaves a thin gap between rows.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, 0, 0, 1);
        }


    }
}
