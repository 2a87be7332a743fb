/*
 * Collects an agent application (shop name, contact name, ID number, a map-picked location, a
 * province/city/district, and up to six photos) and sends it in one BuildApi call. Tapping a photo
 * slot records the slot in photo_type and opens a camera/gallery chooser; TakePhoto crops and
 * compresses the image, and takeSuccess stores the compressed path and shows a preview. The region
 * picker is a chain of three popups that share father_id and myCallBack: each tap saves the chosen
 * id and name and opens the next level, whose list arrives asynchronously in myCallBack. The
 * business-type spinner sets type, which decides whether the two permit photos are required. An
 * agreement popup loads a web page with JavaScript off.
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
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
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
import com.user.quchelian.qcl.bean.DL_SQbean;
import com.user.quchelian.qcl.bean.HQ_CSLB_Citybean;
import com.user.quchelian.qcl.bean.HQ_CSLB_regionbean;
import com.user.quchelian.qcl.bean.HQ_CSLBbean;
import com.user.quchelian.qcl.bean.Province;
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

/**
 * Extends TakePhotoActivity so that results from the TakePhoto helper come back through
 * takeSuccess in this class.
 */
public class ShenQingDaiLiActivity extends TakePhotoActivity implements AdapterView.OnItemSelectedListener, InitAreaTask.onLoadingAddressListener {

    @BindView(R.id.back)
    View M_Back;
    //商家门面
    @BindView(R.id.RuZhu_ShangJiaMenMian)
    View V_shangjiamenmian;
    //身份证正面
    @BindView(R.id.RuZhu_ShengFenZheng_zhengmian)
    View V_shenfenzheng_zheng;
    //身份证反面
    @BindView(R.id.RuZhu_ShengFenZheng_fanmian)
    View V_shenfenzheng_fan;
    //营业执照
    @BindView(R.id.RuZhu_YingYeZhiZhao)
    View V_yingyezhizhao;
    //化学品
    @BindView(R.id.RuZhu_weixianpin_V)
    View view_weixianpin_v;

    //成品油
    @BindView(R.id.RuZhu_ChengPinYou)
    View view_cengpinyou;
    /**
     * Tap target for photo slot 5; view_weixianpin_v is the view the spinner shows or hides for
     * this permit.
     */
    @BindView(R.id.RuZhu_HuaXuePin)
    View view_weixianpin;
    //定位
    @Nullable
    @BindView(R.id.DingWei)
    View view_DingWei;

    //提交申请
    @BindView(R.id.jiayou_lijifukuan)
    Button button_RZ_TiJiao;

    //选择城市布局
    @BindView(R.id.line_RuZhuChengShi)
    LinearLayout line_RuZhuChengShi;

    //协议网址
    @BindView(R.id.RuZhu_xieyi_T)
    TextView RuZhu_xieyi_T;

    private Button B_fukuan;
    private ImageView M_back;
    private TakePhoto takePhoto;
    /**
     * These three lists start as null; each popup method creates its list before sending its
     * request, because myCallBack clears and refills the list when the response arrives.
     */
    private ArrayList<HQ_CSLBbean.DataBean> province_list;//获取省级接口数据列表
    private ArrayList<HQ_CSLB_Citybean.DataBean> city_list;//获取市接口数据列表
    private ArrayList<HQ_CSLB_regionbean.DataBean> region_list;//获取区接口数据列表
    View Back;
    View Back1;
    View Back2;
    View Back3;
    View Back4;
    WebView webView;
    PopupWindow ShengJi_window;
    PopupWindow ShiJi_window;
    PopupWindow QuYu_window;
    //供创建Dialog使用
    private Dialog progressDialog;
    private ArrayList<Province> provinces;
    /**
     * Stays empty until the map screen returns a location; FF_SQDL refuses to submit while it is
     * empty.
     */
    private String address = "";

    //声明数据显示布局
    RecyclerView Rc_Sheng;
    RecyclerView Rc_shi;
    RecyclerView Rc_qu;

