/*
 * Holds a status string, a message string and one nested record of two strings, token and alias.
 * data is null until setData is called, so calling getData().getToken() before that throws a
 * NullPointerException.
 */
package com.user.quchelian.qcl.bean;

public class LOGINbean {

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
        private String token;
        /**
         * Stored and returned as given, with no check for null or empty text.
         */
        private String alias;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }
    }
}
