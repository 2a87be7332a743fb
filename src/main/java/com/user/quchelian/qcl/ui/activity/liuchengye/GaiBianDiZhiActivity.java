/*
 * Shows the user's saved delivery addresses fetched from the server and hands the tapped one back
 * to the screen that opened it. onCreate binds the views and registers with EventBus. It then
 * reads the status extra, wires the click listeners and calls List_SH, which builds a fresh list
 * and adapter and sends the list request with the stored token. The reply arrives in myCallBack,
 * which appends to the same list the adapter draws from and refreshes it. An "XZ_DZ" event re-runs
 * List_SH, and the EventBus registration lasts until onDestroy.
 */
package com.user.quchelian.qcl.ui.activity.liuchengye;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.bean.SH_DZbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_DingDan_GaiBianShouHuo;
import com.user.quchelian.qcl.ui.activity.ShouHuoDiZhiXinZengActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GaiBianDiZhiActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.SouSuo_ShouHuo_liebiao_L)
    RecyclerView mLvGrid_sousuoliebiao;
    @BindView(R.id.back)
    View M_Back;

    @BindView(R.id.ShouHuo_XinZeng)
    Button B_xinzeng;
    private LinearAdapter_DingDan_GaiBianShouHuo adapter_dingDan_shouHuo;
    private ArrayList<SH_DZbean.DataBean> arrayList_ShouHuo;
    private String token;
    /**
     * Defaults to 0 when the starting Intent carries no "ZhuangTaiZhi" extra.
     */
    private int ZhuangTaiZhi;//状态值

    //收货地址列表
    private final int SH_DZ_QCL = 17;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gai_bian_di_zhi);
        // Binding must come first, because every later step dereferences the bound view fields.
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; between the two calls, the bus delivers EtBean
        // events to messageEventBus.
        EventBus.getDefault().register(this);
        FF_initData();
        List_SH();
    }

    private void FF_initData() {
        ZhuangTaiZhi = getIntent().getIntExtra("ZhuangTaiZhi", 0);
        setListeners();
    }

    /**
     * Each call replaces both the list and the adapter and re-reads the token, so a reload starts
     * from an empty list instead of adding rows to the old ones.
     */
    public void List_SH() {
        token = MyApp.getToken();
        // The list must exist before the adapter is built, because the adapter is given this list
        // object and the callback later fills that same object.
        arrayList_ShouHuo = new ArrayList<>();
        recyclerLie_shouhuoliebiao();
        goSH_DZ();
    }

    /**
     * "XZ_DZ" (an address added or deleted from here) reloads the list into a new list and adapter.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void messageEventBus(EtBean etBean) {
        // The constant goes first, so an event with a null type is ignored instead of throwing.
        if ("XZ_DZ".equals(etBean.getType())) {
            List_SH();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void recyclerLie_shouhuoliebiao() {
        // The list view binding is optional, so this line needs a layout that contains
        // SouSuo_ShouHuo_liebiao_L.
        mLvGrid_sousuoliebiao.setLayoutManager(new LinearLayoutManager(this));
        mLvGrid_sousuoliebiao.addItemDecoration(new MyDecoration());
        adapter_dingDan_shouHuo = new LinearAdapter_DingDan_GaiBianShouHuo(this, new LinearAdapter_DingDan_GaiBianShouHuo.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                Intent intent1 = new Intent();
                // pos indexes the same list the adapter displays, so the row tapped and the
                // address returned match.
                intent1.putExtra("address_id", arrayList_ShouHuo.get(pos).getAddress_id());
                intent1.putExtra("addr_user", arrayList_ShouHuo.get(pos).getAddr_user());
                intent1.putExtra("addr_tel", arrayList_ShouHuo.get(pos).getAddr_tel());
                intent1.putExtra("addr_detail", arrayList_ShouHuo.get(pos).getAddr_detail());
                // The caller receives result code 112 with the four address extras under these
                // keys; finish then closes this screen.
                setResult(112, intent1);
                finish();
            }
        }, arrayList_ShouHuo);
        mLvGrid_sousuoliebiao.setAdapter(adapter_dingDan_shouHuo);
    }

    private void setListeners() {
        OnClick click = new OnClick();
        B_xinzeng.setOnClickListener(click);
        M_Back.setOnClickListener(click);
    }

    //==================================================================================收货地址列表
    private void goSH_DZ() {
        // The reply comes back to myCallBack tagged with 17, which is how onSuccess recognises it.
        BuildApi.goSH_DZ(SH_DZ_QCL, token, myCallBack);
    }

    //==================================================================================接口调用结束
    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int code, Object object) {
            switch (code) {
                case SH_DZ_QCL://收货地址列表  17=SH_DZ_QCL
                    SH_DZbean Zbean = (SH_DZbean) object;
                    // addAll appends, so the rows shown are the ones in this reply plus anything
                    // already in the list since the last List_SH.
                    arrayList_ShouHuo.addAll(Zbean.getData());
                    adapter_dingDan_shouHuo.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onSuccessList(int code, List list) {
        }

        @Override
        public void onFail(int code, String errorMsg) {
            // On failure the server's message is shown briefly and the list keeps its current
            // contents.
            Toast.makeText(GaiBianDiZhiActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The add screen is started without waiting for a result, so this list only
                // refreshes through the "XZ_DZ" event.
                case R.id.ShouHuo_XinZeng://新增地址
                    Intent intent = new Intent(GaiBianDiZhiActivity.this, ShouHuoDiZhiXinZengActivity.class);
                    startActivity(intent);
                    break;
                case R.id.back://返回
                    finish();
                    break;
            }
        }
    }

    //============================================================================================分割线
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // This leaves a 1-pixel gap below each row and nothing on the other sides; the gap
            // serves as the divider line.
            outRect.set(0, 0, 0, 1);
        }
    }
}
