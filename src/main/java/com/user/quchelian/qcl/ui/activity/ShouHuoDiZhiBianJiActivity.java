/*
 * Lets the user edit an existing shipping address that arrives in the intent as the serialized
 * extra "address_info". initData copies that bean into the inputs and into the fields that are
 * submitted. The save button re-reads the three text inputs and sends every field through
 * BuildApi.goXG_DZ with request code 17. Picking a new location from SearchaActivity, and toggling
 * the default icon, only change the shared fields until the next save. A successful save posts an
 * EtBean "XZ_DZ" event and closes the screen, while a failure shows the server message and keeps
 * it open.
 */
package com.user.quchelian.qcl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.user.quchelian.qcl.bean.SH_DZbean;
import com.user.quchelian.qcl.bean.SZ_MR_DZbean;
import com.user.quchelian.qcl.bean.XG_DZbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.ui.activity.dingdiansousuo.SearchaActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改收货地址
 */
public class ShouHuoDiZhiBianJiActivity extends BaseActivity {

    @BindView(R.id.back)
    View view_Back;
    @BindView(R.id.tV_BaoCun)
    TextView textView_BaoCun;
    @BindView(R.id.ShouHuoRen_E)
    EditText editText_ShouHuoRen;
    @BindView(R.id.DianHua_E)
    EditText editText_DianHua;
    /**
     * Bound as a TextView and given a click listener, so the detail line is filled from the
     * location search rather than typed.
     */
    @BindView(R.id.XiangXiDiZhi_E)
    TextView editText_XiangXi;
    @BindView(R.id.image_moren)
    ImageView imageView_moren;
    /**
     * Read from MyApp in onCreate and sent with every request from this screen.
     */
    private String token;
    private SH_DZbean.DataBean bean;
    /**
     * 1 marks the default address and 0 does not; the icon shows queren for 1 and type_dis for 0.
     */
    private int isDefault=0;
    private String addr_user;
    private String addr_tel;
    private String province;
    private String city;
    private String area;
    private String addr_name;
    private String addr_detail;
    /**
     * Boxed values taken from the bean or from the search result, and passed to the edit request
     * as they are.
     */
    private Double lat;
    private Double lng;
    private int address_id;

