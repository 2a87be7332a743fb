// Stand-in for AMap's POI search (AMap's server can't be reached): searches the place file com/amap/api/services/pois.tsv by keyword, category, city and distance, a page at a time, and answers on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {
    private static final int OK = 1000, INVALID_PARAMETER = 1901;

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /** Searches now and answers onPoiSearched on the main looper's next turn. */
    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        final boolean valid = query != null && (!query.query.isEmpty() || !query.category.isEmpty() || bound != null);
        // The whole search runs here on the calling thread and only the callback is deferred,
        // whereas AMap's searchPOIAsyn sends a request and does its work off the calling thread.
        final PoiResult result = valid ? search() : null;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onPoiSearched(result, valid ? OK : INVALID_PARAMETER));
    }

    private PoiResult search() {
        List<PoiData.Place> found = new ArrayList<>();
        Map<String, Integer> otherCities = new LinkedHashMap<>();
        for (PoiData.Place p : PoiData.all()) {
            if (!p.matches(query.query) || !query.inCategory(p.type)) continue;
            if (bound != null && distance(p) > bound.range) continue;
            if (p.inCity(query.city)) found.add(p);
            else otherCities.merge(p.city, 1, Integer::sum);
        }
        if (bound != null) found.sort((a, b) -> Double.compare(distance(a), distance(b)));
        else found.sort((a, b) -> Boolean.compare(!a.name.contains(query.query), !b.name.contains(query.query)));

        ArrayList<PoiItem> page = new ArrayList<>();
        int from = query.pageNum * query.pageSize;
        for (int i = from; i < Math.min(found.size(), from + query.pageSize); i++) {
            PoiItem item = found.get(i).toPoiItem();
            if (bound != null) item.setDistance((int) Math.round(distance(found.get(i))));
            page.add(item);
        }
        List<SuggestionCity> suggestions = new ArrayList<>();
        if (found.isEmpty()) otherCities.forEach((city, n) -> suggestions.add(new SuggestionCity(city, n)));
        int pages = (found.size() + query.pageSize - 1) / query.pageSize;
        return new PoiResult(query, page, suggestions, pages);
    }

    private double distance(PoiData.Place p) {
        return PoiData.distance(bound.center.getLatitude(), bound.center.getLongitude(), p.lat, p.lng);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 0;

        /**
         * @param query    keyword, found in a place's name, type or address
         * @param category place types separated by |, "" for any
         * @param city     city name, "" for the whole country
         */
        public Query(String query, String category, String city) {
            this.query = query == null ? "" : query.trim();
            this.category = category == null ? "" : category.trim();
            this.city = city == null ? "" : city.trim();
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        /** Pages count from 0. */
        public void setPageNum(int pageNum) {
            this.pageNum = Math.max(0, pageNum);
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        private boolean inCategory(String type) {
            if (category.isEmpty()) return true;
            for (String c : category.split("\\|")) {
                if (!c.isEmpty() && (type.contains(c) || c.contains(type))) return true;
            }
            return false;
        }
    }

    /** A circle: places within range metres of center, nearest first. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }
}
