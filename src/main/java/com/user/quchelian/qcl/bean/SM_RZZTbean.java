/*
 * Wraps a status string, a message string and one nested object holding an integer status.
 */
package com.user.quchelian.qcl.bean;

public class SM_RZZTbean {

    private String status;
    private String msg;
    /**
     * Null until setData runs, so getData().getStatus() throws a NullPointerException when no
     * nested object was set.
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

    public static class DataBean {
        /**
         * An int, unlike the outer status string, so an unset value reads as 0 rather than null.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
