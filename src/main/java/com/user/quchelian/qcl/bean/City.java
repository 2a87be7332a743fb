/*
 * Data holder for a city: an int id, a name, and its County list.
 */
package com.user.quchelian.qcl.bean;

import java.util.ArrayList;

/**
 * A city of the city picker, with its counties.
 */
public class City {

    private int areaId;
    private String areaName;
    /**
     * Starts empty, so getCounties is non-null until setCounties replaces it; adding to the
     * returned list changes this City.
     */
    private ArrayList<County> counties = new ArrayList<County>();

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public ArrayList<County> getCounties() {
        return counties;
    }

    public void setCounties(ArrayList<County> counties) {
        this.counties = counties;
    }
}
