package com.user.quchelian.qcl.ui.activity.liuchengye;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.amap.AmapLocationService;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.bean.PoiAddressBean;
import com.user.quchelian.qcl.ui.activity.guanjianzisousuo.PoiKeywordSearchAdapter_ZhouBian;
import com.user.quchelian.qcl.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选点：定位到当前位置并列出周边地点，也可按关键字搜索；点选一行（或地图上的标记）即带着
 * 位置返回（resultCode 112，extras lat/lng 为 double，province/city/area/addr_name 为 String）。
 * 调用方：收货地址新增（extra "yemian"=1）、商家入驻、申请代理（不带 yemian）。
 */
public class DiTuActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener,
        Inputtips.InputtipsListener, AMap.OnMarkerClickListener {

    @BindView(R.id.back)
    View M_Back;
    @BindView(R.id.DiTu_map)
    MapView mMapView;
    @BindView(R.id.DiTu_keyWord)
    AutoCompleteTextView editText_keyWord;
    @BindView(R.id.DiTu_searchButton)
    TextView tV_searchButton;
    @BindView(R.id.DiTu_dangqianweizhi)
    TextView text_dangqianweizhi;
    @BindView(R.id.DiTu_liebiao)
    RecyclerView mRv_liebiao;

    /**
     * Result code every caller checks (together with its request code 111).
     */
    private final int RESULT_DITU = 112;

    private AMap aMap;
    private AmapLocationService.Builder builder;
    /**
     * 1: opened from the new-address page, which shows addr_name on its own and sends it as the
     * place name; other callers (the application forms) show province + addr_name, so for them
     * addr_name carries the rest of the address after the province.
     */
    private int yemian;

    //定位得到的当前位置
    private double loc_lat;
    private double loc_lng;
    private String loc_province = "";
    private String loc_city = "";
    private String loc_district = "";
    private String loc_street = "";

    private PoiSearch.Query query;
    private boolean isKeywordSearch;
    /**
     * Rows shown in the list. Each row matches the PoiItem at the same index in poiItems, except
     * the first row after a location fix, which is the fix itself (its PoiItem entry is null).
     */
    private List<PoiAddressBean> beans = new ArrayList<>();
    private List<PoiItem> poiItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_di_tu);
        getSupportActionBar().hide();
        ButterKnife.bind(this);
        // The MapView gets the saved Bundle right after binding, before getMap is called.
        mMapView.onCreate(savedInstanceState);
        yemian = getIntent().getIntExtra("yemian", 0);
        initMap();
        initData();
        setListeners();
        getUserLocation();
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.setOnMarkerClickListener(this);
    }

    private void initData() {
        mRv_liebiao.setLayoutManager(new LinearLayoutManager(this));
        text_dangqianweizhi.setText("正在定位...");
    }

    private void setListeners() {
        OnClick onClick = new OnClick();
        M_Back.setOnClickListener(onClick);
        tV_searchButton.setOnClickListener(onClick);
        editText_keyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Suggestions for what is typed so far; the search itself starts from the button.
                String newText = s.toString().trim();
                if (newText.length() > 0) {
                    InputtipsQuery inputquery = new InputtipsQuery(newText, loc_city);
                    Inputtips inputTips = new Inputtips(DiTuActivity.this, inputquery);
                    inputTips.setInputtipsListener(DiTuActivity.this);
                    inputTips.requestInputtipsAsyn();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Picking a suggestion searches for it straight away.
        editText_keyWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                searchButton();
            }
        });
        editText_keyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchButton();
                    return true;
                }
                return false;
            }
        });
    }

    private class OnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.DiTu_searchButton:
                    searchButton();
                    break;
            }
        }
    }

    //    获取当前位置经纬度
    public void getUserLocation() {
        builder = new AmapLocationService.Builder(this);
        builder.setIsOnceLocation(true).setLocationMode(AmapLocationService.Hight_Accuracy)
                .setLatLongListener(new AmapLocationService.Builder.LatLongCallBackListener() {
                    @Override
                    public void onLocationCallBack(AMapLocation location) {
                        if (location.getErrorCode() == 0) {
                            loc_lat = location.getLatitude();
                            loc_lng = location.getLongitude();
                            loc_province = nonNull(location.getProvince());
                            loc_city = nonNull(location.getCity());
                            loc_district = nonNull(location.getDistrict());
                            loc_street = nonNull(location.getStreet());
                            text_dangqianweizhi.setText("当前位置：" + loc_province + loc_city + loc_district + loc_street);
                            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(loc_lat, loc_lng), 15));
                            // The fix itself is the first row, so it can be picked even when no
                            // place nearby is found. A keyword search made before the fix keeps
                            // its results.
                            if (!isKeywordSearch) {
                                showResults(new ArrayList<PoiItem>());
                                doSearchQuery(loc_street.length() > 0 ? loc_street : loc_district, loc_city, false);
                            }
                        } else {
                            text_dangqianweizhi.setText("定位失败，请输入关键字搜索地址");
                        }
                    }
                });
        builder.startLocation();
    }

    /**
     * Searches the typed keyword anywhere (empty city), so places in other cities are found too.
     */
    public void searchButton() {
        String keyWord = editText_keyWord.getText().toString().trim();
        if ("".equals(keyWord)) {
            ToastUtil.show(DiTuActivity.this, "请输入搜索关键字");
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(editText_keyWord.getWindowToken(), 0);
        editText_keyWord.dismissDropDown();
        doSearchQuery(keyWord, "", true);
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String keyWord, String city, boolean keywordSearch) {
        // Only the latest query is kept, so a late reply to an earlier search is dropped.
        query = new PoiSearch.Query(keyWord, "", city);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);
        isKeywordSearch = keywordSearch;
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (rCode == 1000 && poiResult != null && poiResult.getQuery() != null) {
            if (!poiResult.getQuery().equals(query)) {
                return;
            }
            List<PoiItem> items = poiResult.getPois();
            if (items != null && items.size() > 0) {
                showResults(items);
                return;
            }
        }
        // After a nearby search the list still holds the fix, so only a keyword search with no
        // result is reported.
        if (isKeywordSearch) {
            ToastUtil.show(DiTuActivity.this, R.string.no_result);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Fills the list (and a marker per place) from the given places; after a location fix the fix
     * comes first.
     */
    private void showResults(List<PoiItem> items) {
        beans = new ArrayList<>();
        poiItems = new ArrayList<>();
        aMap.clear();// 清理之前的图标
        if (loc_lat != 0) {
            String name = loc_street.length() > 0 ? loc_district + loc_street : "当前位置";
            beans.add(new PoiAddressBean(String.valueOf(loc_lng), String.valueOf(loc_lat), name,
                    loc_province + loc_city + loc_district + loc_street, loc_province, loc_city, loc_district));
            poiItems.add(null);
            addMarker(loc_lat, loc_lng, 0);
        }
        for (PoiItem item : items) {
            LatLonPoint latLonPoint = item.getLatLonPoint();
            beans.add(new PoiAddressBean(String.valueOf(latLonPoint.getLongitude()), String.valueOf(latLonPoint.getLatitude()),
                    item.getTitle(), item.getSnippet(), item.getProvinceName(), item.getCityName(), item.getAdName()));
            poiItems.add(item);
            addMarker(latLonPoint.getLatitude(), latLonPoint.getLongitude(), beans.size() - 1);
        }
        PoiKeywordSearchAdapter_ZhouBian adapter = new PoiKeywordSearchAdapter_ZhouBian(DiTuActivity.this, beans);
        mRv_liebiao.setAdapter(adapter);
        if (items.size() > 0) {
            LatLonPoint first = items.get(0).getLatLonPoint();
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(first.getLatitude(), first.getLongitude()), 15));
        }
    }

    /**
     * The marker keeps its row index (as a String) so a tap on it picks the same place as the row.
     */
    private void addMarker(double lat, double lng, int index) {
        Marker marker = aMap.addMarker(new MarkerOptions().position(new LatLng(lat, lng)).draggable(false));
        marker.setObject(String.valueOf(index));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        int index = Integer.parseInt((String) marker.getObject());
        if (index >= 0 && index < beans.size()) {
            PoiAddressBean bean = beans.get(index);
            setDetailAddress(bean.getDetailAddress(), bean.getText(), bean.getCity(),
                    Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()));
        }
        return true;
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        if (rCode == 1000) {// 正确返回
            List<String> listString = new ArrayList<String>();
            for (int i = 0; i < tipList.size(); i++) {
                listString.add(tipList.get(i).getName());
            }
            ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(
                    getApplicationContext(), R.layout.route_inputs, listString);
            editText_keyWord.setAdapter(aAdapter);
            aAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called by PoiKeywordSearchAdapter_ZhouBian when a row is tapped (and by a marker tap):
     * returns the place to the caller. The row gives the name, address text, city and
     * coordinates; province and district come from the matching search result, or from the
     * location fix.
     */
    public void setDetailAddress(String detailAddress, String text, String city, double lat, double lng) {
        String province = loc_province;
        String area = loc_district;
        // The part of the address after the district: the place name, or the street for the fix.
        String place = nonNull(detailAddress);
        for (int i = 0; i < beans.size(); i++) {
            PoiItem item = poiItems.get(i);
            if (item == null) {
                if (lat == loc_lat && lng == loc_lng) {
                    place = loc_street;
                    break;
                }
            } else if (place.equals(item.getTitle())
                    && item.getLatLonPoint().getLatitude() == lat && item.getLatLonPoint().getLongitude() == lng) {
                province = nonNull(item.getProvinceName());
                area = nonNull(item.getAdName());
                if (city == null || city.length() == 0) {
                    city = item.getCityName();
                }
                break;
            }
        }
        city = nonNull(city);
        if (city.length() == 0) {
            city = loc_city;
        }
        // Municipalities have the same province and city name; it is said only once.
        String cityArea = (city.equals(province) ? "" : city) + area;
        String addr_name;
        if (yemian == 1) {
            // 收货地址：地点名称（定位点则为街道），省市区另行返回
            addr_name = place.length() > 0 ? place : cityArea;
        } else {
            // 入驻/代理申请：调用方显示 province + addr_name
            addr_name = cityArea + place;
        }
        Intent intent = new Intent();
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("area", area);
        intent.putExtra("addr_name", addr_name);
        setResult(RESULT_DITU, intent);
        finish();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
