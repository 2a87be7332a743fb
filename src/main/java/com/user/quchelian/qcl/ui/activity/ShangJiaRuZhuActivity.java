/*
 * Collects a merchant sign-up application and submits it through BuildApi. The form takes a shop
 * name, real name, ID number, a location picked on a map screen, a province, city and district
 * chosen through three chained popup lists, and four photos taken by camera or gallery with crop
 * and compression. Every server request goes through the shared myCallBack, which uses the request
 * code to decide how to handle each response. Region lists are fetched in sequence: picking a
 * province stores its id in father_id, which the city request uses, and picking a city overwrites
 * father_id before the district request. A full-screen popup shows the agreement page in a
 * WebView.
 */
package com.user.quchelian.qcl.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.City;
import com.user.quchelian.qcl.bean.County;
import com.user.quchelian.qcl.bean.HQ_CSLB_Citybean;
import com.user.quchelian.qcl.bean.HQ_CSLB_regionbean;
import com.user.quchelian.qcl.bean.HQ_CSLBbean;
import com.user.quchelian.qcl.bean.HTML_DZbean;
import com.user.quchelian.qcl.bean.Province;
import com.user.quchelian.qcl.bean.SJ_RZbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_QuYu;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_ShengJi;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_ShiJi;
import com.user.quchelian.qcl.ui.activity.liuchengye.DiTuActivity;
import com.user.quchelian.qcl.utils.ToastUtils;
import com.user.quchelian.qcl.utils.picker.CityPickerDialog;
import com.user.quchelian.qcl.utils.picker.InitAreaTask;
import com.user.quchelian.qcl.utils.picker.Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * Extending TakePhotoActivity makes photos picked through getTakePhoto() arrive in takeSuccess.
 * The area-loading listener methods show a wait dialog and then the CityPickerDialog.
 */
