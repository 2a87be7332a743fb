/*
 * Lets the user look up a place by keyword and sends the tapped result back to the screen that
 * opened it. Each keystroke sends an asynchronous suggestion request, and its reply replaces the
 * search box's dropdown. The button, the keyboard's search action and picking a suggestion all go
 * through searchButton, which starts a nationwide place search. Its reply is checked against the
 * one current query and copied into arrayList_Poi, which is the list the adapter reads directly,
 * and the adapter is then told to redraw. Tapping a row ends the screen through FF_FanHui, with
 * that place as the result.
 */
package com.user.quchelian.qcl.ui.activity.dingdiansousuo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.base.BaseActivity;
import com.user.quchelian.qcl.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 定点搜索：按关键字搜索地点，点选一条即返回（resultCode 112，extras lat/lng 为 double，
 * province/city/area/addr_name 为 String）。调用方：收货地址编辑页（requestCode 111）。
 */
public class SearchaActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener,
        Inputtips.InputtipsListener {

    @BindView(R.id.back)
    View M_Back;
    @BindView(R.id.Searcha_keyWord)
    AutoCompleteTextView editText_keyWord;
    @BindView(R.id.Searcha_searchButton)
    TextView tV_searchButton;
    @BindView(R.id.Searcha_liebiao)
    RecyclerView mRv_liebiao;

    /**
     * Result code the caller checks (together with its request code 111).
     */
    private final int RESULT_SOUSUO = 112;

    /**
     * Written only by doSearchQuery and read only by onPoiSearched to tell the current reply from
     * older ones.
     */
    private PoiSearch.Query query;// Poi查询条件类
    /**
     * The same list object is handed to the adapter, so it must be changed in place (clear,
     * addAll) and never reassigned, or the rows on screen would stop following it.
     */
    private ArrayList<PoiItem> arrayList_Poi = new ArrayList<>();
    private PoiAdapter adapter_Poi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searcha);
        getSupportActionBar().hide();
        // Must follow setContentView, because the binding looks every view up in the window's
        // decor view and each one is required.
        ButterKnife.bind(this);
        initData();
        setListeners();
    }

    private void initData() {
        mRv_liebiao.setLayoutManager(new LinearLayoutManager(this));
        mRv_liebiao.addItemDecoration(new MyDecoration());
        // Starts empty; rows appear only after a search reply fills arrayList_Poi.
        adapter_Poi = new PoiAdapter(this, arrayList_Poi);
        mRv_liebiao.setAdapter(adapter_Poi);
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
                // Blank or whitespace-only text sends no request, and the dropdown keeps its last
                // suggestions.
                if (newText.length() > 0) {
                    // The second argument is the city; it is left empty here, as in doSearchQuery.
                    InputtipsQuery inputquery = new InputtipsQuery(newText, "");
                    // Each text change creates a new request, and every reply goes to
                    // onGetInputtips, which swaps in a fresh adapter.
                    Inputtips inputTips = new Inputtips(SearchaActivity.this, inputquery);
                    inputTips.setInputtipsListener(SearchaActivity.this);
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
                // The text view has already replaced its text with the picked suggestion by this
                // point, so searchButton reads that name.
                searchButton();
            }
        });
        editText_keyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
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
            // Clicks from any other view are ignored.
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.Searcha_searchButton:
                    searchButton();
                    break;
            }
        }
    }

    /**
     * An empty keyword shows a prompt and starts no search.
     */
    public void searchButton() {
        // Trimmed first, so a keyword of only spaces counts as empty and shows the prompt.
        String keyWord = editText_keyWord.getText().toString().trim();
        if ("".equals(keyWord)) {
            ToastUtil.show(SearchaActivity.this, "请输入搜索关键字");
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(editText_keyWord.getWindowToken(), 0);
        // Closing the keyboard and the suggestion dropdown uncovers the result list before the
        // reply arrives.
        editText_keyWord.dismissDropDown();
        doSearchQuery(keyWord);
    }

    /**
     * 开始进行poi搜索（空城市表示全国）
     */
    protected void doSearchQuery(String keyWord) {
        // Only the latest query is kept, so a late reply to an earlier search is dropped.
        query = new PoiSearch.Query(keyWord, "", "");
        // Only this first page of up to 20 places is ever requested; nothing asks for later pages,
        // so further matches are never listed.
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Returns at once; the result arrives later in onPoiSearched through the listener set just
        // above.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // 1000 is the only return code treated as success. Any other code, a null result or a
        // result without its query skips to the toast and leaves the previous rows on screen.
        if (rCode == 1000 && poiResult != null && poiResult.getQuery() != null) {
            if (!poiResult.getQuery().equals(query)) {
                return;
            }
            // Cleared in place because the adapter holds this same list.
            arrayList_Poi.clear();
            List<PoiItem> poiItems = poiResult.getPois();
            // A null place list counts as no places, which empties the list and ends in the toast
            // below.
            if (poiItems != null) {
                arrayList_Poi.addAll(poiItems);
            }
            adapter_Poi.notifyDataSetChanged();
            // With at least one place the method returns without a toast. An empty reply still
            // clears the old rows first, so the screen shows an empty list along with the message.
            if (arrayList_Poi.size() > 0) {
                return;
            }
        }
        ToastUtil.show(SearchaActivity.this, R.string.no_result);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Any other code leaves the current suggestions unchanged.
        if (rCode == 1000) {// 正确返回
            List<String> listString = new ArrayList<String>();
            // Each tip gives one dropdown entry holding only its name, so two tips with the same
            // name give two identical entries.
            for (int i = 0; i < tipList.size(); i++) {
                listString.add(tipList.get(i).getName());
            }
            ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(
                    getApplicationContext(), R.layout.route_inputs, listString);
            // A new adapter replaces the old one on every reply, so suggestions are never merged
            // with earlier ones.
            editText_keyWord.setAdapter(aAdapter);
            aAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the tapped place to the caller, which shows province + city + area and keeps
     * addr_name as the place name.
     */
    private void FF_FanHui(PoiItem item) {
        // Precondition: the tapped place has coordinates, because the point is used without a
        // check.
        LatLonPoint latLonPoint = item.getLatLonPoint();
        Intent intent = new Intent();
        intent.putExtra("lat", latLonPoint.getLatitude());
        intent.putExtra("lng", latLonPoint.getLongitude());
        // The caller gets an empty string instead of null for any missing part of the address.
        intent.putExtra("province", nonNull(item.getProvinceName()));
        intent.putExtra("city", nonNull(item.getCityName()));
        intent.putExtra("area", nonNull(item.getAdName()));
        intent.putExtra("addr_name", nonNull(item.getTitle()));
        // The result has to be set before finish for the caller to receive it in onActivityResult.
        setResult(RESULT_SOUSUO, intent);
        finish();
    }

    /**
     * Maps null to an empty string. Without it, string concatenation in onBindViewHolder would
     * print the word null: a province "A" with no city would read "Anull…".
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * One row per place: the name above, the address below.
     */
    private class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.MyViewHolder> {
        private Context mContext;
        /**
         * This is the activity's own arrayList_Poi, not a copy, so its clear and addAll show up
         * here after a notify.
         */
        private ArrayList<PoiItem> arrayList;

        PoiAdapter(Context context, ArrayList<PoiItem> arrayList) {
            this.mContext = context;
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent without being attached, so the row gets the
            // RecyclerView's layout params.
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_poi_keyword_search, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
            // Captured by the click listener. A new listener is set on every bind, so a recycled
            // row always returns the place it currently shows.
            final PoiItem item = arrayList.get(position);
            holder.tv_detailAddress.setText(item.getTitle());
            // Province, city, district and address are joined with no separators, and missing
            // parts are simply left out.
            holder.tv_content.setText(nonNull(item.getProvinceName()) + nonNull(item.getCityName())
                    + nonNull(item.getAdName()) + nonNull(item.getSnippet()));
            holder.ll_item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FF_FanHui(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_detailAddress;
            TextView tv_content;
            LinearLayout ll_item_layout;

            MyViewHolder(View itemView) {
                super(itemView);
                tv_detailAddress = (TextView) itemView.findViewById(R.id.tv_detailAddress);
                tv_content = (TextView) itemView.findViewById(R.id.tv_content);
                ll_item_layout = (LinearLayout) itemView.findViewById(R.id.ll_item_layout);
            }
        }
    }

    /**
     * Leaves a 1-pixel gap under every row, which serves as the divider.
     */
    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only a bottom offset of 1 px; nothing is added above the first row.
            outRect.set(0, 0, 0, 1);
        }
    }
}
