/*
 * Builds the province, city and county tree on a worker thread and hands it to the caller's list
 * on the main thread, following AsyncTask order. onPreExecute tells the listener, doInBackground
 * parses into fresh objects, and onPostExecute swaps them into the shared list before telling the
 * listener again. Two lookup maps keep one node per province and one per province–city pair, so a
 * name repeated on many lines adds to a single node.
 */
package com.user.quchelian.qcl.utils.picker;

import android.content.Context;
import android.os.AsyncTask;

import com.user.quchelian.qcl.R;
import com.user.quchelian.qcl.bean.City;
import com.user.quchelian.qcl.bean.County;
import com.user.quchelian.qcl.bean.Province;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 加载省市区数据
 * Reads the area file res/raw/area.txt (one county per line: province, city, county separated by
 * tabs; lines starting with # are comments) into the given province list, off the main thread.
 * onLoading runs before and onLoadFinished after, both on the main thread; the list is filled just
 * before onLoadFinished, so the listener can open CityPickerDialog with it. Areas are numbered in
 * file order from 1.
 */
public class InitAreaTask extends AsyncTask<Void, Void, List<Province>> {

    private Context mContext;
    private List<Province> provinces;
    private onLoadingAddressListener listener;

    public InitAreaTask(Context context, List<Province> provinces, onLoadingAddressListener listener) {
        // Holds the application context only, so the running task keeps no reference to the
        // calling activity.
        this.mContext = context.getApplicationContext();
        this.provinces = provinces;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onLoading();
        }
    }

    @Override
    protected List<Province> doInBackground(Void... params) {
        // Insertion order is kept, so the returned provinces appear in the order their names first
        // occur.
        Map<String, Province> provinceMap = new LinkedHashMap<String, Province>();
        Map<String, City> cityMap = new LinkedHashMap<String, City>();
        // One counter serves all three levels, so ids are unique across them, and the
        // pre-increment makes the first id 1. The lines A\tX\tP then A\tX\tQ give A=1, X=2, P=3,
        // Q=4.
        int areaId = 0;
        InputStream in = null;
        try {
            in = mContext.getResources().openRawResource(R.raw.area);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split("\t");
                // A line with a single field is dropped whole, and no province is created for it.
                if (parts.length < 2) {
                    continue;
                }
                Province province = provinceMap.get(parts[0]);
                if (province == null) {
                    province = new Province();
                    province.setAreaId(++areaId);
                    province.setAreaName(parts[0]);
                    provinceMap.put(parts[0], province);
                }
                // Province and city are keyed together, so the same city name under two provinces
                // gives two separate City nodes.
                String cityKey = parts[0] + "\t" + parts[1];
                City city = cityMap.get(cityKey);
                if (city == null) {
                    city = new City();
                    city.setAreaId(++areaId);
                    city.setAreaName(parts[1]);
                    province.getCities().add(city);
                    cityMap.put(cityKey, city);
                }
                // The county field is optional, and counties are not looked up first, so a line
                // that appears twice adds its county twice.
                if (parts.length > 2 && parts[2].trim().length() > 0) {
                    County county = new County();
                    county.setAreaId(++areaId);
                    county.setAreaName(parts[2].trim());
                    city.getCounties().add(county);
                }
            }
        } catch (IOException e) {
            // On a read error, the nodes parsed so far are still returned.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return new ArrayList<Province>(provinceMap.values());
    }

    @Override
    protected void onPostExecute(List<Province> result) {
        // The caller's list is changed only here, on the main thread. With a null list, only the
        // listener hears of the result.
        if (provinces != null) {
            provinces.clear();
            provinces.addAll(result);
        }
        if (listener != null) {
            listener.onLoadFinished();
        }
    }

    /**
     * 加载地址的回调
     */
    public interface onLoadingAddressListener {
        void onLoading();

        void onLoadFinished();
    }
}
