/*
 * Lists items for a car id passed in the Intent, with three sort controls and a header built from
 * the names in the extras. onCreate binds the views, reads the extras, resets the paging values,
 * builds the adapter and sends the first request, then attaches the listeners. Each sort tap sets
 * sort and calls FF_SPPX, which rebuilds the list and adapter and requests again. Each response
 * replaces the list contents and recolours the sort labels according to the current sort value.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.bean.XH_HQ_SPbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_LunTaiXiangQing;

import java.util.ArrayList;
import java.util.List;

public class LunTaiActivity extends BaseActivity {

    /**
     * Optional binding, so it is null when the layout lacks luntai_L; recyclerLie_LunTaiXiangQing
     * uses it without a check, so the layout must contain it.
     */
    @Nullable
    @BindView(R.id.luntai_L)
    RecyclerView recyclerView_LunTai;
    @BindView(R.id.text_ZongHe)
    TextView text_ZongHe;
    @BindView(R.id.text_JiaGe)
    TextView text_JiaGe;
    @BindView(R.id.text_XiaoLiang)
    TextView text_XiaoLiang;
    @BindView(R.id.text_WeiZhi)
    TextView text_WeiZhi;
    @BindView(R.id.image_JiaGe)
    ImageView image_JiaGe;
    @BindView(R.id.line_ZongHe)
    View line_ZongHe;
    @BindView(R.id.line_XiaoLiang)
    View line_XiaoLiang;
    @BindView(R.id.line_JiaGe)
    View line_JiaGe;
    @BindView(R.id.back)
    View back;
    private LinearAdapter_LunTaiXiangQing adapter_LunTaiShangCheng;
    private ArrayList<XH_HQ_SPbean.DataBean> arrayList_LunTaiShangCheng;
    private int car_id;
    private int good_id;

    /**
     * Tag sent with each request and checked in onSuccess to recognise the response.
     */
    private final int XH_HQ_SP_QCL = 17;
    /**
     * Sort code sent with each request and read in onSuccess: 0 comes from line_ZongHe and is also
     * the default, 3 comes from line_XiaoLiang, and 1 or 2 come from line_JiaGe.
     */
    private int sort;
    private int brand_id;
    private int page;
    private int pageSize;
    /**
     * Decides which price order the next price tap picks: false gives sort 1 and flips to true,
     * and true gives sort 2 and flips back to false.
     */
    private boolean jiage = false;
    private String XH_name;
    private String ZXH_name;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lun_tai);

        ButterKnife.bind(this);

        FF_initData();
        setListeners();
    }

    private void FF_initData() {

        // Defaults to 0 when the Intent carries no car_id.
        car_id = getIntent().getIntExtra("car_id", 0);
        name = getIntent().getStringExtra("name");
        XH_name = getIntent().getStringExtra("XH_name");
        ZXH_name = getIntent().getStringExtra("ZXH_name");
        // Missing string extras appear as "null" in the header, because string concatenation
        // prints a null reference that way.
        text_WeiZhi.setText("品牌："+name + "－＞" + XH_name + "－＞" + ZXH_name);

        FF_SPLB();
    }

    public void FF_SPLB() {

        // Unlike FF_SPPX, this also resets sort to 0, so the first load always uses sort 0.
        brand_id = 0;
        sort = 0;
        page = 0;
        pageSize = 15;
        // A fresh list is created before the adapter, so the new adapter, its click handler and
        // the callback all share this instance.
        arrayList_LunTaiShangCheng = new ArrayList<>();
        recyclerLie_LunTaiXiangQing();
        goXH_HQ_SP();

    }

    // Reloads the list keeping the current sort order
    public void FF_SPPX() {

        brand_id = 0;
        page = 0;
        pageSize = 15;
        // Replacing the list drops the items from the previous order, and the adapter built next
        // takes over this new list.
        arrayList_LunTaiShangCheng = new ArrayList<>();
        recyclerLie_LunTaiXiangQing();
        goXH_HQ_SP();

    }

    private void setListeners() {
        LunTaiActivity.OnClick click = new LunTaiActivity.OnClick();
        line_ZongHe.setOnClickListener(click);
        line_XiaoLiang.setOnClickListener(click);
        line_JiaGe.setOnClickListener(click);
        back.setOnClickListener(click);
    }

    private void recyclerLie_LunTaiXiangQing() {
        recyclerView_LunTai.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_LunTai.addItemDecoration(new LunTaiActivity.MyDecoration());
        adapter_LunTaiShangCheng = new LinearAdapter_LunTaiXiangQing(this, new LinearAdapter_LunTaiXiangQing.OnItemClickListener() {
            Intent intent = null;

            @Override
            public void onClick(int p) {

                // Position p indexes arrayList_LunTaiShangCheng, the list the current adapter was
                // built with.
                good_id = arrayList_LunTaiShangCheng.get(p).getGoods_id();
                intent = new Intent(LunTaiActivity.this, ShangPinXiangQing.class);
                intent.putExtra("good_id", good_id);
                startActivity(intent);
            }

        }, arrayList_LunTaiShangCheng);

        recyclerView_LunTai.setAdapter(adapter_LunTaiShangCheng);
    }

    private void goXH_HQ_SP() {
        // Sends the current field values; when reached from FF_SPLB or FF_SPPX, brand_id and page
        // are 0 and pageSize is 15.
        BuildApi.goXH_HQ_SP(XH_HQ_SP_QCL, car_id, brand_id, sort, page, pageSize, myCallBack);
    }

    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int flag, Object object) {
            if (flag == XH_HQ_SP_QCL) {
                XH_HQ_SPbean Bean = (XH_HQ_SPbean) object;
                // Clearing before adding makes each response replace the shown items instead of
                // appending to them.
                arrayList_LunTaiShangCheng.clear();
                arrayList_LunTaiShangCheng.addAll(Bean.getData());
                adapter_LunTaiShangCheng.notifyDataSetChanged();

                // Colours follow sort at response time. For example, a first price tap sets sort
                // to 1, so text_JiaGe turns huang, the other labels white, and image_JiaGe shows
                // shengxu; the next price tap gives sort 2 and jiangxu.
                if (sort == 0) {
                    text_ZongHe.setTextColor(getResources().getColor(R.color.huang));
                    text_JiaGe.setTextColor(getResources().getColor(R.color.white));
                    text_XiaoLiang.setTextColor(getResources().getColor(R.color.white));
                    image_JiaGe.setImageResource(R.drawable.shangxiajiantou);

                } else if (sort == 1) {
                    text_ZongHe.setTextColor(getResources().getColor(R.color.white));
                    text_JiaGe.setTextColor(getResources().getColor(R.color.huang));
                    text_XiaoLiang.setTextColor(getResources().getColor(R.color.white));
                    image_JiaGe.setImageResource(R.drawable.shengxu);

                } else if (sort == 2) {
                    text_ZongHe.setTextColor(getResources().getColor(R.color.white));
                    text_JiaGe.setTextColor(getResources().getColor(R.color.huang));
                    text_XiaoLiang.setTextColor(getResources().getColor(R.color.white));
                    image_JiaGe.setImageResource(R.drawable.jiangxu);

                } else {
                    text_ZongHe.setTextColor(getResources().getColor(R.color.white));
                    text_JiaGe.setTextColor(getResources().getColor(R.color.white));
                    text_XiaoLiang.setTextColor(getResources().getColor(R.color.huang));
                    image_JiaGe.setImageResource(R.drawable.shangxiajiantou);
                }
            }
        }

        @Override
        public void onSuccessList(int flag, List objects) {

        }


        @Override
        public void onFail(int flag, String msg) {
            // On failure the message is shown, and the adapter keeps the new empty list that
            // FF_SPLB or FF_SPPX just created.
            Toast.makeText(LunTaiActivity.this, msg, Toast.LENGTH_SHORT).show();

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

            int id = v.getId();
            if (id == R.id.line_ZongHe) {

                sort = 0;
                FF_SPPX();
            } else if (id == R.id.line_XiaoLiang) {
                sort = 3;
                FF_SPPX();
            } else if (id == R.id.line_JiaGe) {

                // sort and jiage are updated before FF_SPPX runs, so the request carries the newly
                // chosen price order.
                if (jiage) {
                    sort = 2;
                    jiage = false;
                    FF_SPPX();

                } else {

                    sort = 1;
                    jiage = true;
                    FF_SPPX();
                }
                FF_SPPX();
            } else if (id == R.id.back) {
                LunTaiActivity.this.finish();

            }
        }
    }

}
