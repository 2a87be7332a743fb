/*
 * Creates a new shipping address. The starting location comes from intent extras, and the user can
 * replace it by picking a point in DiTuActivity (request 111, result 112). The default flag
 * toggles locally with its icon. Submit checks name, phone, detail and a non-zero latitude before
 * calling BuildApi.goTJ_SH_DZ with request code 17. Success, and also the back button, post an
 * EtBean "XZ_DZ" event and finish the screen; a failure shows the server message as a toast.
 */
package com.user.quchelian.qcl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.bean.TJ_SH_DZbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.ui.activity.liuchengye.DiTuActivity;
import com.user.quchelian.qcl.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 收货地址新增页面
 */
public class ShouHuoDiZhiXinZengActivity extends BaseActivity {

    @BindView(R.id.back)
    View V_Back;
    @BindView(R.id.butt_XZ)
    TextView Butt_XZ;
    @BindView(R.id.ShangCheng_ShouHuoDiZhi_shouhuoren_E)
    EditText editText_XingMing;
    @BindView(R.id.ShangCheng_ShouHuoDiZhi_dianhua_E)
    EditText editText_ShouJi;
    @BindView(R.id.ShangCheng_XiangXiDiZhi_dianhua_E)
    EditText editText_XiangXiDiZhi;
    @BindView(R.id.linear_DingWei)
    View view_DingWei;
    @BindView(R.id.text_DingWei)
    TextView text_DingWei;
    @BindView(R.id.image_moren)
    ImageView imageView_moren;
    private String addr_user;
    private String addr_tel;
    private String province;
    private String city;
    private String area;
    private String addr_name;
    private String addr_detail;
    private Double lat;
    private Double lng;
    private String token;

    /**
     * Passed to BuildApi and echoed back to onSuccess, where it selects the branch.
     */
    private final int TJ_SH_DZ_QCL=17;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_huo_di_zhi_xin_zeng);
        ButterKnife.bind(this);
        initData();
        setListeners();
    }

    private void initData() {
        // Missing extras give 0.0 for the coordinates and null for the strings; a latitude of 0.0
        // then blocks submit until a location is picked.
        lat = getIntent().getDoubleExtra("lat",0.0);
        lng = getIntent().getDoubleExtra("lng",0.0);
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        area = getIntent().getStringExtra("area");
        addr_name = getIntent().getStringExtra("addr_name");


    }
    /**
     * Sent to DiTuActivity as the "yemian" extra.
     */
    private int yemian=1;
    /**
     * Starts at 0, meaning not default, and goes to the server as it stands at submit time.
     */
    private int isDefault=0;



    //默认地址
    public void FF_MRDZ(){


        // Only the local flag and the icon change; nothing is sent until submit.
        if (isDefault==0){
            imageView_moren.setImageResource(R.drawable.queren);
            isDefault=1;
        }else {
            imageView_moren.setImageResource(R.drawable.type_dis);
            isDefault=0;

        }
    }
    public void TJ_DZ(){
        // The token is read at submit time rather than in onCreate.
        token= MyApp.getToken();
        addr_user = editText_XingMing.getText().toString().trim();//收货人姓名
        addr_tel =editText_ShouJi.getText().toString().trim();//电话
        addr_detail = editText_XiangXiDiZhi.getText().toString().trim();//详细地址
        // The checks run in order, and the first empty input shows its toast and returns without
        // sending anything.
        if (TextUtils.isEmpty(editText_XingMing.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入您的姓名");

            return;
        }
        if (TextUtils.isEmpty(editText_ShouJi.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入您的手机号");

            return;
        }
        if (TextUtils.isEmpty(editText_XiangXiDiZhi.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入您的详细地址");

            return;
        }
        // A latitude of exactly 0.0, which is the default when no location was provided, counts as
        // not located; lng is not checked.
        if (lat==0.0) {
            ToastUtils.showShort(this, "请定位并获取您的收货地址");

            return;
        }
        goTJ_SH_DZ();

    }

    private void setListeners() {
        OnClick onClick = new OnClick();
        V_Back.setOnClickListener(onClick);
        Butt_XZ.setOnClickListener(onClick);
        view_DingWei.setOnClickListener(onClick);

        imageView_moren.setOnClickListener(onClick);
    }

    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.back:
                    // Back also posts the "XZ_DZ" event before finishing, so subscribers are
                    // notified even when nothing was added.
                    EventBus.getDefault().post(new EtBean("XZ_DZ"));
                    finish();
                    break;
                case R.id.linear_DingWei:
                    intent = new Intent(ShouHuoDiZhiXinZengActivity.this, DiTuActivity.class);
                    intent.putExtra("yemian",yemian);
                    // Request code 111 is the one that onActivityResult matches.
                    startActivityForResult(intent, 111);
                    break;
                case R.id.image_moren:
                    FF_MRDZ();
                    break;
                case R.id.butt_XZ:
                    TJ_DZ();
                    break;

            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result 112 for request 111 updates the location; a missing coordinate reads as 0.0,
        // which keeps submit blocked.
        if (requestCode == 111 && resultCode == 112) { //从地图界面返回定位收货地址

            lat = data.getDoubleExtra("lat", 0.0);
            lng = data.getDoubleExtra("lng", 0.0);
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            area = data.getStringExtra("area");
            addr_name = data.getStringExtra("addr_name");
            // Only addr_name is shown; the province, city and area are kept in fields and sent on
            // submit.
            text_DingWei.setText(addr_name);

        }


    }

    MyCallBack myCallBack=new MyCallBack() {
        @Override
        public void onSuccess(int requestCode, Object data) {
            switch (requestCode) {
                case TJ_SH_DZ_QCL:
                    TJ_SH_DZbean bean = (TJ_SH_DZbean) data;
                    // After a successful add, the screen posts the same "XZ_DZ" event and then
                    // closes.
                    EventBus.getDefault().post(new EtBean("XZ_DZ"));
                    finish();
                    break;


            }
        }

        @Override
        public void onSuccessList(int requestCode, List data) {

        }

        @Override
        public void onFail(int requestCode, String message) {
            // A failed request leaves the inputs in place, so the user can submit again.
            Toast.makeText(ShouHuoDiZhiXinZengActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    };



/*
* 提交收货地址
* */
    private void goTJ_SH_DZ() {
        // Sends the validated inputs, the chosen location and the default flag under request code
        // 17.
        BuildApi.goTJ_SH_DZ(TJ_SH_DZ_QCL,token, addr_user,addr_tel,province,city,area,
                lat,lng,addr_name,addr_detail,isDefault,myCallBack);

    }
}
