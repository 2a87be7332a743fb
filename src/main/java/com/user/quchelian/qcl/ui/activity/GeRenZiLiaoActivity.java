/*
 * Shows the name and head image passed in the intent and lets the user replace either one, log
 * out, or open further screens. On create it binds views, sets up TakePhoto crop and compression
 * options, fills the views and asks the server for a status code that decides what the
 * lV_ChengShiJiaMeng row does. A new image arrives through takeSuccess and a new name through the
 * FF_TK dialog. Both go through goXG_XX, which sends the request and updates the view at once
 * without waiting for the reply. Every server reply lands in myCallBack and is told apart by the
 * request codes 17 to 19.
 */
package com.user.quchelian.qcl.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.bean.XG_XXbean;
import com.user.quchelian.qcl.bean.ZT_CSJMbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.receiver.AliasOperatorHelper;
import com.user.quchelian.qcl.utils.KKDialog;
import com.user.quchelian.qcl.utils.SPUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GeRenZiLiaoActivity extends TakePhotoActivity {
    /**
     * Request codes are handed to BuildApi and echoed back to myCallBack.onSuccess, where they
     * decide how the reply object is cast.
     */
    private final int XG_XX_QCL = 17;
    private final int updateNickName_QCL = 18;
    private final int ZT_CSJM_QCL = 19;
    @BindView(R.id.lV_DiZhiGuanLi)
    View view_dizhi;//收货地址设置
    @BindView(R.id.back)
    ImageView imageView_back;
    @BindView(R.id.head)
    ImageView imageView_TouXiang;
    @BindView(R.id.tV_NiCheng)
    TextView textView_NiCheng;
    @BindView(R.id.lV_NiCheng)
    View view_NiCheng;
    @BindView(R.id.layout_head)
    LinearLayout layout_head;
    @BindView(R.id.exit)
    TextView TuiChu;//退出
    @BindView(R.id.lV_ChengShiJiaMeng)
    View lV_ChengShiJiaMeng;//城市加盟

    private TakePhoto takePhoto;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private Dialog dialog;
    private Uri uritempFile;
    /**
     * Set to 1 for a camera pick or 2 for a gallery pick before the pick starts; takeSuccess reads
     * it to choose between getImage and getImages.
     */
    private int type;
    private String token;
    private String name;
    private String headimg;
    /**
     * Holds the image that goXG_XX(1) sends. It starts as the intent's head image and is replaced
     * by the compressed file path after a pick.
     */
    private String path = "";
    private String remark;
    /**
     * Stays 0 until the status reply arrives, so a tap on the row before then opens the join
     * screen.
     */
    private int data; //0--可申请加盟   1---已通过    2---审核中

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ge_ren_zi_liao);
        ButterKnife.bind(this);
         // FF_init must run before any pick, because the image dialog relies on takePhoto,
         // cropOptions and compressConfig.
         FF_init();
        FF_initData();
        setListeners();
    }

    private void FF_initData() {
        name = getIntent().getStringExtra("name");
        headimg = getIntent().getStringExtra("headimg");
        path = headimg;
        FF_SZ();
    }

    public void FF_SZ() {
        // Reads the token afresh here, so the status query and later updates use whatever token
        // MyApp currently holds.
        token = MyApp.getToken();
        textView_NiCheng.setText("昵称：" + name);
        Glide.with(this).load(headimg).into(imageView_TouXiang);
        goZT_CSJM();
    }


    public void FF_TK() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(GeRenZiLiaoActivity.this).inflate(R.layout.dialog_gerenziliao_xiugai, null);
        builder.setIcon(R.drawable.dailishang);
        builder.setTitle("修改昵称");
        builder.setView(dialogView);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EditText editText = (EditText) dialogView.findViewById(R.id.edit_text);
                Toast.makeText(GeRenZiLiaoActivity.this, editText.getText().toString(), Toast.LENGTH_SHORT).show();
                // The trimmed text becomes the new name even when it is empty; goXG_XX(2) sends it
                // and shows it without waiting for the reply.
                name = editText.getText().toString().trim();
                goXG_XX(2);
            }
        });
        builder.show();
    }

    private void setListeners() {
        OnClick onClick = new OnClick();
        imageView_back.setOnClickListener(onClick);
        view_dizhi.setOnClickListener(onClick);
        view_NiCheng.setOnClickListener(onClick);
        layout_head.setOnClickListener(onClick);
        TuiChu.setOnClickListener(onClick);
        lV_ChengShiJiaMeng.setOnClickListener(onClick);
    }

    private void FF_init() {
        takePhoto = getTakePhoto();
        //裁剪参数
        int maxSize = 800;
        // Forces a 1:1 aspect ratio, so every cropped head image comes out square.
        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
        // Compression targets at most 50 * 1024 = 51200 bytes, with maxPixel capped at 800.
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(maxSize).create();
    }

    private void setImageChooseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_image_choose, null);
        builder.setView(view);

        TextView camera = (TextView) view.findViewById(R.id.camera);
        TextView photo = (TextView) view.findViewById(R.id.photo);
        //打开拍照
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 marks a camera pick. The timestamp in the file name gives each pick its
                // own file in the app's external cache directory.
                type = 1;
                //创建file对象，用于存储拍照后的图片;文件路径在 内存卡的 Android包名目录下的cache目录
                //包下的目录是内存卡SD删除应用时会被删除；其他没有
                File file = new File(getExternalCacheDir(), System.currentTimeMillis() + "crop.jpg");
                try {//如果文件存在就先删除
                    if (file.exists()) {
                        file.delete();
                    }
                    // createNewFile leaves an empty file at the URI the cropped result is written
                    // to. An IOException is only printed, and the pick still goes ahead.
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Compression has to be enabled before the pick so that takeSuccess gets a
                // compressed path; true asks TakePhoto to show its compress dialog.
                takePhoto.onEnableCompress(compressConfig, true);

                uritempFile = Uri.fromFile(file);
                takePhoto.onPickFromCaptureWithCrop(uritempFile, cropOptions);
                // dialog is the field assigned in setImageChooseDialog before it is shown, so it
                // is set by the time either option can be tapped.
                dialog.dismiss();

            }
        });
        //打开相册
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A gallery pick follows the same file and compression steps as the camera and
                // differs only in type and the pick call.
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


        dialog = builder.create();
        dialog.show();
    }

    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int requestCode, Object jsonBean) {
            switch (requestCode) {
                case XG_XX_QCL:
                    XG_XXbean bean = (XG_XXbean) jsonBean;
                    // Posts the same event type as the name reply below, so an image change and a
                    // name change reach subscribers in the same form.
                    EventBus.getDefault().post(new EtBean("XG_ZL", bean.getStatus()));
                    break;
                case updateNickName_QCL:
                    XG_XXbean bean1 = (XG_XXbean) jsonBean;
                    // "XG_ZL" is posted once the server has stored the change, with its status.
                    EventBus.getDefault().post(new EtBean("XG_ZL", bean1.getStatus()));
                    break;
                case ZT_CSJM_QCL:
                    ZT_CSJMbean mbean = (ZT_CSJMbean) jsonBean;
                    // Stores the status code that the lV_ChengShiJiaMeng click branches on.
                    data = mbean.getData();
                    break;
            }
        }

        @Override
        public void onFail(int errorCode, String msg) {
            // A failed request, including the status query, only shows the server's message; data
            // and the already-updated name or image stay as they are.
            Toast.makeText(GeRenZiLiaoActivity.this, msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessList(int requestCode, List list) {

        }
    };


    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // A camera result comes back as a single image and a gallery result as a list, of which
        // only the first entry is used.
        if (type == 1) {
            path = result.getImage().getCompressPath();
            // An empty compressed path skips the upload, but the image view below is still loaded
            // from it.
            if (!path.equals("")) {
                goXG_XX(1);
            }
        } else {
            path = result.getImages().get(0).getCompressPath();
            if (!path.equals("")) {
                goXG_XX(1);
            }
        }
        // When the upload ran, goXG_XX has already loaded this same path, so this is a second load
        // of it.
        Glide.with(this).load(path).into(imageView_TouXiang);
    }

    //城市加盟审批状态
    private void goZT_CSJM() {
        BuildApi.goZT_CSJM(ZT_CSJM_QCL, token, myCallBack);
    }

    private void goXG_XX(int mode) {
        // Mode 1 sends the name and the image path together; any other mode sends only the name.
        if (1 == mode) {
            BuildApi.goXG_XX(XG_XX_QCL, token, name, path, myCallBack);
            Glide.with(GeRenZiLiaoActivity.this).load(path).into(imageView_TouXiang);
        } else {
            BuildApi.updateNickName(updateNickName_QCL, token, name, myCallBack);
            textView_NiCheng.setText("昵称：" + name);
        }
    }

    private class OnClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent;
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.exit:
                    // Confirming log out deletes the alias through AliasOperatorHelper and saves
                    // an empty token under sp_token. It then starts MainActivity with the flags
                    // below.
                    new KKDialog(GeRenZiLiaoActivity.this, "是否退出登录？").showDialog(new KKDialog.OkListener() {
                        Intent intent = null;
                        @Override
                        public void onOK() {
                            AliasOperatorHelper.deleteAlias();
                            token = "";
                            SPUtils.put(GeRenZiLiaoActivity.this, "sp_token", token);
                            finish();
                            this.intent = new Intent(GeRenZiLiaoActivity.this, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes every activity in the task
                            // before MainActivity starts, so back cannot return to this screen.
                            this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            GeRenZiLiaoActivity.this.startActivity(this.intent);
                        }
                    });
                    break;
                case R.id.lV_DiZhiGuanLi:
                    intent = new Intent(GeRenZiLiaoActivity.this, ShouHuoDiZhiActivity.class);
                    startActivity(intent);
                    break;
                case R.id.lV_NiCheng:
                    FF_TK();
                    break;
                case R.id.lV_ChengShiJiaMeng:
                    // Status values other than 0, 1 and 2 do nothing on tap.
                    if (data == 0) {
                        intent = new Intent(GeRenZiLiaoActivity.this, ChengShiJiaMengActivity.class);
                        startActivity(intent);
                    } else if (data == 1) {
                        Toast.makeText(GeRenZiLiaoActivity.this, "恭喜您！您已通过城市加盟申请！", Toast.LENGTH_SHORT).show();
                    } else if (data == 2) {
                        Toast.makeText(GeRenZiLiaoActivity.this, "您的加盟申请我们还在认真审核，请您耐心等待！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.layout_head:
                    setImageChooseDialog();
                    break;//修改头像
            }
        }
    }
}