public class ShangJiaRuZhuActivity extends TakePhotoActivity implements InitAreaTask
        .onLoadingAddressListener {
    /**
     * Stays empty until the map screen returns a result, and FF_RZTJ reads empty as no location
     * chosen. It is set to the returned province followed by the place name.
     */
    private String address = "";
    @Nullable
    @BindView(R.id.spinner_RuZhu_shangjialeibie)
    Spinner sp;
    private Spinner sp_place;
    private Spinner sp_type;
    private ArrayAdapter<String> adapter;
    public String[] city;
    @BindView(R.id.text_DingWei)
    TextView textView_SSQ;
    @BindView(R.id.jiayou_lijifukuan)
    Button button_RZ_TiJiao;
    @BindView(R.id.RuZhu_xieyi_T)
    TextView tV_ruzhuxieyi;
    @BindView(R.id.back)
    View M_Back;
    @BindView(R.id.RuZhu_mingchen_T)
    EditText editText_ShangHuMing;
    @BindView(R.id.qixiu_jutimiaoshu_E)
    EditText editText_LianXiRen;
    @BindView(R.id.RuZhu_zhenshixingming_E)
    EditText editText_ShenFenZheng;
    @BindView(R.id.DingWei)
    View view_DingWei;
    @BindView(R.id.line_RuZhuChengShi)
    LinearLayout line_RuZhuChengShi;
    @BindView(R.id.text_chengshi)
    TextView text_chengshi;
    @BindView(R.id.RuZhu_ShangJiaMenMian)
    View V_shangjiamenmian;
    @BindView(R.id.RuZhu_ShengFenZheng_fanmian)
    View V_shenfenzheng_fan;
    @BindView(R.id.RuZhu_ShengFenZheng_zhengmian)
    View V_shenfenzheng_zheng;
    @BindView(R.id.RuZhu_YingYeZhiZhao)
    View V_yingyezhizhao;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    private String province;
    private String name;
    private String realname;
    private String idcard;
    /**
     * Narrowed from the double extras in onActivityResult to float, then passed unchanged to
     * goSJ_RZ.
     */
    private float lng;
    private float lat;
    /**
     * Names picked in the three popup lists. They start empty so the submit check on Qu can call
     * equals without a null check. text_chengshi shows them joined together.
     */
    private String Sheng = "";
    private String Shi = "";
    private String Qu = "";
    private String content;
    private String token;
    /**
     * Source of the current photo: 1 for camera and 2 for gallery. takeSuccess reads it to choose
     * between getImage() and the first entry of getImages().
     */
    private int type;
    private int type_XY;
    private Dialog progressDialog;
    private ArrayList<Province> provinces;

    View Back;
    View Back1;
    View Back2;
    View Back3;
    View Back4;
    WebView webView;
    PopupWindow ShengJi_window;
    PopupWindow ShiJi_window;
    PopupWindow QuYu_window;
    RecyclerView Rc_Sheng;
    RecyclerView Rc_shi;
    RecyclerView Rc_qu;
    ProgressBar progressBar;
    /**
     * Uri of the new empty cache file that is handed to TakePhoto as the crop target.
     */
    private Uri uritempFile;
    private TakePhoto takePhoto;
    private CropOptions cropOptions;
    private Dialog dialog;
    private CompressConfig compressConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_jia_ru_zhu);
        // Binding must come before setListeners, which dereferences the bound views. FF_init sets
        // up takePhoto and its configs before any photo dialog can open.
        ButterKnife.bind(this);
        FF_init();
        goHTML_DZ();
        setListeners();
    }


    /**
     * 商家入驻协议
     */
    private void FF_RZXY() {
        // The base URL comes from the qcl.base_url system property, with a built-in default, and
        // the query asks for web page type 3.
        content = System.getProperty("qcl.base_url", "http://www.qcl-shop.example:8080/app/") + "home/web_page?type=3";
        WebV();
    }

    /**
     * 商家入驻协议
     */
    @SuppressLint("JavascriptInterface")
    public void WebV() {
        // webView must already be set from the agreement popup layout. XieYi_tuankuang assigns it
        // before it calls FF_RZXY, and getSettings would fail on a null field.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        // With caching off, the page is fetched again each time the popup opens.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(content);
    }

    private void FF_init() {
        takePhoto = getTakePhoto();
        // Crops to a 3:4 aspect ratio with TakePhoto's own crop screen. One instance is reused for
        // every pick.
        cropOptions = new CropOptions.Builder().setAspectX(3).setAspectY(4).setWithOwnCrop(true).create();
        // Size limit is 50 * 1024 = 51200 and the pixel limit is 800. The same config is enabled
        // again before each pick.
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
    }

    /*拍照对话框*/
    private void setImageChooseDialog() {                             //这是拍照对话框
        android.support.v7.app.AlertDialog.Builder alertBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        View viewc = LayoutInflater.from(this).inflate(R.layout.dialog_image_choose, null);
        alertBuilder.setView(viewc);
        TextView camera = (TextView) viewc.findViewById(R.id.camera);
        TextView picture = (TextView) viewc.findViewById(R.id.photo);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                //配置切割
                final File file = new File(getExternalCacheDir(), System.currentTimeMillis() + "crop.jpg");
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //压缩配置压缩
                takePhoto.onEnableCompress(compressConfig, true);
                uritempFile = Uri.fromFile(file);
                //传入切割配置
                takePhoto.onPickFromCaptureWithCrop(uritempFile, cropOptions);
                // Dismissed after the capture is launched, so the chooser does not remain when the
                // camera result comes back.
                dialog.dismiss();
            }
        });
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery branch: it mirrors the camera branch but records type 2, so takeSuccess
                // reads the first entry of getImages().
                type = 2;
                final File file = new File(getExternalCacheDir(), System.currentTimeMillis() + "crop.jpg");
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //压缩配置
                takePhoto.onEnableCompress(compressConfig, true);
                uritempFile = Uri.fromFile(file);
                //传入切割配置
                takePhoto.onPickFromGalleryWithCrop(uritempFile, cropOptions);
                dialog.dismiss();
            }
        });
        dialog = alertBuilder.create();                                 //将拍照对话框创建并显示出来
        dialog.show();
    }

    /**
     * Compressed image paths by slot: 1 is the ID front, 2 the ID back, 3 the business licence and
     * 4 the storefront view. Empty means not chosen yet, and FF_RZTJ checks all four.
     */
    private String path1 = "", path2 = "", path3 = "", path4 = "";
    /**
     * Holds -1 until a slot view is clicked. takeSuccess has no case for -1, so a result that
     * arrives then is only passed to super.
     */
    private int photo_type = -1;

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        switch (photo_type) {
            case 1:
                if (type == 1) {
                    path1 = result.getImage().getCompressPath();
                } else {
                    path1 = result.getImages().get(0).getCompressPath();
                }
                Glide.with(this).load(path1).into(img1);
                break;
            case 2:
                if (type == 1) {
                    path2 = result.getImage().getCompressPath();
                } else {
                    path2 = result.getImages().get(0).getCompressPath();
                }
                Glide.with(this).load(path2).into(img2);
                break;
            case 3:
                if (type == 1) {
                    path3 = result.getImage().getCompressPath();
                } else {
                    path3 = result.getImages().get(0).getCompressPath();
                }
                Glide.with(this).load(path3).into(img3);
                break;
            case 4:
                if (type == 1) {
                    path4 = result.getImage().getCompressPath();
                } else {
                    path4 = result.getImages().get(0).getCompressPath();
                }
                Glide.with(this).load(path4).into(img4);
                break;
        }
    }

    /**
     * 商家入驻提交
     */
    public void FF_RZTJ() {
        token = MyApp.getToken();
        if (TextUtils.isEmpty(editText_ShangHuMing.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入服务站名称");
            return;
        } else {
            name = editText_ShangHuMing.getText().toString().trim();
        }

        if (TextUtils.isEmpty(editText_LianXiRen.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入您的真实姓名");
            return;
        } else {
            realname = editText_LianXiRen.getText().toString().trim();
        }
        if (TextUtils.isEmpty(editText_ShenFenZheng.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入您的身份证号码");
            return;
        }
        // address is filled only by a successful result from the map screen in onActivityResult.
        if (address.equals("")) {
            ToastUtils.showShort(this, "请定位您的商铺位置");
            return;
        }
        // Qu is set only by the district list in recyclerLie_quyuliebiao. Stopping after the
        // province or city leaves it empty and blocks submission. The CityPickerDialog path
        // updates only text_chengshi.
        if (Qu.equals("")) {
            ToastUtils.showShort(this, "请上传您要选择入驻的城市");
            return;
        }
        if (path1.equals("")) {
            ToastUtils.showShort(this, "请上传您的身份证正面");
            return;
        }
        if (path2.equals("")) {
            ToastUtils.showShort(this, "请上传您的身份证反面");
            return;
        }
        if (path3.equals("")) {
            ToastUtils.showShort(this, "请上传您的营业执照");
            return;
        }
        if (path4.equals("")) {
            ToastUtils.showShort(this, "请上传您店铺的LOGO");
            return;
        }
        idcard = editText_ShenFenZheng.getText().toString().trim();
        goSJ_RZ();
    }

    /**
     * Joins the picked names and skips any that are null. For example, a province and city with a
     * null county give just province plus city in text_chengshi.
     */
    private void showAddressDialog() {
        CityPickerDialog dialog = new CityPickerDialog(this, provinces, null, null, null, new CityPickerDialog.onCityPickedListener() {
            @Override
            public void onPicked(Province province, City city, County county) {
                StringBuilder builder = new StringBuilder();
                builder.append(province != null ? province.getAreaName() : "");
                builder.append(city != null ? city.getAreaName() : "");
                if (county != null) {
                    String countyName = county.getAreaName();
                    if (countyName != null) {
                        builder.append(countyName);
                    }
                }
                text_chengshi.setText(builder.toString());
            }
        });
        dialog.show();
    }

    @Override
    public void onLoadFinished() {
        // progressDialog is assigned only in onLoading, so this expects onLoading to have run
        // first.
        progressDialog.dismiss();
        showAddressDialog();
    }

    @Override
    public void onLoading() {
        progressDialog = Util.createLoadingDialog(this, "请稍等...", true, 0);
        progressDialog.show();
    }

    /**
     * One OnClick instance serves every clickable view and tells them apart by view id.
     */
    private void setListeners() {
        OnClick onClick = new OnClick();
        tV_ruzhuxieyi.setOnClickListener(onClick);
        M_Back.setOnClickListener(onClick);
        V_shangjiamenmian.setOnClickListener(onClick);
        V_shenfenzheng_fan.setOnClickListener(onClick);
        V_shenfenzheng_zheng.setOnClickListener(onClick);
        V_yingyezhizhao.setOnClickListener(onClick);
        view_DingWei.setOnClickListener(onClick);
        button_RZ_TiJiao.setOnClickListener(onClick);
        line_RuZhuChengShi.setOnClickListener(onClick);
    }

    private class OnClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.back:
                    finish();
                    break;
                case R.id.RuZhu_xieyi_T:
                    XieYi_tuankuang();
                    break;
                case R.id.DingWei://定位
                    Intent intent = new Intent(ShangJiaRuZhuActivity.this, DiTuActivity.class);
                    // Request code 111 pairs with the check in onActivityResult, which also
                    // requires result code 112.
                    startActivityForResult(intent, 111);
                    break;
                case R.id.jiayou_lijifukuan:
                    FF_RZTJ();
                    break;
                case R.id.line_RuZhuChengShi:
                    shengji_tankuang();
                    break;
                case R.id.RuZhu_ShangJiaMenMian:
                    // Slot mapping: storefront is 4, ID back is 2, ID front is 1 and licence is 3.
                    // It must match the cases in takeSuccess and the order in which FF_RZTJ checks
                    // the paths.
                    photo_type = 4;
                    setImageChooseDialog();
                    break;
                case R.id.RuZhu_ShengFenZheng_fanmian:
                    photo_type = 2;
                    setImageChooseDialog();
                    break;
                case R.id.RuZhu_ShengFenZheng_zhengmian:
                    photo_type = 1;
                    setImageChooseDialog();
                    break;
                case R.id.RuZhu_YingYeZhiZhao:
                    photo_type = 3;
                    setImageChooseDialog();
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the map screen's request and result code pair, and then reads data without
        // a null check. Missing lat/lng extras default to 0.
        if (requestCode == 111 && resultCode == 112) {
            lat = (float) data.getDoubleExtra("lat", 0);
            lng = (float) data.getDoubleExtra("lng", 0);
            province = data.getStringExtra("province");
            address = province + data.getStringExtra("addr_name");
            textView_SSQ.setText(address);
        }
    }

    private Button B_fukuan;
    private int father_id;
    private ArrayList<HQ_CSLBbean.DataBean> province_list;
    private ArrayList<HQ_CSLB_Citybean.DataBean> city_list;
    private ArrayList<HQ_CSLB_regionbean.DataBean> region_list;
    LinearAdapter_ShengJi linearAdapter_shengJi;
    LinearAdapter_ShiJi linearAdapter_shiJi;
    LinearAdapter_QuYu linearAdapter_quYu;
    /**
     * Request codes 17 to 21 tell myCallBack which call a response belongs to, so they must stay
     * distinct.
     */
    private final int SJ_RZ_QCL = 17;
    private final int HTML_DZ_QCL = 18;
    private final int HQ_CSLB_QCL = 19;
    private final int HQ_CSLB_City_QCL = 20;
    private final int HQ_CSLB_region_QCL = 21;
    /**
     * Shows progressBar when a page starts and hides it when it finishes. progressBar is set by
     * XieYi_tuankuang together with webView.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Logs each intercepted request before the default handling.
            Log.i("ansen", "拦截url:" + request);
            if (request.equals("http://www.google.com/")) {
                Toast.makeText(ShangJiaRuZhuActivity.this, "国内不能访问google,拦截该url", Toast.LENGTH_LONG).show();
                return true;//表示我已经处理过了
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("ansen", "网页标题：" + title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Shows the page's alert text in a native dialog that cannot be cancelled.
            final AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
            builder.setMessage(message).setPositiveButton("确定", null);
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            dialog.show();
            // Confirmed at once so the page continues without waiting for the button. Returning
            // true marks the alert as handled.
            result.confirm();
            return true;
        }
    };

    /**
     * Runs on each province response and rebuilds the adapter over province_list. A tap closes the
     * popup, stores the province id in father_id and its name in Sheng, and then opens the city
     * popup, whose request sends that id.
     */
    public void recyclerLie_shengjiliebiao() {
        Rc_Sheng.setLayoutManager(new LinearLayoutManager(ShangJiaRuZhuActivity.this));
        linearAdapter_shengJi = new LinearAdapter_ShengJi(ShangJiaRuZhuActivity.this, new LinearAdapter_ShengJi.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                ShengJi_window.dismiss();
                father_id = province_list.get(position).getId();
                Sheng = province_list.get(position).getName();
                shiji_tankuang();
            }
        }, province_list);
        Rc_Sheng.setAdapter(linearAdapter_shengJi);
    }

    public void recyclerLie_shijiliebiao() {
        Rc_shi.setLayoutManager(new LinearLayoutManager(ShangJiaRuZhuActivity.this));
        linearAdapter_shiJi = new LinearAdapter_ShiJi(ShangJiaRuZhuActivity.this, new LinearAdapter_ShiJi.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                ShiJi_window.dismiss();
                // father_id is overwritten with the city id here, so the district request that
                // follows asks for children of the city rather than the province.
                father_id = city_list.get(position).getId();
                Shi = city_list.get(position).getName();
                quyu_tankuang();
            }
        }, city_list);
        Rc_shi.setAdapter(linearAdapter_shiJi);
    }

    /**
     * A district tap sets Qu and writes Sheng + Shi + Qu, so province A, city B and district C
     * show as "ABC" in text_chengshi.
     */
    public void recyclerLie_quyuliebiao() {
        Rc_qu.setLayoutManager(new LinearLayoutManager(ShangJiaRuZhuActivity.this));
        linearAdapter_quYu = new LinearAdapter_QuYu(ShangJiaRuZhuActivity.this, new LinearAdapter_QuYu.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Qu = region_list.get(position).getName();
                text_chengshi.setText(Sheng + Shi + Qu);
                if (!text_chengshi.equals("")) {
                    QuYu_window.dismiss();
                }
            }
        }, region_list);
        Rc_qu.setAdapter(linearAdapter_quYu);
    }


    /**
     * Inflates a full-screen popup where any of five back views dismisses it. webView and
     * progressBar are assigned from this layout before FF_RZXY, because WebV and webViewClient use
     * those fields.
     */
    public void XieYi_tuankuang() {
        View view = getLayoutInflater().inflate(R.layout.popupwindow_ruzhu_xieyi, null);
        final PopupWindow window = new PopupWindow(view, MATCH_PARENT, MATCH_PARENT);
        Back1 = view.findViewById(R.id.back1);
        Back2 = view.findViewById(R.id.back2);
        Back3 = view.findViewById(R.id.back3);
        Back4 = view.findViewById(R.id.back4);
        Back = view.findViewById(R.id.back);
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        Back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        Back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        Back3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        Back4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        webView = (WebView) view.findViewById(R.id.XQ_WebView);
        progressBar = (ProgressBar) view.findViewById(R.id.DL_progressbar);
        FF_RZXY();
        // Making the popup focusable and touchable outside lets a touch outside it or the back key
        // close it.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        window.showAtLocation(tV_ruzhuxieyi, Gravity.CENTER, 0, 0);
    }


    /**
     * Opens the province popup at once and fires the request. The list fills when myCallBack
     * receives the response. Rc_Sheng is assigned before the request because that callback sets
     * the adapter on it.
     */
    public void shengji_tankuang() {
        View view = getLayoutInflater().inflate(R.layout.popup_sheng, null);
        ShengJi_window = new PopupWindow(view, MATCH_PARENT, MATCH_PARENT);
        Rc_Sheng = (RecyclerView) view.findViewById(R.id.Rc_Sheng);
        Back = view.findViewById(R.id.Back);
        // The list is created only once. The callback clears it and adds the new entries, so it
        // must exist before the response arrives.
        if (province_list == null) {
            province_list = new ArrayList<>();
        }
        goHQ_CSLB();
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShengJi_window.dismiss();
            }
        });
        ShengJi_window.setFocusable(true);
        ShengJi_window.setOutsideTouchable(true);
        ShengJi_window.update();
        ShengJi_window.showAtLocation(tV_ruzhuxieyi, Gravity.CENTER, 0, 0);
    }

    /**
     * Same sequence for cities. It runs after a province tap, so father_id already holds the
     * province id that goHQ_CSLB_City sends.
     */
    public void shiji_tankuang() {
        View view = getLayoutInflater().inflate(R.layout.popup_shi, null);
        ShiJi_window = new PopupWindow(view, MATCH_PARENT, MATCH_PARENT);
        Rc_shi = (RecyclerView) view.findViewById(R.id.Rc_shi);
        Back = view.findViewById(R.id.Back);
        if (city_list == null) {
            city_list = new ArrayList<>();
        }
        goHQ_CSLB_City();
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShiJi_window.dismiss();
            }
        });
        ShiJi_window.setFocusable(true);
        ShiJi_window.setOutsideTouchable(true);
        ShiJi_window.update();
        ShiJi_window.showAtLocation(tV_ruzhuxieyi, Gravity.CENTER, 0, 0);
    }

    /**
     * Same sequence for districts. It runs after a city tap, so father_id holds the city id.
     */
    public void quyu_tankuang() {
        View view = getLayoutInflater().inflate(R.layout.popup_qu, null);
        QuYu_window = new PopupWindow(view, MATCH_PARENT, MATCH_PARENT);
        Rc_qu = (RecyclerView) view.findViewById(R.id.Rc_qu);
        Back = view.findViewById(R.id.Back);
        if (region_list == null) {
            region_list = new ArrayList<>();
        }
        goHQ_CSLB_region();
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuYu_window.dismiss();
            }
        });
        QuYu_window.setFocusable(true);
        QuYu_window.setOutsideTouchable(true);
        QuYu_window.update();
        QuYu_window.showAtLocation(tV_ruzhuxieyi, Gravity.CENTER, 0, 0);
    }

    /**
     * Sends every field gathered by FF_RZTJ. The argument order puts path4 right after name,
     * followed by realname, idcard, address and then path1 to path3.
     */
    private void goSJ_RZ() {
        BuildApi.goSJ_RZ(SJ_RZ_QCL, token, lat, lng, name, path4, realname, idcard, address, path1,
                path2, path3, myCallBack);
    }

    private void goHQ_CSLB() {
        // The second argument is 1 here, 2 for cities and 3 for districts. Cities and districts
        // also send father_id.
        BuildApi.goHQ_CSLB(HQ_CSLB_QCL, 1, 1, myCallBack);
    }

    private void goHQ_CSLB_City() {
        BuildApi.goHQ_CSLB_City(HQ_CSLB_City_QCL, 2, father_id, 1, myCallBack);
    }

    private void goHQ_CSLB_region() {
        BuildApi.goHQ_CSLB_region(HQ_CSLB_region_QCL, 3, father_id, 1, myCallBack);
    }

    private void goHTML_DZ() {
        BuildApi.goHTML_DZ(HTML_DZ_QCL, 3, myCallBack);
    }

    /**
     * Shared by all five requests. Qcl selects the branch, and each branch casts the object to the
     * bean type of its request.
     */
    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int Qcl, Object object) {
            switch (Qcl) {
                /**
                 * 商家入驻
                 */
                case SJ_RZ_QCL:
                    SJ_RZbean sj_rZbean = (SJ_RZbean) object;
                    Toast.makeText(ShangJiaRuZhuActivity.this, "商家入驻申请已提交成功！请耐心等待审核！", Toast.LENGTH_SHORT).show();
                    // A successful submission closes the screen after the toast.
                    finish();
                    break;
                case HTML_DZ_QCL:
                    HTML_DZbean html_dZbean = (HTML_DZbean) object;
                    break;
                /**
                 * 获取省份列表
                 */
                case HQ_CSLB_QCL:
                    HQ_CSLBbean hq_cslBbean = (HQ_CSLBbean) object;
                    // Clearing before addAll replaces the contents, so opening the popup again
                    // shows only the latest list and no duplicates.
                    province_list.clear();
                    province_list.addAll(hq_cslBbean.getData());
                    recyclerLie_shengjiliebiao();
                    // The adapter was just created over the same list by
                    // recyclerLie_shengjiliebiao, so the refresh redraws the full data.
                    linearAdapter_shengJi.notifyDataSetChanged();
                    break;
                /**
                 * 获取城市
                 */
                case HQ_CSLB_City_QCL:
                    HQ_CSLB_Citybean hq_cslBbean_city = (HQ_CSLB_Citybean) object;
                    city_list.clear();
                    city_list.addAll(hq_cslBbean_city.getData());
                    recyclerLie_shijiliebiao();
                    linearAdapter_shiJi.notifyDataSetChanged();
                    break;
                /**
                 * 获取区域列表
                 */
                case HQ_CSLB_region_QCL:
                    HQ_CSLB_regionbean regionbean = (HQ_CSLB_regionbean) object;
                    // Same replace-then-rebuild step for districts. region_list is reused across
                    // popups and never replaced.
                    region_list.clear();
                    region_list.addAll(regionbean.getData());
                    recyclerLie_quyuliebiao();
                    linearAdapter_quYu.notifyDataSetChanged();
                    break;
            }

        }

        @Override
        public void onSuccessList(int Qcl, List object) {
        }

        @Override
        public void onFail(int Qcl, String msg) {
            // Every failure, from any request, ends with the same toast showing msg.
            if (msg.equals("请求出错")) {

            } else {

            }
            Toast.makeText(ShangJiaRuZhuActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    };
}
