/*
 * Lets the user choose a start point and a destination through AMap keyword POI search, then hands
 * both coordinate pairs back to the calling screen. Two search fields share one text watcher that
 * requests input tips. The search buttons and the one-shot location fix set `type` (1 for the
 * start point, 2 for the destination) before calling doSearchQuery. That shared flag decides which
 * keyword is queried, which field and coordinates the results fill, and what a marker's info
 * window does. onPoiSearched takes the first hit as the provisional pick, lists every hit and
 * draws them on the map; saving, or the destination info-window button, returns result code 112
 * with the four coordinates.
 */
package com.user.quchelian.qcl.ui.activity.guanjianzisousuo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.amap.AmapLocationService;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.POIBean;
import com.user.quchelian.qcl.bean.PoiAddressBean;
import com.user.quchelian.qcl.utils.SPUtils;
import com.user.quchelian.qcl.utils.ToastUtil;
import com.user.quchelian.qcl.utils.gaodeditu.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * POI搜索
 */

public class GuanJianZiSouSuoActivity extends FragmentActivity implements AMap.OnMarkerClickListener,
        AMap.InfoWindowAdapter, TextWatcher, PoiSearch.OnPoiSearchListener, View.OnClickListener,
        Inputtips.InputtipsListener {
    private AMap aMap;
    private ProgressDialog progDialog = null;// 搜索时进度条
    private String keyWord = "";// 要输入的poi搜索关键字
    private String keyWord_qishi;// 要输入的poi搜索关键字
    private PoiResult poiResult; // poi返回的结果
    private int currentPage = 0;// 当前页面，从0开始计数
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch.Query query_qishi;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private AutoCompleteTextView searchText;// 输入搜索关键字
    private AutoCompleteTextView searchText_qishi;// 输入搜索关键字
    private AutoCompleteTextView tipsText;// 输入提示所属的输入框
    private EditText editCity;// 输入搜索城市
    private AmapLocationService.Builder builder;
    /**
     * Overwritten first by the location fix and then by the first hit of each successful search;
     * passed to the result list adapter.
     */
    private double lat;
    private double lng;

    ArrayAdapter<String> adapter;

    //终点经纬度
    private double HQ_lat;
    private double HQ_lng;
    //起始点经纬度
    private double HQ_lat_QS;
    private double HQ_lng_QS;
    private LatLonPoint lp;
    @BindView(R.id.back)
    View view_back;
    @BindView(R.id.tV_BaoCun)
    TextView tV_BaoCun;
    //列表上填装的内容
    @BindView(R.id.lv)
    RecyclerView listView_lv;

    //起点、终点是否已选定的标识图片
    @BindView(R.id.image_QiDian)
    ImageView image_QiDian;
    @BindView(R.id.image_ZhongDian)
    ImageView image_ZhongDian;
    @BindView(R.id.text_xuanzetishi)
    TextView text_xuanzetishi;
    private List<POIBean> mData = new ArrayList<POIBean>();
    /**
     * 1 selects the start-point field and coordinates, 2 the destination; it stays 0 until the
     * first search or location fix, and then every type-dependent branch is skipped.
     */
    private int type;
    private String sheng;
    private String[] city;
    private String diqu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guan_jian_zi_sou_suo);
        ButterKnife.bind(this);
        // Must be set before init(), because the location callback started there searches with
        // type 1, which queries keyWord_qishi.
        keyWord_qishi = MyApp.getWeizhi();
        init();
        initData();
        // Runs after ButterKnife.bind, since it uses the bound view_back and tV_BaoCun fields.
        setListeners();
    }

    //设置view的点击事件
    private void setListeners() {
        OnClick l = new OnClick();
        view_back.setOnClickListener(l);
        tV_BaoCun.setOnClickListener(l);
    }

    /**
     * Handles only the back and save views; the two search buttons go to the activity's own
     * onClick instead.
     */
    private class OnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    // Back closes without calling setResult, so the caller gets no coordinates.
                    finish();
                    break;
                case R.id.tV_BaoCun:
