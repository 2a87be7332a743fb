/*
 * Shows tire brands as an alphabetical list with a letter sidebar and as a four-column grid of
 * recommended brands, then leads the user from brand to model to sub-model before opening
 * LunTaiActivity. onCreate sends two requests, and their results come back to the shared
 * myCallBack, where the request code decides which list is filled and which adapter is built. A
 * brand tap in either view stores id and name, requests that brand's models and builds the model
 * popup. The model response shows the popup and loads sub-models for the first model. A sub-model
 * tap passes car_id and the three chosen names on.
 */
package com.user.quchelian.qcl.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.bean.ABCbean;
import com.user.quchelian.qcl.bean.QC_PPbean;
import com.user.quchelian.qcl.bean.QC_XHbean;
import com.user.quchelian.qcl.bean.QC_ZXHbean;
import com.user.quchelian.qcl.bean.RMQC_PPbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.GridAdapter_LunTaiTuiJian;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_ABC;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_LunTaiPinPai;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_LunTaiZi;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_LunTai_LeiXing;
import com.user.quchelian.qcl.ui.activity.sousuo.SearchBoxActivity;
import com.user.quchelian.qcl.utils.QuickSideBarTipsView;
import com.user.quchelian.qcl.utils.SideBar;
import com.user.quchelian.qcl.utils.SortUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
** 轮胎品牌列表
*/
public class LunTaiPinPaiLieBiaoActivity extends BaseActivity {

    /**
     * Request codes 17 to 20 go to BuildApi and return as requestCode in myCallBack.onSuccess,
     * where they pick the branch, so all four must stay distinct.
     */
    private final int QC_PP_QCL = 17;     /*轮胎品牌*/
    @BindView(R.id.Rc_LunTai_liebiao)
    RecyclerView Rc_LunTai_liebiao;       /*品牌列表*/
    @BindView(R.id.sidrbar)
    SideBar sideBar;                      /*右侧滑动条*/
    private SortUtil sortUtil;            /*索引工具类*/
    @BindView(R.id.ReTuiJianLunTai)
    RecyclerView mRvGrid_zhuti;
    @BindView(R.id.quickSideBarTipsView)
    QuickSideBarTipsView quickSideBarTipsView;
    private String name;
    private String XH_name;
    private String ZXH_name;
    private int car_id;
    /**
     * Brand id sent by goQC_XH; set by a tap in the brand list or the recommended grid, or to the
     * first brand once the brand list loads.
     */
    private int id;                                 /*品牌ID*/
    /**
     * Model id sent by goQC_ZXH; set to the first model when models load, and replaced by a tap on
     * a model row.
     */
    private int id2;                                /*轮胎型号 id*/
    private String logo;
    /**
     * Recreated on each XingHao_tankuang call, but shown only when the model response arrives in
     * onSuccess.
     */
    private PopupWindow pw_guige;                   /*型号弹框*/
    private View lV_back1;
    private View lV_back2;
    private View lV_back3;
    private View lV_back4;
    /**
     * 品牌
     */
    private LinearAdapter_LunTaiPinPai LunTai_aL;    /*轮胎品牌*/
    private ArrayList<QC_PPbean.DataBean> LunTai_list;    /*轮胎品牌list*/
    /**
     * 推荐品牌
     */
    private GridAdapter_LunTaiTuiJian LunTaiTuiJian_aL;
    private ArrayList<RMQC_PPbean.DataBean> LunTaia_list;
    /**
     * 型号
     */
    private final int QC_XH_QCL = 18;     /*轮胎型号*/
    private LinearAdapter_LunTai_LeiXing LunTaiXH_aL;     /*轮胎型号*/
    private ArrayList<QC_XHbean.DataBean> LunTaiXH_list;  /* 轮胎型号list*/
    /**
     * 型号弹框
     */
    private RecyclerView Rc_LunTai_XingHao;          /*轮胎型号（第一数据）*/
    private RecyclerView Rc_LunTai_ZXingHao;         /*轮胎型号 （第二数据）*/
    private LinearAdapter_LunTaiZi LunTaiZ_aL;       /*轮胎子型号*/
    private ArrayList<QC_ZXHbean.DataBean> LunTaiZ_List;
    private final int QC_XHZ_QCL = 19;               /*轮胎子型号*/

