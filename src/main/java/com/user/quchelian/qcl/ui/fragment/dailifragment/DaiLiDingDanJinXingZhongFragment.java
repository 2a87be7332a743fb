package com.user.quchelian.qcl.ui.fragment.dailifragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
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
import com.user.quchelian.qcl.recyclerview.LinearAdapter_DaiLiDingDan_JinXingZhong;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理订单·进行中：lists the user's service orders with status 3 (accepted, in progress), 15 per
 * page. The row's "完成" button shows the completion QR (in the adapter); its "进店导航" button
 * comes here and hands the seller over to AMap navigation ("配送员" on delivered fuel orders only
 * tells the user the seller is delivering: the order carries no courier contact).
 */
public class DaiLiDingDanJinXingZhongFragment extends BaseFragment {

    @Nullable
    @BindView(R.id.rv_linear_dailidingdan_jinxingzhong_item)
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

    private LinearAdapter_DaiLiDingDan_JinXingZhong adapter_DD;
    private ArrayList<DL_DD_LBbean.DataBean> arrayList_DD;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmeng_dailidingdan_jinxingzhong, container, false);
        ButterKnife.bind(this, view);
        recycler1Lie_jinxingzhong();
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
        adapter_DD = new LinearAdapter_DaiLiDingDan_JinXingZhong(getActivity(), new LinearAdapter_DaiLiDingDan_JinXingZhong.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Fired by the row's second button: "配送员" for a fuel order the seller delivers,
                // "进店导航" otherwise.
                DL_DD_LBbean.DataBean bean = arrayList_DD.get(position);
                if (bean.getType() == 1 && bean.getSend_type() == 2) {
                    Toast.makeText(getActivity(), "商家配送中，配送员将尽快为您送达，请保持电话畅通", Toast.LENGTH_SHORT).show();
                } else {
                    invokingGD(bean);
                }
            }
        }, arrayList_DD);
        mRv_dingdan.setAdapter(adapter_DD);
        page = 0;
        pageSize = 15;
        status = 3;
        goDL_DD_LB();
    }

    public void recycler1Lie_jinxingzhong() {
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

    /**
     * 进店导航：hands the seller's position over to the AMap app's route planning, or, without the
     * app, to AMap's web navigation to that position.
     */
    public void invokingGD(DL_DD_LBbean.DataBean bean) {
        String name = bean.getSeller_name() == null ? "" : bean.getSeller_name();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (isInstallByread("com.autonavi.minimap")) {
            intent.setPackage("com.autonavi.minimap");
            intent.setData(Uri.parse("amapuri://route/plan/?sourceApplication=" + Uri.encode("趣车联")
                    + "&dlat=" + bean.getSeller_lat() + "&dlon=" + bean.getSeller_lng()
                    + "&dname=" + Uri.encode(name) + "&dev=0&t=0"));
        } else {
            intent.setData(Uri.parse("https://uri.amap.com/navigation?to=" + bean.getSeller_lng() + ","
                    + bean.getSeller_lat() + "," + Uri.encode(name) + "&mode=car&src=" + Uri.encode("趣车联") + "&callnative=1"));
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "没有安装高德地图客户端", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isInstallByread(String packageName) {
        try {
            getActivity().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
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
