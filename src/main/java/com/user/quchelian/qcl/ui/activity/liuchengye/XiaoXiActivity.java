/*
 * Lists the user's messages and marks a message as read when it is tapped. List_SH requests page 0
 * with 15 items. Tapping stores the message id and sends the mark-read request. Both requests
 * share myCallBack, and reply codes 17 and 18 tell them apart. After a successful mark, the
 * activity posts a "WD_XX" event and requests the list again, and that reply replaces the rows.
 */
package com.user.quchelian.qcl.ui.activity.liuchengye;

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
import com.user.quchelian.qcl.bean.XX_LBbean;
import com.user.quchelian.qcl.bean.XX_SZYDbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_XiaoXi;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XiaoXiActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.rV_XiaoXi)
    RecyclerView mLvGrid_sousuoliebiao;
    @BindView(R.id.back)
    View M_Back;
    private LinearAdapter_XiaoXi adapter_xiaoXi;
    private ArrayList<XX_LBbean.DataBean> arrayList_XiaoXi;
    private String token;
    private int page;
    private int pageSize;

    //消息列表
    private final int XX_LB_QCL = 17;
    //设置已读
    private final int XX_SZYD_QCL = 18;
    /**
     * This holds the id of the last tapped message; goXX_SZYD reads this field, so it must be set
     * before that call.
     */
    private int msg_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_xi);
        ButterKnife.bind(this);


        setListeners();
        List_SH();
    }

    public void List_SH() {
        page = 0;
        pageSize = 15;
        token = MyApp.getToken();
        // The list is created before the adapter so both share the object that the callback later
        // refills.
        arrayList_XiaoXi = new ArrayList<>();
        recyclerLie_shouhuoliebiao();
        goXX_LB();
    }

    private void recyclerLie_shouhuoliebiao() {
        mLvGrid_sousuoliebiao.setLayoutManager(new LinearLayoutManager(this));
        mLvGrid_sousuoliebiao.addItemDecoration(new MyDecoration());
        adapter_xiaoXi = new LinearAdapter_XiaoXi(this, new LinearAdapter_XiaoXi.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                // Setting the field first is what makes goXX_SZYD send this message's id.
                msg_id = arrayList_XiaoXi.get(pos).getMsg_id();
                goXX_SZYD();
            }
        }, arrayList_XiaoXi);
        mLvGrid_sousuoliebiao.setAdapter(adapter_xiaoXi);
    }

    private void setListeners() {
        OnClick click = new OnClick();
        M_Back.setOnClickListener(click);
    }

    //==================================================================================消息列表
    private void goXX_LB() {
        // Every list request, including the reload after a mark-read, asks for page 0 with 15
        // items.
        BuildApi.goXX_LB(XX_LB_QCL, token, page, pageSize, myCallBack);
    }

    //==================================================================================设置已读
    private void goXX_SZYD() {
        BuildApi.goXX_SZYD(XX_SZYD_QCL, token, msg_id, myCallBack);
    }

    //==================================================================================接口调用结束
    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int code, Object object) {
            switch (code) {
                case XX_LB_QCL://消息列表  17=XX_LB_QCL
                    XX_LBbean bbean = (XX_LBbean) object;
                    // Clearing first matters because a mark-read reloads into this same list. For
                    // example, with 3 messages shown, tapping one and reloading leaves 3 rows, not
                    // 6.
                    arrayList_XiaoXi.clear();
                    arrayList_XiaoXi.addAll(bbean.getData());
                    adapter_xiaoXi.notifyDataSetChanged();
                    break;
                case XX_SZYD_QCL://设置已读  18=XX_SZYD_QCL
                    XX_SZYDbean dbean = (XX_SZYDbean) object;
                    // The event lets any EventBus subscriber elsewhere react to the read change,
                    // and the reload then shows the updated list here.
                    EventBus.getDefault().post(new EtBean("WD_XX"));
                    goXX_LB();
                    break;
            }
        }

        @Override
        public void onSuccessList(int code, List list) {
        }

        @Override
        public void onFail(int code, String errorMsg) {
            // A failure in either request shows the server's message and triggers no reload.
            Toast.makeText(XiaoXiActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    private class OnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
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
            // Each row gets a 1-pixel bottom offset, which acts as a divider between messages.
            outRect.set(0, 0, 0, 1);
        }
    }

}