    LinearAdapter_ShengJi linearAdapter_shengJi;
    LinearAdapter_ShiJi linearAdapter_shiJi;
    LinearAdapter_QuYu linearAdapter_quYu;
    //代理申请
    private final int DL_SQ_QCL = 17;
    private final int HTML_DZ_QCL = 18;
    //获取省级列表
    private final int HQ_CSLB_QCL = 19;
    //获取市级列表
    private final int HQ_CSLB_City_QCL = 20;
    //获取区列表
    private final int HQ_CSLB_region_QCL = 21;
    //定位后的纬度
    private float lat;
    //定位后的经度
    private float lng;
    ProgressBar progressBar;
    private String content;//h5网址
    private String province;
    private String leibie;
    @Nullable
    @BindView(R.id.spinner_RuZhu_shangjialeibie)
    Spinner sp;
    private Spinner sp_place;
    private Spinner sp_type;

    private ArrayAdapter<String> adapter;
    public String[] city;

    //声明list的父id数值，接口等参数
    private int father_id;
    private String Sheng;//省
    private String Shi;//市
    /**
     * Set only by a tap in the district list, so a non-empty value means all three region levels
     * were chosen.
     */
    private String Qu = "";//区

    /**
     * 声明所要传递的参数
     */
    private int type;
    private String name;//店名
    private String realname;//实名
    /**
     * An empty string means no photo has been chosen; takeSuccess replaces it with the compressed
     * file path.
     */
    private String path1 = "";//身份证正面
    private String path2 = "";//身份证反面
    private String path3 = "";//营业执照
    private String path4 = "";//商铺门面
    private String path5 = "";//危险品
    private String path6 = "";//成品油证
    private String token;//校验码
    private String idcard;//实名认证号码

    @BindView(R.id.text_DingWei)//选定的地址
    TextView textView_DingWei;

    @BindView(R.id.RuZhu_zhenshixingming_E)//身份证号码
    EditText editText_shenfenzheng;

    @BindView(R.id.RuZhu_mingchen_T)//服务站名称
    EditText editText_ShangHuMing;

    @BindView(R.id.qixiu_jutimiaoshu_E)//联系人姓名
    EditText editText_lianxiren;

