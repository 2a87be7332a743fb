/*
 * Data holder: an int status, a String msg, and one DataBean with two Strings, url and
 * invitation_code.
 */
package com.user.quchelian.qcl.bean;

public class FX_EWMbean {

    /**
     * An int here, unlike the String status of the other beans, so it is compared as a number and
     * reads as 0 when unset.
     */
    private int status;
    private String msg;
    /**
     * Null until setData is called.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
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
        private String url;
        private String invitation_code;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getInvitation_code() {
            return invitation_code;
        }

        public void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }
    }
}
