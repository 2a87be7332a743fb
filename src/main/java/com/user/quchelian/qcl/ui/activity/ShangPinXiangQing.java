/*
 * Shows one product's detail page and lets the user collect it, add it to the cart, or go on to
 * order confirmation. The product id comes from the launching Intent, and a detail request is sent
 * with it. Its response fills the banner, prices, parameter list, shop info and HTML detail, and
 * builds the spec popup. The popup's spec grid and quantity buttons set the chosen spec, quantity
 * and total in fields. The cart request and the pay button read those fields. All three network
 * requests share one callback that dispatches on a request code.
 */
package com.user.quchelian.qcl.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.JR_GWCbean;
import com.user.quchelian.qcl.bean.SCbean;
import com.user.quchelian.qcl.bean.SP_XQbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.GridAdapter_GuiGe;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_XiangQing_CanShu;
import com.user.quchelian.qcl.ui.activity.liuchengye.DianPuXiangQingActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The OnBannerListener interface supplies OnBannerClick, which maps a banner slide's zero-based
 * position to a one-based toast.
 */
public class ShangPinXiangQing extends BaseActivity implements OnBannerListener {

    @BindView(R.id.back)
    View M_Back;
    @Nullable
    @BindView(R.id.banner)
    com.youth.banner.Banner LunBoTu_M;

    @BindView(R.id.XiangQing_zhifu)
    TextView T_ZhiFu;
    @BindView(R.id.shoucang)
    ImageView ShouCang;
    @Nullable
    @BindView(R.id.XiangQing_shangpinRongliang_T)
    TextView RongLiang_T;

    /**
     * The three request codes tag each BuildApi call so the shared myCallBack can tell the
     * responses apart in its switch.
     */
    private final int SP_XQ_QCL = 17;
    private final int SC_QCL = 18;
    private final int JR_GWC_QCL = 19;

    @BindView(R.id.XiangQing_xiaoliang_T)
    TextView XiaoLiang_T;
    private int address_id;
    @Nullable
    @BindView(R.id.XiangQing_goumaishuliang_T)
    TextView GouMaiShu_T;
    /**
     * Spec rows backing the popup grid; filled from the detail response's PList and read by
     * position when a grid cell is clicked.
     */
    private ArrayList<SP_XQbean.DataBean.PListBean> GuiGe_List;
    /**
     * Parameter rows backing the mRvMain list; filled from the detail response's GaList.
     */
    private ArrayList<SP_XQbean.DataBean.GaListBean> CanShu_list;
    private GridAdapter_GuiGe GuiGe_Adp;
    private LinearAdapter_XiangQing_CanShu CanShu_aL;
    private Banner banner;
    private ArrayList<String> imagePath;
    private ArrayList<String> imageTitle;
    private MyImageLoader mMyImageLoader;
    @BindView(R.id.tv_good_price)
    TextView DanJia_T;
    @BindView(R.id.tv_good_name)
    TextView MiaoShu_T;
    @Nullable
    @BindView(R.id.XQ_WebView)
    WebView webView;
    private String content;
    /**
     * Purchase quantity chosen in the spec popup. It is reset to 1 each time the popup is built
     * and never goes below 1.
     */
    private int zhi = 1;
    /**
     * Stays 0 until the popup's confirm or back1 button computes it, so the pay button uses 0 to
     * mean "no spec or quantity confirmed yet"; pay then computes it again from the popup.
     */
    private double ZongJia;
    private double ZuiDiJia;
    private int good_id;

    private RecyclerView mRvGrid;
    @BindView(R.id.XiangQing_gouwuche)
    TextView JiaRuGouWuChe;
    @BindView(R.id.canshu)
    RecyclerView mRvMain;
    @BindView(R.id.XiangQing_zhifujiage_text)
    TextView ZhiFuJia_T;
    @BindView(R.id.Item_DaiPingJiaPingJia_T)
    TextView textView_JinDian;
    @BindView(R.id.XiangQing_shangjiadianpumingcheng_T)
    TextView ShangJiaDianPuMing_T;
    @BindView(R.id.XiangQing_shangjiadianputouxiang_M)
    ImageView ShangJiaTouXiang_M;

