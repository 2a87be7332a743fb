/*
 * Lists addresses fetched by BuildApi.goSH_DZ and acts on a tapped row according to the int extra
 * "ZhuangTaiZhi". With 1 it returns that row's fields to the caller as result 112 and closes;
 * otherwise it opens ShouHuoDiZhiBianJiActivity for the row. onCreate binds views, registers with
 * EventBus, reads the extra and wires the buttons, then builds the list and adapter and requests
 * data, which myCallBack copies into the list. An EtBean of type "XZ_DZ" triggers a refetch into
 * the same list and adapter.
 */
package com.user.quchelian.qcl.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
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
import com.user.quchelian.qcl.recyclerview.LinearAdapter_DingDan_ShouHuo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShouHuoDiZhiActivity extends BaseActivity {

    @BindView(R.id.ShouHuo_XinZeng)
    TextView B_xinzeng;
    @BindView(R.id.back)
    View M_Back;
    private Double value;
    private ArrayList<SH_DZbean.DataBean> arrayList_ShouHuo;
    private int ZhuangTaiZhi;
    private String token;
    private LinearAdapter_DingDan_ShouHuo adapter_dingDan_shouHuo;
    /**
     * Request code for the address call; myCallBack acts only on responses tagged with it.
     */
    private final int SH_DZ_QCL = 17;


    /**
     * Optional in the binding, yet recyclerLie_shouhuoliebiao dereferences it directly, so the
     * layout must contain it.
     */
    @Nullable
    @BindView(R.id.SouSuo_ShouHuo_liebiao_L)
    RecyclerView mLvGrid_sousuoliebiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_huo_di_zhi);
        // Bind first: FF_initData calls setListeners, which uses the bound views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Reads the mode before the list exists, so every click sees the final value.
        FF_initData();
        List_SH();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void FF_initData() {
        Intent it = getIntent();
        // A missing extra gives 0, so any caller that does not pass 1 gets the edit-screen
        // behaviour.
        ZhuangTaiZhi = it.getIntExtra("ZhuangTaiZhi", 0);
        setListeners();
    }

    public void List_SH() {
        token = MyApp.getToken();
        // Created before the adapter, which holds this list; myCallBack later fills it in place.
        arrayList_ShouHuo = new ArrayList<>();
        recyclerLie_shouhuoliebiao();
        goSH_DZ();
    }

    private void recyclerLie_shouhuoliebiao() {
        mLvGrid_sousuoliebiao.setLayoutManager(new LinearLayoutManager(this));
        mLvGrid_sousuoliebiao.addItemDecoration(new MyDecoration());
        adapter_dingDan_shouHuo = new LinearAdapter_DingDan_ShouHuo(this, new LinearAdapter_DingDan_ShouHuo.OnItemClickListener() {

            @Override
            public void onClick(int position) {
                // Example: opened with ZhuangTaiZhi = 1, tapping row 2 returns that row's
                // address_id, addr_user, addr_tel and addr_detail with result code 112; with 0,
                // the same tap opens the edit screen instead.
                if (ZhuangTaiZhi == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("address_id", arrayList_ShouHuo.get(position).getAddress_id());
                    intent.putExtra("addr_user", arrayList_ShouHuo.get(position).getAddr_user());
                    intent.putExtra("addr_tel", arrayList_ShouHuo.get(position).getAddr_tel());
                    intent.putExtra("addr_detail", arrayList_ShouHuo.get(position).getAddr_detail());
                    setResult(112, intent);
                    finish();
                } else {
                    Intent intent = new Intent(ShouHuoDiZhiActivity.this, ShouHuoDiZhiBianJiActivity.class);
                    // Passes the whole row bean, which putExtra accepts only if it is Serializable
                    // or Parcelable.
                    intent.putExtra("address_info", arrayList_ShouHuo.get(position));
                    startActivity(intent);
                }
            }
        }, arrayList_ShouHuo);
        mLvGrid_sousuoliebiao.setAdapter(adapter_dingDan_shouHuo);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void messageEventBus(EtBean etBean) {
        if ("XZ_DZ".equals(etBean.getType())) {
            // Refetches without recreating the list or the adapter, unlike List_SH.
            goSH_DZ();
        }
    }

    private void setListeners() {

        OnClick c = new OnClick();
        B_xinzeng.setOnClickListener(c);
        M_Back.setOnClickListener(c);
    }

    private class OnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //返回
                case R.id.back:
                    finish();
                    break;
                //新增
                case R.id.ShouHuo_XinZeng:
                    Intent intent = new Intent(ShouHuoDiZhiActivity.this, ShouHuoDiZhiXinZengActivity.class);
                    startActivityForResult(intent, 113);
                    break;
            }
        }
    }

    private void goSH_DZ() {
        // Reads the token from MyApp on each call rather than from the token field.
        BuildApi.goSH_DZ(SH_DZ_QCL, MyApp.getToken(), myCallBack);
    }

    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int requestCode, Object data) {
            if (requestCode == SH_DZ_QCL) {
                SH_DZbean sH_DZbean = (SH_DZbean) data;
                // Clear followed by addAll replaces the rows; a null getData makes addAll throw.
                arrayList_ShouHuo.clear();
                arrayList_ShouHuo.addAll(sH_DZbean.getData());
                adapter_dingDan_shouHuo.notifyDataSetChanged();
            }
        }

        @Override
        public void onSuccessList(int requestCode, List dataList) {

        }

        @Override
        public void onFail(int requestCode, String errorMessage) {
            // On failure the existing rows stay and only the message is shown.
            Toast.makeText(ShouHuoDiZhiActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
        }
    };

    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Leaves a one-pixel gap under each row.
            outRect.set(0, 0, 0, 1);
        }
    }
}
