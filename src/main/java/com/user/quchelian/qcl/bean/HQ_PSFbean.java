/*
 * Holds a status string, a message string and a single double in data; data reads 0.0 until set,
 * indistinguishable from a sent value of 0.0.
 */
package com.user.quchelian.qcl.bean;

public class HQ_PSFbean {

    private String status;
    private String msg;
    private double data;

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

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }
}
