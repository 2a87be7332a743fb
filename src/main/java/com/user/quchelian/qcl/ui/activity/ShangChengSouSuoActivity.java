/*
 * Shows a shop category screen with two vertical lists: the sub-categories of the type_id passed
 * in the Intent, and the goods of the selected sub-category. onCreate reads type_id, builds the
 * sub-category list and requests it through BuildApi. Both responses arrive in the shared
 * myCallBack, which tells them apart by the request codes ZFL_QCL and FL_SP_QCL. When the
 * sub-categories arrive, the first one is selected and its goods are fetched, and tapping a
 * sub-category selects it and fetches again. Tapping a goods row opens its detail page, and the
 * search box opens SearchBoxActivity.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.bean.FL_SPbean;
import com.user.quchelian.qcl.bean.ZFLbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_Shangf_SouSuoLieBie;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_SouSuo_TuiJianLieBiao;
import com.user.quchelian.qcl.ui.activity.sousuo.SearchBoxActivity;

import java.util.ArrayList;
import java.util.List;

public class ShangChengSouSuoActivity extends BaseActivity {
    @BindView(R.id.back)
    View M_Back;   //返回键
    @Nullable
    @BindView(R.id.rv_grid_shangpinleibie_item)
    RecyclerView mLvGrid_sousuoliebiao;
    @Nullable
    @BindView(R.id.SouSuo_TuiJian_liebiao_L)
    RecyclerView mLv_tuijian;
    @BindView(R.id.searchContent)
    TextView textView_SouSuoShangPin;
    private LinearAdapter_Shangf_SouSuoLieBie linearAdapter_ZiLie;
    private LinearAdapter_SouSuo_TuiJianLieBiao linearAdapter_FL_SP;
    /**
     * This list is shared by reference with linearAdapter_ZiLie, so filling it and calling
     * notifyDataSetChanged updates the screen without a new adapter.
     */
    private ArrayList<ZFLbean.DataBean> arrayList_ZiLie;
    /**
     * The selected sub-category id, which goFL_SP sends; it must be set before FF_HQSP runs.
     */
    private int type_child_id;
    private String token;
    private int type_id;
    /**
     * BuildApi echoes these request codes back as what in myCallBack, so they must stay distinct
     * for each response to reach its own branch.
     */
    private final int ZFL_QCL = 0x00000011,
            FL_SP_QCL = 0x00000012;
    private ArrayList<FL_SPbean.DataBean> arrayList_FL_SP;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_cheng_sou_suo);
        getSupportActionBar().hide();
        ButterKnife.bind(this);
        // The order matters: type_id must be read from the Intent before FF_ZLB sends it in the
        // sub-category request.
        FF_initData();
        FF_ZLB();
        setListeners();
    }

    private void FF_initData() {
        Intent intent = getIntent();
        type_id = intent.getIntExtra("type_id",0);
    }

    public void FF_ZLB(){               //子类别
        arrayList_ZiLie = new ArrayList<>();
        recyclerLie_sousuoliebiao();
        goZFL();
    }

    /**
     * Each call makes a fresh goods list and adapter, then requests goods for type_child_id, and
     * the callback fills the new list later.
     */
    public void FF_HQSP(){              //获取商品，
        arrayList_FL_SP = new ArrayList<>();
        recyclerLie_tuijianliebiao();
        goFL_SP();
    }

    public void recyclerLie_sousuoliebiao(){            //顶部搜索栏一排  子类别
        mLvGrid_sousuoliebiao.setLayoutManager(new LinearLayoutManager(this));
        mLvGrid_sousuoliebiao.addItemDecoration(new MyDecoration());
        linearAdapter_ZiLie = new LinearAdapter_Shangf_SouSuoLieBie(this, new LinearAdapter_Shangf_SouSuoLieBie.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // For example, tapping row 2 takes the type_id of arrayList_ZiLie entry 2 as the
                // selection and reloads the goods for it.
                type_child_id = arrayList_ZiLie.get(position).getType_id();
                FF_HQSP();
            }
        }, arrayList_ZiLie);
        mLvGrid_sousuoliebiao.setAdapter(linearAdapter_ZiLie);
    }

    public void recyclerLie_tuijianliebiao() {  //商品的推荐列表，点击跳转到商品详情
        mLv_tuijian.setLayoutManager(new LinearLayoutManager(this));
        // Called again on every sub-category tap: the one divider stays.
        if (mLv_tuijian.getItemDecorationCount() == 0) {
            mLv_tuijian.addItemDecoration(new MyDecoration());
        }
        linearAdapter_FL_SP = new LinearAdapter_SouSuo_TuiJianLieBiao(this, new LinearAdapter_SouSuo_TuiJianLieBiao.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(ShangChengSouSuoActivity.this, ShangPinXiangQing.class);
                // The position indexes arrayList_FL_SP, the same list this adapter shows, and its
                // goods id travels to the detail screen as the "good_id" extra.
                intent.putExtra("good_id",arrayList_FL_SP.get(position).getGoods_id());
                startActivity(intent);
            }
        }, arrayList_FL_SP);
        mLv_tuijian.setAdapter(linearAdapter_FL_SP);
    }

    private void setListeners() {
        OnClick onClick = new OnClick();
        textView_SouSuoShangPin.setOnClickListener(onClick);
        M_Back.setOnClickListener(onClick);
    }

    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int what, Object data) {
            switch (what) {
                case ZFL_QCL:
                    ZFLbean zfLbean = (ZFLbean) data;
                    // No clear is needed, because FF_ZLB made this list empty just before the
                    // single sub-category request.
                    arrayList_ZiLie.addAll(zfLbean.getData());
                    linearAdapter_ZiLie.notifyDataSetChanged();
                    // On an empty response nothing is selected, so type_child_id keeps its old
                    // value (0 on the first load) and goods are still requested for it.
                    if (arrayList_ZiLie.size()>0) {
                        type_child_id = arrayList_ZiLie.get(0).getType_id();
                    }
                    FF_HQSP();
                    break;
                case FL_SP_QCL:
                    FL_SPbean fL_SPbean = (FL_SPbean) data;
                    // Clearing first drops the previous sub-category's goods before the new page
                    // is added to the list the adapter shows.
                    arrayList_FL_SP.clear();
                    arrayList_FL_SP.addAll(fL_SPbean.getData());
                    linearAdapter_FL_SP.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onFail(int what, String msg) {
            // A failure of either request shows only a short toast with the message, and both
            // lists stay as they were.
            Toast.makeText(ShangChengSouSuoActivity.this,msg,Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessList(int what, List data) {

        }
    };

    private void goZFL(){               //获取子分类
        BuildApi.goZFL(ZFL_QCL,type_id,myCallBack);
    }
    private void goFL_SP(){             //获取分类商品
        BuildApi.goFL_SP(FL_SP_QCL,type_child_id,0,15,myCallBack);
    }
    /**
     * Gives each row a 1-pixel bottom offset, which appears as a thin gap between rows.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, 0, 0, 1);
        }
    }
    /**
     * One listener serves both the back view and the search text, and chooses the action by view
     * id.
     */
    private class OnClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.back:
                    finish();
                    break;
                case R.id.searchContent:
                    Intent intent = new Intent(ShangChengSouSuoActivity.this, SearchBoxActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }
}
