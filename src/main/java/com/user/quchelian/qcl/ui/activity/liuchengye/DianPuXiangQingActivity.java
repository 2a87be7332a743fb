/*
 * Shows one shop and its goods. The shop id comes from the "shop_id" intent extra, and List_DPXQ
 * creates the goods list and builds the RecyclerView adapter around it. goHQ_SJ_XQ then sends the
 * detail request through BuildApi with request code 17. On success myCallBack appends the returned
 * goods, refreshes the adapter, and fills the shop image (loaded with Glide) and the shop name; on
 * failure it shows the server message in a toast. Tapping a goods row opens ShangPinXiangQing with
 * that item's goods id, and the back view closes the activity.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.bean.HQ_SJ_XQbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_DianPu_XiangQing;
import com.user.quchelian.qcl.ui.activity.ShangPinXiangQing;

import java.util.ArrayList;
import java.util.List;

public class DianPuXiangQingActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.rv_shangjialie)
    RecyclerView mLvGrid_sousuoliebiao;
    @BindView(R.id.image_DianPuMing)
    ImageView imageView_DianPuMing;
    @BindView(R.id.text_DianPuMing)
    TextView textView_DianPuMing;
    @BindView(R.id.back)
    View M_Back;//返回
    private LinearAdapter_DianPu_XiangQing adapter_dianPu_xiangQing;
    private ArrayList<HQ_SJ_XQbean.DataBean.GoodsListBean> arrayList_SJ;

    private int shop_id;

    private String token;

    /**
     * Request code passed to BuildApi and matched in onSuccess; a response carrying any other code
     * is ignored.
     */
    private final int HQ_SJ_XQ_QCL = 17;

    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int requestCode, Object response) {
            switch (requestCode) {
                case HQ_SJ_XQ_QCL:
                    HQ_SJ_XQbean hq_sj_xQbean = (HQ_SJ_XQbean) response;
                    // The returned goods are appended to the list created in List_DPXQ rather than
                    // replacing it, and only then is the adapter told to redraw.
                    arrayList_SJ.addAll(hq_sj_xQbean.getData().getGoods_list());
                    adapter_dianPu_xiangQing.notifyDataSetChanged();
                    // Glide loads the shop image into the header ImageView and ties the request to
                    // this activity's lifecycle.
                    Glide.with(DianPuXiangQingActivity.this)
                            .load(hq_sj_xQbean.getData().getImage())
                            .into(imageView_DianPuMing);
                    textView_DianPuMing.setText(hq_sj_xQbean.getData().getName());
                    break;
            }
        }

        @Override
        public void onFail(int errorCode, String msg) {
            Toast.makeText(DianPuXiangQingActivity.this, msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessList(int requestCode, List response) {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dian_pu_xiang_qing);
        ButterKnife.bind(this);
        setListeners();
        List_DPXQ();
    }

    private void setListeners() {
        OnClick onClick = new OnClick();

        M_Back.setOnClickListener(onClick);
    }

    /**
     * 商家详情界面刷新
     */
    public void List_DPXQ() {
        // If the "shop_id" extra is missing, the id is 0 and that value is still sent in the
        // request.
        shop_id = getIntent().getIntExtra("shop_id",0);

        // The list must exist before recyclerLie_shouhuoliebiao hands it to the adapter, and the
        // adapter must exist before goHQ_SJ_XQ, because the success callback calls
        // notifyDataSetChanged on it.
        arrayList_SJ = new ArrayList<>();
        recyclerLie_shouhuoliebiao();
        goHQ_SJ_XQ();
    }

    /**
     * 商家商品列表
     */
    private void recyclerLie_shouhuoliebiao() {
        mLvGrid_sousuoliebiao.setLayoutManager(new LinearLayoutManager(this));
        mLvGrid_sousuoliebiao.addItemDecoration(new DianPuXiangQingActivity.MyDecoration());
        adapter_dianPu_xiangQing = new LinearAdapter_DianPu_XiangQing(this,
                new LinearAdapter_DianPu_XiangQing.OnItemClickListener() {

                    @Override
                    public void onClick(int position) {
                        Intent intent = new Intent(DianPuXiangQingActivity.this, ShangPinXiangQing.class);
                        // The clicked position is used as an index into arrayList_SJ, the list the
                        // adapter was built with.
                        intent.putExtra("good_id", arrayList_SJ.get(position).getGoods_id());
                        startActivity(intent);
                    }
                }, arrayList_SJ);
        mLvGrid_sousuoliebiao.setAdapter(adapter_dianPu_xiangQing);
    }

    private class OnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Only the back view is registered with this listener, so its id is the only case
            // handled.
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
            }
        }
    }


    /**
     * 商家详情刷新数据
     */
    private void goHQ_SJ_XQ() {
        BuildApi.goHQ_SJ_XQ(HQ_SJ_XQ_QCL,shop_id,myCallBack);
    }

    /**
     * Item decoration that gives each row a 1-pixel bottom offset, leaving a thin gap between
     * goods.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView
                parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, 0, 0, 1);
        }
    }
}
