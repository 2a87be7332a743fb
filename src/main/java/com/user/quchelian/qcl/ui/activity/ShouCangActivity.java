/*
 * Shows a list fetched through BuildApi.goSC_LB and reloads it when an EtBean of type "QX_SC" is
 * posted. onCreate registers with EventBus, binds views, wires the back view, reads the token once
 * and calls ShouCangGN. ShouCangGN builds a new list and adapter before requesting data, and
 * myCallBack then fills that list and refreshes the adapter. The EventBus registration lasts until
 * onDestroy.
 */
package com.user.quchelian.qcl.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.bean.SC_LBbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_ShouCang;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShouCangActivity extends BaseActivity {

    /**
     * Request code passed to BuildApi and checked in myCallBack, so responses carrying other codes
     * are ignored.
     */
    private final int SC_LB_QCL = 17;
    private String token;
    /**
     * Marked optional in the binding, but recyclerLie_shoucangliebiao uses it without a check, so
     * the layout must contain it.
     */
    @Nullable
    @BindView(R.id.ShouCang_shangpinpingjia_liebiao_L)
    RecyclerView L_shangpinpingjia_liebiao;
    private LinearAdapter_ShouCang ShouCang_aL;
    private ArrayList<SC_LBbean.DataBean> ShouCang_List;

    @BindView(R.id.back)
    View V_Back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_cang);
        EventBus.getDefault().register(this);
        // Binding must come before setListeners, which dereferences V_Back.
        ButterKnife.bind(this);
        setListeners();
        // Read once here; every later reload sends this same token.
        token = MyApp.getToken();
        ShouCangGN();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void messageEventBus(EtBean etBean) {
        if ("QX_SC".equals(etBean.getType())) {
            ShouCangGN();
        }
    }

    private void ShouCangGN() {
        // A fresh list is built before the adapter, so the adapter and myCallBack's clear and
        // addAll share this instance. The adapter must exist before the request so the callback
        // can notify it.
        ShouCang_List = new ArrayList<>();
        recyclerLie_shoucangliebiao();
        goSC_LB();
    }

    private void setListeners() {

        OnClick c = new OnClick();
        V_Back.setOnClickListener(c);
    }

    public void recyclerLie_shoucangliebiao() {
        L_shangpinpingjia_liebiao.setLayoutManager(new LinearLayoutManager(this));
        // Called again on every "QX_SC" reload: the one divider stays.
        if (L_shangpinpingjia_liebiao.getItemDecorationCount() == 0) {
            L_shangpinpingjia_liebiao.addItemDecoration(new MyDecoration());
        }
        ShouCang_aL = new LinearAdapter_ShouCang(this, new LinearAdapter_ShouCang.OnItemClickListener() {
            @Override
            public void onClick(int position) {

            }
        }, ShouCang_List);
        L_shangpinpingjia_liebiao.setAdapter(ShouCang_aL);

    }

    private void goSC_LB() {
        // Sends the code, the stored token and the fixed arguments 0 and 15; the answer arrives in
        // myCallBack.
        BuildApi.goSC_LB(SC_LB_QCL, token, 0, 15, myCallBack);
    }

    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Adds a one-pixel gap below every row and nothing on the other sides.
            outRect.set(0, 0, 0, 1);
        }
    }

    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int requestCode, Object data) {
            if (requestCode == SC_LB_QCL) {
                SC_LBbean sC_LBbean = (SC_LBbean) data;
                // Replaces the contents rather than appending; addAll throws if getData returns
                // null.
                ShouCang_List.clear();
                ShouCang_List.addAll(sC_LBbean.getData());
                ShouCang_aL.notifyDataSetChanged();
            }
        }

        @Override
        public void onSuccessList(int requestCode, List dataList) {

        }

        @Override
        public void onFail(int requestCode, String errorMessage) {
            // On failure only the message is shown; the list keeps whatever it held.
            Toast.makeText(ShouCangActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
        }
    };

    private class OnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //返回键
                case R.id.back:
                    finish();
                    break;
            }
        }
    }
}
