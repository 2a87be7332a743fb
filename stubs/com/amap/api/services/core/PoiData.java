// Stand-in internal (no AMap class): the place list that replaces AMap's search server, read from the class-path file com/amap/api/services/pois.tsv, with distances and matching.
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PoiData {
    private static final String FILE = "/com/amap/api/services/pois.tsv";
    private static List<Place> places;

    private PoiData() {
    }

    /** One line of the file: id, name, type, province, city, district, address, lat, lng. */
    public static final class Place {
        public final String id, name, type, province, city, district, address;
        public final double lat, lng;

        Place(String[] f) {
            id = f[0];
            name = f[1];
            type = f[2];
            province = f[3];
            city = f[4];
            district = f[5];
            address = f[6];
            lat = Double.parseDouble(f[7]);
            lng = Double.parseDouble(f[8]);
        }

        /** The address up to its house number, e.g. 文三路 of 文三路388号. */
        public String street() {
            int i = 0;
            while (i < address.length() && !Character.isDigit(address.charAt(i))) i++;
            return address.substring(0, i);
        }

        public String fullAddress() {
            return province + (city.equals(province) ? "" : city) + district + address;
        }

        /** Keyword found in the name, the type or the full address ("" matches all). */
        public boolean matches(String keyword) {
            return name.contains(keyword) || type.contains(keyword) || fullAddress().contains(keyword);
        }

        /** City given as a name with or without 市 ("" is the whole country). */
        public boolean inCity(String cityName) {
            return cityName == null || cityName.isEmpty() || city.startsWith(cityName) || cityName.startsWith(city);
        }

        public LatLonPoint point() {
            return new LatLonPoint(lat, lng);
        }

        public PoiItem toPoiItem() {
            PoiItem item = new PoiItem(id, point(), name, address);
            item.setProvinceName(province);
            item.setCityName(city);
            item.setAdName(district);
            item.setTypeDes(type);
            return item;
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) places = Collections.unmodifiableList(load());
        return places;
    }

    public static Place nearest(double lat, double lng) {
        Place best = null;
        for (Place p : all()) {
            if (best == null || distance(lat, lng, p.lat, p.lng) < distance(lat, lng, best.lat, best.lng)) best = p;
        }
        return best;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    public static double distance(LatLonPoint a, LatLonPoint b) {
        return distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }

    private static List<Place> load() {
        List<Place> list = new ArrayList<>();
        try (InputStream in = PoiData.class.getResourceAsStream(FILE)) {
            if (in == null) throw new IllegalStateException(FILE + " is not on the class path");
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = r.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                list.add(new Place(line.split("\t")));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
