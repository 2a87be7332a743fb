/*
 * Holds a status string, a message string and a single nested record with an int address_id and
 * the strings addr_user, addr_tel and addr_detail. Setters store what they get with no checks, and
 * data stays null until setData is called.
 */
package com.user.quchelian.qcl.bean;

public class HQ_MR_DZbean {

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
         * Primitive int, so a record whose id was never set reports 0, which a caller cannot tell
         * apart from an id of 0.
         */
        private int address_id;
        private String addr_user;
        private String addr_tel;
        private String addr_detail;

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public String getAddr_user() {
            return addr_user;
        }

        public void setAddr_user(String addr_user) {
            this.addr_user = addr_user;
        }

        public String getAddr_tel() {
            return addr_tel;
        }

        public void setAddr_tel(String addr_tel) {
            this.addr_tel = addr_tel;
        }

        public String getAddr_detail() {
            return addr_detail;
        }

        public void setAddr_detail(String addr_detail) {
            this.addr_detail = addr_detail;
        }
    }
}