    private final int QC_PPTJ_QCL= 20;              /*轮胎品牌推荐*/

    private TextView tV_PinPai;                      /*品牌名称*/

    private LinearAdapter_ABC linearAdapter_abc;    /*轮胎字母索引*/
    private ArrayList<ABCbean> ABC_List;

    //记录字母首次出现的位置
    HashMap<String, Integer> letters = new HashMap<>();
    @BindView(R.id.back)
    View lV_back;
    @BindView(R.id.SouSuo)
    View SouSuo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lun_tai_pin_pai_lie_biao);
        ButterKnife.bind(this);

        setListeners();/*按钮监听*/
        // Only starts the brand and recommendation requests; both views are built later, when the
        // responses reach myCallBack.
        FF_PPList();


    }
    /**
     *设置监听
     */

    private void setListeners() {
        OnClick click = new OnClick();
        SouSuo.setOnClickListener(click);
        lV_back.setOnClickListener(click);
    }


    public void FF_PPList()  {

        // Both lists must exist before the requests go out, because onSuccess appends to them with
        // addAll.
        LunTai_list = new ArrayList<>();
        LunTaia_list = new ArrayList<>();
        goQC_PP();
        goQC_PPTJ();
    }
    public void XHList(int position){
        // Created before XingHao_tankuang runs, because recyclerSC_XingHao hands this list object
        // to the model adapter that onSuccess later notifies.
        LunTaiXH_list = new ArrayList<>();
        goQC_XH();
        XingHao_tankuang(); //型号弹框
    }
    public void FF_ABC(){

    }
    /*轮胎子型号*/
    public void FF_List_FF(){

        // The new list goes to a fresh adapter in recyclerLie_LTZiXingHao before goQC_ZXH requests
        // sub-models for the current id2 to fill it.
        LunTaiZ_List = new ArrayList<>();
        recyclerLie_LTZiXingHao(); //轮胎子型号
        goQC_ZXH();
    }

    public void FF_PPTuiJian(){


    }
    /**
     * 跳转并传递选中的车型数据
     */

    public void FF_FS_SJ(){

        Intent intent = new Intent(LunTaiPinPaiLieBiaoActivity.this, LunTaiActivity.class);
        // car_id is the chosen sub-model id, name the brand, XH_name the model and ZXH_name the
        // sub-model, each set in an earlier step of the selection.
        intent.putExtra("car_id",car_id);
        intent.putExtra("name",name);
        intent.putExtra("XH_name",XH_name);
        intent.putExtra("ZXH_name",ZXH_name);
        startActivity(intent);

    }


    /**
     * 轮胎参数(索引表)
     */
    public void recyclerSC_CanShu() {

        // Records in letters the position of the first brand for each initial before the sidebar
        // letters are built.
        getDatas();
        // a-z sort
        sortUtil = new SortUtil();
        // The letter list returned here is what sideBar.reset receives below.
        List<String> list = sortUtil.sortDatas(LunTai_list);


        Rc_LunTai_liebiao.setLayoutManager(new LinearLayoutManager(this));
        Rc_LunTai_liebiao.addItemDecoration(new MyDecoration());
        // The click handler reads the same LunTai_list object that the adapter shows, so a
        // position maps straight to a brand; tapping the third row uses LunTai_list.get(2).
        LunTai_aL = new LinearAdapter_LunTaiPinPai(LunTaiPinPaiLieBiaoActivity.this, new LinearAdapter_LunTaiPinPai.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                id = LunTai_list.get(position).getId();
                name = LunTai_list.get(position).getName();
                logo = LunTai_list.get(position).getLogo();
                XHList(position);
            }
        }, LunTai_list);
        Rc_LunTai_liebiao.setAdapter(LunTai_aL);
        Rc_LunTai_liebiao.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        sideBar.reset(list);
        //sidebar滑到那个位置移动列表滚动到那个位置
        sideBar.setOnLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onChange(int index, String letter) {
                sortUtil.onChange(index, letter,Rc_LunTai_liebiao);
            }
        });
        sideBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    //获取首字母
    public void getDatas(){
        // Walks LunTai_list in order, counting every brand and storing only the first index for
        // each initial; initials A, A, B give letters {A:0, B:2}.
        List<String> list = new ArrayList<>();
        int index = 0;
        for (QC_PPbean.DataBean contactInfo : LunTai_list) {
            String initial =contactInfo.getInitial();
            if (!letters.containsKey(initial)) {
                letters.put(initial, index);
                list.add(initial);
            }
            index++;
        }
    }
    /**
     * Adds a 1-pixel bottom offset to each row, leaving a thin gap under every item; the brand
     * list and the model list both use it.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, 0, 0, 1);
        }
    }

    /**
     * 轮胎型号
     */

    public void recyclerSC_XingHao() {
        // Rc_LunTai_XingHao must already have been found in the popup layout, which
        // XingHao_tankuang does just before calling this.
        Rc_LunTai_XingHao.setLayoutManager(new LinearLayoutManager(this));
        Rc_LunTai_XingHao.addItemDecoration(new MyDecoration());
        LunTaiXH_aL = new LinearAdapter_LunTai_LeiXing(LunTaiPinPaiLieBiaoActivity.this, new LinearAdapter_LunTai_LeiXing.OnItemClickListener() {
            @Override
            public void onClick(int position) {

                // A model tap stores id2 and XH_name, then FF_List_FF builds a new sub-model
                // adapter and requests that model's sub-models.
                id2 = LunTaiXH_list.get(position).getId();
                XH_name = LunTaiXH_list.get(position).getName();
                FF_List_FF();
                // Notifies the adapter that FF_List_FF has just created.
                LunTaiZ_aL.notifyDataSetChanged();

            }
        }, LunTaiXH_list);
        Rc_LunTai_XingHao.setAdapter(LunTaiXH_aL);
    }

    /**
     * 轮胎推荐品牌(多行)
     */

    public void recycler4Lie_zhutituijian(){

        // Four columns, so eight recommended brands fill two rows.
        mRvGrid_zhuti.setLayoutManager(new GridLayoutManager(this, 4));
        LunTaiTuiJian_aL =  new GridAdapter_LunTaiTuiJian(LunTaiPinPaiLieBiaoActivity.this, new GridAdapter_LunTaiTuiJian.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                id = LunTaia_list.get(position).getId();
                // Recommended entries give their name through getTitle, and logo is not set here,
                // so it keeps the value from any earlier brand-list tap.
                name = LunTaia_list.get(position).getTitle();
                XHList(position);
            }
        },LunTaia_list);
        mRvGrid_zhuti.setAdapter(LunTaiTuiJian_aL);

    }


    /**
     * 轮胎子型号（列表）
     */
    public void recyclerLie_LTZiXingHao() {

        Rc_LunTai_ZXingHao.setLayoutManager(new LinearLayoutManager(this));
        LunTaiZ_aL = new LinearAdapter_LunTaiZi(LunTaiPinPaiLieBiaoActivity.this, new LinearAdapter_LunTaiZi.OnItemClickListener() {
            @Override
            public void onClick(int position) {

                // The brand and model names sent by FF_FS_SJ come from earlier taps; only car_id
                // and ZXH_name are set here.
                car_id = LunTaiZ_List.get(position).getId();
                ZXH_name = LunTaiZ_List.get(position).getName();
                FF_FS_SJ();

            }
        }, LunTaiZ_List);
        Rc_LunTai_ZXingHao.setAdapter(LunTaiZ_aL);
    }

    /**
     * 型号弹框
     */
    public void XingHao_tankuang(){

        //获取弹框布局的视图
        @SuppressLint("InflateParams") View sharepopwindown = getLayoutInflater().inflate(R.layout.po_luntaixinghao, null,false);
        // 创建PopupWindow实例,宽度和高度均为 MATCH_PARENT
        pw_guige = new PopupWindow(sharepopwindown, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The popup header shows the brand name stored by the tap that opened it.
        tV_PinPai = sharepopwindown.findViewById(R.id.pinpaiLoGo);
        tV_PinPai.setText(name);

        // Both views must be found before recyclerSC_XingHao here and recyclerLie_LTZiXingHao
        // later attach adapters to them.
        Rc_LunTai_XingHao = (RecyclerView) sharepopwindown.findViewById(R.id.luntai_L);
        Rc_LunTai_ZXingHao = (RecyclerView) sharepopwindown.findViewById(R.id.luntai3_L);
        recyclerSC_XingHao();

        lV_back1 = sharepopwindown.findViewById(R.id.back1);

        lV_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup and leaves the brand list in place.
                pw_guige.dismiss();
            }
        });



        // 设置弹出窗体可获取焦点，点击外部可关闭
        pw_guige.setBackgroundDrawable(null);
        pw_guige.setFocusable(true);
        pw_guige.setOutsideTouchable(true);
        pw_guige.update();
    }
    /**
     *轮胎品牌
     */
    private void goQC_PP() {
        // The reply arrives in onSuccess under QC_PP_QCL.
        BuildApi.goQC_PP(QC_PP_QCL, myCallBack);
    }
    /**
     *品牌推荐
     */
    private void goQC_PPTJ() {
        BuildApi.goQC_PPTJ(QC_PPTJ_QCL, myCallBack);
    }
    /**
     *轮胎型号
     */
    private void goQC_XH() {
        // Sends whichever brand id is stored at call time.
        BuildApi.goQC_XH(QC_XH_QCL,id, myCallBack);
    }
    /**
     *轮胎子型号
     */
    private void goQC_ZXH() {
        // Sends whichever model id is stored at call time.
        BuildApi.goQC_ZXH(QC_XHZ_QCL,id2, myCallBack);
    }

    /**
     * One callback serves all four requests; requestCode tells the responses apart.
     */
    MyCallBack myCallBack = new MyCallBack() {

        @Override
        public void onSuccess(int requestCode,  Object data) {
            switch (requestCode) {
                case QC_PP_QCL:
                    QC_PPbean pbean = (QC_PPbean) data;
                    LunTai_list.addAll(pbean.getData());
                    // Called after addAll so that sorting, the sidebar letters and the new adapter
                    // all see the loaded brands.
                    recyclerSC_CanShu();
                    LunTai_aL.notifyDataSetChanged();

                    // Defaults the selection to the first brand; an empty response leaves id and
                    // name unchanged.
                    if (LunTai_list.size()>0) {
                        id = LunTai_list.get(0).getId();
                        name = LunTai_list.get(0).getName();
                    }
                    break;
                case QC_PPTJ_QCL:

                    RMQC_PPbean pbeana = (RMQC_PPbean) data;
                    LunTaia_list.addAll(pbeana.getData());
                    // The grid adapter is built only after the recommended brands are added.
                    recycler4Lie_zhutituijian();
                    LunTaiTuiJian_aL.notifyDataSetChanged();
                    break;
                case QC_XH_QCL:
                    QC_XHbean hbean = (QC_XHbean) data;

                    // The adapter built in XingHao_tankuang already holds this list, so notifying
                    // it is enough.
                    LunTaiXH_list.addAll(hbean.getData());
                    LunTaiXH_aL.notifyDataSetChanged();
                    // Picks the first model so that FF_List_FF loads its sub-models and the popup
                    // opens with them; if no models arrive, id2 keeps its previous value.
                    if (LunTaiXH_list.size()>0) {
                        id2 = LunTaiXH_list.get(0).getId();
                        XH_name = LunTaiXH_list.get(0).getName();
                    }

                    FF_List_FF();
                    // The popup is anchored to the window of lV_back at the bottom, and it depends
                    // on XingHao_tankuang having created pw_guige.
                    pw_guige.showAtLocation(lV_back, Gravity.BOTTOM, 0, 0);
                    break;
                case QC_XHZ_QCL:
                    QC_ZXHbean hhbean = (QC_ZXHbean) data;
                    // Clearing first makes each response replace the sub-models instead of adding
                    // to the ones shown before.
                    LunTaiZ_List.clear();
                    LunTaiZ_List.addAll(hhbean.getData());
                    LunTaiZ_aL.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onSuccessList(int requestCode, List list) {

        }

        @Override
        public void onFail(int requestCode, String message) {
            // Any failed request shows the returned message as a short toast and leaves every list
            // unchanged.
            Toast.makeText(LunTaiPinPaiLieBiaoActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * 点击监听
     */

    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Back closes the screen; the search view opens SearchBoxActivity.
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.SouSuo:
                    Intent intent = new Intent(LunTaiPinPaiLieBiaoActivity.this, SearchBoxActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }
}
