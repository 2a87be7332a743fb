/*
 * Plain data holder: a status and a message as Strings plus a list of DataBean entries, with
 * getters and setters and no logic.
 */
package com.user.quchelian.qcl.bean;

import java.util.List;

public class CZ_GZbean {

    private String status;
    private String msg;
    /**
     * Null until setData is called; the list is stored and returned by reference, not copied.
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
         * An unset int id reads as 0.
         */
        private int recharge_id;
        /**
         * money and res_money are doubles; unset values read as 0.0.
         */
        private double money;
        private double res_money;

        public int getRecharge_id() {
            return recharge_id;
        }

        public void setRecharge_id(int recharge_id) {
            this.recharge_id = recharge_id;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getRes_money() {
            return res_money;
        }

        public void setRes_money(double res_money) {
            this.res_money = res_money;
        }
    }
}
