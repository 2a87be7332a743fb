/*
 * Data holder: status and msg Strings plus a list of DataBean entries, each a flat record of ids,
 * int codes, names, amounts and a position. Every field has a getter; all but seller_lat and
 * seller_lng also have setters.
 */
package com.user.quchelian.qcl.bean;

import java.util.List;

public class DL_DD_LBbean {

    private String status;
    private String msg;
    /**
     * Null until set; stored by reference.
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
        /**
         * order_id is a String, so compare it with equals.
         */
        private String order_id;
        /**
         * status, type and send_type are plain ints with no named constants here; unset values
         * read as 0.
         */
        private int status;
        private int type;
        private int send_type;
        private String remark;
        /**
         * An int, so the largest value it holds is 2147483647; unset reads as 0.
         */
        private int create_time;
        /**
         * Strings such as seller_name and goods_name are null when absent, not empty.
         */
        private String seller_name;
        private String goods_name;
        /**
         * order_price and express_price are doubles; unset reads as 0.0.
         */
        private double order_price;
        private double express_price;
        /**
         * seller_lat and seller_lng have getters only, so nothing in this class can set them; left
         * unfilled they read as 0.0.
         */
        private double seller_lat;
        private double seller_lng;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSend_type() {
            return send_type;
        }

        public void setSend_type(int send_type) {
            this.send_type = send_type;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public double getOrder_price() {
            return order_price;
        }

        public void setOrder_price(double order_price) {
            this.order_price = order_price;
        }

        public double getExpress_price() {
            return express_price;
        }

        public void setExpress_price(double express_price) {
            this.express_price = express_price;
        }

        public double getSeller_lat() {
            return seller_lat;
        }

        public double getSeller_lng() {
            return seller_lng;
        }
    }
}
