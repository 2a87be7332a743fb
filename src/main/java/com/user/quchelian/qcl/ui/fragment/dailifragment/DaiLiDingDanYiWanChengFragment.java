package com.user.quchelian.qcl.ui.fragment.dailifragment;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseFragment;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.DL_DD_LBbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_DaiLiDingDan_YiWanCheng;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理订单·已完成：lists the user's closed service orders, 15 per page. Status 4 is sent; the
 * server answers it with finished, refunding and cancelled orders (4, 5, 6), which the adapter
 * labels 已完成 / 退款中 / 已取消.
 */
public class DaiLiDingDanYiWanChengFragment extends BaseFragment {

    @Nullable
    @BindView(R.id.rv_linear_dailidingdan_yiwancheng_item)
    RecyclerView mRv_dingdan;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String token;
    private int page;
    private int pageSize;
    private int status;

    /**
     * Request type code handed to BuildApi and checked in myCallBack.
     */
    private final int DL_DD_LB_QCL = 17;

    private LinearAdapter_DaiLiDingDan_YiWanCheng adapter_DD;
    private ArrayList<DL_DD_LBbean.DataBean> arrayList_DD;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmeng_dailidingdan_yiwancheng, container, false);
        ButterKnife.bind(this, view);
        recycler1Lie_yiwancheng();
        FF_DDLB();
        return view;
    }

    /**
     * Restarts the list from page 0 with a new list and a new adapter around it, so rows already
     * shown are dropped rather than appended to.
     */
    public void FF_DDLB() {
        token = MyApp.getToken();
        arrayList_DD = new ArrayList<>();
        adapter_DD = new LinearAdapter_DaiLiDingDan_YiWanCheng(getActivity(), new LinearAdapter_DaiLiDingDan_YiWanCheng.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // A closed order has no further action and there is no service-order detail
                // screen, so a row tap does nothing.
            }
        }, arrayList_DD);
        mRv_dingdan.setAdapter(adapter_DD);
        page = 0;
        pageSize = 15;
        status = 4;
        goDL_DD_LB();
    }

    public void recycler1Lie_yiwancheng() {
        mRv_dingdan.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv_dingdan.addItemDecoration(new MyDecoration());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                FF_DDLB();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Pages are zero-based; the next page is appended to the list shown.
                page += 1;
                goDL_DD_LB();
            }
        });
    }

    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int type, Object object) {
            // The view may be gone when a reply arrives after the tab was switched.
            if (getActivity() == null || refreshLayout == null) {
                return;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            if (type == DL_DD_LB_QCL) {
                DL_DD_LBbean dl_dd_lBbean = (DL_DD_LBbean) object;
                if (dl_dd_lBbean.getData() != null) {
                    arrayList_DD.addAll(dl_dd_lBbean.getData());
                }
                adapter_DD.notifyDataSetChanged();
            }
        }

        @Override
        public void onSuccessList(int type, List list) {

        }

        @Override
        public void onFail(int type, String msg) {
            if (getActivity() == null || refreshLayout == null) {
                return;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Values go in HttpService order (token, page, pageSize, status); the wrapper's parameter
     * names differ but only the position counts.
     */
    private void goDL_DD_LB() {
        BuildApi.goDL_DD_LB(DL_DD_LB_QCL, token, page, pageSize, status, myCallBack);
    }

    /**
     * Leaves a 1-pixel gap under every row, which serves as the divider.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, 0, 0, 1);
        }
    }
}