    /**
     * Request codes handed to BuildApi and echoed back to onSuccess, where they choose the branch;
     * the two values must stay distinct.
     */
    private final int XG_DZ_QCL=17;
    private final int SZ_MR_DZ_QCL=18;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_huo_di_zhi_bian_ji);
        ButterKnife.bind(this);

        // The token is fetched before initData so that any request started later has it.
        token = MyApp.getToken();
        initData();
        setListeners();
    }
    //点击保存按钮,修改收货地址
    public void FF_BJDZ(){
        // The inputs are read at save time, so edits made after FF_XQDZ filled them are the ones
        // sent; no emptiness check is made here.
        addr_user = editText_ShouHuoRen.getText().toString().trim();//收货人姓名
        addr_tel = editText_DianHua.getText().toString().trim();//电话
        addr_detail = editText_XiangXi.getText().toString().trim();//详细地址
        goXG_DZ();

    }
    /**
     * Copies the passed address into the inputs and into the fields that goXG_DZ submits; FF_BJDZ
     * reads the inputs again on save.
     */
    public void FF_XQDZ() {

        editText_ShouHuoRen.setText(bean.getAddr_user()); //收货人
        editText_DianHua.setText(bean.getAddr_tel());//收货人电话
        editText_XiangXi.setText(bean.getAddr_detail());//收货地址

        province=bean.getProvince();
        city=bean.getCity();
        area=bean.getArea();
        addr_name=bean.getAddr_name();
        lat=bean.getLat();
        lng=bean.getLng();
        address_id=bean.getAddress_id();
        isDefault=bean.getIsDefault();
    }

    private void initData() {
        // The caller must supply "address_info", because FF_XQDZ dereferences the bean straight
        // away.
        bean = (SH_DZbean.DataBean) getIntent().getSerializableExtra("address_info");
        FF_XQDZ();
        isDefault=bean.getIsDefault();
        // The icon starts out matching the stored default state of the address.
        if (isDefault==1){
            imageView_moren.setImageResource(R.drawable.queren);
        }else {
            imageView_moren.setImageResource(R.drawable.type_dis);
        }
    }
    //点击设置默认地址

    public void FF_MRDZ(){
        // Flips the flag and submits the whole address at once; on success the callback closes the
        // screen.
        if (isDefault==0){
            isDefault=1;
        }else {
            isDefault=0;
        }
        goXG_DZ();
        if (isDefault==1){
            imageView_moren.setImageResource(R.drawable.queren);
        }else {
            imageView_moren.setImageResource(R.drawable.type_dis);
        }
    }
    private void setListeners() {
        OnClick onClick = new OnClick();
        textView_BaoCun.setOnClickListener(onClick);
        view_Back.setOnClickListener(onClick);
        imageView_moren.setOnClickListener(onClick);
        editText_XiangXi.setOnClickListener(onClick);

    }

    /**
     * One listener serves all four clickable views and dispatches on the view id.
     */
    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.image_moren:
                    // This changes the flag and icon only on screen; the new value reaches the
                    // server with the next save.
                    if (isDefault==1){
                        imageView_moren.setImageResource(R.drawable.type_dis);
                        isDefault=0;
                    }else {
                        imageView_moren.setImageResource(R.drawable.queren);
                        isDefault=1;
                    }
                    break;
                case R.id.tV_BaoCun:
                    FF_BJDZ();
                    break;
                case R.id.XiangXiDiZhi_E:
                    intent = new Intent(ShouHuoDiZhiBianJiActivity.this, SearchaActivity.class);
                    // Request code 111 is the one that onActivityResult matches.
                    startActivityForResult(intent, 111);
                    break;

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result 112 for request 111 is taken; any other result leaves the old location in
        // place.
        if (requestCode == 111 && resultCode == 112) { //从搜索界面返回定位收货地址

            // An extra that is missing reads as 0.0.
            lat = data.getDoubleExtra("lat", 0.0);
            lng = data.getDoubleExtra("lng", 0.0);
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            area = data.getStringExtra("area");
            addr_name = data.getStringExtra("addr_name");
            // The shown text is province, city and area joined with no separators, for example "A"
            // + "B" + "C" gives "ABC". FF_BJDZ later reads addr_detail back from this view, so
            // that joined string is what gets saved.
            editText_XiangXi.setText(province+city+area);
        }
    }


    /*
* 编辑提交收货地址
* */
    private void goXG_DZ() {
        // Sends the id of the edited address together with every field, under request code 17.
        BuildApi.goXG_DZ(XG_DZ_QCL,token, address_id, addr_user,addr_tel,province,city,area,
                lat,lng,addr_name,addr_detail,isDefault,myCallBack);

    }
    private void goSZ_MR_DZ() {
        BuildApi.goSZ_MR_DZ(SZ_MR_DZ_QCL,token, address_id,myCallBack);


    }
    /**
     * Receives the replies to both requests and tells them apart by their request code.
     */
    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int requestCode, Object data) {
            switch (requestCode){
                case XG_DZ_QCL:
                    XG_DZbean xg_dZbean=(XG_DZbean)data;
                    // The icon is refreshed from the flag that was sent before the screen closes.
                    if (isDefault==1){
                        imageView_moren.setImageResource(R.drawable.queren);
                    }else {
                        imageView_moren.setImageResource(R.drawable.type_dis);

                    }
                    // Posts the "XZ_DZ" event on the default EventBus so that subscribers can
                    // react to the change.
                    EventBus.getDefault().post(new EtBean("XZ_DZ"));
                    finish();
                    break;
                case SZ_MR_DZ_QCL:
                    SZ_MR_DZbean sz_mr_dZbean=(SZ_MR_DZbean)data;
                    break;
            }

        }

        @Override
        public void onSuccessList(int requestCode, List data) {

        }

        @Override
        public void onFail(int requestCode, String message) {

            // A failed request shows the message and leaves the screen open, so the user can
            // retry.
            Toast.makeText(ShouHuoDiZhiBianJiActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    };
}
