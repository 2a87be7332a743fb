/*
 * Data holder nesting three levels: status and msg Strings, a list of DataBean entries, and inside
 * each entry a list of SogListBean items. It only stores and returns what it is given; nothing is
 * validated and no amount is computed here.
 */
package com.user.quchelian.qcl.bean;

import java.util.List;

public class DD_LBbean {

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

    /**
     * One entry: a String order_id with two double amounts and its own item list.
     */
    public static class DataBean {
        private String order_id;
        private double order_price;
        private double express_price;
        /**
         * Can be null on its own even when the outer data list is set.
         */
        private List<SogListBean> sogList;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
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

        public List<SogListBean> getSogList() {
            return sogList;
        }

        public void setSogList(List<SogListBean> sogList) {
            this.sogList = sogList;
        }

        /**
         * One line item: names and an image as Strings, an int count and a double price.
         */
        public static class SogListBean {
            private String goods_name;
            private String p_name;
            private String goods_image;
            /**
             * Unset numbers read as 0 and 0.0, which cannot be told apart from a real zero.
             */
            private int p_count;
            /**
             * A double, so sums carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double p_price;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getP_name() {
                return p_name;
            }

            public void setP_name(String p_name) {
                this.p_name = p_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public int getP_count() {
                return p_count;
            }

            public void setP_count(int p_count) {
                this.p_count = p_count;
            }

            public double getP_price() {
                return p_price;
            }

            public void setP_price(double p_price) {
                this.p_price = p_price;
            }
        }
    }
}
