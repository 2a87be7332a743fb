/*
 * Holds a status, a message and one nested detail object; that object carries scalar fields, four
 * separate image strings and two lists of further nested entries.
 */
package com.user.quchelian.qcl.bean;

import java.util.List;

public class SP_XQbean {

    private String status;
    private String msg;
    /**
     * Null until setData runs, so every read of the nested fields through getData() needs it to be
     * set first.
     */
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

    /**
     * Static nested type, so it can be created without an SP_XQbean instance; GaListBean and
     * PListBean nest inside it the same way.
     */
    public static class DataBean {
        /**
         * A String here, while SP_TJbean, SS_SPbean and XH_HQ_SPbean keep goods_id as an int, so
         * values moving between them need converting.
         */
        private String goods_id;
        private int shop_id;
        private String shop_name;
        private String shop_image;
        private String name;
        /**
         * price and express_price are doubles; nothing here adds them or rounds them.
         */
        private double price;
        private double express_price;
        private int sale_count;
        /**
         * An int rather than a boolean, so any integer can be stored; no value is enforced here.
         */
        private int is_conllect;
        private String detail;
        /**
         * Four fixed fields rather than a list, so at most four images can be held and each may be
         * null on its own.
         */
        private String image1;
        private String image2;
        private String image3;
        private String image4;
        /**
         * Null until setGaList runs; the list reference is stored without copying.
         */
        private List<GaListBean> gaList;
        /**
         * Null until setPList runs; like gaList it is stored by reference.
         */
        private List<PListBean> pList;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getExpress_price() {
            return express_price;
        }

        public void setExpress_price(double express_price) {
            this.express_price = express_price;
        }

        public int getSale_count() {
            return sale_count;
        }

        public void setSale_count(int sale_count) {
            this.sale_count = sale_count;
        }

        public int getIs_conllect() {
            return is_conllect;
        }

        public void setIs_conllect(int is_conllect) {
            this.is_conllect = is_conllect;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getImage1() {
            return image1;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public String getImage2() {
            return image2;
        }

        public void setImage2(String image2) {
            this.image2 = image2;
        }

        public String getImage3() {
            return image3;
        }

        public void setImage3(String image3) {
            this.image3 = image3;
        }

        public String getImage4() {
            return image4;
        }

        public void setImage4(String image4) {
            this.image4 = image4;
        }

        public List<GaListBean> getGaList() {
            return gaList;
        }

        public void setGaList(List<GaListBean> gaList) {
            this.gaList = gaList;
        }

        public List<PListBean> getPList() {
            return pList;
        }

        public void setPList(List<PListBean> pList) {
            this.pList = pList;
        }

        /**
         * Each entry is just a title and a val string, both null until set.
         */
        public static class GaListBean {
            private String title;
            private String val;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }
        }

        /**
         * Each entry has its own int p_id, name, double price and int repertory, independent of
         * the outer price.
         */
        public static class PListBean {
            private int p_id;
            private String name;
            private double price;
            /**
             * An int, so an unset value reads as 0; no lower bound is enforced.
             */
            private int repertory;

            public int getP_id() {
                return p_id;
            }

            public void setP_id(int p_id) {
                this.p_id = p_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getRepertory() {
                return repertory;
            }

            public void setRepertory(int repertory) {
                this.repertory = repertory;
            }
        }
    }
}
