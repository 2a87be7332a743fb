/*
 * Holds a status string, a message string and a list of records with an int id and name, logo and
 * initial strings. Each record also has two public transient fields, letter and pinyin, which are
 * written directly rather than through accessors.
 */
package com.user.quchelian.qcl.bean;

import java.util.List;

public class QC_PPbean {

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
         * Primitive int, so an unset id reads as 0.
         */
        private int id;
        private String name;
        private String logo;
        private String initial;
        /** Filled by SortUtil for the A–Z index, not sent by the server. */
        public transient String letter;
        /**
         * transient, so Java serialization skips it, as does Gson under its default settings; it
         * is null until code assigns it.
         */
        public transient String pinyin;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getInitial() {
            return initial;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }
    }
}
