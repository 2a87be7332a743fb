/*
 * Runs a form screen where the user enters a phone number, real name and ID card number, picks a
 * three-level area, attaches front and back ID photos, and submits them as one application
 * request. Area choice runs as a chain of full-screen popups: picking a province item fetches and
 * shows cities for that id, and picking a city fetches and shows districts, passing the parent id
 * through the shared father_id field. Photos come from the camera or the gallery through the
 * TakePhoto library, are cropped and compressed, and the compressed paths are kept in path1 and
 * path2. Every network call reports to the one myCallBack, which dispatches on the request code
 * constants. A separate popup loads the agreement page into a WebView with JavaScript off.
 */
package com.user.quchelian.qcl.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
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
import com.user.quchelian.qcl.MainActivity;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.City;
import com.user.quchelian.qcl.bean.County;
import com.user.quchelian.qcl.bean.HQ_CSLB_Citybean;
import com.user.quchelian.qcl.bean.HQ_CSLB_regionbean;
import com.user.quchelian.qcl.bean.HQ_CSLBbean;
import com.user.quchelian.qcl.bean.Province;
import com.user.quchelian.qcl.bean.SQ_CSJMbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_QuYu;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_ShengJi;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_ShiJi;
import com.user.quchelian.qcl.utils.ToastUtils;
import com.user.quchelian.qcl.utils.picker.CityPickerDialog;
import com.user.quchelian.qcl.utils.picker.InitAreaTask;
import com.user.quchelian.qcl.utils.picker.Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends TakePhotoActivity so that the library's takeSuccess callback delivers picked images, and
 * implements the area-loading listener used by onLoading and onLoadFinished.
 */
public class ChengShiJiaMengActivity extends TakePhotoActivity implements InitAreaTask.onLoadingAddressListener {

    private TakePhoto takePhoto;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private Uri uritempFile;
    private Dialog dialog;
    /**
     * Set to 1 for the camera and 2 for the gallery; takeSuccess uses it to choose between the
     * single image and the first item of the image list.
     */
    private int type;
    /**
     * Set to 1 or 2 by the two ID photo views; the initial -1 matches no case in takeSuccess, so a
     * result then updates neither path.
     */
    private int photo_type = -1;
    /**
     * Compressed file paths of the front and back photos; an empty string blocks submission in
     * FF_CSJM.
     */
    private String path1 = "";
    private String path2 = "";
    private String token;
    /**
     * Name of the chosen district, set only by a district item click; while empty, FF_CSJM refuses
     * to submit.
     */
    private String Qu = "";
    /**
     * Parent id shared between levels: a province click stores its id for the city request, and a
     * city click overwrites it with the city id for the district request.
     */
    private int father_id;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    private float lng;
    private float lat;
    private String address;
    @BindView(R.id.RuZhu_zhenshixingming_E)
    EditText editText_ShenFenZheng;
    @BindView(R.id.RuZhu_mingchen_T)
    EditText editText_ShouJiHao;
    @BindView(R.id.qixiu_jutimiaoshu_E)
    EditText editText_LianXiRen;
    @BindView(R.id.RuZhu_xieyi_T)
    TextView tV_ruzhuxieyi;
    @BindView(R.id.RuZhu_ShengFenZheng_zhengmian)
    View V_shenfenzheng_zheng;
    @BindView(R.id.RuZhu_ShengFenZheng_fanmian)
    View V_shenfenzheng_fan;
    @BindView(R.id.text_chengshi)
    TextView text_chengshi;
    @BindView(R.id.jiayou_lijifukuan)
    Button jiayou_lijifukuan;
    @BindView(R.id.line_RuZhuChengShi)
    LinearLayout line_RuZhuChengShi;
    @BindView(R.id.back)
    View back;