    @BindView(R.id.xiangqing_xianshiguige)
    TextView XianShiGuiGe;

    /**
     * Built once per detail response in guige_tankuang and reused on every open, so values entered
     * in it persist between openings.
     */
    private PopupWindow pw_guige;
    private TextView DanJia;
    private ImageView M_back;
    private TextView xiangQing;
    private TextView KuCun;
    private TextView goumaishu;
    private ImageView jia;
    private ImageView jian;
    @Nullable
    @BindView(R.id.DL_progressbar)
    ProgressBar progressBar;
    private Button WanCheng;
    private String token;
    @BindView(R.id.guige)
    View V_guige;
    private View M_back1;

    /**
     * Null until the detail response arrives; the shop click checks it before reading the shop id.
     */
    private SP_XQbean gGbean;
    private double ZJZ;
    private double DanJiaa;
    private String shop_image;
    private int p_id;
    /**
     * Delivery fee from the response's express_price, added once to each total whatever the
     * quantity.
     */
    private double peisongfei;
    /**
     * Quantity sent with the add-to-cart request; it stays 0 until the popup's confirm or back1
     * button copies zhi into it.
     */
    private int p_count;
    private String guige_ming;
    /**
     * Local collected state; it starts from the detail response and is flipped on each successful
     * collect response.
     */
    private boolean isCollect = false;
    /**
     * Spec id sent to order confirmation; the detail response and each grid click set it to the
     * same P_id as p_id.
     */
    private int guigehao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before any method below touches them, and initData reads good_id before
        // goSP_XQ sends it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shangcheng_shangpinxiangqing);
        getSupportActionBar().hide();
        ButterKnife.bind(this);
        // The same token is sent with all three requests this screen makes.
        token = MyApp.getToken();
        initData();
        mMyImageLoader = new MyImageLoader();
        // Looks up the same R.id.banner view that LunBoTu_M is bound to; setUPBanner works through
        // this field.
        banner = findViewById(R.id.banner);


