/*
 * Holds a status and a message string plus a primitive int data field.
 */
package com.user.quchelian.qcl.bean;

public class ZT_CSJMbean {

    private String status;
    private String msg;
    /**
     * A primitive int, so when never set it reads as 0, not null.
     */
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
