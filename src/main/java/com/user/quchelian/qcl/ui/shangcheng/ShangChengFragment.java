/*
 * Builds the shop home screen: it inflates the layout, binds its views, starts five network
 * requests and sets up three grids, an image banner and a scrolling notice line. All five requests
 * report to one shared callback, and each carries its own integer code. The callback switches on
 * that code, casts the result to the matching bean and fills the lists or views that belong to it.
 * The grid adapters hold the same list objects the callback appends to, so new data appears after
 * notifyDataSetChanged. Taps on grid items open the goods detail, search or tire brand screens.
 */
package com.user.quchelian.qcl.ui.shangcheng;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.TextSwitcher.VerticalTextview;
import com.user.quchelian.qcl.base.BaseFragment;
import com.user.quchelian.qcl.bean.GGbean;
import com.user.quchelian.qcl.bean.LBTBean;
import com.user.quchelian.qcl.bean.SP_TJbean;
import com.user.quchelian.qcl.bean.SY_SP_HDbean;
import com.user.quchelian.qcl.bean.ZIFLbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.GridAdapter_ShangPinTuiJian;
import com.user.quchelian.qcl.recyclerview.GridAdapter_ShangfPinLeiBie;
import com.user.quchelian.qcl.recyclerview.GridAdapter_ZhuTiJingXuan;
import com.user.quchelian.qcl.ui.activity.LunTaiPinPaiLieBiaoActivity;
import com.user.quchelian.qcl.ui.activity.ShangChengSouSuoActivity;
import com.user.quchelian.qcl.ui.activity.ShangPinXiangQing;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnBannerListener so banner taps can be handled in OnBannerClick.
 */
