/*
 * Holds an int areaId, an areaName string and a list of City objects, each reached through plain
 * accessors.
 */
package com.user.quchelian.qcl.bean;

import java.util.ArrayList;

/**
 * A province of the city picker, with its cities.
 */
public class Province {

    private int areaId;
    private String areaName;
    /**
     * Starts as an empty list, so getCities is non-null unless setCities(null) is called; the
     * getter returns the live list, not a copy.
     */
    private ArrayList<City> cities = new ArrayList<City>();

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

    public ArrayList<City> getCities() {
        return cities;
    }

    public void setCities(ArrayList<City> cities) {
        this.cities = cities;
    }
}
