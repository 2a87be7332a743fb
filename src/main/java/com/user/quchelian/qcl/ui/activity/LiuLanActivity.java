/*
 * Shows a list fetched from the server for the current user token, and opens a detail screen for
 * the tapped item. onCreate binds the views and the back listener; LiuLan then creates the shared
 * backing list, attaches the adapter to it, and only then sends the request. The callback appends
 * the response to that same list instance and notifies the adapter, so the adapter and the click
 * handler both read the list that the request fills.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.LL_LBbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_LiuLan;

import java.util.ArrayList;
import java.util.List;

public class LiuLanActivity extends BaseActivity {

    /**
     * Bound optionally, so it is null when the layout has no such id; recyclerLie_liulanliebiao
     * uses it without a check, so the layout must provide it.
     */
    @Nullable
    @BindView(R.id.LiuLan_shangpinpingjia_liebiao_L)
    RecyclerView L_shangpinpingjia_liebiao;
    private LinearAdapter_LiuLan LiuLan_aL;
    private ArrayList<LL_LBbean.DataBean> LiuLan_List;
    private String token;

    @BindView(R.id.back)
    View V_Back;

    /**
     * Request tag passed to BuildApi and handed back to the callback, where it selects which
     * response to handle.
     */
    private final int LL_LB_QCL = 17;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liu_lan);
        ButterKnife.bind(this);
        setListeners();
        LiuLan();
    }


    private void setListeners() {

        OnClick click = new OnClick();
        V_Back.setOnClickListener(click);
    }

    public void LiuLan() {
        token = MyApp.getToken();
        // The list must exist before the adapter is built, because the adapter and the click
        // handler hold this same instance.
        LiuLan_List = new ArrayList<>();

        // The adapter is set up before the request is sent, so it exists by the time any response
        // can arrive.
        recyclerLie_liulanliebiao();
        goLL_LB();
    }

    public void recyclerLie_liulanliebiao() {
        L_shangpinpingjia_liebiao.setLayoutManager(new LinearLayoutManager(this));
        L_shangpinpingjia_liebiao.addItemDecoration(new LiuLanActivity.MyDecoration());
        LiuLan_aL = new LinearAdapter_LiuLan(this, new LinearAdapter_LiuLan.OnItemClickListener() {
            @Override
            public void onClick(int p) {
                Intent intent = new Intent(LiuLanActivity.this, ShangPinXiangQing.class);

                // p is an adapter position and is used as an index into LiuLan_List, so it matches
                // only while the adapter shows this same list.
                intent.putExtra("good_id", LiuLan_List.get(p).getGoods_id());
                startActivity(intent);
            }
        }, LiuLan_List);

        L_shangpinpingjia_liebiao.setAdapter(LiuLan_aL);
    }

    private void goLL_LB() {

        // The only request this activity sends, so the screen shows only what this one call
        // returns.
        BuildApi.goLL_LB(LL_LB_QCL, token, 0, 16, myCallBack);
    }

    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int flag, Object object) {
            if (flag == LL_LB_QCL) {
                LL_LBbean Bean = (LL_LBbean) object;
                // addAll appends without clearing, so each successful response adds to the items
                // already shown.
                LiuLan_List.addAll(Bean.getData());
                LiuLan_aL.notifyDataSetChanged();

            }
        }

        @Override
        public void onSuccessList(int flag, List objects) {

        }


        @Override
        public void onFail(int flag, String msg) {
            // Shows the server message for any failing flag, not only LL_LB_QCL.
            Toast.makeText(LiuLanActivity.this, msg, Toast.LENGTH_SHORT).show();

        }
    };


    /**
     * Gives every row a one-pixel bottom offset, leaving a thin gap between rows.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            outRect.set(0, 0, 0, 1);
        }
    }

    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.back) {
                LiuLanActivity.this.finish();

            }
        }
    }
}