    /**
     * Id of the chosen district, sent as the area of the application.
     */
    private int area;
    private String realname;
    private String phone;
    private String idcard;
    private String name;
    private String province;
    PopupWindow ShengJi_window;
    PopupWindow ShiJi_window;
    PopupWindow QuYu_window;
    RecyclerView Rc_Sheng;
    RecyclerView Rc_shi;
    RecyclerView Rc_qu;
    LinearAdapter_ShengJi linearAdapter_shengJi;
    LinearAdapter_ShiJi linearAdapter_shiJi;
    LinearAdapter_QuYu linearAdapter_quYu;
    View Back;
    View Back1;
    View Back2;
    View Back3;
    View Back4;
    WebView webView;
    ProgressBar progressBar;
    private String content;
    private int type_XY;
    /**
     * Request codes passed to each BuildApi call and returned in data_type, so myCallBack can tell
     * which response it got and which bean to cast to.
     */
    private final int SQ_CSJM_QCL = 17;
    private final int HTML_DZ_QCL = 18;
    private final int HQ_CSLB_QCL = 19;
    private final int HQ_CSLB_City_QCL = 20;
    private final int HQ_CSLB_region_QCL = 21;
    /**
     * Province and city names kept so the district click can show all three names joined, e.g. "A"
     * + "B" + "C" gives "ABC".
     */
    private String Sheng;
    private String Shi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheng_shi_jia_meng);
        ButterKnife.bind(this);
        setListeners();
        FF_init();
    }

    private void FF_RZXY() {
        // Base URL comes from the qcl.base_url system property when set, otherwise from the
        // built-in default, with the page path appended.
        content = System.getProperty("qcl.base_url", "http://www.franchise-host.example/app/") + "home/web_page";
        WebV();
    }

    @SuppressLint("JavascriptInterface")
    public void WebV() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(this, "android");//添加js监听；javaScript已关闭，html调用不到客户端
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(false);
        ///设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持缩放，默认为true。是下面那个的前提。
        webSettings.setSupportZoom(true);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        // Both clients must be set before loadUrl so the first page start and finish already drive
        // progressBar.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(content);
    }

    private void FF_init() {
        takePhoto = getTakePhoto();
        // Crop is fixed at 3 wide by 4 high and done by the library's own cropper.
        cropOptions = new CropOptions.Builder().setAspectX(3).setAspectY(4).setWithOwnCrop(true).create();
        // Compresses to at most 50 * 1024 = 51200 bytes and at most 800 pixels on the longer side.
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
    }

    private void setImageChooseDialog() {

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_image_choose, null);
        builder.setView(view);

        TextView cameraView = (TextView) view.findViewById(R.id.camera);
        TextView photoView = (TextView) view.findViewById(R.id.photo);

        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                // A timestamped name gives each pick its own output file in the external cache
                // directory; an existing file of that name is deleted and recreated empty.
                File file = new File(getExternalCacheDir(), System.currentTimeMillis() + "crop.jpg");
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                takePhoto.onEnableCompress(compressConfig, true);
                uritempFile = Uri.fromFile(file);
                takePhoto.onPickFromCaptureWithCrop(uritempFile, cropOptions);
                // dialog is assigned by builder.create() before the dialog is shown, so it is set
                // by the time either click runs.
                dialog.dismiss();
            }
        });
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                File file = new File(getExternalCacheDir(), System.currentTimeMillis() + "crop.jpg");
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                takePhoto.onEnableCompress(compressConfig, true);
                uritempFile = Uri.fromFile(file);
                takePhoto.onPickFromGalleryWithCrop(uritempFile, cropOptions);
                dialog.dismiss();
            }
        });
        // The dialog is stored in the field so the click handlers above can dismiss it after
        // starting a pick.
        dialog = builder.create();
        dialog.show();
    }


    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // photo_type tells which slot the result belongs to; the chosen path is also loaded into
        // the matching preview image.
        switch (photo_type) {
            case 1:
                // Camera results are read from getImage(), gallery results from the first entry of
                // getImages().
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
        }
    }

    public void FF_CSJM() {
        token = MyApp.getToken();
        // Checks run in a fixed order, each showing a toast and returning at the first missing
        // value: phone, real name, ID number, district, front photo, back photo.
        if (TextUtils.isEmpty(editText_ShouJiHao.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入您的手机号");
            return;
        } else {
            phone = editText_ShouJiHao.getText().toString().trim();
        }
        if (TextUtils.isEmpty(editText_LianXiRen.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入您的真实姓名");
            return;
        } else {
            realname = editText_LianXiRen.getText().toString().trim();
        }
        if (TextUtils.isEmpty(editText_ShenFenZheng.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入您的身份证号");
            return;
        }
        // Qu is only filled by picking a district, so a province or city choice alone is not
        // enough to submit.
        if (Qu.equals("")) {
            ToastUtils.showShort(this, "请选择您要入驻的城市");
            return;
        }
        if (path1.equals("")) {
            ToastUtils.showShort(this, "请上传您的身份证正面");
            return;
        }
        if (path2.equals("")) {
            ToastUtils.showShort(this, "请上传您的身份证反面");
            return;
        } else {
            // The ID number is read only after every check has passed, just before the request is
            // sent.
            idcard = editText_ShenFenZheng.getText().toString().trim();
            goSQ_CSJM();
        }
    }

    private void setListeners() {
        // One listener serves all six clickable views and tells them apart by view id.
        OnClick onClick = new OnClick();
        back.setOnClickListener(onClick);
        line_RuZhuChengShi.setOnClickListener(onClick);
        V_shenfenzheng_fan.setOnClickListener(onClick);
        V_shenfenzheng_zheng.setOnClickListener(onClick);
        tV_ruzhuxieyi.setOnClickListener(onClick);
        jiayou_lijifukuan.setOnClickListener(onClick);
    }

    private ArrayList<Province> provinces;

    /**
     * Opens the picker on the provinces list; the picked names are joined without separators,
     * skipping any null level, and shown in the city text.
     */
    private void showAddressDialog() {


        new CityPickerDialog(this, provinces, null, null, null, new CityPickerDialog.onCityPickedListener() {
            @Override
            public void onPicked(Province selectProvince, City selectCity,
                                 County selectCounty) {
                StringBuilder sb = new StringBuilder();
                sb.append((selectProvince != null) ? selectProvince.getAreaName() : "");
                sb.append((selectCity != null) ? selectCity.getAreaName() : "");
                // The district name is also checked for null because a picked county may have no
                // name.
                sb.append((selectCounty != null && selectCounty.getAreaName() != null) ? selectCounty.getAreaName() : "");
                text_chengshi.setText(sb.toString());

            }
        }).show();
    }

    @Override
    public void onLoadFinished() {
        // Assumes onLoading ran first and created progressDialog.
        progressDialog.dismiss();
        showAddressDialog();
    }

    @Override
    public void onLoading() {
        // Creates a fresh loading dialog on each load start; onLoadFinished dismisses it.
        progressDialog = Util.createLoadingDialog(this, "请稍等...", true, 0);
        progressDialog.show();
    }

    private Dialog progressDialog;

    private class OnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The two ID photo views set photo_type before opening the chooser, so takeSuccess
            // later knows which slot to fill.
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.RuZhu_ShengFenZheng_zhengmian:
                    photo_type = 1;
                    setImageChooseDialog();
                    break;
                case R.id.RuZhu_ShengFenZheng_fanmian:
                    photo_type = 2;
                    setImageChooseDialog();
                    break;
                case R.id.line_RuZhuChengShi:
                    shengji_tankuang();
                    break;
                case R.id.RuZhu_xieyi_T:
                    XieYi_tuankuang();
                    break;
                case R.id.jiayou_lijifukuan:
                    FF_CSJM();
                    break;

            }
        }
    }

    /**
     * Builds a new adapter over province_list each time a province response arrives; a click
     * closes the province popup and opens the city popup for that item.
     */
    public void recyclerLie_shengjiliebiao() {
        Rc_Sheng.setLayoutManager(new LinearLayoutManager(this));
        linearAdapter_shengJi = new LinearAdapter_ShengJi(this, new LinearAdapter_ShengJi.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                ShengJi_window.dismiss();
                // The id read here is what goHQ_CSLB_City sends as the parent.
                father_id = province_list.get(position).getId();
                Sheng = province_list.get(position).getName();
                shiji_tankuang();
            }
        }, province_list);
        Rc_Sheng.setAdapter(linearAdapter_shengJi);
    }

    /**
     * Same pattern one level down: a city click closes its popup, replaces father_id with the city
     * id and opens the district popup.
     */
    public void recyclerLie_shijiliebiao() {
        Rc_shi.setLayoutManager(new LinearLayoutManager(this));
        linearAdapter_shiJi = new LinearAdapter_ShiJi(this, new LinearAdapter_ShiJi.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                ShiJi_window.dismiss();
                father_id = city_list.get(position).getId();
                Shi = city_list.get(position).getName();
                quyu_tankuang();
            }
        }, city_list);
        Rc_shi.setAdapter(linearAdapter_shiJi);
    }

    /**
     * A district click finishes the chain by setting Qu, the full text and area, then closing the
     * district popup.
     */
    public void recyclerLie_quyuliebiao() {
        Rc_qu.setLayoutManager(new LinearLayoutManager(this));
        linearAdapter_quYu = new LinearAdapter_QuYu(this, new LinearAdapter_QuYu.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Qu = region_list.get(position).getName();
                text_chengshi.setText(Sheng + Shi + Qu);
                area = region_list.get(position).getId();
                if (!text_chengshi.equals("")) {
                    QuYu_window.dismiss();
                }

            }
        }, region_list);
        Rc_qu.setAdapter(linearAdapter_quYu);
    }

    public void XieYi_tuankuang() {
        // Each call inflates a new layout and PopupWindow, so every view found here belongs to
        // this popup only.
        View popupView = getLayoutInflater().inflate(R.layout.popupwindow_ruzhu_xieyi, null);
        PopupWindow popWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Back1 = popupView.findViewById(R.id.back1);
        Back2 = popupView.findViewById(R.id.back2);
        Back3 = popupView.findViewById(R.id.back3);
        Back4 = popupView.findViewById(R.id.back4);
        Back = popupView.findViewById(R.id.back);
        // All five back views in the layout just close the popup.
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        Back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        Back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        Back3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        Back4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // webView and progressBar must be assigned before FF_RZXY, because WebV and the page
        // clients use these fields.
        webView = (WebView) popupView.findViewById(R.id.XQ_WebView);
        progressBar = (ProgressBar) popupView.findViewById(R.id.DL_progressbar);
        FF_RZXY();
        //点击外部消失
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.update();
        // editText_ShouJiHao only serves as the anchor for getting a window token; the popup fills
        // the screen centred.
        popWindow.showAtLocation(editText_ShouJiHao, Gravity.CENTER, 0, 0);
    }

    private ArrayList<HQ_CSLBbean.DataBean> province_list;

    //显示省级信息选择的PopupWindow
    public void shengji_tankuang() {
        // A new popup and layout are built on every open, and the Back field is reassigned to this
        // layout's back view.
        View popupView = getLayoutInflater().inflate(R.layout.popup_sheng, null);
        ShengJi_window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Rc_Sheng = (RecyclerView) popupView.findViewById(R.id.Rc_Sheng);
        Back = popupView.findViewById(R.id.Back);
        // The list is created once and then reused; each response clears and refills it.
        if (province_list == null) {
            province_list = new ArrayList<>();
        }
        // The request starts before the popup is shown; the list fills in when the response
        // reaches myCallBack.
        goHQ_CSLB();
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShengJi_window.dismiss();
            }
        });
        //点击外部消失
        ShengJi_window.setFocusable(true);
        ShengJi_window.setOutsideTouchable(true);
        ShengJi_window.update();
        ShengJi_window.showAtLocation(back, Gravity.CENTER, 0, 0);
    }

    private ArrayList<HQ_CSLB_Citybean.DataBean> city_list;

    //显示市级信息选择的PopupWindow
    public void shiji_tankuang() {
        // Same pattern as the province popup, shown after a province click.
        View popupView = getLayoutInflater().inflate(R.layout.popup_shi, null);
        ShiJi_window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Rc_shi = (RecyclerView) popupView.findViewById(R.id.Rc_shi);
        Back = popupView.findViewById(R.id.Back);
        if (city_list == null) {
            city_list = new ArrayList<>();
        }
        // Sends the father_id set by the province click.
        goHQ_CSLB_City();
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShiJi_window.dismiss();
            }
        });
        //点击外部消失
        ShiJi_window.setFocusable(true);
        ShiJi_window.setOutsideTouchable(true);
        ShiJi_window.update();
        ShiJi_window.showAtLocation(back, Gravity.CENTER, 0, 0);
    }

    private ArrayList<HQ_CSLB_regionbean.DataBean> region_list;

    //显示区级信息选择的PopupWindow
    public void quyu_tankuang() {
        // Same pattern again for districts, shown after a city click.
        View popupView = getLayoutInflater().inflate(R.layout.popup_qu, null);
        QuYu_window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Rc_qu = (RecyclerView) popupView.findViewById(R.id.Rc_qu);
        Back = popupView.findViewById(R.id.Back);
        if (region_list == null) {
            region_list = new ArrayList<>();
        }
        // Sends the father_id now holding the chosen city id.
        goHQ_CSLB_region();
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuYu_window.dismiss();
            }
        });
        //点击外部消失
        QuYu_window.setFocusable(true);
        QuYu_window.setOutsideTouchable(true);
        QuYu_window.update();
        QuYu_window.showAtLocation(back, Gravity.CENTER, 0, 0);
    }

    private void goHQ_CSLB() {
        // Requests level 1 with parent 0; the city and district calls pass levels 2 and 3 with
        // father_id as parent.
        BuildApi.goHQ_CSLB(HQ_CSLB_QCL, 1, 0, myCallBack);
    }

    private void goHQ_CSLB_City() {
        BuildApi.goHQ_CSLB_City(HQ_CSLB_City_QCL, 2, father_id, 0, myCallBack);
    }

    private void goHQ_CSLB_region() {
        BuildApi.goHQ_CSLB_region(HQ_CSLB_region_QCL, 3, father_id, 0, myCallBack);
    }

    private void goHTML_DZ() {
        BuildApi.goHTML_DZ(HTML_DZ_QCL, 3, myCallBack);
    }

    private void goSQ_CSJM() {
        // Sends the token read at the start of FF_CSJM, the district id and both compressed photo
        // paths.
        BuildApi.goSQ_CSJM(SQ_CSJM_QCL, token, area, realname, phone, idcard, path1, path2, myCallBack);
    }


    /**
     * Shared by every request; data_type picks the branch and the bean type to cast to.
     */
    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int data_type, Object object) {
            switch (data_type) {
                case SQ_CSJM_QCL:
                    SQ_CSJMbean sq_csjMbean = (SQ_CSJMbean) object;//数据对象
                    // On success the user gets a confirmation toast and MainActivity is started.
                    Toast.makeText(ChengShiJiaMengActivity.this, "您的城市加盟申请已提交成功！请耐心等待审核！", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(ChengShiJiaMengActivity.this, MainActivity.class));
                    break;
                case HQ_CSLB_QCL:
                    HQ_CSLBbean hq_cslBbean = (HQ_CSLBbean) object;
                    // Clear before addAll so a repeated request does not stack old entries under
                    // new ones.
                    province_list.clear();
                    province_list.addAll(hq_cslBbean.getData());
                    // The adapter is recreated on each response, so it exists before
                    // notifyDataSetChanged is called on it.
                    recyclerLie_shengjiliebiao();
                    linearAdapter_shengJi.notifyDataSetChanged();
                    break;
                case HQ_CSLB_City_QCL:
                    HQ_CSLB_Citybean hq_cslb_citybean = (HQ_CSLB_Citybean) object;
                    city_list.clear();
                    city_list.addAll(hq_cslb_citybean.getData());
                    recyclerLie_shijiliebiao();
                    linearAdapter_shiJi.notifyDataSetChanged();
                    break;
                case HQ_CSLB_region_QCL:
                    HQ_CSLB_regionbean hq_cslb_regionbean = (HQ_CSLB_regionbean) object;
                    region_list.clear();
                    region_list.addAll(hq_cslb_regionbean.getData());
                    recyclerLie_quyuliebiao();
                    linearAdapter_quYu.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onSuccessList(int data_type, List objectlist) {

        }

        @Override
        public void onFail(int data_type, String eroor) {
            // Shows the error text as a toast for any request code; lists and selections stay as
            // they were.
            Toast.makeText(ChengShiJiaMengActivity.this, eroor, Toast.LENGTH_SHORT).show();
        }
    };


    private WebViewClient webViewClient = new WebViewClient() {
        @Override//页面开始加载
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // progressBar belongs to the agreement popup and is set just before the page loads.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override//页面加载完成
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);

        }

        @Override//拦截url
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Log.i("ansen", "拦截url:" + request);
            if (request.equals("http://www.google.com/")) {
                Toast.makeText(ChengShiJiaMengActivity.this, "国内不能访问google,拦截该url", Toast.LENGTH_LONG).show();
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

    };
    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override//处理javascript中的alert
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            //构建一个Builder来显示网页中的对话框
            AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
            builder.setMessage(message).setPositiveButton("确定", null);
            builder.setCancelable(false);
            builder.create().show();
            // The alert is confirmed at once and true is returned, so the page is not blocked
            // waiting and the WebView shows no dialog of its own.
            result.confirm();
            return true;
        }

        @Override//获取加载标题
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Only logs the page title; nothing is shown to the user.
            Log.i("ansen", "网页标题：" + title);
        }

        @Override//获取加载进度
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress is passed to the default handling only; the bar is toggled by page start
            // and finish, not by percent.
            super.onProgressChanged(view, newProgress);
        }
    };
}
