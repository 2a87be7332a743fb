/*
 * Holds a status, a message and a list of entries, each with a type_id, name and image string.
 */
package com.user.quchelian.qcl.bean;

import java.util.List;

public class ZIFLbean {

    private String status;
    private String msg;
    /**
     * Null until setData runs; getData hands back the same list object, so edits made through it
     * affect this holder.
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

    /**
     * Adds image to ZFLbean's entry fields, but the two nested types are separate and neither
     * extends the other.
     */
    public static class DataBean {
        private int type_id;
        private String name;
        private String image;

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