public class ShangChengFragment extends BaseFragment implements OnBannerListener {
    @Nullable
    @BindView(R.id.mTv)
    VerticalTextview textView;//公告栏
    @Nullable
    @BindView(R.id.rv_grid_shangpinxiangqing_item)
    RecyclerView mRvGrid;//推荐商品
    @Nullable
    @BindView(R.id.rv_grid_zhutijingxuan_item)
    RecyclerView mRvGrid_zhuti;//主题精选
    @Nullable
    @BindView(R.id.rv_grid_shangpinleibie_item)
    RecyclerView mRvGrid_leibie;//商品类别
    @BindView(R.id.Shou_GGTu)
    ImageView ShangYeTu_M;//首页广告图
    /**
     * Holds the goods id of the last tapped recommended item; 0 marks an item that is off the
     * shelf.
     */
    private int shangpin;
    private GridAdapter_ShangPinTuiJian ShangPinTuiJian;
    private GridAdapter_ShangfPinLeiBie ShangPinLeiBie;
    private ArrayList<SP_TJbean.DataBean> TuiJian_List;
    private ArrayList<ZIFLbean.DataBean> ZhuLei_List;
    /**
     * Request codes only need to be distinct, because the shared callback uses them to tell the
     * five responses apart.
     */
    private final int LBT_QCL = 17;//轮播图请求
    private final int ZIFL_QCL = 18;//商品分类
    private final int SY_SP_HD_QCL = 19;
    private final int SP_TJ_QCL = 20;
    private final int GG_QCL = 21;
    private Banner banner;
    /**
     * The banner is given this exact list, and the carousel response appends image URLs to it in
     * place.
     */
    private ArrayList<String> imagePath;
    private ArrayList<String> imageTitle;
    private ArrayList<LBTBean.DataBean> SF_LBT_List;
    private ArrayList<String> titleList = new ArrayList<String>();   //文字数据可以从网络获取;
    private LocalBroadcastManager broadcastManager;
    private boolean isGetData = false;
    private Handler handler = new Handler();
    private MyImageLoader mMyImageLoader;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_shangcheng, container, false);
        // Binding must come first, because the grid setup methods below read the bound
        // RecyclerView fields.
        ButterKnife.bind(this, view);

        goZIFL();//商品分类请求
        goLBT();//轮播图
        goSY_SP_HD();
        goSP_TJ();
        goGG();
        // Each list is created before the adapter that wraps it, because the adapter keeps this
        // instance and the callback later appends to it.
        TuiJian_List=new ArrayList<>();
        recycler4Lie_zhutituijian();//主题精选
        ZhuLei_List=new ArrayList<>();
        recycler2Lie_shangpintuijian(); //商品推荐
        recycler4Lie_shangpinleibie();//商品类别
        SF_LBT_List=new ArrayList<>();
        mMyImageLoader = new MyImageLoader();
        // The banner is looked up directly rather than through ButterKnife.
        banner = (Banner)view. findViewById(R.id.shangcheng_image);//轮播图初始化
        // initData must run before setUPBanner, which hands imagePath to the banner.
        initData();
        // The banner starts with an empty image list; the carousel callback calls setUPBanner
        // again once imagePath is filled.
        setUPBanner();

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }



    //推荐商品
    public void recycler2Lie_shangpintuijian(){
        // Two columns of recommended goods.
        mRvGrid.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        ShangPinTuiJian =new GridAdapter_ShangPinTuiJian(getActivity(), new GridAdapter_ShangPinTuiJian.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                shangpin= TuiJian_List.get(position).getGoods_id();
                // A goods id of 0 shows a toast and does not open the detail screen.
                if (shangpin==0){
                    Toast.makeText(getActivity(), "此商品已下架", Toast.LENGTH_SHORT).show();
                }
                else {
                    Intent intent = new Intent(getActivity(), ShangPinXiangQing.class);
                    // The detail screen receives the goods id under the key "good_id".
                    intent.putExtra("good_id",TuiJian_List.get(position).getGoods_id());
                    startActivity(intent);
                }
            }
        },TuiJian_List);
        mRvGrid.setAdapter(ShangPinTuiJian);
    }

    //主题精选
    public void recycler4Lie_zhutituijian(){
        mRvGrid_zhuti.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRvGrid_zhuti.setAdapter(new GridAdapter_ZhuTiJingXuan(getActivity(), new GridAdapter_ZhuTiJingXuan.OnItemClickListener() {
            @Override
            public void onClick(int position) {

                // The tapped position is not used: every theme tile opens the search screen with
                // no extras.
                Intent intent = new Intent(getActivity(), ShangChengSouSuoActivity.class);
                startActivity(intent);

            }
        }));
    }

    //商品类别
    public void recycler4Lie_shangpinleibie(){
        mRvGrid_leibie.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ShangPinLeiBie=new GridAdapter_ShangfPinLeiBie(getActivity(), new GridAdapter_ShangfPinLeiBie.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Position 0 is the tire entry inserted locally by the category callback, so it
                // opens the tire brand list instead of search.
                if (position==0){
                    Intent intent = new Intent(getActivity(), LunTaiPinPaiLieBiaoActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), ShangChengSouSuoActivity.class);
                    // Positions from 1 upward map to server categories; for example, position 2
                    // passes the type_id of the second category the server returned.
                    intent.putExtra("type_id",ZhuLei_List.get(position).getType_id());
                    startActivity(intent);
                }
            }
        }, ZhuLei_List);
        mRvGrid_leibie.setAdapter(ShangPinLeiBie);
    }



    private void initData() {
        imagePath = new ArrayList<>();
        imageTitle = new ArrayList<>();
    }

    private void setUPBanner() {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(mMyImageLoader);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.ZoomOutSlide);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.setImages(imagePath).start();
    }

    @Override
    public void OnBannerClick(int position) {
        // Banner positions start at 0, so the first image is reported as 1.
        Toast.makeText(getContext(), "你点了第" + (position + 1) + "张轮播图", Toast.LENGTH_SHORT).show();
    }

    /**
     * 轮播图图片加载器
     */
    class MyImageLoader extends com.youth.banner.loader.ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Loading with the application context ties the Glide request to the app rather than
            // to this fragment.
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }

    }


    private void initGongao() {
        // titleList must already hold the notice titles, because it is handed to the scroller here
        // before scrolling starts.
        textView.setTextList(titleList);
        textView.setText(16, 40, Color.RED);//设置属性
        textView.setTextStillTime(3000);//设置停留时长间隔
        textView.setAnimTime(1000);//设置进入和退出的时间间隔
        textView.startAutoScroll();//开启轮播
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Scrolling stops while the fragment is paused.
        textView.stopAutoScroll();//停止轮播

    }


    private void goLBT() {
        BuildApi.goLBT(LBT_QCL, 1, myCallBack);
    }
    private void goZIFL() {
        BuildApi.goZIFL(ZIFL_QCL, myCallBack);
    }
    private void goSY_SP_HD() {
        BuildApi.goSY_SP_HD(SY_SP_HD_QCL, myCallBack);
    }
    private void goSP_TJ() {
        BuildApi.goSP_TJ(SP_TJ_QCL, 0, 15, myCallBack);
    }
    private void goGG() {
        BuildApi.goGG(GG_QCL, myCallBack);
    }

    /**
     * One callback serves all five requests; onSuccess picks the branch by the request code passed
     * back with each result.
     */
    MyCallBack myCallBack=new MyCallBack() {

        @Override
        public void onSuccess(int code, Object t) {
            switch (code){
                case LBT_QCL:
                    LBTBean bean= (LBTBean) t;
                    SF_LBT_List.addAll(bean.getData());
                    // Each image URL is added to the banner list; for example, three carousel
                    // entries give three banner pages.
                    for (int j=0;j<SF_LBT_List.size();j++){
                        imagePath.add(SF_LBT_List.get(j).getImage());
                        imageTitle.add("");
                    }
                    // Restarting the banner makes it display the images just added.
                    setUPBanner();
                    break;
                case ZIFL_QCL:
                    ZIFLbean lbean= (ZIFLbean) t;
                    // The tire entry is added before the server data so that it sits at index 0,
                    // which the category click handler depends on.
                    ZIFLbean.DataBean bean1=new ZIFLbean.DataBean();
                    bean1.setName("轮胎");
                    ZhuLei_List.add(bean1);
                    ZhuLei_List.addAll(lbean.getData());
                    // The adapter already holds ZhuLei_List, so a refresh is enough to show the
                    // new items.
                    ShangPinLeiBie.notifyDataSetChanged();
                    break;
                case SY_SP_HD_QCL:
                    SY_SP_HDbean dbean= (SY_SP_HDbean) t;
                    Glide.with(getActivity()).load(dbean.getData().getImage()).into(ShangYeTu_M);
                    break;
                case SP_TJ_QCL:
                    SP_TJbean jbean= (SP_TJbean) t;
                    TuiJian_List.addAll(jbean.getData());
                    // The adapter already holds TuiJian_List, so a refresh shows the new goods.
                    ShangPinTuiJian.notifyDataSetChanged();
                    break;
                case GG_QCL:
                    GGbean gbean= (GGbean) t;
                    titleList.add(gbean.getData().getTitle());
                    // The same title is added twice, so the scroller gets two entries from one
                    // notice.
                    titleList.add(gbean.getData().getTitle());
                    initGongao();
                    break;

            }
        }

        @Override
        public void onSuccessList(int code, List t) {

        }

        @Override
        public void onFail(int code, String msg) {
            // Any request that fails shows the message it returned.
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }

    };


}
