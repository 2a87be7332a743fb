/*
 * Holds a status string, a message string and one nested record; that record carries a name, an
 * image string and a list of goods entries, each with an int goods_id, a name, image1, a double
 * price and an int sale_count. All members are plain getters and setters, and lists and nested
 * objects are stored and returned by reference.
 */
package com.user.quchelian.qcl.bean;

import java.util.List;

public class HQ_SJ_XQbean {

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
        private String name;
        private String image;
        /**
         * Null until setGoods_list is called; a missing list and an empty list are different
         * states for a caller that iterates it.
         */
        private List<GoodsListBean> goods_list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * A static nested class, so entries can be created without an enclosing DataBean instance.
         */
        public static class GoodsListBean {
            private int goods_id;
            private String name;
            private String image1;
            private double price;
            /**
             * Primitive int, so an entry with no count set reads as 0.
             */
            private int sale_count;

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

            public int getSale_count() {
                return sale_count;
            }

            public void setSale_count(int sale_count) {
                this.sale_count = sale_count;
            }
        }
    }
}