        // imagePath must exist before the detail response appends image URLs to it.
        initData_M();
        // The detail callback adds into GuiGe_List and CanShu_list and notifies CanShu_aL, all
        // created on the following lines. The callback therefore relies on running after the rest
        // of onCreate.
        goSP_XQ();
        GuiGe_List = new ArrayList<>();
        CanShu_list = new ArrayList<>();
        recyclerSC_CanShu();
        setListeners();


    }


    private void initData() {
        Intent intent = getIntent();

        // Defaults to 0 when the launcher sent no good_id; that 0 is then used as the product id
        // in the detail request.
        good_id = intent.getIntExtra("good_id", 0);


    }


    /**
     * One OnClick instance serves all five views and tells them apart by view id.
     */
    private void setListeners() {
        OnClick onClick = new OnClick();
        T_ZhiFu.setOnClickListener(onClick);
        M_Back.setOnClickListener(onClick);
        ShouCang.setOnClickListener(onClick);
        JiaRuGouWuChe.setOnClickListener(onClick);
        textView_JinDian.setOnClickListener(onClick);
    }

    //收藏
    public void shoucang() {

        // The same request is sent whether the item is collected or not; the response handler
        // decides which way to flip the icon.
        goSC();

    }

    /**
     * Handles clicks on the main screen's action views by switching on the clicked view's id.
     */
    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.Item_DaiPingJiaPingJia_T://店铺
                    if (gGbean == null) break;  // the detail has not arrived: no shop id yet
                    Intent intent = new Intent(ShangPinXiangQing.this, DianPuXiangQingActivity.class);
                    intent.putExtra("shop_id", gGbean.getData().getShop_id());
                    ShangPinXiangQing.this.startActivity(intent);

                    break;
                //加入购物车
                case R.id.XiangQing_gouwuche:
                    goJR_GWC();


                    break;
                //支付
                case R.id.XiangQing_zhifu:

                    // ZongJia stays 0 until the spec popup is first confirmed, so paying before
                    // choosing a spec shows this prompt instead.
                    if (ZongJia == 0) {
                        Toast.makeText(ShangPinXiangQing.this,
                                "请确认您的商品规格及数量！", Toast.LENGTH_SHORT).show();
                    } else {
                        // The popup may have changed since its last confirm (closed without it),
                        // so the total is taken from the quantity and price sent with it.
                        ZongJia = zhi * Double.parseDouble(DanJia.getText().toString()) + peisongfei;

                        // Order confirmation gets all its data through extras. The unit price is
                        // parsed from the popup's DanJia text, which only ever holds a number
                        // formatted with + "".
                        Intent intent1 = new Intent(ShangPinXiangQing.this, ShangChengQueRenDingDanActivity.class);
                        intent1.putExtra("shop_name", ShangJiaDianPuMing_T.getText().toString().trim());
                        intent1.putExtra("shop_image", gGbean.getData().getShop_image());
                        intent1.putExtra("goumaishu", zhi);
                        intent1.putExtra("guige_ming", guige_ming);
                        intent1.putExtra("ZongJia", ZongJia);
                        intent1.putExtra("DanJia", Double.parseDouble(DanJia.getText().toString()));
                        intent1.putExtra("ShangPinMing", MiaoShu_T.getText().toString());
                        intent1.putExtra("peisongfei", peisongfei);
                        intent1.putExtra("ShangPinTu", gGbean.getData().getImage1());
                        intent1.putExtra("guigehao", guigehao);

                        ShangPinXiangQing.this.startActivity(intent1);
                    }

                    break;
                //返回
                case R.id.back:
                    ShangPinXiangQing.this.finish();

                    break;
                case R.id.shoucang:

                    shoucang();


                    break;

                default:
                    break;

            }
        }
    }

    public void recyclerSC_CanShu() {
        // Vertical list of product parameters; items ignore clicks, and the list starts empty
        // until the detail response fills CanShu_list.
        mRvMain.setLayoutManager(new LinearLayoutManager(this));
        mRvMain.addItemDecoration(new MyDecoration());
        CanShu_aL = new LinearAdapter_XiangQing_CanShu(this, new LinearAdapter_XiangQing_CanShu.OnItemClickListener() {
            @Override
            public void onClick(int position) {

            }
        }, CanShu_list);
        mRvMain.setAdapter(CanShu_aL);
    }


    /**
     * Leaves a 1 pixel gap below each parameter row, so the RecyclerView's background shows
     * through as a divider line.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, 0, 0, 1);
        }
    }

    /**
     * 轮播
     */

    private void initData_M() {

        imagePath = new ArrayList<>();
        imageTitle = new ArrayList<>();

    }

    /**
     * Must run after imagePath has been filled, since setImages takes the list as it stands when
     * start is called.
     */
    private void setUPBanner() {
        //设置样式
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(mMyImageLoader);
        //设置动画
        banner.setBannerAnimation(Transformer.ZoomOutSlide);
        // Slides advance every 3000 ms while auto-play is on.
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片
        banner.setImages(imagePath);
        //开始轮播
        banner.start();
    }


    @Override
    public void OnBannerClick(int position) {

        // position is zero-based, so the first slide (position 0) reports as the 1st.
        Toast.makeText(this, "你点了第" + (position + 1) + "张轮播图", Toast.LENGTH_SHORT).show();

    }


    public void WebV() {
        // Needs the nullable webView to be present in the layout and content already set from the
        // detail response.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js脚本
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//设置是否使用其内置的变焦机制
        webView.setWebViewClient(new WebViewClient());//如果不设置WebViewClient，请求会跳转系统浏览器

        // Loads the detail HTML string directly as UTF-8 text/html, with no base URL, instead of
        // fetching a page.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

    }

    private android.webkit.WebViewClient webViewClient = new android.webkit.WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // progressBar is nullable; these callbacks show it while a page loads and hide it when
            // the load finishes.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Log.i("ansen", "拦截url:" + request);
            if (request.equals("http://www.google.com/")) {

                Toast.makeText(ShangPinXiangQing.this, "国内不能访问google,拦截该url", Toast.LENGTH_LONG).show();

                return true;

            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    };


    private android.webkit.WebChromeClient webChromeClient = new android.webkit.WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // The alert is shown as a non-cancelable dialog, but result.confirm() runs right away,
            // so the page's script resumes without waiting for the dialog's button.
            AlertDialog.Builder b = new AlertDialog.Builder(webView.getContext());
            b.setMessage(message).setPositiveButton("确定", null);
            b.setCancelable(false);
            b.create().show();
            result.confirm();//处理结果为确定状态
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("ansen", "网页标题：" + title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            super.onProgressChanged(view, newProgress);
        }
    };

    //释放WebView占用的资源
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the WebView after the activity's own teardown; clearing the field drops this
        // activity's reference to it.
        webView.destroy();
        webView = null;
    }

    //规格
    public void recycler2Lie_guige() {
        // Specs are laid out three per row.
        mRvGrid.setLayoutManager(new GridLayoutManager(this, 3));
        GuiGe_Adp = new GridAdapter_GuiGe(this, new GridAdapter_GuiGe.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // p_id and guigehao both take the spec's P_id. The unit price text goes into
                // DanJia, which the confirm, back1 and pay handlers later parse to compute the
                // total.
                p_id = GuiGe_List.get(position).getP_id();
                DanJia.setText(GuiGe_List.get(position).getPrice() + "");
                guige_ming = GuiGe_List.get(position).getName();
                guigehao = GuiGe_List.get(position).getP_id();
                // The KuCun label switches from sales count to this spec's stock once a spec is
                // chosen.
                KuCun.setText("库存：" + GuiGe_List.get(position).getRepertory());
            }

        }, GuiGe_List);
        mRvGrid.setAdapter(GuiGe_Adp);
    }

    public void guige_tankuang() {
        // Creates the popup's views and stores DanJia, KuCun, goumaishu and mRvGrid in fields. The
        // detail callback and the pay button use them, so this must run before any of those.
        View popupWindow_view = getLayoutInflater().inflate(R.layout.po_shangpinxaingqing_guige, null);

        //首先创建一个PopupWindow
        pw_guige = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        mRvGrid = popupWindow_view.findViewById(R.id.guige);

        M_back = popupWindow_view.findViewById(R.id.back);
        M_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top back button only dismisses; ZongJia, p_count and the shown spec keep
                // their last confirmed values.
                pw_guige.dismiss();
            }
        });
        // The grid adapter is created here, before the detail callback adds specs to GuiGe_List
        // and notifies it.
        recycler2Lie_guige();
        DanJia = popupWindow_view.findViewById(R.id.danjia);
        // DanJia starts at the product's base price; the callback overwrites it with the first
        // spec's price when there are specs.
        DanJia.setText(gGbean.getData().getPrice() + "");
        xiangQing = popupWindow_view.findViewById(R.id.xiangqing);
        xiangQing.setText(gGbean.getData().getName());
        KuCun = popupWindow_view.findViewById(R.id.KuCun);
        // Shows sales count until a spec is chosen; the callback replaces it with the first spec's
        // stock when specs exist.
        KuCun.setText("销量：" + gGbean.getData().getSale_count());
        goumaishu = popupWindow_view.findViewById(R.id.XiangQing_goumaishuliang_T);
        //购买数量
        zhi = 1;
        goumaishu.setText("" + zhi);
        jia = popupWindow_view.findViewById(R.id.XiangQing_zengjiagoumaishuliang_M);
        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhi++;
                goumaishu.setText("" + zhi);
            }
        });
        jian = popupWindow_view.findViewById(R.id.XiangQing_jianshaogoumaishiliang_M);
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity never drops below 1; tapping minus at 1 does nothing.
                if (zhi > 1) {
                    zhi--;
                    goumaishu.setText("" + zhi);
                }
            }
        });


        WanCheng = popupWindow_view.findViewById(R.id.jiayou_lijifukuan);
        WanCheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Total is quantity times the selected spec's price plus delivery. For example, 2
                // × 15.5 + 6 delivery gives 37.0. The pay button checks this value and sends it
                // computed the same way.
                ZongJia = zhi * Double.parseDouble(DanJia.getText().toString()) + peisongfei;
                ZhiFuJia_T.setText("￥ " + ZongJia);
                XianShiGuiGe.setVisibility(View.VISIBLE);
                XianShiGuiGe.setText(guige_ming + "：X" + zhi);
                p_count = zhi;

                pw_guige.dismiss();
            }
        });

        M_back1 = popupWindow_view.findViewById(R.id.back1);
        M_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // back1 commits the same values as the confirm button. So closing the popup this
                // way also sets the total, the shown spec text and the cart quantity.
                ZongJia = zhi * Double.parseDouble(DanJia.getText().toString()) + peisongfei;
                ZhiFuJia_T.setText("￥ " + ZongJia);
                XianShiGuiGe.setVisibility(View.VISIBLE);
                XianShiGuiGe.setText(guige_ming + "：X" + zhi);
                p_count = zhi;
                pw_guige.dismiss();
            }
        });

        // setFocusable lets the popup take touch and key focus while shown, and
        // setOutsideTouchable lets touches outside its bounds reach it.
        pw_guige.setBackgroundDrawable(null);
        //设置弹出窗体可点击
        pw_guige.setFocusable(true);
        pw_guige.setOutsideTouchable(true);

        //刷新状态
        pw_guige.update();
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of this activity's whole window; the new value only takes effect once
        // the attributes are set back on the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    public void FF_FuKuanTanChuang() {


    }

    /**
     * Banner image loader that hands each image path to Glide with the application context, so
     * loads follow the app's lifecycle rather than this activity's.
     */
    class MyImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //用glide加载图片
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }

    }

    private void goSP_XQ() {
        // The response arrives in myCallBack under SP_XQ_QCL.
        BuildApi.goSP_XQ(SP_XQ_QCL, token, good_id, myCallBack);
    }

    private void goSC() {
        BuildApi.goSC(SC_QCL, token, good_id, myCallBack);
    }

    private void goJR_GWC() {
        // Sends whatever p_id and p_count currently hold. Before the detail response or a popup
        // confirm, these are 0.
        BuildApi.goJR_GWC(JR_GWC_QCL, token, p_id, p_count, myCallBack);
    }

    /**
     * Shared by the detail, collect and add-to-cart requests; onSuccess switches on the request
     * code to pick the handler and cast obj to that response's bean type.
     */
    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int code, Object obj) {

            switch (code) {
                case SP_XQ_QCL:
                    gGbean = (SP_XQbean) obj;
                    // Builds the popup first, because the lines below write into its DanJia and
                    // KuCun views and notify its grid adapter.
                    guige_tankuang();

                    // An is_conllect value of 0 means not collected; any other value is shown as
                    // collected.
                    if (gGbean.getData().getIs_conllect() == 0) {
                        ShouCang.setImageResource(R.drawable.shoucang4);
                        isCollect = false;

                    } else {
                        ShouCang.setImageResource(R.drawable.shoucang2);
                        isCollect = true;
                    }
                    DanJia_T.setText("￥ " + gGbean.getData().getPrice());
                    ZhiFuJia_T.setText("￥ " + gGbean.getData().getPrice());
                    // Before a spec is confirmed, the bottom pay price shows the base price, not a
                    // computed total.
                    ZuiDiJia = gGbean.getData().getPrice();
                    MiaoShu_T.setText(gGbean.getData().getName());
                    CanShu_list.addAll(gGbean.getData().getGaList());
                    CanShu_aL.notifyDataSetChanged();
                    XiaoLiang_T.setText("销量：" + gGbean.getData().getSale_count());
                    GuiGe_List.addAll(gGbean.getData().getPList());
                    GuiGe_Adp.notifyDataSetChanged();
                    // With no specs, p_id and guigehao stay 0 and guige_ming stays null, and
                    // DanJia keeps the base price set in guige_tankuang.
                    if (GuiGe_List.size() > 0) {
                        p_id = GuiGe_List.get(0).getP_id();
                        DanJia.setText(GuiGe_List.get(0).getPrice() + "");
                        guige_ming = GuiGe_List.get(0).getName();
                        guigehao = GuiGe_List.get(0).getP_id();

                        KuCun.setText("库存：" + GuiGe_List.get(0).getRepertory());
                    }

                    content = gGbean.getData().getDetail();

                    // Only non-empty image URLs are appended, in order 1 to 4, so the banner shows
                    // 0 to 4 slides.
                    if (!TextUtils.isEmpty(gGbean.getData().getImage1())) {
                        imagePath.add(gGbean.getData().getImage1());
                    }
                    if (!TextUtils.isEmpty(gGbean.getData().getImage2())) {
                        imagePath.add(gGbean.getData().getImage2());
                    }
                    if (!TextUtils.isEmpty(gGbean.getData().getImage3())) {
                        imagePath.add(gGbean.getData().getImage3());
                    }
                    if (!TextUtils.isEmpty(gGbean.getData().getImage4())) {
                        imagePath.add(gGbean.getData().getImage4());
                    }

                    // Started only now, after imagePath holds this product's images.
                    setUPBanner();
                    ShangJiaDianPuMing_T.setText(gGbean.getData().getShop_name());

                    Glide.with(ShangPinXiangQing.this)
                            .load(gGbean.getData().getShop_image())
                            .into(ShangJiaTouXiang_M);
                    shop_image = gGbean.getData().getShop_image();
                    // Read when a popup button is clicked, so it is set in time even though the
                    // popup was built above.
                    peisongfei = gGbean.getData().getExpress_price();
                    DanJiaa = gGbean.getData().getPrice();
                    // Runs after content was set from the detail HTML above.
                    WebV();

                    // The spec row gets its listener only here, so the popup can't be opened
                    // before it exists and holds data.
                    V_guige.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Refreshes the quantity label from zhi before each opening, so the
                            // last chosen quantity is shown again.
                            goumaishu.setText("" + zhi);
                            // Shown at the bottom of the window that V_guige belongs to.
                            pw_guige.showAtLocation(V_guige, Gravity.BOTTOM, 0, 0);

                        }
                    });
                    break;

                case SC_QCL:
                    SCbean scbeangg = (SCbean) obj;

                    // The response body isn't read; on success the local state, icon and toast are
                    // simply flipped from whatever isCollect was.
                    if (isCollect) {
                        isCollect = false;
                        ShouCang.setImageResource(R.drawable.shoucang4);

                        Toast.makeText(ShangPinXiangQing.this, "取消收藏！", Toast.LENGTH_SHORT).show();
                    } else {
                        isCollect = true;
                        ShouCang.setImageResource(R.drawable.shoucang2);
                        Toast.makeText(ShangPinXiangQing.this, "收藏成功！", Toast.LENGTH_SHORT).show();
                    }

                    break;
                case JR_GWC_QCL:
                    JR_GWCbean jr_gwc_gg = (JR_GWCbean) obj;
                    // Only confirms with a toast; nothing on this screen changes after adding to
                    // the cart.
                    Toast.makeText(ShangPinXiangQing.this, "加入购物车成功！", Toast.LENGTH_SHORT).show();

                    break;
                default:
                    break;
            }

        }

        @Override
        public void onFail(int code, String msg) {
            // This check only adds its toast. The if/else below then either replaces a "商品不存在"
            // message with the spec prompt or shows msg as received.
            if (msg.equals("请求出错")) {
                Toast.makeText(ShangPinXiangQing.this,
                        "深表抱歉，暂无此商品！", Toast.LENGTH_SHORT).show();
            }
            if (msg.equals("商品不存在")) {
                Toast.makeText(ShangPinXiangQing.this, "请选择商品规格", Toast.LENGTH_SHORT).show();

            } else {

                Toast.makeText(ShangPinXiangQing.this, msg, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessList(int code, List bean) {

        }
    };

}
