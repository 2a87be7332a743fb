/*
 * Holds a status, a message and a list of entries, each mixing an int id, text fields and several
 * double values.
 */
package com.user.quchelian.qcl.bean;

import java.util.List;

public class ZBDLbean {

    private String status;
    private String msg;
    /**
     * Null until setData runs; the stored list is the caller's own reference, not a copy.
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

    public static class DataBean {
        private int seller_id;
        private String name;
        /**
         * A String, so leading zeros, spaces or a plus sign in the value are kept exactly as
         * given.
         */
        private String phone;
        /**
         * lat and lng are doubles with no range checks here; unset values read as 0.0.
         */
        private double lat;
        private double lng;
        /**
         * A double stored as given; this class computes nothing from it, lat, lng or the price
         * fields.
         */
        private double juli;
        /**
         * floor_price and express_price are doubles, like the other price fields in these holders.
         */
        private double floor_price;
        private double express_price;

        public int getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(int seller_id) {
            this.seller_id = seller_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public double getJuli() {
            return juli;
        }

        public void setJuli(double juli) {
            this.juli = juli;
        }

        public double getFloor_price() {
            return floor_price;
        }

        public void setFloor_price(double floor_price) {
            this.floor_price = floor_price;
        }

        public double getExpress_price() {
            return express_price;
        }

        public void setExpress_price(double express_price) {
            this.express_price = express_price;
        }
    }
}
