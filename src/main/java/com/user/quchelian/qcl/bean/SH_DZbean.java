/*
 * Holds a status string, a message string and a list of entries, each a flat set of string, int
 * and double fields with plain getters and setters and no validation.
 */
package com.user.quchelian.qcl.bean;

import java.io.Serializable;
import java.util.List;

public class SH_DZbean {

    private String status;
    private String msg;
    /**
     * Null until setData runs; the list passed in is stored by reference, so later changes to it
     * show through getData.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Only this nested type implements Serializable; SH_DZbean itself does not, so an entry can be
     * serialized alone but the wrapper with its list cannot.
     */
    public static class DataBean implements Serializable {
        /**
         * An int, so an unset id reads as 0.
         */
        private int address_id;
        private String addr_user;
        /**
         * Held as a String, so leading zeros and symbols in the value are kept as given.
         */
        private String addr_tel;
        private String addr_name;
        private String addr_detail;
        private String province;
        private String city;
        private String area;
        /**
         * lat and lng are doubles with no range checks; unset values read as 0.0.
         */
        private double lat;
        private double lng;
        /**
         * An int rather than a boolean, so any integer can be stored; no code here limits it to
         * particular values.
         */
        private int isDefault;

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public String getAddr_user() {
            return addr_user;
        }

        public void setAddr_user(String addr_user) {
            this.addr_user = addr_user;
        }

        public String getAddr_tel() {
            return addr_tel;
        }

        public void setAddr_tel(String addr_tel) {
            this.addr_tel = addr_tel;
        }

        public String getAddr_name() {
            return addr_name;
        }

        public void setAddr_name(String addr_name) {
            this.addr_name = addr_name;
        }

        public String getAddr_detail() {
            return addr_detail;
        }

        public void setAddr_detail(String addr_detail) {
            this.addr_detail = addr_detail;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
