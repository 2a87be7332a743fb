/*
 * Data holder: status and msg Strings plus one DataBean that carries only a title String.
 */
package com.user.quchelian.qcl.bean;

public class GGbean {

    private String status;
    private String msg;
    /**
     * A single object, null until set; calling getData().getTitle() while it is null throws
     * NullPointerException.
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
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
