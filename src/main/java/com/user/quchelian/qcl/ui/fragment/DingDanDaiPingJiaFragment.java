/*
 * Shows a paged, pull-to-refresh list of the user's orders requested with status 2. Tapping a row
 * opens DingDanXiangQingActivity with that order's id. FF_QBDDLB does a full reload into a fresh
 * list, and load-more advances page and fetches the next 15 rows. Every reply goes through
 * myCallBack, which appends list data and stops the refresh indicators on both success and
 * failure.
 */
package com.user.quchelian.qcl.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseFragment;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.DD_LBbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_DingDan_DaiPingJia;
import com.user.quchelian.qcl.ui.activity.liuchengye.DingDanXiangQingActivity;

import java.util.ArrayList;
import java.util.List;

public class DingDanDaiPingJiaFragment extends BaseFragment {
    @Nullable
    @BindView(R.id.rv_linear_daipingjiadingdan_item)
    RecyclerView mRvGrid_leibie;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SVProgressHUD mSVProgressHUD;
    private String token;
    private int page;
    private int pageSize;
    private int status;

    /**
     * Tag for the list request. It is the only request this fragment sends, so the callback's
     * switch has one case.
     */
    private final int DD_LB_QCL=17;

    private LinearAdapter_DingDan_DaiPingJia adapter_DD;
    private ArrayList<DD_LBbean.DataBean> arrayList_DD;
    private ArrayList<DD_LBbean.DataBean.SogListBean> arrayList_DDS;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragmeng_dingdan_daipingjia,container,false);
        // Binding must come before FF_QBDDLB, which uses the bound views.
        ButterKnife.bind(this,view);
        // The HUD must exist before any reply arrives, since both callback paths call
        // dismissProgressDialog.
        initDialog();
        FF_QBDDLB();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Full reload. It creates a new empty list, rebuilds the adapter around it, resets paging to
     * page 0 with 15 rows and status 2, and then requests the first page. A refresh therefore
     * never duplicates rows.
     */
    public void FF_QBDDLB(){
        token= MyApp.getToken();
        arrayList_DD=new ArrayList<>();
        recycler1Lie_daipingjiadingdan();
        page=0;
        pageSize=15;
        status=2;
        goDD_LB();

    }

    private void initDialog() {
        mSVProgressHUD=new SVProgressHUD(getActivity());
    }
    public void dismissProgressDialog() {
        if (mSVProgressHUD.isShowing())mSVProgressHUD.dismiss();
    }

    MyCallBack myCallBack=new MyCallBack() {
        // Stops both refresh animations whichever request finished, then appends list data for
        // DD_LB_QCL.
        @Override
        public void onSuccess(int type, Object object) {
            dismissProgressDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            dismissProgressDialog();
            switch (type){
                case DD_LB_QCL:
                    DD_LBbean dd_lBbean= (DD_LBbean) object;
                    // Appending is what makes load-more work. Page 0 fills rows 0 to 14, and page
                    // 1 adds rows 15 to 29.
                    arrayList_DD.addAll(dd_lBbean.getData());
                    adapter_DD.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onSuccessList(int type, List list) {

        }

        @Override
        public void onFail(int type, String msg) {
            dismissProgressDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            dismissProgressDialog();
            Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();

        }
    };

    public void recycler1Lie_daipingjiadingdan() {
        mRvGrid_leibie.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvGrid_leibie.addItemDecoration(new MyDecoration());
        adapter_DD=new LinearAdapter_DingDan_DaiPingJia(getActivity(), new LinearAdapter_DingDan_DaiPingJia.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                // The detail screen receives the tapped order's id under the extra key "order_id".
                Intent intent=new Intent(getActivity(), DingDanXiangQingActivity.class);
                intent.putExtra("order_id",arrayList_DD.get(i).getOrder_id());
                startActivity(intent);
            }
        },arrayList_DD);
        mRvGrid_leibie.setAdapter(adapter_DD);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // FF_QBDDLB resets page as well and discards the loaded rows.
                page=0;
                FF_QBDDLB();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, so the first load-more asks for page 1.
                page+=1;
                goDD_LB();
            }
        });
    }

    /**
     * Uses the token, page, pageSize and status last set by FF_QBDDLB or the load-more listener.
     */
    private void goDD_LB(){
        BuildApi.goDD_LB(DD_LB_QCL,token,page,pageSize,status,myCallBack);
    }

    /**
     * Gives each row a 1-pixel bottom offset, which leaves a thin gap between rows.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, 0, 0, 1);
        }


    }
}
