/*
 * Shows the user's profile and routes taps on the profile page to other screens. onCreateView
 * binds the views, reads the login token, registers for EventBus events, starts the profile
 * request and attaches one shared click listener. Both network requests report to the single
 * myCallBack, which tells them apart by the request code sent with each request (17 for the
 * profile, 18 for the application status). The status request and its reply both read the type
 * field, so a tap must set type before goSM_RZZT runs. An EtBean event of type "XG_ZL" reloads the
 * profile.
 */
package com.user.quchelian.qcl.ui.wode;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseFragment;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.bean.HQ_YHXXbean;
import com.user.quchelian.qcl.bean.SM_RZZTbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.ui.activity.ChongZhiActivity;
import com.user.quchelian.qcl.ui.activity.DingDanActivity;
import com.user.quchelian.qcl.ui.activity.DingDanDaiFuKuanActivity;
import com.user.quchelian.qcl.ui.activity.DingDanDaiPingJiaActivity;
import com.user.quchelian.qcl.ui.activity.DingDanYiFuKuanActivity;
import com.user.quchelian.qcl.ui.activity.ErWeiMaActivity;
import com.user.quchelian.qcl.ui.activity.GeRenZiLiaoActivity;
import com.user.quchelian.qcl.ui.activity.GouWuCheActivity;
import com.user.quchelian.qcl.ui.activity.GuanYuWoMenActivity;
import com.user.quchelian.qcl.ui.activity.LiuLanActivity;
import com.user.quchelian.qcl.ui.activity.ShangJiaRuZhuActivity;
import com.user.quchelian.qcl.ui.activity.ShenQingDaiLiActivity;
import com.user.quchelian.qcl.ui.activity.ShouCangActivity;
import com.user.quchelian.qcl.ui.activity.liuchengye.DaiLiDingDanActivity;
import com.user.quchelian.qcl.ui.activity.liuchengye.DaiLiDingDanJinXingZhongActivity;
import com.user.quchelian.qcl.ui.activity.liuchengye.DaiLiDingDanYiWanChengActivity;
import com.user.quchelian.qcl.ui.activity.liuchengye.DengLuActivity;
import com.user.quchelian.qcl.utils.dialog.AlertDialogFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WoDeFragment extends BaseFragment {
    @BindView(R.id.WoDe_pingjia_V)
    View V_wode_pingjia;
    @BindView(R.id.WoDe_dingdan_V)
    View V_wode_wodedingdan;
    @BindView(R.id.WoDe_touxiang_img)
    ImageView mV_wode_touxiang;
    @BindView(R.id.WoDe_id)
    TextView tV_wode_IP;
    @BindView(R.id.WoDe_nicheng)
    TextView tV_wode_nicheng;
    @BindView(R.id.WoDe_daifukuan_V)
    View V_wode_daifukuan;
    @BindView(R.id.WoDe_yifukuan_V)
    View V_wode_yifukuan;
    @BindView(R.id.WoDe_shangjia_view)
    View V_wode_shangjia;
    @BindView(R.id.WoDe_shenqingdaili_view)
    View V_wode_shenqingdaili;
    @BindView(R.id.WoDe_shezhi_img)
    ImageView M_wode_shezhi;
    @BindView(R.id.WoDe_guanyuwomen_view)
    View V_wode_guanyuwomen;
    @BindView(R.id.WoDe_shoucang_view)
    View V_wode_shoucang;
    @BindView(R.id.WoDe_erweima_view)
    View V_wode_erweima;
    @BindView(R.id.WoDe_liulan_view)
    View V_wode_liulan;
    @BindView(R.id.WoDe_chongzhi_view)
    View V_wode_chongzhi;
    @BindView(R.id.WoDe_gouwuche_view)
    View V_wode_gouwuche;
    @BindView(R.id.WoDe_daijiedan_dailiV)
    View V_wode_daijiedan;
    @BindView(R.id.WoDe_jinxingzhong_dailiV)
    View V_wode_jinxingzhong;
    @BindView(R.id.WoDe_yiwancheng_dailiV)
    View V_wode_yiwancheng;
    /**
     * The avatar and name from the last profile reply; they are passed to GeRenZiLiaoActivity and
     * are still null if no reply has arrived yet.
     */
    private String headimg;
    private String name;
    private String token;
    private double money;
    /**
     * Phone number from the profile reply, forwarded to GuanYuWoMenActivity; a tap before the
     * reply arrives passes null.
     */
    private String kefudianhua;
    /**
     * Set to 2 by the shangjia tap and 1 by the shenqingdaili tap; it is sent with the status
     * request and read again when the reply arrives, so the reply is handled according to the most
     * recent tap.
     */
    private int type;
    /**
     * Application status from the last reply: 0 opens the application screen, 1 and 2 each show a
     * message dialog, and any other value does nothing.
     */
    private int status;
    /**
     * onSuccess and onFail receive one of these codes and switch on it, so the two values must
     * stay distinct.
     */
    private final int YHXX_QCL=17;
    private final int SM_RZZT_QCL=18;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the container adds it
        // itself.
        View view = inflater.inflate(R.layout.fragment_wode, container, false);
        // Binding has to happen before setListeners and before any reply arrives, otherwise the
        // view fields would still be null.
        ButterKnife.bind(this, view);
        // The token is read again before each request and tap, so a login made meanwhile counts.
        token = MyApp.getToken();
        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);//注册EventBus
        // The reply comes back later through myCallBack, which fills the name, avatar and ID
        // views.
        goHQ_YHXX();
        setListeners();
        return view;
    }
    //取消订阅者
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING delivers the event on whatever thread posted it, so the reload starts from that
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void messageEventBus(EtBean etBean) {
        // This local string shadows the int field type; only the string "XG_ZL" triggers a reload,
        // and any other event type is ignored.
        String type = etBean.getType();//getType方法
        if(type.equals("XG_ZL")){
            goHQ_YHXX();
        }
    }
    private void setListeners() {
        // One listener serves all eighteen views and picks the action by view id in its switch.
        OnClick onClick = new OnClick();
        V_wode_pingjia.setOnClickListener(onClick);
        V_wode_shangjia.setOnClickListener(onClick);
        V_wode_wodedingdan.setOnClickListener(onClick);
        V_wode_daifukuan.setOnClickListener(onClick);
        V_wode_yifukuan.setOnClickListener(onClick);
        V_wode_shenqingdaili.setOnClickListener(onClick);
        M_wode_shezhi.setOnClickListener(onClick);
        mV_wode_touxiang.setOnClickListener(onClick);
        tV_wode_nicheng.setOnClickListener(onClick);
        V_wode_erweima.setOnClickListener(onClick);
        V_wode_shoucang.setOnClickListener(onClick);
        V_wode_liulan.setOnClickListener(onClick);
        V_wode_chongzhi.setOnClickListener(onClick);
        V_wode_gouwuche.setOnClickListener(onClick);
        V_wode_daijiedan.setOnClickListener(onClick);
        V_wode_jinxingzhong.setOnClickListener(onClick);
        V_wode_yiwancheng.setOnClickListener(onClick);
        V_wode_guanyuwomen.setOnClickListener(onClick);
    }
    public class OnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            token = MyApp.getToken();
            switch (v.getId()) {
                case R.id.WoDe_pingjia_V:
                    Intent intent_dingdan = new Intent(getActivity(), DingDanActivity.class);
                    startActivity(intent_dingdan);
                    break;
                case R.id.WoDe_dingdan_V:
                    Intent intent_daiping = new Intent(getActivity(), DingDanYiFuKuanActivity.class);
                    startActivity(intent_daiping);
                    break;
                case R.id.WoDe_daifukuan_V:
                    Intent intent_daifukuan = new Intent(getActivity(), DingDanDaiFuKuanActivity.class);
                    startActivity(intent_daifukuan);
                    break;
                case R.id.WoDe_yifukuan_V:
                    Intent intent_daipingjia = new Intent(getActivity(), DingDanDaiPingJiaActivity.class);
                    startActivity(intent_daipingjia);
                    break;
                case R.id.WoDe_shangjia_view:
                    //商家入驻
                    type=2;
                    goSM_RZZT();
                    break;
                case R.id.WoDe_shenqingdaili_view:
                    //申请代理
                    type=1;
                    goSM_RZZT();
                    break;
                case R.id.WoDe_shezhi_img:
                    // An empty token is the not-logged-in case: a toast is shown; otherwise the
                    // cached name and headimg are sent along as extras.
                    if(token.equals("")){
                        Toast.makeText(getContext(), "您还未登录！", Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent = new Intent(getActivity(), GeRenZiLiaoActivity.class);
                        intent.putExtra("name",name);
                        intent.putExtra("headimg",headimg);
                        startActivity(intent);
                    }
                    break;
                case R.id.WoDe_guanyuwomen_view:
                    Intent intent_guanyuwomen = new Intent(getActivity(), GuanYuWoMenActivity.class);
                    // kefudianhua comes from the profile reply, so it reflects the last successful
                    // profile load.
                    intent_guanyuwomen.putExtra("kefudianhua",kefudianhua);
                    startActivity(intent_guanyuwomen);
                    break;
                case R.id.WoDe_shoucang_view:
                    Intent intent_shoucang = new Intent(getActivity(), ShouCangActivity.class);
                    startActivity(intent_shoucang);
                    break;
                case R.id.WoDe_erweima_view:
                    Intent intent_erweima = new Intent(getActivity(), ErWeiMaActivity.class);
                    startActivity(intent_erweima);
                    break;
                case R.id.WoDe_chongzhi_view:
                    Intent intent_chongzhi = new Intent(getActivity(), ChongZhiActivity.class);
                    startActivity(intent_chongzhi);
                    break;
                case R.id.WoDe_liulan_view:
                    Intent intent_liulan = new Intent(getActivity(), LiuLanActivity.class);
                    startActivity(intent_liulan);
                    break;
                case R.id.WoDe_gouwuche_view:
                    Intent intent_gouwuche = new Intent(getActivity(), GouWuCheActivity.class);
                    startActivity(intent_gouwuche);
                    break;
                case R.id.WoDe_daijiedan_dailiV:
                    Intent intent_daijiedan_daili = new Intent(getActivity(), DaiLiDingDanActivity.class);
                    startActivity(intent_daijiedan_daili);
                    break;
                case R.id.WoDe_jinxingzhong_dailiV:
                    Intent intent_jinxingzhong_daili = new Intent(getActivity(), DaiLiDingDanJinXingZhongActivity.class);
                    startActivity(intent_jinxingzhong_daili);
                    break;
                case R.id.WoDe_yiwancheng_dailiV:
                    Intent intent_yiwancheng_daili = new Intent(getActivity(), DaiLiDingDanYiWanChengActivity.class);
                    startActivity(intent_yiwancheng_daili);
                    break;
                case R.id.WoDe_nicheng:
                    // The nickname and the avatar open DengLuActivity only when logged out; when a
                    // token exists these taps do nothing.
                    if(token.equals("")){
                        Intent intent = new Intent(getActivity(), DengLuActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.WoDe_touxiang_img:
                    if(token.equals("")){
                        Intent intent = new Intent(getActivity(), DengLuActivity.class);
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * 获取个人信息
     */
    private void goHQ_YHXX() {
        // Reading the token here means a reload triggered by the "XG_ZL" event uses the login
        // state current at that moment.
        token = MyApp.getToken();
        // The request is tagged with YHXX_QCL, so its result lands in the YHXX_QCL case of
        // myCallBack.onSuccess.
        BuildApi.goHQ_YHXX(YHXX_QCL,token,myCallBack);
    }

    /**
     * 申请入驻状态
     */
    private void goSM_RZZT() {
        // Uses the token last read, which onClick refreshed just before, and the type the tap set.
        BuildApi.goSM_RZZT(SM_RZZT_QCL,token,type,myCallBack);
    }

    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void  onSuccess(int code, Object entities) {
            if (getActivity() == null) {
                return; // the fragment has left its activity meanwhile
            }
            // Codes other than the two known ones fall through without effect.
            switch (code){
                case YHXX_QCL:
                    // The cast relies on a YHXX_QCL reply carrying an HQ_YHXXbean; another type
                    // here would throw ClassCastException.
                    HQ_YHXXbean hq_yhxxbean = (HQ_YHXXbean) entities;
                    kefudianhua=hq_yhxxbean.getData().getService_phone();
                    hq_yhxxbean.getData().getPhone();
                    tV_wode_nicheng.setText(hq_yhxxbean.getData().getName());
                    name=hq_yhxxbean.getData().getName();
                    // Glide.with needs the activity, which the guard at the top of onSuccess has
                    // checked is not null.
                    Glide.with(getActivity()).load(hq_yhxxbean.getData().getHeadimg()).into(mV_wode_touxiang);
                    headimg=hq_yhxxbean.getData().getHeadimg();
                    money=hq_yhxxbean.getData().getMoney();
                    // Shows the phone number with a prefix, e.g. a phone value of 12345 is
                    // displayed as "ID:12345".
                    tV_wode_IP.setText( "ID:"+hq_yhxxbean.getData().getPhone());
                    break;
                case SM_RZZT_QCL:
                    SM_RZZTbean sm_rzztbean= (SM_RZZTbean) entities;
                    // Stored in the field so the last known status stays available after this
                    // reply.
                    status=sm_rzztbean.getData().getStatus();
                    // The branch is chosen from the type field at reply time: 2 leads to
                    // ShangJiaRuZhuActivity or the shangjia dialogs, 1 to ShenQingDaiLiActivity or
                    // the daili dialogs.
                    if(type==2){
                        if(status==0){
                            Intent intent = new Intent(getActivity(), ShangJiaRuZhuActivity.class);
                            startActivity(intent);
                        }else if(status==1){
                            // Status 1 shows the approved message with one confirm button whose
                            // click handler is empty.
                            AlertDialogFactory.createFactory(getActivity()).getAlertDialog(
                                    null, "恭喜您！您的入驻申请已经通过！！", "确定",
                                    null, new AlertDialogFactory.OnClickListener() {
                                        @Override
                                        public void onClick(AlertDialog alertDialog, View v) {
                                        }
                                    }, null);
                        }else if(status==2){
                            // Status 2 shows the under-review message, again with an empty confirm
                            // handler.
                            AlertDialogFactory.createFactory(getActivity()).getAlertDialog(
                                    null, "您的入驻申请正在审核，请耐心等待。。", "确定",
                                    null, new AlertDialogFactory.OnClickListener() {
                                        @Override
                                        public void onClick(AlertDialog alertDialog, View v) {
                                        }
                                    }, null);
                        }
                    }else if(type==1){
                        // Same three-way split as for type 2, with the daili screen and messages.
                        if(status==0){
                            Intent intent = new Intent(getActivity(), ShenQingDaiLiActivity.class);
                            startActivity(intent);
                        }else if(status==1){
                            AlertDialogFactory.createFactory(getActivity()).getAlertDialog(
                                    null, "恭喜您！您的代理申请已经通过！！", "确定",
                                    null, new AlertDialogFactory.OnClickListener() {
                                        @Override
                                        public void onClick(AlertDialog alertDialog, View v) {
                                        }
                                    }, null);
                        }else if(status==2){
                            AlertDialogFactory.createFactory(getActivity()).getAlertDialog(
                                    null, "您的代理申请正在审核，请耐心等待。。", "确定",
                                    null, new AlertDialogFactory.OnClickListener() {
                                        @Override
                                        public void onClick(AlertDialog alertDialog, View v) {
                                        }
                                    }, null);
                        }
                    }
                    break;
            }
        }
        @Override
        public void onFail(int code, String msg) {
            // Without an attached activity there is no context for the toast, so the failure is
            // dropped.
            if (getActivity() == null) {
                return;
            }
            if(msg.equals("请求出错")){
            }
            // Every failure that reaches this point is shown to the user as a short toast with the
            // message text as given.
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
        // List results are ignored by this fragment; both of its requests are handled only through
        // onSuccess.
        @Override
        public void onSuccessList(int code, List mDatas) {
        }
    };
}
