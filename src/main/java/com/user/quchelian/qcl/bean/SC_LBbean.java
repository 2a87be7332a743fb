/*
 * Holds a status string, a message string and a list of records, each with an int goods_id, a
 * name, an image1 string and a double price. setData keeps the caller's list itself, and the list
 * is null until that call.
 */
package com.user.quchelian.qcl.bean;

import java.util.List;

public class SC_LBbean {

    private String status;
    private String msg;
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
         * Primitive int, so an unset goods_id reads as 0.
         */
        private int goods_id;
        private String name;
        private String image1;
        /**
         * A double, so an unset price reads 0.0 and sums follow binary rounding.
         */
        private double price;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage1() {
            return image1;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
