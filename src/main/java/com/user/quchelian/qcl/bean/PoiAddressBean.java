/*
 * Holds seven strings that are set once in the constructor and read through getters. With no
 * setters, a row cannot be changed after it is built.
 */
package com.user.quchelian.qcl.bean;

/**
 * A row of a POI list: coordinates as text, the place's title (detailAddress), its snippet (text) and
 * its province, city and district.
 */
public class PoiAddressBean {

    /**
     * Kept as text, so a caller that needs a number must parse it, e.g.
     * Double.parseDouble("116.4") gives 116.4.
     */
    private String longitude;
    private String latitude;
    private String detailAddress;
    private String text;
    private String province;
    private String city;
    private String district;

    /**
     * Longitude comes before latitude in the parameter list, so swapping the two arguments
     * compiles but stores the coordinates reversed.
     */
    public PoiAddressBean(String longitude, String latitude, String detailAddress, String text,
                          String province, String city, String district) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.detailAddress = detailAddress;
        this.text = text;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getText() {
        return text;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
