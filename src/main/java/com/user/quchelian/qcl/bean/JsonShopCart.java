/*
 * Builds a list of per-shop records, each with an int shop_id, a remark string and an array of
 * boxed ids, all reached through plain accessors.
 */
package com.user.quchelian.qcl.bean;

import java.util.List;

/**
 * Cart checkout request model; its list is sent with Gson as [{"shop_id":3,"remark":"…","pid":[10,12]}].
 */
public class JsonShopCart {

    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    public static class DataBean {
        private int shop_id;
        private String remark;
        /**
         * A boxed Integer array, so elements may be null; setPid keeps the caller's array itself,
         * so later edits to that array show here.
         */
        private Integer[] pid;

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Integer[] getPid() {
            return pid;
        }

        public void setPid(Integer[] pid) {
            this.pid = pid;
        }
    }
}
