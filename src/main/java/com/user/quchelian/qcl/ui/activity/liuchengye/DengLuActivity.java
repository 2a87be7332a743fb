/*
 * Runs the phone-number login screen: the user types a phone number, an SMS code and an optional
 * invitation code. The get-code button starts a 60-second countdown and requests a code. The login
 * button sends all three values through BuildApi. Both requests report back to the shared
 * myCallBack, which tells them apart by request code. A successful login saves the token and
 * alias, passes the alias to AliasOperatorHelper and opens MainActivity. The agreement text opens
 * a full-screen popup whose WebView loads the agreement page, with its progress bar driven by
 * webViewClient.
 */
package com.user.quchelian.qcl.ui.activity.liuchengye;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.user.quchelian.qcl.MainActivity;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.bean.HQ_CSLB_Citybean;
import com.user.quchelian.qcl.bean.HQ_CSLB_regionbean;
import com.user.quchelian.qcl.bean.HQ_CSLBbean;
import com.user.quchelian.qcl.bean.LOGINbean;
import com.user.quchelian.qcl.bean.YZMbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.receiver.AliasOperatorHelper;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_QuYu;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_ShengJi;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_ShiJi;
import com.user.quchelian.qcl.utils.SPUtils;
import com.user.quchelian.qcl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/*
* 登录界面
* */
public class DengLuActivity extends BaseActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate through DengLuActivity_ViewBinding; these are null
     * before that call and after unbind.
     */
    @BindView(R.id.shoujihao)
    EditText ShouJiHao;
    @BindView(R.id.yanzhengma)
    EditText YanZhengMa;
    @BindView(R.id.huoquyanzheng)
    TextView HuoQuYanZhengMa;
    @BindView(R.id.denglu)
    Button DengLu;
    @BindView(R.id.zhucexieyi)
    TextView XieYi;
    @BindView(R.id.zhucema)
    EditText zhucema;

    /**
     * Views inside the agreement popup; they are reassigned each time XieYi_tuankuang builds a new
     * popup.
     */
    View Back1,Back2,Back3,Back4,Back;
    PopupWindow QuYu_window,ShiJi_window,ShengJi_window;


    private String phone;
    private String code;
    private String token;
    /**
     * Request codes passed to BuildApi and handed back to myCallBack, whose switch routes each
     * result; they must stay distinct.
     */
    private final int LOGIN_QCL=17;
    private final int YZM_QCL=18;
    private String alias;
    /**
     * Overwritten from the zhucema field on every login attempt, so an empty field sends an empty
     * string.
     */
    private String invitation_code="";

    /**
     * Set by FF_RZXY just before WebV loads it.
     */
    private String content;//协议地址
    private ArrayList<HQ_CSLBbean.DataBean> province_list;//省级地址
    private ArrayList<HQ_CSLB_Citybean.DataBean> city_list;//市级地址
    private ArrayList<HQ_CSLB_regionbean.DataBean> region_list;//区级地址

    LinearAdapter_ShengJi linearAdapter_shengJi;
    LinearAdapter_ShiJi linearAdapter_shiJi;
    LinearAdapter_QuYu linearAdapter_quYu;
    RecyclerView Rc_Sheng,Rc_shi,Rc_qu;
    BridgeWebView webView;
    ProgressBar progressBar;

    /**
     * Seconds left on the get-code countdown, shared between HuoQuYanZhengMa and handler. The
     * first tick shows "59s". The tick that shows "0s" schedules one more, which restores the
     * label, resets this to 60 and re-enables the button, about 61 seconds after the click.
     */
    private int number = 60;   // 钟表秒数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because the binding looks views up in the window's
        // decor view.
        setContentView(R.layout.activity_deng_lu);
        ButterKnife.bind(this);
        // This must come after bind, since it attaches listeners to the bound fields.
        setListeners();
    }
    /**
     * Unlike HuoQuYanZhengMa, no field is checked for emptiness here. Any rejection comes back
     * through myCallBack.onFail as a toast.
     */
    private void DengLu(){
         phone = ShouJiHao.getText().toString().trim();
         code = YanZhengMa.getText().toString().trim();
         invitation_code = zhucema.getText().toString().trim();
         goLOGIN();
    }

    private void HuoQuYanZhengMa(){
        phone=ShouJiHao.getText().toString().trim();
        // With an empty number, the method returns before the countdown starts, so the button
        // stays clickable.
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showShort(DengLuActivity.this,"手机号不能为空");
            return;
        }
        // The countdown starts before the request is sent. The button stays unclickable until
        // handler counts down to zero, whatever the request's outcome.
        handler.sendEmptyMessageDelayed(10086, 1000);
        HuoQuYanZhengMa.setClickable(false);
        goYZM();
    }

    /**
     * One listener instance serves every view and dispatches on the clicked view's id.
     */
    private void setListeners(){
        OnClick click=new OnClick();
        DengLu.setOnClickListener(click);
        HuoQuYanZhengMa.setOnClickListener(click);
        XieYi.setOnClickListener(click);
    }

    private class OnClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.back:
                    finish();
                    break;
                case R.id.denglu:
                    DengLu();
                    break;
                case R.id.huoquyanzheng:
                    HuoQuYanZhengMa();
                    break;
                case R.id.zhucexieyi:
                    XieYi_tuankuang();
                    break;
            }
        }
    }

    /**
     * Builds a new match-parent popup on every call. All five close views dismiss that popup
     * through the captured local window.
     */
    public void XieYi_tuankuang(){
        View view=getLayoutInflater().inflate(R.layout.popupwindow_zhuce_xieyi,null);
        PopupWindow window=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        Back1=view.findViewById(R.id.back1);
        Back2=view.findViewById(R.id.back2);
        Back3=view.findViewById(R.id.back3);
        Back4=view.findViewById(R.id.back4);
        Back=view.findViewById(R.id.back);

        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

        Back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        Back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        Back3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        Back4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        // The webView and progressBar fields now point at this popup's views. WebV and
        // webViewClient use those fields, so FF_RZXY must run after these assignments.
        webView=(BridgeWebView)view.findViewById(R.id.XQ_WebView);
        progressBar=(ProgressBar)view.findViewById(R.id.DL_progressbar);
        FF_RZXY();
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        // Back1 serves only as the anchor that supplies a window token. Gravity.CENTER with zero
        // offsets centres the popup.
        window.showAtLocation(Back1, Gravity.CENTER,0,0);
    }

    /**
     * 认证协议接口
     */
    private void FF_RZXY() {
        // The base address comes from the system property "qcl.base_url", or a built-in default
        // when unset. The page path with type=1 is appended to it.
        content=System.getProperty("qcl.base_url", "http://www.service.example:8080/app/") + "home/web_page?type=1";
        WebV();
    }

    /**
     * 加载网络数据
     */
    @SuppressLint("JavascriptInterface")
    public void WebV(){
        // JavaScript is off, so scripts on the agreement page do not run. LOAD_NO_CACHE fetches
        // the page again on every open.
        WebSettings Webset=webView.getSettings();  //WebSetting类调用类WebView中的方法，实现嵌套网页
        Webset.setJavaScriptEnabled(false);
        Webset.setCacheMode(WebSettings.LOAD_NO_CACHE);   //将缓存模式设置为不使用缓存
        Webset.setSupportZoom(true);
        // The client keeps link navigation inside this WebView instead of handing URLs to an
        // outside browser, and hides the progress bar once the page has loaded.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(content);//加网页
    }
    /**
     * Created with the activity, so it exists before WebV attaches it. The progress bar is shown
     * when a page starts loading and hidden when it finishes.
     */
    WebViewClient webViewClient=new WebViewClient(){
        @Override
        public void onPageFinished(WebView view, String url) {//网页加载完成
            progressBar.setVisibility(View.GONE);//加载完网页进度条消失
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {//开始加载网页
            progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {//拦截url请求，进行相应的业务逻辑处理
            Log.i("WebLog", "拦截url:" + request);
            // This is an exact string comparison. The same host without the trailing slash, or
            // over https, falls through to the default handling.
            if (request.getUrl() != null && request.getUrl().toString().equals("http://www.google.com/")) {
                Toast.makeText(DengLuActivity.this, "国内不能访问google,拦截该url", Toast.LENGTH_LONG).show();
                return true;//拦截，不再加载
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    };
    /**
     * Alerts from the page are shown in a native, non-cancelable dialog.
     */
    WebChromeClient webChromeClient=new WebChromeClient() {
        //当JS弹出alert时会回调此方法
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            //用Android原生的AlertDialog来展示H5的警告框
            AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
            builder.setMessage(message).setPositiveButton("确定", null);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            //WebChromeClient.JsResult就是用于JavaScript对话框（如alert、confirm,和prompt）的一个接口，用来告知对话框的返回结果，即选择“确定”还是“取消”。
            //参数：result设置返回结果
            result.confirm();
            // result.confirm() runs right after the dialog is shown, not when the button is
            // pressed, so the page continues without waiting. Returning true tells the WebView the
            // alert was handled.
            return true;
        }
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("WebLog", "网页标题：" + title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only defers to super; the progress bar's visibility is driven by webViewClient.
            super.onProgressChanged(view, newProgress);
        }
    };

    /**
     * 发起登录
     */
    private void goLOGIN() {
        // The result arrives in myCallBack tagged LOGIN_QCL.
        BuildApi.goLOGIN(LOGIN_QCL,phone,code,invitation_code,myCallBack);
    }

    private String Sheng="";
    private String Shi="";
    private String Qu="";

    /**
     * 发起验证的接口
     */
    private void goYZM() {
        BuildApi.goYZM(YZM_QCL,phone,myCallBack);
    }

    /**
     * Shared by both requests. onSuccess switches on the request code that BuildApi hands back.
     */
    MyCallBack myCallBack=new MyCallBack() {
        @Override
        public void onSuccess(int requestCode, Object data) {
            switch (requestCode){
                case LOGIN_QCL:

                    // The cast relies on BuildApi delivering a LOGINbean for this request code.
                    LOGINbean nbean=(LOGINbean)data;
                    alias=nbean.getData().getAlias();
                    token=nbean.getData().getToken();
                    // The token and alias are stored under the keys "sp_token" and "sp_alias"
                    // before leaving, so later screens can read them.
                    SPUtils.put(DengLuActivity.this,"sp_token",token);
                    SPUtils.put(DengLuActivity.this,"sp_alias",alias);
                    AliasOperatorHelper.setAlias(alias);
                    // finish() only marks this activity to close, so startActivity still runs. The
                    // login screen leaves the back stack, and back from MainActivity does not
                    // return here.
                    finish();
                    Intent intent=new Intent(DengLuActivity.this,MainActivity.class);
                    startActivity(intent);

                    break;
                case YZM_QCL:
                    // A successful code request changes nothing on screen; the countdown keeps
                    // running.
                    YZMbean mbean=(YZMbean)data;

                    break;
            }
        }

        @Override
        public void onFail(int code, String msg) {
            // Shows the server message for either request. The countdown is not reset, so the
            // get-code button stays disabled until it ends.
            Toast.makeText(DengLuActivity.this,msg,Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessList(int requestCode, List data) {
        }
    };
    /*
        * 倒计时
        * */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with any other code are ignored.
            if (msg.what==10086){
                if (number != 0) {
                    number--;
                    HuoQuYanZhengMa.setText(number + "s");
                    handler.sendEmptyMessageDelayed(10086, 1000);
                } else {
                    HuoQuYanZhengMa.setText("获取验证码");
                    number = 60;
                    HuoQuYanZhengMa.setClickable(true);
                }
            }
        }
    };

}