    @BindView(R.id.text_chengshi)//城市布局
            TextView text_chengshi;
    //标记照片选取的类型
    private int photo_type = -1;
    //已选照片预览
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.img6)
    ImageView img6;

    /**
     * takeSuccess reads this to decide whether the result holds one captured image or a gallery
     * list.
     */
    private int type_jiayou;//选取照片的方式   1=照相         2=本地图库
    //声明对话框
    private Dialog dialog;
    //裁剪图片存放地址
    private Uri uritempFile;

    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be bound before FF_init, getSpinner and setListeners run, because they
        // use the bound views and the TakePhoto instance.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shen_qing_dai_li);
        ButterKnife.bind(this);
        FF_init();

        // Starts at 1 to match the first spinner item, which is selected when the screen opens.
        type = 1;
        getSpinner();
        setListeners();
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the chosen label to type and toggles the permit section; for example, "汽修厂"
                // hides it and sets type 2.
                leibie = (String) sp.getSelectedItem();
                if (leibie.equals("加油站")) {
                    view_weixianpin_v.setVisibility(View.VISIBLE);
                    type = 1;
                } else if (leibie.equals("汽修厂")) {
                    view_weixianpin_v.setVisibility(View.GONE);
                    type = 2;
                } else if (leibie.equals("道路救援")) {
                    view_weixianpin_v.setVisibility(View.GONE);
                    type = 3;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 申请代理
     */
    public void FF_SQDL() {
        token = MyApp.getToken();
        if (TextUtils.isEmpty(editText_ShangHuMing.getText().toString().trim())) {
            ToastUtils.showShort(ShenQingDaiLiActivity.this, "请输入服务站名称");
            return;
        }
        name = editText_ShangHuMing.getText().toString().trim();

        if (TextUtils.isEmpty(editText_lianxiren.getText().toString().trim())) {
            ToastUtils.showShort(ShenQingDaiLiActivity.this, "请输入您的真实姓名");
            return;
        }
        realname = editText_lianxiren.getText().toString().trim();

        if (TextUtils.isEmpty(editText_shenfenzheng.getText().toString().trim())) {
            ToastUtils.showShort(ShenQingDaiLiActivity.this, "请输入您的身份证号码");
            return;
        }

        if (address.equals("")) {
            ToastUtils.showShort(ShenQingDaiLiActivity.this, "请定位您的商铺位置");
            return;
        }

        // Qu is filled only by the district tap in the popup chain, so a label set another way
        // does not satisfy this check.
        if (Qu.equals("")) {
            ToastUtils.showShort(ShenQingDaiLiActivity.this, "请上选择您要入驻的城市");
            return;
        }

        if (path1.equals("")) {
            ToastUtils.showShort(ShenQingDaiLiActivity.this, "请上传您的身份证正面");
            return;
        }

        if (path2.equals("")) {
            ToastUtils.showShort(ShenQingDaiLiActivity.this, "请上传您的身份证反面");
            return;
        }

        if (path3.equals("")) {
            ToastUtils.showShort(ShenQingDaiLiActivity.this, "请上传您的营业执照");
            return;
        }

        if (path4.equals("")) {
            ToastUtils.showShort(ShenQingDaiLiActivity.this, "请上传您的商家门面");
            return;
        }
        // Photo slots 5 and 6 are checked only for the first business type.
        if (type == 1) {
            if (path5.equals("")) {
                ToastUtils.showShort(ShenQingDaiLiActivity.this, "请上传您的危险品营业许可证");
                return;
            }
            if (path6.equals("")) {
                ToastUtils.showShort(ShenQingDaiLiActivity.this, "请输入您的成品油经营许可证");
                return;
            }

        }
        idcard = editText_shenfenzheng.getText().toString().trim();
        goDL_SQ();
    }


    private void FF_init() {
        // takePhoto must be set before any chooser button is tapped, because both click handlers
        // call it.
        takePhoto = getTakePhoto();
        //裁剪
        cropOptions = new CropOptions.Builder().setAspectX(3).setAspectY(4).setWithOwnCrop(true).create();
        //压缩
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
    }

    /**
     * Builds the camera/gallery chooser. Both buttons create a new cache file, enable compression,
     * start the crop flow with that file as output, and close the chooser.
     */
    private void setImageChooseDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_image_choose, null);
        builder.setView(view);
        TextView cameraView = (TextView) view.findViewById(R.id.camera);
        TextView photoView = (TextView) view.findViewById(R.id.photo);
        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type_jiayou = 1;
                // The file name starts with the current time in milliseconds, so each pick gets
                // its own file; any file with the same name is deleted and then created empty.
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
                // The dialog field is assigned after both listeners are set but before the dialog
                // is shown, so it is not null by the time a button can be tapped.
                dialog.dismiss();
            }
        });
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type_jiayou = 2;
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
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        switch (photo_type) {
            case 1:
                if (type_jiayou == 1) {
                    path1 = result.getImage().getCompressPath();
                } else {
                    path1 = result.getImages().get(0).getCompressPath();
                }
                Glide.with(this).load(path1).into(img1);
                break;
            case 2:
                if (type_jiayou == 1) {
                    path2 = result.getImage().getCompressPath();
                } else {
                    path2 = result.getImages().get(0).getCompressPath();
                }
                Glide.with(this).load(path2).into(img2);
                break;
            case 3:
                if (type_jiayou == 1) {
                    path3 = result.getImage().getCompressPath();
                } else {
                    path3 = result.getImages().get(0).getCompressPath();
                }
                Glide.with(this).load(path3).into(img3);
                break;
            case 4:
                if (type_jiayou == 1) {
                    path4 = result.getImage().getCompressPath();
                } else {
                    path4 = result.getImages().get(0).getCompressPath();
                }
                Glide.with(this).load(path4).into(img4);
                break;
            case 5:
                if (type_jiayou == 1) {
                    path5 = result.getImage().getCompressPath();
                } else {
                    path5 = result.getImages().get(0).getCompressPath();
                }
                Glide.with(this).load(path5).into(img5);
                break;
            case 6:
                if (type_jiayou == 1) {
                    path6 = result.getImage().getCompressPath();
                } else {
                    path6 = result.getImages().get(0).getCompressPath();
                }
                Glide.with(this).load(path6).into(img6);
                break;
            default:
                break;
        }
    }

    /**
     * A single OnClick instance handles every tappable view and routes by view id.
     */
    private void setListeners() {
        OnClick click = new OnClick();
        M_Back.setOnClickListener(click);
        V_shangjiamenmian.setOnClickListener(click);
        V_shenfenzheng_fan.setOnClickListener(click);
        V_shenfenzheng_zheng.setOnClickListener(click);
        V_yingyezhizhao.setOnClickListener(click);
        view_weixianpin.setOnClickListener(click);//危险品
        view_cengpinyou.setOnClickListener(click);//成品油
        view_DingWei.setOnClickListener(click);//定位
        button_RZ_TiJiao.setOnClickListener(click);//提交申请
        line_RuZhuChengShi.setOnClickListener(click);
        RuZhu_xieyi_T.setOnClickListener(click);//协议

    }


    //定位返回接口
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == 112) {
            // A missing coordinate extra becomes 0; the double is narrowed to float.
            lat = (float) data.getDoubleExtra("lat", 0);
            lng = (float) data.getDoubleExtra("lng", 0);
            province = data.getStringExtra("province");
            // The province and place name are joined with no separator. If either extra is
            // missing, Java string concatenation inserts "null" in its place.
            address = province + data.getStringExtra("addr_name");
            textView_DingWei.setText(address);
        }
    }

    /**
     * 城市选择地址
     */

    private void showAddressDialog() {
        // Shows the area picker and writes the chosen names into the city label. It sets none of
        // Sheng, Shi or Qu, so it does not meet the district check in FF_SQDL.
        CityPickerDialog dialog = new CityPickerDialog(this, provinces, null, null, null, new CityPickerDialog.onCityPickedListener() {
            @Override
            public void onPicked(Province province, City city, County county) {
                StringBuilder sb = new StringBuilder();
                sb.append(province != null ? province.getAreaName() : "");
                sb.append(city != null ? city.getAreaName() : "");
                if (county != null) {
                    String areaName = county.getAreaName();
                    if (areaName != null) {
                        sb.append(areaName);
                    }
                }
                text_chengshi.setText(sb.toString());
            }
        });
        dialog.show();
    }

    //地址查找完毕隐藏提示框
    @Override
    public void onLoadFinished() {
        // progressDialog is created in onLoading, so that callback must run first.
        progressDialog.dismiss();
        showAddressDialog();
    }

    @Override
    public void onLoading() {
        // A new loading dialog is created on each call and is dismissed by onLoadFinished.
        progressDialog = Util.createLoadingDialog(ShenQingDaiLiActivity.this, "请稍等...", true, 0);
        progressDialog.show();
    }

    /**
     * 省级数据展示
     */

    public void recyclerLie_shengjiliebiao() {
        //设置布局管理器，把适配器设置给它
        Rc_Sheng.setLayoutManager(new LinearLayoutManager(ShenQingDaiLiActivity.this));
        linearAdapter_shengJi = new LinearAdapter_ShengJi(ShenQingDaiLiActivity.this, new LinearAdapter_ShengJi.OnItemClickListener() {

            @Override
            public void onClick(int position) {
                ShengJi_window.dismiss();
                // Saves the province id for the city request and its name for the label, then
                // opens the city popup.
                father_id = province_list.get(position).getId();
                Sheng = province_list.get(position).getName();
                shiji_tankuang();
            }
        }, province_list);
        Rc_Sheng.setAdapter(linearAdapter_shengJi);
    }

    /**
     * Same pattern for cities: a tap overwrites father_id with the city id and opens the district
     * popup.
     */
    public void recyclerLie_shijiliebiao() {
        //设置布局管理器，把适配器设置给它
        Rc_shi.setLayoutManager(new LinearLayoutManager(ShenQingDaiLiActivity.this));
        linearAdapter_shiJi = new LinearAdapter_ShiJi(ShenQingDaiLiActivity.this, new LinearAdapter_ShiJi.OnItemClickListener() {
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
     * The last level, whose tap completes the region choice.
     */
    public void recyclerLie_quyuliebiao() {
        //设置布局管理器，把适配器设置给它
        Rc_qu.setLayoutManager(new LinearLayoutManager(ShenQingDaiLiActivity.this));
        linearAdapter_quYu = new LinearAdapter_QuYu(ShenQingDaiLiActivity.this, new LinearAdapter_QuYu.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Qu = region_list.get(position).getName();
                // The three names are joined with no separator, for example "A省" + "B市" + "C区"
                // gives "A省B市C区".
                text_chengshi.setText(Sheng + Shi + Qu);
                if (!text_chengshi.equals("")) {
                    QuYu_window.dismiss();
                }
            }
        }, region_list);
        Rc_qu.setAdapter(linearAdapter_quYu);
    }

    /**
     * Photo taps set photo_type to a fixed slot (1 ID front, 2 ID back, 3 licence, 4 storefront, 5
     * hazardous-goods permit, 6 oil permit) before opening the chooser.
     */
    private class OnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.RuZhu_ShangJiaMenMian:
                    photo_type = 4;
                    setImageChooseDialog();
                    break;
                case R.id.RuZhu_ShengFenZheng_zhengmian:
                    photo_type = 1;
                    setImageChooseDialog();
                    break;
                case R.id.RuZhu_ShengFenZheng_fanmian:
                    photo_type = 2;
                    setImageChooseDialog();
                    break;
                case R.id.RuZhu_YingYeZhiZhao:
                    photo_type = 3;
                    setImageChooseDialog();
                    break;
                case R.id.RuZhu_HuaXuePin:
                    photo_type = 5;
                    setImageChooseDialog();
                    break;
                case R.id.RuZhu_ChengPinYou:
                    photo_type = 6;
                    setImageChooseDialog();
                    break;
                case R.id.DingWei:
                    Intent intent = new Intent(ShenQingDaiLiActivity.this, DiTuActivity.class);
                    // The request code 111 here must match the check in onActivityResult.
                    startActivityForResult(intent, 111);
                    break;
                case R.id.jiayou_lijifukuan:
                    FF_SQDL();
                    break;
                case R.id.line_RuZhuChengShi:
                    shengji_tankuang();
                    break;
                case R.id.RuZhu_xieyi_T:
                    XieYi_tuankuang();
                    break;
            }
        }
    }

    /**
     * 协议弹窗
     */
    public void XieYi_tuankuang() {
        View contentView = getLayoutInflater().inflate(R.layout.popupwindow_daili_xieyi, null);
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Back1 = contentView.findViewById(R.id.back1);
        Back2 = contentView.findViewById(R.id.back2);
        Back3 = contentView.findViewById(R.id.back3);
        Back4 = contentView.findViewById(R.id.back4);
        Back = contentView.findViewById(R.id.back);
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
        // webView and progressBar must be set before FF_RZXY, because WebV configures webView and
        // the page callbacks toggle progressBar.
        webView = (WebView) contentView.findViewById(R.id.XQ_WebView);
        progressBar = (ProgressBar) contentView.findViewById(R.id.DL_progressbar);
        //加载协议网页
        FF_RZXY();
        //设置PopupWindow的View点击空白处弹框消失
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        window.showAtLocation(Back4, Gravity.CENTER, 0, 0);
    }

    //声明webView对象协议
    private WebViewClient webViewClient = new WebViewClient() {
        //页面加载完成
        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Logs each request passed in; anything not handled above falls through to the default
            // handling.
            Log.i("qcl_web", "拦截url:" + request);
            if (request.equals("http://www.google.com/")) {
                Toast.makeText(ShenQingDaiLiActivity.this, "国内不能访问google,拦截该url", Toast.LENGTH_LONG).show();
                return true;//表示我已经处理过了
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    //WebView有很多辅助类帮助我们更加完善地使用WebView,而WebChromeClient类就是其中之一,
    // 它的主要作用是辅助WebView处理Javascript脚本，比如弹窗，处理Dialog,处理Javascript脚本,弹出框,装载进度等。

    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // 构建一个Builder来显示网页中的对话框
            AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
            builder.setMessage(message).setPositiveButton("确定", null);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            // Confirms the alert right away, so the page does not wait for the user's tap;
            // returning true marks the alert as handled.
            result.confirm();// 处理结果为确定状态同时唤醒WebCore线程
            return true;
        }

        //标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("qcl_web", "网页标题：" + title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            //newProgress  0-100 之间
        }
    };

    /**
     * 省级的接口弹窗
     */
    public void shengji_tankuang() {
        View contentView = getLayoutInflater().inflate(R.layout.popup_sheng, null);
        ShengJi_window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Rc_Sheng = (RecyclerView) contentView.findViewById(R.id.Rc_Sheng);
        Back = contentView.findViewById(R.id.Back);
        // The list must exist before the response arrives, because myCallBack clears it.
        if (province_list == null) {
            province_list = new ArrayList<>();
        }
        goHQ_CSLB();
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShengJi_window.dismiss();
            }
        });
        //设置PopupWindow的View点击空白处弹框消失
        ShengJi_window.setFocusable(true);
        ShengJi_window.setOutsideTouchable(true);
        ShengJi_window.update();
        // The popup is centred on the screen and uses view_DingWei to find the window it attaches
        // to.
        ShengJi_window.showAtLocation(view_DingWei, Gravity.CENTER, 0, 0);
    }

    /**
     * 市级的接口弹窗
     */
    public void shiji_tankuang() {
        View contentView = getLayoutInflater().inflate(R.layout.popup_shi, null);
        ShiJi_window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Rc_shi = (RecyclerView) contentView.findViewById(R.id.Rc_shi);
        Back = contentView.findViewById(R.id.Back);
        if (city_list == null) {
            city_list = new ArrayList<>();
        }
        goHQ_CSLB_City();
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShiJi_window.dismiss();
            }
        });
        //设置PopupWindow的View点击空白处弹框消失
        ShiJi_window.setFocusable(true);
        ShiJi_window.setOutsideTouchable(true);
        ShiJi_window.update();
        ShiJi_window.showAtLocation(view_DingWei, Gravity.CENTER, 0, 0);
    }


    /**
     * 区级接口弹窗
     */
    public void quyu_tankuang() {
        View contentView = getLayoutInflater().inflate(R.layout.popup_qu, null);
        QuYu_window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Rc_qu = (RecyclerView) contentView.findViewById(R.id.Rc_qu);
        Back = contentView.findViewById(R.id.Back);
        if (region_list == null) {
            region_list = new ArrayList<>();
        }
        goHQ_CSLB_region();
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuYu_window.dismiss();
            }
        });
        //设置PopupWindow的View点击空白处弹框消失
        QuYu_window.setFocusable(true);
        QuYu_window.setOutsideTouchable(true);
        QuYu_window.update();
        QuYu_window.showAtLocation(view_DingWei, Gravity.CENTER, 0, 0);
    }


    /**
     * 入驻协议
     */

    private void FF_RZXY() {
        // The base address comes from the "qcl.base_url" system property, with a built-in
        // fallback, and the query selects the agreement page.
        content = System.getProperty("qcl.base_url", "http://agent.example:8080/app/") + "home/web_page?type=2";
        WebV();
    }

    @SuppressLint("JavascriptInterface")
    public void WebV() {
        //不允许网页执行javaScript脚本
        final WebSettings settings = webView.getSettings();
        // JavaScript is off for the static agreement page, and caching is off, so each opening
        // fetches the page again.
        settings.setJavaScriptEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true);
        // The client keeps link navigation inside this view instead of handing it to another
        // app, and hides the progress bar once the page has loaded.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        // content must be set before this call; FF_RZXY assigns it first.
        webView.loadUrl(content);
    }


    /**
     * 显示Spinner的view实现获取Spinner中的数据，方法一
     */
    public void getSpinner() {
        city = new String[]{"加油站", "汽修厂", "道路救援"};
        adapter = new ArrayAdapter<String>(ShenQingDaiLiActivity.this, android.R.layout.simple_spinner_item, city);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp.setAdapter(adapter);
        sp.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Toast.makeText(this, "你选择了--" + adapter.getItem(position) + "--门店类型", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * 提交代理申请
     */
    private void goDL_SQ() {
        if (type == 1) {
            BuildApi.goDL_SQ(DL_SQ_QCL, token, type, lat, lng, name, path4, realname, idcard, address, path1, path2, path3, path5, path6, Qu, myCallBack);
        } else if (type == 2) {
            path5 = path1;
            path6 = path2;
            BuildApi.goDL_SQ(DL_SQ_QCL, token, type, lat, lng, name, path4, realname, idcard, address, path1, path2, path3, path5, path6, Qu, myCallBack);
        } else if (type == 3) {
            path5 = path1;
            path6 = path2;
            BuildApi.goDL_SQ(DL_SQ_QCL, token, type, lat, lng, name, path4, realname, idcard, address, path1, path2, path3, path5, path6, Qu, myCallBack);
        }
    }

    /**
     * 获取省级列表
     */
    private void goHQ_CSLB() {
        //省级接口1
        BuildApi.goHQ_CSLB(HQ_CSLB_QCL, 1, 1, myCallBack);
    }

    /**
     * 获取市级列表
     */
    private void goHQ_CSLB_City() {
        //市级接口2
        BuildApi.goHQ_CSLB_City(HQ_CSLB_City_QCL, 2, father_id, 1, myCallBack);
    }


    /**
     * 获取地区级列表
     */
    private void goHQ_CSLB_region() {
        //区级接口3
        BuildApi.goHQ_CSLB_region(HQ_CSLB_region_QCL, 3, father_id, 1, myCallBack);
    }

    private void goHTML_DZ() {
        BuildApi.goHTML_DZ(HTML_DZ_QCL, 3, myCallBack);
    }


    /**
     * 获取省市区条例
     */
    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int requestCode, Object t) {
            switch (requestCode) {
                case DL_SQ_QCL:
                    //代理申请
                    DL_SQbean bean = (DL_SQbean) t;
                    //联网的json串
                    //结束申请代理
                    Toast.makeText(ShenQingDaiLiActivity.this, "代理申请已提交成功！请耐心等待审核！", Toast.LENGTH_SHORT).show();
                    finish();
                    break;

                case HQ_CSLB_QCL:
                    //省级联网的json串
                    HQ_CSLBbean bean1 = (HQ_CSLBbean) t;
                    // Clearing before adding replaces entries left from an earlier opening of the
                    // popup instead of appending to them.
                    province_list.clear();
                    province_list.addAll(bean1.getData());
                    recyclerLie_shengjiliebiao();
                    linearAdapter_shengJi.notifyDataSetChanged();
                    break;

                case HQ_CSLB_City_QCL:
                    //市级联网的json串
                    HQ_CSLB_Citybean bean2 = (HQ_CSLB_Citybean) t;
                    // Same replace-then-rebuild step for the city list.
                    city_list.clear();
                    city_list.addAll(bean2.getData());
                    recyclerLie_shijiliebiao();
                    linearAdapter_shiJi.notifyDataSetChanged();
                    break;

                case HQ_CSLB_region_QCL:
                    //地区级联网的json串
                    HQ_CSLB_regionbean bean3 = (HQ_CSLB_regionbean) t;
                    // Same replace-then-rebuild step for the district list.
                    region_list.clear();
                    region_list.addAll(bean3.getData());
                    recyclerLie_quyuliebiao();
                    linearAdapter_quYu.notifyDataSetChanged();
                    break;


                default:
                    break;
            }

        }

        @Override
        public void onSuccessList(int requestCode, List t) {

        }

        @Override
        public void onFail(int requestCode, String error) {
            /**
             * 请求失败，显示失败原因
             */
            Toast.makeText(ShenQingDaiLiActivity.this, error, Toast.LENGTH_SHORT).show();
        }
    };


}
