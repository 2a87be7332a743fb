/*
 * Shows the user's invitation QR code and code, and lets them share the invitation link. onCreate
 * requests the data through BuildApi with request code 17 and the stored token. On success,
 * myCallBack saves the link in qr, writes the invitation code text, and renders qr as a 200×200 QR
 * bitmap. The share button opens a bottom dialog with four platforms. Each platform posts a web
 * link built from qr, and shareListener reports progress with toasts.
 */
package com.user.quchelian.qcl.ui.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.FX_EWMbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.utils.BitmapUtils;
import com.user.quchelian.qcl.utils.ToastUtils;

import java.util.List;

public class ErWeiMaActivity extends BaseActivity {

    /**
     * Request code passed to BuildApi.goFX_EWM. The callback uses it to recognise this response.
     */
    private final int EWM_QCL = 17;
    @BindView(R.id.img_qr)
    ImageView img_qr;
    @BindView(R.id.yaoqingma)
    TextView yaoqingma;
    /**
     * Starts empty and is filled only by a successful response. The share button checks it for
     * emptiness before opening the dialog.
     */
    private String qr = "";
    private String token;
    /**
     * Receives the four share outcomes (start, result, error, cancel) from ShareAction and shows
     * one toast for each.
     */
    private UMShareListener shareListener = new UMShareListener() {


        @Override
        public void onStart(SHARE_MEDIA platform) {
            ToastUtils.showShort(ErWeiMaActivity.this, "开始分享");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort(ErWeiMaActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort(ErWeiMaActivity.this, "分享失败");

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort(ErWeiMaActivity.this, "分享取消");

        }
    };


    @BindView(R.id.back)
    View V_Back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_er_wei_ma);
        ButterKnife.bind(this);

        setListeners();
        // The request is sent only once, at creation. If it fails, qr stays empty and sharing
        // stays disabled until the activity is created again.
        goFX_EWM();
    }

    private void init() {
        // Called only after qr has been set from the response, so the image encodes the returned
        // link at 200×200.
        Bitmap mBitmap = BitmapUtils.create2DCoderBitmap(qr, 200, 200);
        img_qr.setImageBitmap(mBitmap);
    }

    @OnClick({R.id.back, R.id.tv_share})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_share:
                // Sharing waits for the invitation link; before the reply (or after a failed one)
                // there is nothing to share.
                if (!TextUtils.isEmpty(qr)) {
                    showShareWindow();
                }
                break;
        }
    }

    /**
     * 分享弹窗
     */
    public void showShareWindow() {
        // The dialog layout must contain the wechat, wxcircle, qq and qzone views. Each is cast to
        // LinearLayout and given a listener with no null check.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share2, null);

        LinearLayout wechat = (LinearLayout) view.findViewById(R.id.wechat);
        LinearLayout wxcircle = (LinearLayout) view.findViewById(R.id.wxcircle);
        LinearLayout qq = (LinearLayout) view.findViewById(R.id.qq);
        LinearLayout qzone = (LinearLayout) view.findViewById(R.id.qzone);

        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN);
            }
        });

        wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.QQ);
            }
        });
        qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.QZONE);
            }
        });


        // The dialog is shown full width, anchored to the bottom, with the BottomToTopAnim window
        // animation. Choosing a platform starts the share but does not dismiss the dialog.
        final Dialog shareDialog = new Dialog(this, R.style.MyDialog);

        shareDialog.setContentView(view);

        Window window = shareDialog.getWindow();
        window.setWindowAnimations(R.style.BottomToTopAnim);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        shareDialog.show();

    }

    /**
     * 开始分享
     */
    private void share(SHARE_MEDIA share_media) {
        // The shared link is whatever qr holds at the moment of the tap, which is non-empty
        // because the dialog only opens when qr is set.
        String url = qr;
        String title = "区车链";
        String description = "赶快来体验吧！";
        UMImage thumb = new UMImage(this, R.mipmap.logo);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(description);//描述

        // Both the logo image and the web link are attached. shareListener receives the outcome
        // for the chosen platform.
        new ShareAction(this).setPlatform(share_media).withMedia(thumb).withMedia(web).setCallback(shareListener).share();
    }

    private void goFX_EWM() {
        // MyApp.getToken() is read at call time, so the request uses whatever token is stored when
        // the activity starts.
        BuildApi.goFX_EWM(EWM_QCL, MyApp.getToken(), myCallBack);
    }

    MyCallBack myCallBack = new MyCallBack() {

        @Override
        public void onSuccess(int requestCode, Object data) {
            // Responses with other request codes are ignored, so this callback acts only on the
            // request sent by goFX_EWM.
            if (requestCode == EWM_QCL) {
                FX_EWMbean bean = (FX_EWMbean) data;
                qr = bean.getData().getUrl();
                yaoqingma.setText("邀请码为：" + bean.getData().getInvitation_code());
                init();
            }
        }

        @Override
        public void onFail(int requestCode, String msg) {
            // Shows the failure message. qr stays empty, so the share button keeps doing nothing.
            Toast.makeText(ErWeiMaActivity.this, msg, Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onSuccessList(int requestCode, List result) {

        }
    };

    private void setListeners() {
    }
}
