/*
 * Data holder: status and msg Strings plus a list of DataBean entries, each a flat record of shop
 * and item fields. Only DataBean implements Serializable, so a single entry can be passed on as a
 * Serializable value while the outer holder cannot.
 */
package com.user.quchelian.qcl.bean;

import java.io.Serializable;
import java.util.List;

public class GWC_LBbean {

    private String status;
    private String msg;
    /**
     * Null until set; stored and returned by reference.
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
     * Serializable with no serialVersionUID declared, so Java derives one from the class shape,
     * and changing the fields changes it.
     */
    public static class DataBean implements Serializable {
        /**
         * p_id and shop_id are ints, while goods_id is a String; compare goods_id with equals, not
         * ==.
         */
        private int p_id;
        private String goods_id;
        private int shop_id;
        private String shop_name;
        private String shop_image;
        private String goods_name;
        private String goods_image;
        private String p_name;
        /**
         * p_count is a String, so any count arithmetic needs parsing first, e.g.
         * Integer.parseInt("2") gives 2; a null or non-numeric value throws NumberFormatException.
         */
        private String p_count;
        /**
         * Stored as a double, while p_count is text.
         */
        private double price;
        private String remark;
        /**
         * An int with no named values here; unset reads as 0.
         */
        private int zhuangtai;

        public int getP_id() {
            return p_id;
        }

        public void setP_id(int p_id) {
            this.p_id = p_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_image() {
            return shop_image;
        }

        public void setShop_image(String shop_image) {
            this.shop_image = shop_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getP_name() {
            return p_name;
        }

        public void setP_name(String p_name) {
            this.p_name = p_name;
        }

        public String getP_count() {
            return p_count;
        }

        public void setP_count(String p_count) {
            this.p_count = p_count;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getZhuangtai() {
            return zhuangtai;
        }

        public void setZhuangtai(int zhuangtai) {
            this.zhuangtai = zhuangtai;
        }
    }
}