//                    保存
                    if (HQ_lat == 0) {//判断有没有选地址，选定地址
                        ToastUtil.show(GuanJianZiSouSuoActivity.this, "请选定您要前往的地方！");
                    } else if (HQ_lat_QS == 0) {//上面判断选定起始框地址
                        ToastUtil.show(GuanJianZiSouSuoActivity.this, "请选定您的起始点地方！");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("HQ_lat", HQ_lat);
                        intent.putExtra("HQ_lng", HQ_lng);
                        intent.putExtra("HQ_lat_QS", HQ_lat_QS);
                        intent.putExtra("HQ_lng_QS", HQ_lng_QS);
                        // Result code 112 carries both pairs in degrees under the keys
                        // HQ_lat/HQ_lng (destination) and HQ_lat_QS/HQ_lng_QS (start).
                        setResult(112, intent);
                        finish();
                    }
                    break;
            }

        }
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // The map fragment is looked up, and setUpMap wires the listeners, only while aMap is
        // still null, so repeated calls do not register listeners twice.
        if (aMap == null) {
            aMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(10));
            setUpMap();
        }
        aMap.moveCamera(CameraUpdateFactory.zoomTo(10));
        getUserLocation();

    }

    //    获取当前位置经纬度
    public void getUserLocation() {
        // Builds a one-shot, high-accuracy location request; only the callback below acts on the
        // fix.
        builder = new AmapLocationService.Builder(this);
        builder.setIsOnceLocation(true).setLocationMode(AmapLocationService.Hight_Accuracy)
                .setLatLongListener(new AmapLocationService.Builder.LatLongCallBackListener() {
                    @Override
                    public void onLocationCallBack(AMapLocation location) {
                        // Error code 0 is success; on any other code the callback does nothing, so
                        // no automatic search or camera move happens.
                        if (location.getErrorCode() == 0) {
                            lat = location.getLatitude();// 获取纬度
                            lng = location.getLongitude();// 获取经度
                            // The fix is also kept in shared preferences under sp_lat and sp_lng.
                            SPUtils.put(GuanJianZiSouSuoActivity.this, "sp_lat", lat);
                            SPUtils.put(GuanJianZiSouSuoActivity.this, "sp_lng", lng);
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // 隐藏软键盘
                            imm.hideSoftInputFromWindow(searchText_qishi.getWindowToken(), 0);
                            // Forces start-point mode, so the automatic search uses the start
                            // keyword and its first hit fills HQ_lat_QS/HQ_lng_QS.
                            type = 1;
                            doSearchQuery();
                            LatLng latlng = new LatLng(Double.parseDouble(location.getLatitude() + ""), Double.parseDouble(location.getLongitude() + ""));
                            aMap.animateCamera(CameraUpdateFactory
                                    .newLatLngZoom(latlng, 10));
                        }
                    }
                });
        builder.startLocation();
    }

    //动态设置图片
    private void FF_QSD_PD() {
        // Each marker icon switches between two drawables depending on whether that point's
        // latitude is nonzero; called after each successful search.
        if (HQ_lat_QS != 0.0) {
            image_QiDian.setImageResource(R.drawable.qidiana);
        } else {
            image_QiDian.setImageResource(R.drawable.qidiana1);
        }
        if (HQ_lat != 0.0) {
            image_ZhongDian.setImageResource(R.drawable.zhongdiana);
        } else {
            image_ZhongDian.setImageResource(R.drawable.zhongdiana1);
        }
    }

    /**
     * 设置页面监听
     */
    private void setUpMap() {

        // Both search buttons use this activity as listener, so their clicks arrive in
        // onClick(View) below.
        Button button = (Button) findViewById(R.id.searchButton);
        Button button_xuanzhong = (Button) findViewById(R.id.searchButton_qishi);
        button.setOnClickListener(this);
        button_xuanzhong.setOnClickListener(this);
        searchText = (AutoCompleteTextView) findViewById(R.id.keyWord);
        searchText_qishi = (AutoCompleteTextView) findViewById(R.id.keyWord_qishi);

        searchText.addTextChangedListener(this);// 添加文本输入框监听事件
        searchText_qishi.addTextChangedListener(this);// 添加文本输入框监听事件
        aMap.setOnMarkerClickListener(this);// 添加点击marker监听事件
        aMap.setInfoWindowAdapter(this);// 添加显示infowindow监听事件

    }

    //设置详细信息地址
    public void setDetailAddress(String str, double lat, double lng) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchText_qishi.getWindowToken(), 0);
        if (type == 1) {
            searchText_qishi.setText(str);

        }
        if (type == 2) {
            searchText.setText(str);
        }

        if (type == 1) {
            if (lat != 0) {
                HQ_lat_QS = lat;
                HQ_lng_QS = lng;
            }
        } else if (type == 2) {
            if (lat != 0) {
                HQ_lat = lat;
                HQ_lng = lng;
            }
        }
    }

    /**
     * Sets type itself, so it works when called directly as well as from onClick; an empty keyword
     * shows a toast and starts no search.
     */
    public void searchButton() {

        type = 2;
        keyWord = AMapUtil.checkEditText(searchText);
        if ("".equals(keyWord)) {
            ToastUtil.show(GuanJianZiSouSuoActivity.this, "请输入搜索关键字");
            return;
        } else {
            doSearchQuery();
        }
    }

    /**
     * Same as searchButton but for the start-point field and keyword.
     */
    public void searchButton_qishi() {
        type = 1;
        keyWord_qishi = AMapUtil.checkEditText(searchText_qishi);
        if ("".equals(keyWord_qishi)) {
            ToastUtil.show(GuanJianZiSouSuoActivity.this, "请输入搜索关键字");
            return;
        } else {
            doSearchQuery();
        }
    }


    private void initData() {
        listView_lv.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 显示进度条对话框
     */
    private void showProgressDialog() {
        // One dialog is created lazily and reused; it is not cancelable, so it stays until
        // onPoiSearched dismisses it.
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(false);
        // The message shows whichever keyword the current type will search.
        if (type == 2) {

            progDialog.setMessage("正在搜索:\n" + keyWord);
        } else if (type == 1) {
            progDialog.setMessage("正在搜索:\n" + keyWord_qishi);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(searchText_qishi.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        progDialog.show();
    }

    /**
     * 隐藏进度条对话框
     */
    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        showProgressDialog();// 显示进度框
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(searchText_qishi.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        // Each new search starts again at page 0; with page size 20, at most the first 20 results
        // are fetched.
        currentPage = 0;
        if (type == 2) {
            query = new PoiSearch.Query(keyWord, "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        } else if (type == 1) {
            query = new PoiSearch.Query(keyWord_qishi, "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        }
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        // A fresh PoiSearch is made per query, and the answer arrives asynchronously in
        // onPoiSearched, which compares it against the current `query` field.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();


    }

    /**
     * 显示建议列表
     *
     * @param cityInfoList
     */
    private void showSuggestCity(List<SuggestionCity> cityInfoList) {
        // Joins every suggested city name into one toast string with no separator between names.
        String infomation = "推荐城市\n";
        for (int i = 0; i < cityInfoList.size(); i++) {
            infomation += "城市名称:" + cityInfoList.get(i).getCityName();
        }
        ToastUtil.show(GuanJianZiSouSuoActivity.this, infomation);
    }

    @Override
    public void onClick(View v) {
        // Each button switches type and hides its own keyboard before delegating to the matching
        // search method.
        switch (v.getId()) {
            case R.id.searchButton:
                type = 2;
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
                searchButton();
                break;
            case R.id.searchButton_qishi:
                type = 1;
                InputMethodManager imm_qishi = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // 隐藏软键盘
                imm_qishi.hideSoftInputFromWindow(searchText_qishi.getWindowToken(), 0);
                searchButton_qishi();
                break;

        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Whitespace-only or empty text requests no tips, so the previous suggestions stay
        // attached.
        String newText = s.toString().trim();
        if (!AMapUtil.IsEmptyOrNullString(newText)) {
            // Both fields share this watcher; the tips go to the field whose text changed.
            tipsText = s == searchText_qishi.getText() ? searchText_qishi : searchText;
            // tipsText must be assigned before the request, because onGetInputtips attaches
            // results to whatever field tipsText points at when the answer arrives; with
            // overlapping requests, the field assigned last receives both answers.
            InputtipsQuery inputquery = new InputtipsQuery(newText, "");
            Inputtips inputTips = new Inputtips(GuanJianZiSouSuoActivity.this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        View view = getLayoutInflater().inflate(R.layout.poikeywordsearch_uri,
                null);
        if (type == 2) {
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText(marker.getTitle());

            TextView snippet = (TextView) view.findViewById(R.id.snippet);
            snippet.setText(marker.getSnippet() + "\n——点击前往此地");
            ImageButton button = (ImageButton) view.findViewById(R.id.start_amap_app);

            // 选定终点并返回结果
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Picking a destination returns immediately with whatever start coordinates
                    // are stored, which may still be 0.
                    LatLonPoint lp = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
                    HQ_lat = lp.getLatitude();
                    HQ_lng = lp.getLongitude();
                    Intent intent = new Intent();
                    intent.putExtra("HQ_lat_QS", HQ_lat_QS);
                    intent.putExtra("HQ_lng_QS", HQ_lng_QS);
                    intent.putExtra("HQ_lat", HQ_lat);
                    intent.putExtra("HQ_lng", HQ_lng);
                    setResult(112, intent);
                    finish();

                }
            });
        } else if (type == 1) {
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText(marker.getTitle());

            TextView snippet = (TextView) view.findViewById(R.id.snippet);
            snippet.setText(marker.getSnippet() + "\n——点击选中此地起始点");
            ImageButton button = (ImageButton) view.findViewById(R.id.start_amap_app);

            // 选定起始点
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Picking a start point only records it and copies the marker title into the
                    // start field; the activity stays open.
                    LatLonPoint lp = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
                    HQ_lat_QS = lp.getLatitude();
                    HQ_lng_QS = lp.getLongitude();
                    searchText_qishi.setText(marker.getTitle());

                }
            });
        }
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {

        // Returning null leaves all window content to getInfoWindow.
        return null;
    }

    /**
     * 点击marker时显示infowindow
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        // Returning true marks the click as handled after the info window is shown.
        return true;
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // 1000 is the success code; any other code is ignored and the field keeps its previous
        // suggestions.
        if (rCode == 1000) {// 正确返回
            List<String> listString = new ArrayList<String>();
            for (int i = 0; i < tipList.size(); i++) {
                listString.add(tipList.get(i).getName());
            }

            // The adapter holds tip names only, so choosing a suggestion fills the text field, and
            // the user still has to press the search button.
            ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(
                    getApplicationContext(),
                    R.layout.route_inputs, listString);
            tipsText.setAdapter(aAdapter);
            aAdapter.notifyDataSetChanged();
        }
    }

    /**
     * POI信息查询回调方法
     */

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    //填充信息
    public void FF_HQ_SZ(double x, double y) {
        if (type == 1) {
            text_xuanzetishi.setText("请选择起始点位置↓");
            HQ_lng_QS = y;
            HQ_lat_QS = x;

        } else if (type == 2) {
            text_xuanzetishi.setText("请选择终点的位置↓");
            HQ_lat = x;
            HQ_lng = y;

        }
    }


    /**
     * POI搜索查询
     *
     * @param poiResult 查询结果
     * @param rCode     错误代码，1000为正确
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Dismissed before any result check, so failed searches do not leave the blocking dialog
        // up.
        dissmissProgressDialog();// 隐藏对话框
        if (rCode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                // A search is answered only if it matches the current query; a reply to an older
                // search that was superseded is dropped.
                if (poiResult.getQuery().equals(query)) { // 是否是同一条
                    this.poiResult = poiResult;
                    List<PoiAddressBean> beans = new ArrayList<>();
                    List<PoiItem> poiItems = this.poiResult.getPois();// 取得搜索到的poiitems有分页数据
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();
                    if (poiItems != null && poiItems.size() > 0) {
                        for (PoiItem item : poiItems) {
                            LatLonPoint latLonPoint = item.getLatLonPoint();
                            //获得经度
                            double longitude = latLonPoint.getLongitude();
                            //获得纬度
                            double latitude = latLonPoint.getLatitude();
                            String title = item.getTitle();
                            String text = item.getSnippet();
                            String adName = item.getAdName();
                            String provinceName = item.getProvinceName();
                            String cityName = item.getCityName();
                            // Coordinates are stored as strings in the bean and parsed back to
                            // doubles below.
                            beans.add(new PoiAddressBean(String.valueOf(longitude), String.valueOf(latitude), title, text, provinceName, cityName, adName));
                        }

                        // The first hit becomes the provisional pick for the current type before
                        // the user chooses anything.
                        lat = Double.parseDouble(beans.get(0).getLatitude());
                        lng = Double.parseDouble(beans.get(0).getLongitude());
                        FF_HQ_SZ(lat, lng);
                        FF_QSD_PD();
                        PoiKeywordSearchAdapter adapter = new PoiKeywordSearchAdapter(GuanJianZiSouSuoActivity.this, beans, lat, lng);
                        listView_lv.setAdapter(adapter);

                        // Removes every marker on the map before the new overlay draws this page's
                        // items and fits the camera to them.
                        aMap.clear();// 清理之前的图标
                        PoiOverlay poiOverlay = new PoiOverlay(aMap, poiItems);
                        poiOverlay.removeFromMap();
                        poiOverlay.addToMap();
                        poiOverlay.zoomToSpan();
                    } else if (suggestionCities == null
                            || suggestionCities.size() <= 0) {
                        ToastUtil.show(GuanJianZiSouSuoActivity.this,
                                R.string.no_result);
                    }
                }
            } else {
                // Reached when the result or its query is null; error codes other than 1000 show
                // nothing at all.
                ToastUtil.show(GuanJianZiSouSuoActivity.this,
                        R.string.no_result);
            }
        }
    }

}
