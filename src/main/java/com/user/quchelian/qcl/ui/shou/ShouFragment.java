/*
 * Runs a home screen that shows the user's position on an AMap map, offers three category tabs,
 * each with its own RecyclerView, and draws nearby sellers as labelled markers. Tapping a marker
 * opens an order or navigation popup. Every server call goes through BuildApi with a request-code
 * constant and the shared myCallBack, whose switch on that code updates lists, markers or
 * spinners, or starts a payment. State passes through fields rather than parameters: lat/lng from
 * the location fixes, type and type2 for the active category, leixing for the kind of popup open,
 * and goods_id, price, send_type and pay_type for the order being built. The order path runs
 * marker tap, spinner fill, agreement page, payment choice, goDL_XD, and completion comes back
 * through the Alipay callback, the wx_pay EventBus event or the balance response. onCreateView
 * must create the lists, adapters and location source before any of those responses or fixes
 * arrive.
 */
package com.user.quchelian.qcl.ui.shou;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.routepoisearch.RoutePOIItem;
import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.amap.api.services.routepoisearch.RoutePOISearchResult;
import com.bumptech.glide.Glide;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.utils.ContextUtil;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.alipay.PayDemoActivity;
import com.user.quchelian.qcl.amap.AmapLocationService;
import com.user.quchelian.qcl.base.BaseFragment;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.DLSPbean;
import com.user.quchelian.qcl.bean.DL_XDbean;
import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.bean.HQ_DL_LBbean;
import com.user.quchelian.qcl.bean.LBTBean;
import com.user.quchelian.qcl.bean.PayAliBean;
import com.user.quchelian.qcl.bean.XX_WDbean;
import com.user.quchelian.qcl.bean.ZBDLbean;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.http.MyCallBack;
import com.user.quchelian.qcl.recyclerview.LinearAdapter;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_Shou_JiuYuan;
import com.user.quchelian.qcl.recyclerview.LinearAdapter_Shou_QiXiu;
import com.user.quchelian.qcl.ui.activity.guanjianzisousuo.GuanJianZiSouSuoActivity;
import com.user.quchelian.qcl.ui.activity.liuchengye.XiaoXiActivity;
import com.user.quchelian.qcl.utils.SPUtils;
import com.user.quchelian.qcl.utils.ToastUtil;
import com.user.quchelian.qcl.utils.ToastUtils;
import com.user.quchelian.qcl.utils.gaodeditu.AMapUtil;
import com.user.quchelian.qcl.utils.gaodeditu.DrivingRouteOverlay;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShouFragment extends BaseFragment implements
         OnBannerListener, AdapterView.OnItemSelectedListener, AMap.OnInfoWindowClickListener,
        AMap.OnMarkerClickListener, AMap.OnMapClickListener , RouteSearch.OnRouteSearchListener, RoutePOISearch.OnRoutePOISearchListener {

    /**
     * Request codes passed to every BuildApi call and handed back to myCallBack, whose switch uses
     * them to pick a handler and a bean cast. They must stay distinct (17 to 25 and 32 here), or
     * one response would be cast to another request's bean type.
     */
    private final int LBT_QCL = 17;
    private final int DLSP_QCL = 18;
    private final int DLSP_QCL2 = 19;
    private final int DLSP_QCL3 = 25;
    private final int ZBDL_QCL = 20;
    private final int HQ_DL_LB_QCL = 21;
    private final int DL_XD_QCL = 22;
    private final int DL_XD_alipay_QCL = 23;
    private final int DL_XD_YuE_QCL = 24;
    private final int XX_WD_QCL = 32;

    @BindView(R.id.xiaoxi)
    ImageView imageView_XiaoXi;
    @BindView(R.id.xiaoxishu)
    TextView xiaoxishu;
    @BindView(R.id.Shou_jiayou_liebiao)
    @Nullable
    RecyclerView mLvGrid_sousuoliebiao;
    @BindView(R.id.Shou_qixiu_liebiao)
    @Nullable
    RecyclerView mLvGrid_qixiuliebiao;
    @BindView(R.id.Shou_jiuyuan_liebiao)
    @Nullable
    RecyclerView mLvGrid_jiuyuanliebiao;

    //定位：数据
    private AmapLocationService.Builder builder;
    private AMapLocation aMapLocationa;
    /**
     * Destination of the last tapped marker, copied from its arrayList_ZBDL entry by the marker
     * click listeners and read by invokingGD to build the navigation URI.
     */
    private double alat;
    private double alng;
    private String nameaaa;
    private Marker marker;
    private String keyWord;
    private MarkerOptions markerOption;
    private  Context mContext;
    /**
     * Name tagged on the last tapped marker through setObject; the listeners use it to find the
     * matching entry, and invokingGD sends it as the destination label.
     */
    private String name;
    private Marker marker2;
    /**
     * Device position from the latest successful fix, narrowed from double to float, which keeps
     * about seven significant digits (a longitude near 116 keeps roughly four decimals). goZBDL
     * and goDL_XD send these values, so a request made before the first fix sends 0.
     */
    private float lng;
    private float lat;

    /**
     * Banner entries from the LBT_QCL response; their image paths are copied into imagePath for
     * the Banner.
     */
    private ArrayList<LBTBean.DataBean> SF_LBT_List;

    /**
     * Spinner labels rebuilt by each getSpinner method from arrayList_HQ_DL names in list order,
     * so a spinner position is also an index into that list.
     */
    public  String[] city;
    public  String[] city_weizhi;
    public  String[] city_zaina;
    private String zainajiayou;
    private ArrayAdapter<String> adapter;
    private ArrayAdapter<String> adapter_zaina;
    //地图定位数据
    public CameraUpdate  update;
    public AMap.CancelableCallback callback;
    private final int ROUTE_TYPE_DRIVE = 2;
    /**
     * One backing list per category RecyclerView. Each DLSP response clears all three and fills
     * only its own, so at most one of them holds rows at a time.
     */
    private  ArrayList<DLSPbean.DataBean> DLSP_List;
    private  ArrayList<DLSPbean.DataBean> DLSP_List2;
    private  ArrayList<DLSPbean.DataBean> DLSP_List3;

    /**
     * Nearby sellers drawn as markers. FF_JYGN, FF_QXGN and FF_JYAGN swap in a new list, while the
     * ZBDL_QCL handler refills the current one in place and passes it to the marker method, whose
     * click listener searches it.
     */
    private  ArrayList<ZBDLbean.DataBean> arrayList_ZBDL;
    /**
     * Items of the seller whose popup is open, filled by the HQ_DL_LB_QCL response. Each popup
     * installs a fresh empty list before requesting, so its spinner handlers see an empty list
     * until the response lands.
     */
    private  ArrayList<HQ_DL_LBbean.DataBean> arrayList_HQ_DL;
    public AMapLocationClient mlocationClient = null;
    public AMapLocationClientOption mLocationOption = null;


    /**
     * Shows progressBar while a page loads and hides it once loading ends; both callbacks need
     * progressBar, which XieYi_tuankuang assigns from the agreement layout.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            //页面加载成功，可以在这时去隐藏loadding动画，展示数据。
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // 拦截跳转 还是在webview中打开
            Log.i("WebLog", "拦截url:" + request);
            if (request.equals("http://www.google.com/")) {
                Toast.makeText(getActivity(), "国内不能访问google,拦截该url", Toast.LENGTH_LONG).show();
                return true;//表示我已经处理过了
            }

            // Falling through to super returns false, so the WebView loads the request itself;
            // returning true above marks it as handled and stops the load.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //页面开始访问的时候执行
            progressBar.setVisibility(View.VISIBLE);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
            builder.setMessage(message).setPositiveButton("确定", null);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            // Confirming at once lets the page's alert() return without waiting for the dialog
            // button, and returning true stops the WebView from showing its own dialog; webView
            // must already be assigned for its context to build the dialog.
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            //获取当前页的标题
            super.onReceivedTitle(view, title);
            Log.i("WebLog", "网页标题：" + title);
        }

        // 网页加载的进度
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };

    /**
     * Drops start and end icons at mStartPoint and mEndPoint; both must be set first, as
     * onActivityResult does just before calling this.
     */
    private void setfromandtoMarker() {
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
    }


    /**
     * Set by the LocationSource that init installs, when the map activates it, and cleared on
     * deactivate; the location callbacks skip all their work while it is null.
     */
    public LocationSource.OnLocationChangedListener mListener;
    public MyLocationStyle myLocationStyle;
    private RouteSearch mRouteSearch;

    private DriveRouteResult mDriveRouteResult;

    //定位结束

    //地图坐标点
    private LatLonPoint mStartPoint; //出发点（当前位置）

    private LatLonPoint mEndPoint; //终点（加油站位置）
    private ImageView M_back;
    private Button button_LiJiFuKuan;
    private PopupWindow qixiu_window;


    private RouteSearch.DriveRouteQuery query;




    private ProgressDialog progDialog = null;// 搜索时进度条
    private myRoutePoiOverlay overlay;



    //地图数据 结束



    private SeekBar mWidthBar;
    private SeekBar mColorBar;
    private SeekBar mAlphaBar;

    private Banner banner;
    private MyImageLoader mMyImageLoader;
    private ArrayList<String> imagePath;
    private ArrayList<String> imageTitle;
    @BindView(R.id.text_YanTu)
    TextView textView_YanTu;
    private MapView mMapView;

    private AMap aMap;
    private  int aaaaaaa;
    private View Back;
    private View Back1;
    private View Back2;
    private View Back3;
    private View Back4;
    private View view_WeiXin;
    private View view_ZhiFuBao;
    private View view_YuE;
    private ImageView imageView_weixin;
    private ImageView imageView_ZhiFuBao;
    private ImageView imageView_YuE;
    /**
     * Item id shared by several flows: list clicks and DLSP responses set it from getType_id,
     * while the popup spinners and the 加油 item response set it from getGoods_id. goZBDL filters by
     * it and goDL_XD orders it, so whichever flow wrote last decides both.
     */
    private int goods_id;

    private float ZongZhiFu;
    private PopupWindow window_ZhiFu;
    private Button butt_ZF;
    /**
     * 1, 2 or 3, set by the payment popup's rows (1 by default); goDL_XD picks the WeChat, Alipay
     * or 余额支付 request by it.
     */
    private int pay_type;
    private TextView textView_ZongE;
    /**
     * Read from MyApp when the 加油 popup's pay button is pressed; goDL_XD sends this copy, while
     * goXX_WD reads MyApp directly.
     */
    private String token;

    private View back1;
    private Button button_JinDian;
//加油
    @BindView(R.id.JiaYou_layout)
    View V_JiaYou;
    @BindView(R.id.JiaYou_image)
    ImageView mV_JiaYou;
    @BindView(R.id.JiaYou_V)
    ImageView V_JiaYou_m;
    @BindView(R.id.JiaYou_text)
    TextView tV_JiaYou;
    //汽修
    @BindView(R.id.QiXiu_layout)
    View V_QiXiu;
    @BindView(R.id.QiXiu_text)
    TextView tV_QiXiu;
    @BindView(R.id.QiXiu_image)
    ImageView mV_QiXiu;
    @BindView(R.id.QiXiu_V)
    ImageView V_QiXiu_m;

    //救援
    @BindView(R.id.JiuYuan_layout)
    View V_JiuYuan;
    @BindView(R.id.JiuYuan_text)
    TextView tV_JiuYuan;
    @BindView(R.id.JiuYuan_image)
    ImageView mV_JiuYuan;
    @BindView(R.id.JiuYuan_V)
    ImageView V_JiuYuan_m;

    @Nullable
    @BindView(R.id.Shou_liaobiao_V)
    View V_liebiaokongjian;

    @BindView(R.id.dangqianchengshi)
    TextView dangqianchengshi;

    private LinearAdapter linearAdapter;
    private LinearAdapter_Shou_QiXiu linearAdapter_shou_qiXiu;
    private LinearAdapter_Shou_JiuYuan linearAdapter_shou_jiuYuan;



    private View back2;
    private View back3;

    /**
     * Marker category sent by goZBDL, set to 1, 2 or 3 only by FF_HQZB_JY, FF_HQZB_QX and
     * FF_HQZB_JYA; setGeniusIcon and the ZBDL_QCL handler branch on it.
     */
    private int type;
    private int type1;
    private int type2;
    /**
     * 1 for 到店加油, 2 for 要求配送; set by the 加油 pay click and sent with the order.
     */
    private int send_type;
    /**
     * Kind of popup last opened: 1 by JiaYou_tuankuang, 2 by QiXiu_tanchuang, 3 by
     * JiuYuan_tanchuang. The HQ_DL_LB_QCL handler uses it to choose which spinner to fill, and the
     * payment handlers use it to choose the success popup.
     */
    private int leixing;
//加油站查询界面

    private TextView textView_qixiu_jage;
    private TextView jiayouzhan_T;
    private TextView  ZongJia;
    private TextView LiJiFuKuan;
    private float ZongZhiFuJia;
    private Spinner sp_jiayou;
    private Spinner sp_qixiu;
    private Spinner DD_jiayou;
    private Spinner sp_jiuyuan;
    private Spinner sp_place;
    private Spinner sp_type;
    /**
     * Unit price of the current spinner choice, found by name in arrayList_HQ_DL; the 加油 popup
     * shows it as 元/升.
     */
    private float JiaGe;
    private TextView jy_JiaGe;
    private float ZJ;
    private EditText ZongJi;
    private String str;
    private TextView qx_name;
    private TextView jy_name;
    private String content;
    private TextView kefudh;
    private ImageView back;
    private ImageView imageView_back;
    BridgeWebView webView;
    ProgressBar progressBar;

    /**
     * Order amount set by the 加油 pay click and read by zhifu_tanchuang for display and by goDL_XD
     * for the request.
     */
    private float price;
    private String remark;
    private TextView B_fukuan;
    private EditText editText_miaoshu;
    private SpannableString qixiu_TA;
    private SpannableString jiayouzhan_TA;
    /**
     * Seller of the tapped marker; goHQ_DL_LB requests that seller's item list with it.
     */
    private int seller_id;
    /**
     * Coordinates returned by the search screen under request 111. The _QS pair becomes the route
     * start and the other pair the route end.
     */
    private double HQ_lat;
    private double HQ_lng;
    private double HQ_lat_QS;
    private double HQ_lng_QS;
    private String addr_detail;
    private String dangqian_DiZhi;
    public CloudSearch mCloudSearch;
    /**
     * Position last picked in whichever popup spinner fired; it indexes arrayList_HQ_DL to get
     * goods_id.
     */
    private int spinner_position;
    private int mode = 0;

    /**
     * Gets the map and enables its location button on the first call only. Every call then builds
     * a new RouteSearch, resets zoom to 12 and starts a location fix whose result moves the
     * camera.
     */
    private void initMap() {
        if (aMap == null) {

            aMap = mMapView.getMap();
            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));


        }
        //地图数据
        mRouteSearch = new RouteSearch(getActivity());
        // onDriveRouteSearched receives this search's results because the fragment registers
        // itself as the listener.
        mRouteSearch.setRouteSearchListener(this);
        //默认  每次进去  地图的 宽度
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        //获取当前位置
        getUserLocation();


    }

    /**
     * Builds the 加油 spinners: seller item names in arrayList_HQ_DL order for sp_jiayou, plus the
     * fixed choice list for DD_jiayou. Setting the adapters makes each spinner select its first
     * entry and fire its listener.
     */
    public void getSpinner(){
        List<String > list = new ArrayList<String>();
        arrayList_HQ_DL.toArray();
        for (int i = 0; i < arrayList_HQ_DL.size(); i++) {
            list.add(arrayList_HQ_DL.get(i).getName());
        }
        city = list.toArray(new String[0]);
        // The pay click compares zainajiayou with these exact strings, so each wording here must
        // match the one tested there.
        city_weizhi = new String[]{"到店加油","要求配送"};
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, city);
        adapter_zaina = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item,city_weizhi);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter_zaina.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_jiayou.setAdapter(adapter);
        DD_jiayou.setAdapter(adapter_zaina);


    }
    /**
     * Fills the 汽修 spinner from arrayList_HQ_DL names, in list order, as getSpinner does.
     */
    public void getSpinner_qixiu(){
        List<String > list = new ArrayList<String>();
        arrayList_HQ_DL.toArray();
        for (int i = 0; i < arrayList_HQ_DL.size(); i++) {
            list.add(arrayList_HQ_DL.get(i).getName());
        }
        city = list.toArray(new String[0]);
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, city);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_qixiu.setAdapter(adapter);

    }
    public void getSpinner_jiuyuan(){
        List<String > list = new ArrayList<String>();
        arrayList_HQ_DL.toArray();
        for (int i = 0; i < arrayList_HQ_DL.size(); i++) {
            list.add(arrayList_HQ_DL.get(i).getName());
        }
        city = list.toArray(new String[0]);
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, city);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_jiuyuan.setAdapter(adapter);

    }



    /*   *************地图   开始  地图 start**************    */


    public static Bitmap convertViewToBitmap(View view) {
        // 以不限制的测量模式测量并布局控件，再取出绘制缓存
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // UNSPECIFIED specs let the detached view take its natural content size. Laying it out at
        // that size gives the drawing cache real dimensions; without measure and layout the view
        // would be 0×0 and its cache empty.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }



    /**
     * Builds the marker view for entry position of arrayList_ZBDL, choosing icon and text by type.
     * getJuli is divided by 10, rounded, then divided by 100: 1234 gives round(123.4) = 123, then
     * 1.23, shown as 1.23km. Type 1 also appends getFloor_price; any other type prints the raw
     * getJuli with 米 and keeps the layout's default image.
     */
    public View setGeniusIcon(int position) {
        View view= View.inflate(getActivity(),R.layout.pokemon_genius_icon,null);
        ImageView iv=  view.findViewById(R.id.pokemon_image_icon);
        if (type==1){
            TextView nameTv=  view.findViewById(R.id.tv_name);
            TextView distance_jiage=  view.findViewById(R.id.tv_distance);
            nameTv.setText(arrayList_ZBDL.get(position).getName());
            double a=   arrayList_ZBDL.get(position).getJuli();
            double b=Math.round(a/10);

            distance_jiage.setText("距："+ b/100+"km ￥"+arrayList_ZBDL.get(position).getFloor_price());
            iv.setImageResource(R.drawable.jiayouya);
            convertViewToBitmap(view);
        }else if (type==2){
            TextView nameTv=  view.findViewById(R.id.tv_name);
            TextView distance=  view.findViewById(R.id.tv_distance);
            nameTv.setText(arrayList_ZBDL.get(position).getName());
            double a=   arrayList_ZBDL.get(position).getJuli();
            double b=Math.round(a/10);
            distance.setText("距离："+ b/100+"km");
            iv.setImageResource(R.drawable.qixiuya);
            convertViewToBitmap(view);
        }else if (type==3){
            TextView nameTv=  view.findViewById(R.id.tv_name);
            TextView distance=  view.findViewById(R.id.tv_distance);
            nameTv.setText(arrayList_ZBDL.get(position).getName());
            double a=   arrayList_ZBDL.get(position).getJuli();
            double b=Math.round(a/10);
            distance.setText("距离："+ b/100+"km");
            iv.setImageResource(R.drawable.jiuyuanya);
            convertViewToBitmap(view);
        }else {
            TextView nameTv=  view.findViewById(R.id.tv_name);
            TextView distance=  view.findViewById(R.id.tv_distance);
            nameTv.setText(arrayList_ZBDL.get(position).getName());
            distance.setText("距离："+arrayList_ZBDL.get(position).getJuli()+"米");
        }

        return view;
    }
    /**
     * Adds one centre-anchored, non-draggable marker per entry, drawn from setGeniusIcon and
     * tagged with the entry's name, then installs a click listener that replaces any previous one.
     * FF_QXMD and FF_JYMD follow the same pattern with their own popups.
     */
    public void FF_MD(ArrayList<ZBDLbean.DataBean> arrayList_ZBDL){
        for (int i = 0; i < arrayList_ZBDL.size(); i++) {
            LatLng eLating=new LatLng(arrayList_ZBDL.get(i).getLat(),arrayList_ZBDL.get(i).getLng());

            marker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromView(setGeniusIcon(i)))
                    .position(eLating)
                    .draggable(false));
            // The name is the only link from marker back to entry. The listener takes the first
            // entry with an equal name, so two sellers with the same name both open the first one.
            marker.setObject(arrayList_ZBDL.get(i).getName());
            marker.showInfoWindow();
        }
        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                name = (String) marker.getObject();//获取携带的信息
                Log.d("name", name);
                float share_price = 0;
                int share_goodsId = 0;
                // When no entry matches, the seller id and price stay 0 and alat/alng keep the
                // previous marker's values.
                for (int i = 0; i < arrayList_ZBDL.size(); i++) {
                    if (name.equals(arrayList_ZBDL.get(i).getName())) {//判断当前点击的位置是哪个，
                        share_goodsId = arrayList_ZBDL.get(i).getSeller_id();
                        alat=arrayList_ZBDL.get(i).getLat();
                        alng=arrayList_ZBDL.get(i).getLng();
                        // getExpress_price becomes jiageTa in JiaYou_tuankuang, the amount added
                        // when 要求配送 is chosen.
                        share_price = (float) arrayList_ZBDL.get(i).getExpress_price();
                        break;
                    }
                }
                SpannableString ss = new SpannableString(name);
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, ss.length(), 0);

                // An empty name opens no popup; otherwise the popup opens and this marker's info
                // window is hidden.
                if (!name.equals("")) {
                    JiaYou_tuankuang(ss,share_goodsId,share_price  );
                   marker.hideInfoWindow();
                }


                // Returning false keeps the map's default marker-click handling.
                return false;
            }
        };
        aMap.setOnMarkerClickListener(markerClickListener);
    }
    /**
     * Marker setup for type 2. Taps look the entry up by name as in FF_MD, collect its phone and
     * open QiXiu_tanchuang; the info window stays shown.
     */
    public void FF_QXMD(ArrayList<ZBDLbean.DataBean> arrayList_ZBDL){
        for (int i = 0; i < arrayList_ZBDL.size(); i++) {
            LatLng eLating=new LatLng(arrayList_ZBDL.get(i).getLat(),arrayList_ZBDL.get(i).getLng());
            MarkerOptions markerOption = new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromView(setGeniusIcon(i)))
                    .position(eLating)
                    .draggable(false);
            Marker marker = aMap.addMarker(markerOption);
            marker.setObject(arrayList_ZBDL.get(i).getName());
            marker.showInfoWindow();
        }

        // The listener reads the arrayList_ZBDL parameter captured here, the list the ZBDL_QCL
        // handler just refilled.
        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                name = (String) marker.getObject();//获取携带的信息
                int share_goodsId = 0;
                String phone = null;
                for (int i = 0; i < arrayList_ZBDL.size(); i++) {
                    if (name.equals(arrayList_ZBDL.get(i).getName())) {//判断当前点击的位置是哪个，
                        share_goodsId = arrayList_ZBDL.get(i).getSeller_id();
                        alat=arrayList_ZBDL.get(i).getLat();
                        alng=arrayList_ZBDL.get(i).getLng();
                         phone = arrayList_ZBDL.get(i).getPhone();
                        break;
                    }
                }
                SpannableString ss = new SpannableString(name);
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, ss.length(), 0);
                if (!name.equals("")) {
                    QiXiu_tanchuang(ss,share_goodsId,phone);
                }


                return false;
            }
        };
        aMap.setOnMarkerClickListener(markerClickListener);
    }
    /**
     * Marker setup for type 3; taps open JiuYuan_tanchuang with the entry's seller id and phone,
     * found by name as in FF_MD.
     */
    public void FF_JYMD(ArrayList<ZBDLbean.DataBean> arrayList_ZBDL){
        for (int i = 0; i < arrayList_ZBDL.size(); i++) {
            LatLng eLating=new LatLng(arrayList_ZBDL.get(i).getLat(),arrayList_ZBDL.get(i).getLng());
            MarkerOptions markerOption = new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromView(setGeniusIcon(i)))
                    .position(eLating)
                    .draggable(false);
            Marker marker = aMap.addMarker(markerOption);
            marker.setObject(arrayList_ZBDL.get(i).getName());
            marker.showInfoWindow();
        }

        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                name = (String) marker.getObject();//获取携带的信息
                int share_goodsId = 0;
                String phone = null;
                for (int i = 0; i < arrayList_ZBDL.size(); i++) {
                    if (name.equals(arrayList_ZBDL.get(i).getName())) {//判断当前点击的位置是哪个，
                        share_goodsId = arrayList_ZBDL.get(i).getSeller_id();
                        alat=arrayList_ZBDL.get(i).getLat();
                        alng=arrayList_ZBDL.get(i).getLng();
                        phone = arrayList_ZBDL.get(i).getPhone();
                        break;
                    }
                }
                SpannableString ss = new SpannableString(name);
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, ss.length(), 0);
                if (!name.equals("")) {
                    JiuYuan_tanchuang(ss,share_goodsId,phone);
                }


                return false;
            }
        };
        aMap.setOnMarkerClickListener(markerClickListener);
    }


    /**
     * Installs a LocationSource whose activate and deactivate only store or clear the listener, so
     * the blue dot moves only when getUserLocation forwards a fix. Enabling my-location after
     * installing the source is what makes the map call activate.
     */
    public void init() {
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        aMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener listener) {
                mListener = listener;
            }

            @Override
            public void deactivate() {
                mListener = null;
            }
        });
        aMap.setMyLocationEnabled(true);
        myLocationStyle.strokeColor(R.color.mlclightblue);//设置圆形的边框颜色
        // 0 is a fully transparent ARGB value, so the accuracy circle has no fill.
        myLocationStyle.radiusFillColor(0); // 设置圆形的填充颜色
        myLocationStyle.myLocationType(6);
        aMap.setMyLocationStyle(myLocationStyle);


    }
    //获取当前位置
    public void getUserLocation() {
        // Starts a one-shot, high-accuracy fix. On success it stores lat/lng, requests type-1
        // markers at once, saves the position and place text under sp_lat, sp_lng, sp_chengshi and
        // sp_weizhi, shows the district, and centres the camera at zoom 12 before handing the fix
        // to the blue dot.
        builder = new AmapLocationService.Builder(getActivity());
        builder.setIsOnceLocation(true)
                .setLocationMode(AmapLocationService.Hight_Accuracy).setLatLongListener(new AmapLocationService.Builder.LatLongCallBackListener() {
            @Override
            public void onLocationCallBack(AMapLocation aMapLocation) {
                // mListener is null once the map has deactivated the source (the view is gone).
                if (aMapLocation.getErrorCode() == 0 && mListener != null) {
                    lat = (float) aMapLocation.getLatitude();
                    lng = (float) aMapLocation.getLongitude();


                    // FF_HQZB_JY runs after lat and lng hold the new fix, so the marker request
                    // uses it.
                    FF_HQZB_JY();
                    SPUtils.put(getContext(),"sp_lat",lat);
                    SPUtils.put(getContext(),"sp_lng",lng);
                    dangqianchengshi.setText(aMapLocation.getDistrict());
                    keyWord = aMapLocation.getDistrict();
                    SPUtils.put(getContext(),"sp_chengshi",aMapLocation.getDistrict());
                    addr_detail = aMapLocation.getCountry()+aMapLocation.getProvince()+aMapLocation.getCity()+aMapLocation.getCity()+aMapLocation.getDistrict()+aMapLocation.getStreet();
                    // The coordinates go through a string and back, which yields the same double
                    // values.
                    LatLng latle=new LatLng(Double.parseDouble(""+aMapLocation.getLatitude()),Double.parseDouble(""+aMapLocation.getLongitude()));

                    dangqian_DiZhi = aMapLocation.getDistrict()+aMapLocation.getStreet();
                    SPUtils.put(getContext(),"sp_weizhi",dangqian_DiZhi);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latle, 12));
                    mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                }
            }
        });
        builder.startLocation();
    }
    //获取当前位置
    public void getUserLocation_ding() {
        // Same fix handling as getUserLocation but without the marker request. Callers send their
        // own request right after starting this one, so that request uses whatever lat/lng hold at
        // that moment.
        builder = new AmapLocationService.Builder(getActivity());
        builder.setIsOnceLocation(true)
                .setLocationMode(AmapLocationService.Hight_Accuracy).setLatLongListener(new AmapLocationService.Builder.LatLongCallBackListener() {
            @Override
            public void onLocationCallBack(AMapLocation aMapLocation) {
                // mListener is null once the map has deactivated the source (the view is gone).
                if (aMapLocation.getErrorCode() == 0 && mListener != null) {
                    lat = (float) aMapLocation.getLatitude();
                    lng = (float) aMapLocation.getLongitude();


                    SPUtils.put(getContext(),"sp_lat",lat);
                    SPUtils.put(getContext(),"sp_lng",lng);
                    dangqianchengshi.setText(aMapLocation.getDistrict());
                    keyWord = aMapLocation.getDistrict();
                    SPUtils.put(getContext(),"sp_chengshi",aMapLocation.getDistrict());
                    addr_detail = aMapLocation.getCountry()+aMapLocation.getProvince()+aMapLocation.getCity()+aMapLocation.getCity()+aMapLocation.getDistrict()+aMapLocation.getStreet();
                    LatLng latle=new LatLng(Double.parseDouble(""+aMapLocation.getLatitude()),Double.parseDouble(""+aMapLocation.getLongitude()));
                    dangqian_DiZhi = aMapLocation.getDistrict()+aMapLocation.getStreet();
                    SPUtils.put(getContext(),"sp_weizhi",dangqian_DiZhi);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latle, 12));
                    mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                }
            }
        });
        builder.startLocation();


    }


    /**
     * Reuses one ProgressDialog for the fragment and only resets its style and message. It is
     * cancelable, so the user can close it before the route result arrives.
     */
    private void showProgressDialog() {
        if (progDialog == null)
            progDialog = new ProgressDialog(getActivity());
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在地图定位。。如时间过长请检查网络或定位权限");
        progDialog.show();
    }
    /**
     * 隐藏进度框
     */
    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }




    //开始搜索路径规划方案
    public void searchRouteResult(int routeType, int mode) {
        // Without mStartPoint it toasts and returns. For ROUTE_TYPE_DRIVE (2) it starts an
        // asynchronous drive search with no waypoints, avoid areas or avoided roads, and
        // onDriveRouteSearched dismisses the dialog shown here. The mode argument shadows the mode
        // field.
        if (mStartPoint == null) {
            ToastUtil.show(mContext, "起点未设置");
            return;
        }
        if (mEndPoint == null) {
            ToastUtil.show(mContext, "终点未设置");
        }
        showProgressDialog();

        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划


            query = new RouteSearch.DriveRouteQuery(fromAndTo, mode,
                    null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询


        }
    }

    /**
     * 路线数据查询的回调函数
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // 1000 is the success code; any other code goes to ToastUtil.showerror. On success the
        // first path is drawn with node markers hidden, and zoomToSpan fits the camera to it.
        dissmissProgressDialog();

        if (rCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            mContext, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.show(mContext, R.string.no_result);
                }

            } else {
                ToastUtil.show(mContext, R.string.no_result);
            }
        } else {
            ToastUtil.showerror(getActivity(), rCode);
        }
    }


    /**
     * searchRouteResult starts only drive searches, so the bus, walk and ride callbacks have
     * nothing to handle.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Gives every row a 1 px bottom offset. Each recyclerLie_ method adds one instance; a second
     * call on the same list would add another and double the gap.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0,0,0,1);
        }
    }


    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }


    /*   *************地图  结束   地图  end**************    */

    /**
     * 路径搜索
     */
    @Override
    public void onRoutePoiSearched(RoutePOISearchResult result, int rCode) {
        // On code 1000 with items, it keeps them in a new myRoutePoiOverlay; an empty list shows
        // no_result, and other codes go to ToastUtil.showerror.
        if(rCode == 1000) {
            if (result != null) {
                List<RoutePOIItem> poiItems = result.getRoutePois();
                if(poiItems != null && poiItems.size() > 0) {
                    overlay = new myRoutePoiOverlay(aMap, poiItems);
                } else {
                    ToastUtil.show(getActivity(),
                            R.string.no_result);
                }
            }
        } else {
            ToastUtil.showerror(getActivity(), rCode);
        }
    }

    /**
     * 路径搜索
     */
    private class myRoutePoiOverlay {//此类用来创建poi框架
        /**
         * Holds the map and the POI items of a route POI search; its constructor only stores them.
         */
        private AMap mamap;
        private ArrayList<Marker> mPoiMarks = new ArrayList<Marker>();
        private List<RoutePOIItem> mPois;
        public myRoutePoiOverlay(AMap map, List<RoutePOIItem> pois) {
            mamap = map;
            this.mPois = pois;
        }
    }


    @Override
    public void OnBannerClick(int position) {
        // position is zero-based, so the first image reports 第1张.
        Toast.makeText(getContext(), "你点了第" + (position + 1) + "张轮播图", Toast.LENGTH_SHORT).show();
    }

    //优惠活动的图片
    class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Loads each banner path with Glide bound to the application context, so loads follow
            // the application's lifecycle rather than the fragment's.
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .into(imageView);

        }
    }







    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the label from adapter, which holds whichever adapter a getSpinner method created
        // last.
        Toast.makeText(getContext(), "你选择了--"+ adapter.getItem(position)+"--城市", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }



    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_shou, container, false);
        // Binding comes first because every step below touches bound views.
        ButterKnife.bind(this, root);
        mContext = getActivity();
        arrayList_HQ_DL = new ArrayList<>();
        // Registered here and unregistered in onDestroyView. EventBus rejects a second
        // registration of the same subscriber, so the two must stay paired as the view is rebuilt.
        EventBus.getDefault().register(this);
        // Requests the unread message count; the XX_WD_QCL branch writes it into xiaoxishu.
        goXX_WD();
        mLvGrid_qixiuliebiao.setVisibility(View.GONE);
        //轮播图
        banner = root.findViewById(R.id.nac_image);
        //底层列表遮罩
        V_liebiaokongjian.setVisibility(View.VISIBLE);

        mMapView = (MapView) root.findViewById(R.id.map);
        // The MapView must get onCreate before initMap calls getMap; the later lifecycle calls are
        // forwarded in onResume, onPause, onSaveInstanceState and onDestroyView.
        mMapView.onCreate(savedInstanceState);

        // initMap also starts the first location fix, whose result requests type-1 markers.
        initMap();

        FF_LBT();
        // FF_JYGN creates arrayList_ZBDL and requests the type2 = 1 list. Its DLSP_QCL handler
        // needs all three DLSP lists and linearAdapter, which the FF_*_List calls below create, so
        // this order relies on the response arriving after onCreateView returns.
        FF_JYGN();
        setListeners();

        FF_JY_List();
        FF_QX_List();
        FF_JYA_List();

        // init installs the LocationSource; until the map activates it, mListener is null and the
        // fix started by initMap is dropped.
        init();
        return root;
    }

    /**
     * Each FF_*_List creates its backing list before building the RecyclerView, because the
     * adapter is constructed with that list.
     */
    public void FF_JY_List(){
        DLSP_List = new ArrayList<>();
        recyclerLie_jiayouliebiao();
    }
    public void FF_QX_List(){
        DLSP_List2 = new ArrayList<>();
        recyclerLie_qixiuliebiao();
    }
    public void FF_JYA_List(){
        DLSP_List3 = new ArrayList<>();
        recyclerLie_jiuyuanliebiao();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Forwards the destroy to the MapView and drops the EventBus subscription taken in
     * onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMapView.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }




    ///////////////////////////////////////////////////////////////

    private void setListeners(){
        // One OnClick instance serves all five views and dispatches on the view id.
        OnClick click = new OnClick();
        imageView_XiaoXi.setOnClickListener(click);
        V_JiaYou.setOnClickListener(click);
        V_JiuYuan.setOnClickListener(click);
        V_QiXiu.setOnClickListener(click);
        textView_YanTu.setOnClickListener(click);
    }
    private class OnClick implements View.OnClickListener{
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()){

                // Each category tab starts a fresh fix, requests its category list, switches the
                // three tab backgrounds so that the tapped tab gets a duobianxingbeijing drawable,
                // and shows only its own list under the overlay.
                case R.id.JiaYou_layout://加油

                    getUserLocation_ding();
                    FF_JYGN();
                    V_JiuYuan_m.setImageResource(R.drawable.yuanxingbeijing);
                    V_QiXiu_m.setImageResource(R.drawable.yuanxingbeijing2);
                    V_JiaYou_m.setImageResource(R.drawable.duobianxingbeijing);


                    V_liebiaokongjian.setVisibility(View.VISIBLE);
                    mLvGrid_sousuoliebiao.setVisibility(View.VISIBLE);
                    mLvGrid_qixiuliebiao.setVisibility(View.GONE);
                    mLvGrid_jiuyuanliebiao.setVisibility(View.GONE);

                    break;
                case R.id.QiXiu_layout://汽修
                    getUserLocation_ding();
                    FF_QXGN();
                    V_JiuYuan_m.setImageResource(R.drawable.yuanxingbeijing);
                    V_QiXiu_m.setImageResource(R.drawable.duobianxingbeijing1);
                    V_JiaYou_m.setImageResource(R.drawable.yuanxingbeijing1);
                    mLvGrid_qixiuliebiao.setVisibility(View.VISIBLE);
                    mLvGrid_sousuoliebiao.setVisibility(View.GONE);
                    mLvGrid_jiuyuanliebiao.setVisibility(View.GONE);
                    V_liebiaokongjian.setVisibility(View.VISIBLE);
                    break;

                case R.id.JiuYuan_layout://救援
                    getUserLocation_ding();
                    FF_JYAGN();
                    V_JiuYuan_m.setImageResource(R.drawable.duobianxingbeijing2);
                    V_QiXiu_m.setImageResource(R.drawable.yuanxingbeijing2);
                    V_JiaYou_m.setImageResource(R.drawable.yuanxingbeijing1);

                    mLvGrid_sousuoliebiao.setVisibility(View.GONE);
                    mLvGrid_qixiuliebiao.setVisibility(View.GONE);
                    mLvGrid_jiuyuanliebiao.setVisibility(View.VISIBLE);
                    V_liebiaokongjian.setVisibility(View.VISIBLE);
                    break;
                // goZBDL re-requests markers with the current type before the search screen opens;
                // that screen's answer comes back in onActivityResult under request 111.
                case R.id.text_YanTu: //查找信息
                    goZBDL();
                    intent = new Intent(getActivity(), GuanJianZiSouSuoActivity.class);
                    startActivityForResult(intent, 111);
                    break;

                case R.id.xiaoxi:

                    intent = new Intent(getActivity(), XiaoXiActivity.class);
                    startActivity(intent);
                    break;

            }
        }
        }



    //接受从第二个页面返回的数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 112 for request 111 carries the coordinates, and missing extras default to
        // 0.0. Markers and a drive route with mode 0 follow from the two points.
        if (requestCode == 111 && resultCode == 112){
            HQ_lat = data.getDoubleExtra("HQ_lat",0.0);
            HQ_lng = data.getDoubleExtra("HQ_lng",0.0);
            HQ_lat_QS = data.getDoubleExtra("HQ_lat_QS",0.0);
            HQ_lng_QS = data.getDoubleExtra("HQ_lng_QS",0.0);
            mStartPoint=new LatLonPoint(HQ_lat_QS,HQ_lng_QS);
            mEndPoint= new LatLonPoint(HQ_lat,HQ_lng);
            setfromandtoMarker();
            searchRouteResult(ROUTE_TYPE_DRIVE,0);
        }
    }

    //推荐加油站列表
   LinearAdapter.OnItemClickListener onItemClickListener = new LinearAdapter.OnItemClickListener() {
        @Override
        public void onClick(int position) {
            getUserLocation_ding();
            goods_id = DLSP_List.get(position).getType_id();

            FF_HQZB_JY();

            V_liebiaokongjian.setVisibility(View.GONE);
        }
    };


    /**
     * DLSP_QCL changes DLSP_List in place and then calls notifyDataSetChanged on the adapter built
     * here.
     */
    public void recyclerLie_jiayouliebiao(){

        mLvGrid_sousuoliebiao.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLvGrid_sousuoliebiao.addItemDecoration(new MyDecoration());
        linearAdapter = new LinearAdapter(getActivity(), onItemClickListener, DLSP_List);
        mLvGrid_sousuoliebiao.setAdapter(linearAdapter);
    }

    /**
     * 汽修 rows work like the 加油 listener but read DLSP_List2 and request type-2 markers.
     */
    LinearAdapter_Shou_QiXiu.OnItemClickListener onItemClickListener2 = new LinearAdapter_Shou_QiXiu.OnItemClickListener() {
        @Override
        public void onClick(int position) {
            getUserLocation_ding();
            goods_id = DLSP_List2.get(position).getType_id();
            FF_HQZB_QX();
            V_liebiaokongjian.setVisibility(View.GONE);
        }


    };

    //汽修列表
    public void recyclerLie_qixiuliebiao(){

        mLvGrid_qixiuliebiao.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLvGrid_qixiuliebiao.addItemDecoration(new MyDecoration());
        linearAdapter_shou_qiXiu = new LinearAdapter_Shou_QiXiu(getActivity(), onItemClickListener2,DLSP_List2);
        mLvGrid_qixiuliebiao.setAdapter(linearAdapter_shou_qiXiu);
    }

    /**
     * 救援 rows read DLSP_List3 and request type-3 markers.
     */
    LinearAdapter_Shou_JiuYuan.OnItemClickListener onItemClickListener3 = new LinearAdapter_Shou_JiuYuan.OnItemClickListener() {
        @Override
        public void onClick(int position) {
            getUserLocation_ding();
            goods_id = DLSP_List3.get(position).getType_id();
            FF_HQZB_JYA();
            V_liebiaokongjian.setVisibility(View.GONE);
        }


    };

    //救援列表
    public void recyclerLie_jiuyuanliebiao(){

        mLvGrid_jiuyuanliebiao.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLvGrid_jiuyuanliebiao.addItemDecoration(new MyDecoration());
        linearAdapter_shou_jiuYuan = new LinearAdapter_Shou_JiuYuan(getActivity(), onItemClickListener3,DLSP_List3);
        mLvGrid_jiuyuanliebiao.setAdapter(linearAdapter_shou_jiuYuan);
    }


    /*
*************弹框--加油**************/
    public void JiaYou_tuankuang(SpannableString ssTia, int sh,float jiageTa){
        // Opens the 加油 order popup for a tapped marker. It resets per-order state (leixing 1, an
        // empty arrayList_HQ_DL, zainajiayou, seller_id from sh) and requests the seller's items;
        // the spinners stay empty until HQ_DL_LB_QCL calls getSpinner. jiageTa is the amount added
        // for 要求配送.
        View view=getActivity().getLayoutInflater().inflate(R.layout.popupwindow_jiayou_xiala_fukuan,null);
        // The 700×680 size passed in is replaced at once: width MATCH_PARENT and height three
        // fifths of the display, so a 1920 px display gives 1920*3/5 = 1152 px.
        final PopupWindow  window=new PopupWindow(view,700,680);
        window.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        window.setHeight((getActivity().getWindowManager().getDefaultDisplay().getHeight()) * 3 / 5);
        jiayouzhan_TA=ssTia;
        leixing=1;
        arrayList_HQ_DL=new ArrayList<>();
        zainajiayou = null; // set by this popup's 加油方式 spinner once the station's grades arrive
        seller_id = sh;
        goHQ_DL_LB();
        jy_JiaGe= view.findViewById(R.id.qixiu_jiage_T);
        jy_JiaGe.setVisibility(View.GONE);
        jy_name=view.findViewById(R.id.qixiuzhan_T);
        jy_name.setVisibility(View.GONE);
        jy_name.setText(jiayouzhan_TA);
        ZongJi=view.findViewById(R.id.qixiu_jutimiaoshu_E);
        sp_jiayou=  view.findViewById(R.id.spinner_weixiu_leixing);
        DD_jiayou=  view.findViewById(R.id.spinner_jiayou_leixing);
        sp_jiayou.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 // The price is found by name (first match) but goods_id by position; both point
                 // at the same entry as long as names are unique, since getSpinner adds names in
                 // list order.
                 str = (String) sp_jiayou.getSelectedItem();
                for (int i = 0; i < arrayList_HQ_DL.size(); i++) {
                    if (str.equals(arrayList_HQ_DL.get(i).getName())){
                        JiaGe = (float) arrayList_HQ_DL.get(i).getPrice();
                        break;
                    }

                }
                // The price label and station name stay hidden until a spinner choice has fired
                // this listener.
                jy_JiaGe.setText(JiaGe+"元/升");
                jy_JiaGe.setVisibility(View.VISIBLE);
                jy_name.setVisibility(View.VISIBLE);
                spinner_position = position;
                goods_id = arrayList_HQ_DL.get(spinner_position).getGoods_id();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        DD_jiayou.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                zainajiayou = (String) DD_jiayou.getSelectedItem();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        LiJiFuKuan=view.findViewById(R.id.jiayou_lijifukuan);
        LiJiFuKuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                token = MyApp.getToken();
                // An empty amount stops the flow with a toast before anything else is read.
                if (TextUtils.isEmpty(ZongJi.getText().toString().trim())) {

                    ToastUtils.showShort(getActivity(), "请输入价格");
                    return;
                }
                if (zainajiayou == null) {
                    return; // the station's grades have not arrived yet
                }
                // With 到店加油 the amount is the typed number; with 要求配送 jiageTa is added, so 200
                // typed with 15 added gives 215. Float.parseFloat throws on text that is not a
                // number, and any other choice leaves ZJ and send_type from the previous order.
                if (zainajiayou.equals("到店加油")){
                    send_type = 1;
                    ZJ = Float.parseFloat(ZongJi.getText().toString().trim());
                }else if (zainajiayou.equals("要求配送")){
                    send_type = 2;
                    ZJ = Float.parseFloat(ZongJi.getText().toString().trim())+jiageTa;
                }
                // 隐藏软键盘
                InputMethodManager controller = (InputMethodManager) ZongJi.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is closed through the field's window token while the popup that
                // owns the field is still showing.
                if (controller.isActive()) {
                    controller.hideSoftInputFromWindow(ZongJi.getApplicationWindowToken(), 0);
                }

                // price and remark carry the order on to zhifu_tanchuang and goDL_XD; on this path
                // the remark is always empty.
                price = ZJ;
                remark = "";

                window.dismiss();
                // The order goes on only through the agreement popup, whose back view leads to
                // payment.
                XieYi_tuankuang();

            }
        });


        M_back=view.findViewById(R.id.back);
        M_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        backgroundAlpha(1.0f);
        // The anchor view supplies the window token; the popup is centred and shifted 220 px down.
        window.showAtLocation(V_QiXiu_m, Gravity.CENTER,0,220);
    }

    //协议弹框
    public void XieYi_tuankuang(){
        // Full-screen agreement page. Only the view with id back goes on to FF_JYZF_TK and the
        // payment popup; back1 to back4 just close it, and no order is placed.
        View view=getActivity().getLayoutInflater().inflate(R.layout.popupwindow_you_xieyi,null);
        final PopupWindow  window=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Back1=view.findViewById(R.id.back1);
        Back2=view.findViewById(R.id.back2);
        Back3=view.findViewById(R.id.back3);
        Back4=view.findViewById(R.id.back4);
        Back=view.findViewById(R.id.back);

        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                FF_JYZF_TK();
            }
        });
        Back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        Back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        Back3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        Back4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        webView=view.findViewById(R.id.XQ_WebView);
        // 进度条
        progressBar=view.findViewById(R.id.DL_progressbar);


        // webView and progressBar must be assigned above before FF_RZXY loads the page into them.
        FF_RZXY();


        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        window.showAtLocation(Back1, Gravity.CENTER,0,0);

    }


    /**
     * The base address comes from the qcl.base_url system property, falling back to a built-in
     * base when it is unset; home/web_page?type=5 is appended.
     */
    private void FF_RZXY() {
        content = System.getProperty("qcl.base_url", "http://www.app.example:8080/app/") + "home/web_page?type=5";
        WebV();
    }

    @SuppressLint("JavascriptInterface")
    public void WebV()

    {

        webView.addJavascriptInterface(getActivity(), "android");
        WebSettings settings = webView.getSettings();
        // The agreement is plain text: no script runs, so nothing can reach the interface above.
        settings.setJavaScriptEnabled(false);
        // LOAD_NO_CACHE fetches the page from the network on each open, and the bare WebViewClient
        // keeps link navigation inside this WebView instead of handing it to a browser.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setSupportZoom(true);


        webView.setWebViewClient(new WebViewClient() {

        });
        webView.loadUrl(content);


    }
    /*
************-----汽修弹框----**************/
    public void QiXiu_tanchuang(SpannableString ssTia, int sh,String phone){

        // 汽修 popup: set up like JiaYou_tuankuang with leixing 2 and the seller's phone shown, but
        // its button places no order. It needs a non-empty description, then starts navigation and
        // closes. The window is kept in qixiu_window so the listeners can dismiss it.
        View view=getActivity().getLayoutInflater().inflate(R.layout.popupwindow_qixiu_xiala_leixing,null);
        qixiu_window =new PopupWindow(view,700,680);
        qixiu_window.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        qixiu_window.setHeight(height * 3 / 5);
        textView_qixiu_jage= view.findViewById(R.id.qixiu_jiage_T);
        textView_qixiu_jage.setVisibility(View.GONE);
        qixiu_TA=ssTia;
        leixing=2;
        arrayList_HQ_DL=new ArrayList<>();
        seller_id = sh;
        goHQ_DL_LB();
        kefudh = view.findViewById(R.id.kefu);
        kefudh.setText("联系电话："+phone);
        ZongJia=  view.findViewById(R.id.qixiu_jiage_T);
        sp_qixiu=  view.findViewById(R.id.spinner_weixiu_leixing);
        qx_name = view.findViewById(R.id.qixiuzhan_T);
        qx_name.setText(ssTia);
        editText_miaoshu= view.findViewById(R.id.qixiu_jutimiaoshu_E);
        button_LiJiFuKuan=view.findViewById(R.id.jiayou_lijifukuan);

        // As in the 加油 popup, the price is looked up by name and goods_id by position.
        sp_qixiu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                str = (String) sp_qixiu.getSelectedItem();


                for (int i = 0; i < arrayList_HQ_DL.size(); i++) {
                    if (str.equals(arrayList_HQ_DL.get(i).getName())){
                        JiaGe = (float) arrayList_HQ_DL.get(i).getPrice();
                        break;
                    }

                }
                spinner_position = position;
                goods_id = arrayList_HQ_DL.get(spinner_position).getGoods_id();



            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        imageView_back=view.findViewById(R.id.back);
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qixiu_window.dismiss();
            }
        });
        button_LiJiFuKuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(editText_miaoshu.getText().toString().trim())) {

                    ToastUtils.showShort(getActivity(), "请输入汽修需求");
                    return;
                } else {
                    // Navigation goes to alat, alng and name from the marker tap that opened this
                    // popup.
                    invokingGD();
                    qixiu_window.dismiss();

                }

            }
        });
        qixiu_window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        qixiu_window.setFocusable(true);
        qixiu_window.setOutsideTouchable(true);
        qixiu_window.update();
        backgroundAlpha(1.0f);
        qixiu_window.showAtLocation(V_QiXiu_m, Gravity.CENTER,0,220);
    }



    //加油站导航
    public void invokingGD(){
        // Navigates with the com.autonavi.minimap app. setData replaces the first URI, so the
        // intent carries the route-plan URI built from alat, alng and name; when the app is not
        // installed only a toast appears.
        Uri uri;
        uri = Uri.parse("androidamap://navi?sourceApplication="+"应用名称"+"&lat="+""+"&dev=0");
        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
        intent.setPackage("com.autonavi.minimap");
        double dlat = alat;
        double dlon = alng;
        intent.setData(Uri.parse("amapuri://route/plan/?dlat=" + dlat + "&dlon=" + dlon + "&dname="+name+ "&dev=0&t=0"));
        if (isInstallByread("com.autonavi.minimap")) {
            startActivity(intent);
            Log.e("GasStation", "高德地图客户端已经安装");
        } else {
            Toast.makeText(getActivity(), "没有安装高德地图客户端", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Null or empty names count as absent. Otherwise getApplicationInfo either returns, meaning
     * installed, or throws NameNotFoundException, meaning absent. GET_UNINSTALLED_PACKAGES also
     * matches apps uninstalled with their data kept.
     */
    private boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 高德地图
    private boolean isInstallByread(String packageName) {
        return checkApkExist(getActivity(), packageName);
    }


    /**
     * Checks for com.baidu.BaiduMap, then builds a driving direction URI from lat and lng, the
     * device's last fix, plus name, with the package name from ContextUtil as src.
     */
    private void goToBaiduMap(){
        if (!isInstallByread("com.baidu.BaiduMap")) {
            Toast.makeText(getActivity(), "请先安装百度地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent1 = new Intent();
        intent1.setData(Uri.parse("baidumap://map/direction?destination=latlng:"
                + lat +","+lng+"|name:"+name+"&mode=driving&src="+ ContextUtil.getPackageName()));
        startActivity(intent1);
    }
    /*
************-----救援弹框----**************/

    public void JiuYuan_tanchuang(SpannableString ssTia, int sh,String phone){
        // 救援 popup: leixing 3, the seller's phone shown, and a spinner filled by
        // getSpinner_jiuyuan once the items arrive.
        View view=getActivity().getLayoutInflater().inflate(R.layout.popupwindow_jiuyuan_xiala_yudaowenti,null);
        final PopupWindow  window=new PopupWindow(view,700,680);
        window.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        window.setHeight((getActivity().getWindowManager().getDefaultDisplay().getHeight()) * 3 / 5);

        jiayouzhan_TA=ssTia;
        leixing=3;
        arrayList_HQ_DL=new ArrayList<>();
        seller_id = sh;
        goHQ_DL_LB();
        kefudh=  view.findViewById(R.id.kefu);
        kefudh.setText("联系电话："+phone);
        jy_JiaGe= view.findViewById(R.id.qixiu_jiage_T);
        jy_name=  view.findViewById(R.id.qixiuzhan_T);
        jy_name.setText(jiayouzhan_TA);
        back=view.findViewById(R.id.back);
        editText_miaoshu= view.findViewById(R.id.qixiu_jutimiaoshu_E);
        sp_jiuyuan=  view.findViewById(R.id.spinner_weixiu_leixing);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        sp_jiuyuan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                str = (String) sp_jiuyuan.getSelectedItem();
                for (int i = 0; i < arrayList_HQ_DL.size(); i++) {
                    if (str.equals(arrayList_HQ_DL.get(i).getName())){
                        JiaGe = (float) arrayList_HQ_DL.get(i).getPrice();
                        break;
                    }

                }
                spinner_position = position;
                goods_id = arrayList_HQ_DL.get(spinner_position).getGoods_id();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        button_LiJiFuKuan=view.findViewById(R.id.jiayou_lijifukuan);
        // This button has no input check; it navigates straight to the tapped marker and closes
        // the popup.
        button_LiJiFuKuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokingGD();
                window.dismiss();
            }
        });

        window.setAnimationStyle(R.style.popup_window_anim);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        backgroundAlpha(1.0f);
        window.showAtLocation(V_QiXiu_m, Gravity.CENTER,0,220);
    }

    /*
************-----救援导航----**************/

    public void JiaYou_fukuanchenggong_tanchuang(){
        // Success popup after a 加油 payment. It shows jiayouzhan_TA, the name saved when the order
        // popup opened, and its button repeats navigation to alat/alng.
        View view=getActivity().getLayoutInflater().inflate(R.layout.popupwindow_jiayou_fukuanchenggong,null);
        final PopupWindow  window=new PopupWindow(view,700,680);
        window.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        window.setHeight((getActivity().getWindowManager().getDefaultDisplay().getHeight()) * 3 / 5);
        jiayouzhan_T=  view.findViewById(R.id.jiayouzhan_T);
        jiayouzhan_T.setText(jiayouzhan_TA);
        back=view.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        button_JinDian=view.findViewById(R.id.but_JinDianDaoHang);
        button_JinDian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokingGD();
            }
        });

        window.setAnimationStyle(R.style.popup_window_anim);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        backgroundAlpha(1.0f);
        window.showAtLocation(V_QiXiu_m, Gravity.CENTER,0,190);
    }




    /**
     * Same success popup for leixing 3, showing jiayouzhan_TA, which JiuYuan_tanchuang set.
     */
    public void jiuyuan_fukuanchenggong_tanchuang(){
        View view=getActivity().getLayoutInflater().inflate(R.layout.popupwindow_jiuyuan_fukuanchenggong,null);
        final PopupWindow  window=new PopupWindow(view,700,680);
        window.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        window.setHeight((getActivity().getWindowManager().getDefaultDisplay().getHeight()) * 3 / 5);
        jiayouzhan_T=  view.findViewById(R.id.jiayouzhan_T);
        jiayouzhan_T.setText(jiayouzhan_TA);
        back=view.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        button_JinDian=view.findViewById(R.id.but_JinDianDaoHang);
        button_JinDian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokingGD();
            }
        });

        window.setAnimationStyle(R.style.popup_window_anim);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        backgroundAlpha(1.0f);
        window.showAtLocation(V_QiXiu_m, Gravity.CENTER,0,190);
    }


    /**
     * 汽修 success popup; it shows qixiu_TA, saved by QiXiu_tanchuang.
     */
    public void qixiu_fukuanchenggong_tanchuang(){
        View view=getActivity().getLayoutInflater().inflate(R.layout.popupwindow_qixiu_fukuanchenggong,null);
        final PopupWindow  window=new PopupWindow(view,700,680);
        window.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        window.setHeight((getActivity().getWindowManager().getDefaultDisplay().getHeight()) * 3 / 5);
        jiayouzhan_T=  view.findViewById(R.id.jiayouzhan_T);
        jiayouzhan_T.setText(qixiu_TA);
        back=view.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        button_JinDian=view.findViewById(R.id.but_JinDianDaoHang);
        button_JinDian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokingGD();
            }
        });

        window.setAnimationStyle(R.style.popup_window_anim);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        backgroundAlpha(1.0f);
        window.showAtLocation(V_QiXiu_m, Gravity.CENTER,0,190);
    }

    //蒙版
    public void backgroundAlpha(float bgAlpha)
    {
        // Sets the alpha of the whole activity window. Every call here passes 1.0f, fully opaque,
        // so the screen behind the popups is not dimmed.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }
    //支付弹框


    public void zhifu_tanchuang(){


        // Payment chooser. It starts on pay_type 1 with the first icon marked; the three rows
        // switch pay_type and the chosen and dim icons, and butt_ZF places the order through
        // goDL_XD and closes.
        View view=getActivity().getLayoutInflater().inflate(R.layout.po_querendingdan_zhifu,null);
        window_ZhiFu=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        view_WeiXin=  view.findViewById(R.id.wexinPay);
        view_ZhiFuBao=  view.findViewById(R.id.aliPay);
        view_YuE=  view.findViewById(R.id.line_YuE);
        imageView_weixin= view.findViewById(R.id.image_WeiXin);
        imageView_ZhiFuBao= view.findViewById(R.id.image_ZhiFuBao);
        imageView_YuE= view.findViewById(R.id.image_YuE);
        back1=  view.findViewById(R.id.back1);
        back2=  view.findViewById(R.id.back2);
        back3=  view.findViewById(R.id.back3);
        textView_ZongE= view.findViewById(R.id.ZhiFu_jinE);
        butt_ZF= view.findViewById(R.id.butt_ZF);

        // ZongZhiFu is only a display copy; goDL_XD sends price. A float prints with a decimal, so
        // a price of 215 reads 金额：￥215.0.
        ZongZhiFu = price;
        textView_ZongE.setText("金额：￥"+ZongZhiFu);
        pay_type = 1;
        imageView_weixin.setImageResource(R.drawable.type_chose);
        imageView_ZhiFuBao.setImageResource(R.drawable.type_dis);
        imageView_YuE.setImageResource(R.drawable.type_dis);


        view_WeiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay_type = 1;
                imageView_weixin.setImageResource(R.drawable.type_chose);
                imageView_ZhiFuBao.setImageResource(R.drawable.type_dis);
                imageView_YuE.setImageResource(R.drawable.type_dis);
            }
        });

        view_ZhiFuBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay_type = 2;
                imageView_weixin.setImageResource(R.drawable.type_dis);
                imageView_ZhiFuBao.setImageResource(R.drawable.type_chose);
                imageView_YuE.setImageResource(R.drawable.type_dis);
            }
        });
        view_YuE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay_type = 3;
                imageView_weixin.setImageResource(R.drawable.type_dis);
                imageView_ZhiFuBao.setImageResource(R.drawable.type_dis);
                imageView_YuE.setImageResource(R.drawable.type_chose);
            }
        });
        butt_ZF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goDL_XD();
                window_ZhiFu.dismiss();

            }
        });

        back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window_ZhiFu.dismiss();
            }
        });
        back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window_ZhiFu.dismiss();
            }
        });
        back3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window_ZhiFu.dismiss();
            }
        });


        window_ZhiFu.setFocusable(true);
        window_ZhiFu.setOutsideTouchable(true);
        window_ZhiFu.update();
        // Centred over the map view and shifted 200 px down.
        window_ZhiFu.showAtLocation(mMapView, Gravity.CENTER,0,200);
    }

    //微信支付
    private void wxPay(DL_XDbean bean) {

        // Builds a PayReq from the order response's partner id, prepay id, nonce, timestamp and
        // signature and sends it through the WeChat SDK; the result comes back later as the wx_pay
        // event handled in messageEventBus.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WX_APP_ID";
        request.partnerId = bean.getData().getPartnerid();
        request.prepayId = bean.getData().getPrepayid();
        // Sign=WXPay is the fixed package value the WeChat app-pay request expects; timeStamp must
        // be a string, hence the concatenation below.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getData().getNoncestr();
        request.timeStamp = bean.getData().getTimestamp()+"";
        request.sign = bean.getData().getSign();
        api.sendReq(request);
    }
    //支付宝支付*****************************/
    private void alipay(PayAliBean data){


        // Hands the server's order string to PayDemoActivity. Code 9000 counts as success and 0 as
        // failure, and other codes show nothing. Success refreshes the message count and opens the
        // 加油 or 汽修 success popup by leixing; leixing 3 gets only the refresh.
        PayDemoActivity payDemoActivity = new PayDemoActivity(getActivity());
        String zfb = data.getData();
        payDemoActivity.setPayCallBackListener(new PayDemoActivity.PayCallBackListener() {
            @Override
            public void onPayCallBack(int code, String message, String message_1) {


                if (code== 9000) {
                    goXX_WD();
                    Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                    if (leixing==1){
                        JiaYou_fukuanchenggong_tanchuang();
                    }else if (leixing==2){
                        qixiu_fukuanchenggong_tanchuang();
                    }

                }
                if (code == 0) {
                    Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        payDemoActivity.payServer(zfb);


    }


    /**
     * POSTING runs this on the thread that posts the event. WD_XX only refreshes the message
     * count; wx_pay with code 0 also opens the success popup by leixing. Code -2 and other types
     * change nothing, including the WX_CZ event this fragment posts itself.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void messageEventBus(EtBean etBean) {
        if ("WD_XX".equals(etBean.getType())){
            goXX_WD();
        }
        if (etBean.getType().equals("wx_pay")) {
            if (etBean.getCode() == 0) {
                goXX_WD();
                if (leixing==1){
                    JiaYou_fukuanchenggong_tanchuang();
                }else if (leixing==2){
                    qixiu_fukuanchenggong_tanchuang();
                }
            } else if (etBean.getCode() == -2) {

            }
        }
    }

    /*
************-----网络接口----**************/

    MyCallBack myCallBack = new MyCallBack() {
        // Dispatches on the request code; each branch casts o to the bean that request returns.
        @Override
        public void onSuccess(int code, Object o) {
            if (getActivity() == null) {
                return; // the fragment has left its activity meanwhile
            }
            switch (code) {
                case LBT_QCL:
                    LBTBean lbtBean = (LBTBean) o;
                    // Image paths are copied in list order, and setUPBanner then starts the banner
                    // with them.
                    SF_LBT_List.addAll(lbtBean.getData());
                    for (int i1 = 0; i1 < SF_LBT_List.size(); i1++) {
                        imagePath.add(SF_LBT_List.get(i1).getImage());
                    }
                    setUPBanner();
                    break;
                case DLSP_QCL:
                    DLSPbean dlspBean = (DLSPbean) o;
                    DLSP_List.clear();
                    DLSP_List2.clear();
                    DLSP_List3.clear();
                    DLSP_List .addAll(dlspBean.getData());
                    // The first row's type id is used at once for a marker request, so the map
                    // follows the first category item; an empty response leaves goods_id and the
                    // markers as they were.
                    if (DLSP_List.size()>0){
                        goods_id = DLSP_List.get(0).getType_id();
                        FF_HQZB_JY();
                    }

                    linearAdapter.notifyDataSetChanged();
                    break;
                case DLSP_QCL2:
                    DLSPbean dlspBean2 = (DLSPbean) o;

                    DLSP_List.clear();
                    DLSP_List2.clear();
                    DLSP_List3.clear();
                    DLSP_List2.addAll(dlspBean2.getData());
                    if (DLSP_List2.size()>0){
                        goods_id = DLSP_List2.get(0).getType_id();
                        FF_HQZB_QX();

                    }

                    linearAdapter_shou_qiXiu.notifyDataSetChanged();
                    break;
                case DLSP_QCL3:
                    DLSPbean dlspBean3 = (DLSPbean) o;

                    DLSP_List.clear();
                    DLSP_List2.clear();
                    DLSP_List3.clear();
                    DLSP_List3.addAll(dlspBean3.getData());
                    if (DLSP_List3.size()>0){
                        goods_id = DLSP_List3.get(0).getType_id();
                        FF_HQZB_JYA();
                    }

                    linearAdapter_shou_jiuYuan.notifyDataSetChanged();
                    break;
                case ZBDL_QCL: //获取周边地理
                    ZBDLbean zbdLbean = (ZBDLbean) o;
                    // aMap.clear removes every marker and overlay, the route drawn from the search
                    // screen included, before new markers are added; a type other than 1 to 3
                    // leaves the map empty.
                    aMap.clear();
                    arrayList_ZBDL.clear();
                    arrayList_ZBDL.addAll(zbdLbean.getData());
                    if (type == 1){
                        FF_MD(arrayList_ZBDL);
                    }else if (type == 2){
                        FF_QXMD(arrayList_ZBDL);
                    }else if (type == 3){
                        FF_JYMD(arrayList_ZBDL);
                    }


                    break;
                case HQ_DL_LB_QCL:
                    HQ_DL_LBbean lbBean = (HQ_DL_LBbean) o;
                    arrayList_HQ_DL.clear();
                    arrayList_HQ_DL.addAll(lbBean.getData());
                    // For 加油 the first item's goods_id is taken at once, so an order can go out
                    // before the spinner is touched; get(0) needs a non-empty list.
                    if (leixing==1){
                        getSpinner();
                        goods_id = arrayList_HQ_DL.get(0).getGoods_id();
                    }else if (leixing==2){
                        getSpinner_qixiu();
                    }else if (leixing==3){
                        getSpinner_jiuyuan();
                    }

                    break;
                case DL_XD_QCL:
                    DL_XDbean dlxdBbean = (DL_XDbean) o;

                    // The success popup waits for WeChat's answer ("wx_pay" in messageEventBus).
                    wxPay(dlxdBbean);
                    // The WX_CZ event is meant for other subscribers; messageEventBus here ignores
                    // that type.
                    EventBus.getDefault().post(new EtBean("WX_CZ"));
                    break;
                case DL_XD_alipay_QCL:
                    PayAliBean aliBean = (PayAliBean) o;
                    alipay(aliBean);

                    break;
                case DL_XD_YuE_QCL: //余额支付

                    DL_XDbean dlxdBbeans = (DL_XDbean) o;
                    // A balance payment completes with this response, so the success popup opens
                    // directly, and here leixing 3 has one too.
                    goXX_WD();
                    if (leixing==1){
                        JiaYou_fukuanchenggong_tanchuang();
                    }else if (leixing==2){
                        qixiu_fukuanchenggong_tanchuang();
                    }else if (leixing==3){
                        jiuyuan_fukuanchenggong_tanchuang();
                    }
                    break;
                case XX_WD_QCL:
                    XX_WDbean xxWDBean = (XX_WDbean) o;
                    xiaoxishu.setText(""+xxWDBean.getData().getCount());
                    break;


            }
        }

        @Override
        public void onFail(int code, String message) {
            // Failures with the message 经纬度错误 are dropped silently, and all others are toasted.
            if (getActivity() == null || message.equals("经纬度错误")){
                return;
            }
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessList(int code, List list) {

        }

    };
    /*
************-----轮播图----**************/
    private void setUPBanner() {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(mMyImageLoader);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.ZoomOutSlide);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片集合，banner设置方法全部调用完毕时最后调用
        banner.setImages(imagePath).start();
    }
    /**
     * imagePath must exist before the LBT_QCL response adds to it.
     */
    private void initData() {
        //轮播图
        imagePath = new ArrayList<>();
        imageTitle = new ArrayList<>();
    }
    //轮播图  start
    public void FF_LBT(){
        // The loader and image list are created before goLBT so that the response can reach
        // setUPBanner.
        mMyImageLoader = new MyImageLoader();
        initData();
        SF_LBT_List = new ArrayList<>();
        goLBT();
    }
    /*
************-----迭加--加油----**************/

    public void FF_HQZB_JY(){
        // type must be set before goZBDL, which sends it; FF_HQZB_QX and FF_HQZB_JYA use 2 and 3.
        type = 1;
        goZBDL();
    }
    public void FF_HQZB_QX(){
        type = 2;
        goZBDL();
    }public void FF_HQZB_JYA(){
        type = 3;
        goZBDL();
    }

    /*
************-----功能接口----**************/
    public void FF_JYZF_TK(){
        //支付弹框
        zhifu_tanchuang();
    }
    public void FF_JYGN(){
        // Swaps in a new empty arrayList_ZBDL before the category request; the markers already on
        // the map stay until the next ZBDL_QCL response clears them.
        arrayList_ZBDL=new ArrayList<>();
        type2 = 1;
        goDLSP();
    }
    public void FF_QXGN(){
        arrayList_ZBDL=new ArrayList<>();
        type2 = 2;
        goDLSP2();
    }
    public void FF_JYAGN(){
        arrayList_ZBDL=new ArrayList<>();
        type2 = 3;
        goDLSP3();
    }


    /*
************-----网络接口----**************/
    private void goXX_WD() {
        // The token is read from MyApp on each call, so the count follows the current login.
        BuildApi.goXX_WD(XX_WD_QCL, MyApp.getToken(), myCallBack);
    }
    // lunbotu
    private void goLBT() {
        BuildApi.goLBT(LBT_QCL, 0, myCallBack);
    }

    // 对内商品接口
    private void goDLSP() {
        BuildApi.goDLSP(DLSP_QCL, type2, myCallBack);
    }
    private void goDLSP2() {
        BuildApi.goDLSP2(DLSP_QCL2, type2, myCallBack);
    }


    private void goDLSP3() {
        BuildApi.goDLSP3(DLSP_QCL3, type2, myCallBack);

    }

    // 获取营业店铺列表
    private void goHQ_DL_LB() {
        BuildApi.goHQ_DL_LB(HQ_DL_LB_QCL, seller_id, myCallBack);
    }


    /***绘制周边地图****/
    private void goZBDL() {
        // Sends lat, lng, type and goods_id as they are at call time; the response lands in the
        // ZBDL_QCL branch.
        BuildApi.goZBDL(ZBDL_QCL, lat, lng, type, goods_id, myCallBack);
    }

    //下单接口
    private void goDL_XD() {
        // All three requests take the same arguments. The request code chosen decides whether the
        // response starts WeChat, Alipay or the balance success path, and a pay_type other than 1
        // to 3 sends nothing.
        if (pay_type == 1) {
            BuildApi.goDL_XD(DL_XD_QCL, token, goods_id, price,pay_type, remark, addr_detail, lat, lng,send_type, myCallBack);
        }else if (pay_type == 2) {
            BuildApi.goDL_XD_alipay(DL_XD_alipay_QCL, token, goods_id, price,pay_type, remark, addr_detail, lat, lng,send_type, myCallBack);
        }else if (pay_type == 3){
            BuildApi.goDL_XD_YE(DL_XD_YuE_QCL, token, goods_id, price,pay_type, remark, addr_detail, lat, lng,send_type, myCallBack);
        }
    }

    public static void HideKeyboard(View v) {
    }


    /**
     * A Fragment needs a public no-argument constructor so the system can recreate it.
     */
    public ShouFragment(){

    }


    @Override
    public void onMapClick(LatLng latLng) {
        marker2.hideInfoWindow();

    }

    /**
     * Returns false; the listeners that FF_MD, FF_QXMD and FF_JYMD install with
     * setOnMarkerClickListener are the ones that react to taps.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

}
