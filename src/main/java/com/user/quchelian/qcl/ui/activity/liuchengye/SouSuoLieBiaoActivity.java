/*
 * Runs a product search for the text passed in the "text" extra and lists the results; tapping a
 * row opens the product detail screen for that item. initData reads the text, and FF_SSSP resets
 * the query to sort 0, page 0 and 15 items. FF_SSSP then builds the list and adapter and sends the
 * request. The reply lands in myCallBack, which appends the results to the shared list and
 * refreshes the adapter. Only page 0 is requested, since page is not changed anywhere here.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.bean.SS_SPbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_SouSuo_LieBiao;
import com.user.quchelian.qcl.ui.activity.ShangPinXiangQing;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索列表
 */
public class SouSuoLieBiaoActivity extends BaseActivity {


    @Nullable
    @BindView(R.id.SouSuo_ShouHuo_liebiao_L)
    RecyclerView mLvGrid_sousuoliebiao;
    @BindView(R.id.back)
    View M_Back;
    private LinearAdapter_SouSuo_LieBiao adapter_dingDan_shouHuo;
    private ArrayList<SS_SPbean.DataBean> arrayList_ShouHuo;
    /**
     * This is null when the starting Intent has no "text" extra, and it is sent to the search
     * request as-is.
     */
    private String text;
    //搜索商品
    private final int SS_SP_QCL = 17;
    /**
     * sort, page and pageSize are set only in FF_SSSP and are read by goSS_SP.
     */
    private int sort;
    private int page;
    private int pageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sou_suo_lie_biao);
        ButterKnife.bind(this);

        // Both calls use bound views, so they must follow ButterKnife.bind.
        initData();
        setListeners();
    }

    private void initData() {
        text = getIntent().getStringExtra("text");
        FF_SSSP();
    }

    private void FF_SSSP() {
        sort = 0;
        page = 0;
        // The server is asked for at most 15 results in one request.
        pageSize = 15;
        // The list is created before the adapter so both share one object; the callback fills it
        // later.
        arrayList_ShouHuo = new ArrayList<>();
        recyclerLie_shouhuoliebiao();
        goSS_SP();
    }

    private void setListeners() {
        OnClick click = new OnClick();
        M_Back.setOnClickListener(click);
    }

    private void recyclerLie_shouhuoliebiao() {
        mLvGrid_sousuoliebiao.setLayoutManager(new LinearLayoutManager(this));
        mLvGrid_sousuoliebiao.addItemDecoration(new MyDecoration());
        adapter_dingDan_shouHuo = new LinearAdapter_SouSuo_LieBiao(this, new LinearAdapter_SouSuo_LieBiao.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent(SouSuoLieBiaoActivity.this, ShangPinXiangQing.class);
                // The detail screen receives the item's goods id under the key "good_id".
                intent.putExtra("good_id", arrayList_ShouHuo.get(pos).getGoods_id());
                startActivity(intent);
            }
        }, arrayList_ShouHuo);
        mLvGrid_sousuoliebiao.setAdapter(adapter_dingDan_shouHuo);
    }

    //==================================================================================搜索商品
    private void goSS_SP() {
        // The request carries the search text, sort order, page index and page size; its reply is
        // tagged 17.
        BuildApi.goSS_SP(SS_SP_QCL, text, sort, page, pageSize, myCallBack);
    }

    //==================================================================================接口调用结束
    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int code, Object object) {
            switch (code) {
                case SS_SP_QCL://搜索商品  17=SS_SP_QCL
                    SS_SPbean pbean = (SS_SPbean) object;
                    // Results are appended to the list the adapter is already drawing.
                    arrayList_ShouHuo.addAll(pbean.getData());
                    adapter_dingDan_shouHuo.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onSuccessList(int code, List list) {
        }

        @Override
        public void onFail(int code, String errorMsg) {
            // Any failed request shows the server's message as a short toast and leaves the list
            // as it is.
            Toast.makeText(SouSuoLieBiaoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

        }
    };


    //============================================================================================分割线
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Each row gets a 1-pixel bottom offset, which acts as a divider.
            outRect.set(0, 0, 0, 1);
        }
    }

    private class OnClick implements View.OnClickListener {
        Intent intent = null;

        @Override
        public void onClick(View v) {
            // Only the back view uses this listener, so finish is the only action.
            switch (v.getId()) {
                case R.id.back://返回
                    finish();
                    break;
            }
        }
    }
}
