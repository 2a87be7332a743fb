/*
 * Shows a paged list of orders in a RecyclerView, fetched through BuildApi with the stored token,
 * and opens the order detail screen for a tapped row. FF_QBDDLB is the reset point: it swaps in a
 * new empty list, rebuilds the adapter around that list and asks for page 0, while load-more only
 * advances page and asks again. Both paths end in myCallBack, which stops the refresh and
 * load-more indicators and appends the returned rows to the list the current adapter holds. A
 * confirmed-receipt EventBus message triggers the same reset.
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
import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_DingDan_QuanBuLieBiao;
import com.user.quchelian.qcl.ui.activity.liuchengye.DingDanXiangQingActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DingDanQuanBuFragment extends BaseFragment {


    @Nullable
    @BindView(R.id.rv_linear_quanbudingdan_item)
    RecyclerView mRvGrid_leibie;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LinearAdapter_DingDan_QuanBuLieBiao adapter_DD;
    /**
     * Zero-based page index sent with each request; FF_QBDDLB sets it to 0 and each load-more adds
     * one.
     */
    private int page;
    private int pageSize;
    /**
     * Status filter passed unchanged to the list request; FF_QBDDLB sets it to 3 on every reset.
     */
    private int status;
    /**
     * Rows the adapter displays; each reset replaces the list object rather than clearing it, so
     * the adapter must be rebuilt to see the new one.
     */
    private ArrayList<DD_LBbean.DataBean> arrayList_DD;
    private ArrayList<DD_LBbean.DataBean.SogListBean> arrayList_DDS;
    private SVProgressHUD mSVProgressHUD;
    private String token;
    private String order_id;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmeng_dingdan_quanbu, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);

        recycler1Lie_quanbudingdan();
        initDialog();
        // Starts the first request, and also re-runs the RecyclerView setup with a fresh list, so
        // the adapter built two lines up is replaced before any data arrives.
        FF_QBDDLB();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    public void FF_QBDDLB() {
        // Re-read on every reset so a pull-to-refresh sends the token MyApp holds at that moment.
        token = MyApp.getToken();
        arrayList_DD = new ArrayList<>();
        // The adapter keeps the list reference it was given, so it is rebuilt here; otherwise new
        // rows would go into a list the visible adapter no longer shows.
        recycler1Lie_quanbudingdan();
        page = 0;
        pageSize = 15;
        status = 3;

        goDD_LB();

    }

    private void initDialog()
    {
        mSVProgressHUD = new SVProgressHUD(getActivity());
    }
    /**
     * The isShowing check lets both callback paths call this even when the HUD was never shown.
     */
    public void dismissProgressDialog() {
        if (mSVProgressHUD.isShowing()) {
            mSVProgressHUD.dismiss();
        }
    }

    /**
     * Eventbus事件：确认收货后重新请求订单列表
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void messageEventBus(EtBean bean) {
        // Only confirmed-receipt events trigger a reload, from the first page into a fresh list.
        // POSTING runs this on whatever thread posted the event.
        if ("querenshouhuo".equals(bean.getType())) {
            FF_QBDDLB();
        }
    }

    public void recycler1Lie_quanbudingdan() {
        //创建默认的线性LayoutManager
        mRvGrid_leibie.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvGrid_leibie.addItemDecoration(new MyDecoration());
        adapter_DD = new LinearAdapter_DingDan_QuanBuLieBiao(getActivity(), new LinearAdapter_DingDan_QuanBuLieBiao.OnItemClickListener() {

            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getActivity(), DingDanXiangQingActivity.class);
                // position indexes arrayList_DD, the same list the adapter was built with, so the
                // tapped row and the order_id sent to the detail screen match.
                intent.putExtra("order_id", arrayList_DD.get(position).getOrder_id());
                startActivity(intent);

            }

        }, arrayList_DD);
        mRvGrid_leibie.setAdapter(adapter_DD);

        // A refresh goes through FF_QBDDLB, which discards the current list before requesting
        // again; a load-more appends the next page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                FF_QBDDLB();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                goDD_LB();
            }
        });
    }


    /**
     * Request code handed to BuildApi and passed back as the callback's code; onSuccess handles
     * only responses carrying it.
     */
    private final int DD_LB_QCL = 17;

    private void goDD_LB() {
        BuildApi.goDD_LB(DD_LB_QCL, token, page, pageSize, status, myCallBack);
    }

    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int code, Object result) {
            dismissProgressDialog();
            // Both indicators are finished because the callback cannot tell whether a refresh or a
            // load-more started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            dismissProgressDialog();
            if (code == DD_LB_QCL) {
                DD_LBbean bbean = (DD_LBbean) result;
                // Appends rather than replaces: after a reset the list is empty, so this fills
                // page 0; after a load-more it adds the next page (requested with pageSize 15) to
                // the end.
                arrayList_DD.addAll(bbean.getData());
                adapter_DD.notifyDataSetChanged();
            }
        }

        @Override
        public void onSuccessList(int code, List list) {

        }

        @Override
        public void onFail(int code, String msg) {
            dismissProgressDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            dismissProgressDialog();
            // On failure the list is left as it is and the message received is shown as a short
            // toast.
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }

    };

    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Leaves a 1-pixel gap under every row, which shows as a thin divider between items.
            outRect.set(0, 0, 0, 1);
        }
    }

}
