/*
 * Holds a status string, a message string and one nested record with an int status, three addr_
 * strings, a remark, two double amounts and a list of line entries. Each line entry carries
 * goods_name, p_name and goods_image strings, an int p_count and a double p_price. No member
 * computes anything: setters store their argument, getters return it, and nested objects and lists
 * are shared by reference.
 */
package com.user.quchelian.qcl.bean;

import java.util.List;

public class SC_DD_XQbean {

    private String status;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, unlike the outer String status of the same name, so getData().getStatus()
         * returns a number while getStatus() on the outer bean returns text.
         */
        private int status;
        private String addr_name;
        private String addr_phone;
        private String addr_detail;
        private String remark;
        /**
         * order_price and express_price are separate doubles with no total field; a caller that
         * adds them, e.g. 20.0 + 5.5 = 25.5, does so outside this class, and both read 0.0 when
         * unset.
         */
        private double order_price;
        private double express_price;
        /**
         * Null until setSogList is called; the getter returns that same list, so changes made
         * through it are seen by every holder.
         */
        private List<SogListBean> sogList;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAddr_name() {
            return addr_name;
        }

        public void setAddr_name(String addr_name) {
            this.addr_name = addr_name;
        }

        public String getAddr_phone() {
            return addr_phone;
        }

        public void setAddr_phone(String addr_phone) {
            this.addr_phone = addr_phone;
        }

        public String getAddr_detail() {
            return addr_detail;
        }

        public void setAddr_detail(String addr_detail) {
            this.addr_detail = addr_detail;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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
         * A static nested class, so entries need no enclosing DataBean instance to be created.
         */
        public static class SogListBean {
            private String goods_name;
            private String p_name;
            private String goods_image;
            /**
             * p_count and p_price both read 0 when unset; a line total such as 3 × 20.5 = 61.5 is
             * not kept here and has to be computed by the caller.
             */
            private int p_count;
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
