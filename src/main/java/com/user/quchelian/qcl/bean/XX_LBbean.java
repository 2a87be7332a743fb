/*
 * Holds a status, a message and a list of entries, each with an id, two text fields, a read marker
 * and a creation value.
 */
package com.user.quchelian.qcl.bean;

import java.util.List;

public class XX_LBbean {

    private String status;
    private String msg;
    /**
     * Null until set; the list reference passed in is stored as is.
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
        private int msg_id;
        private String title;
        private String content;
        /**
         * An int, not a boolean, so any integer can be stored; nothing here limits it to
         * particular values.
         */
        private int is_read;
        /**
         * A 32-bit int, so values above 2,147,483,647 cannot be held; the unit is not fixed by
         * this class.
         */
        private int create_time;

        public int getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(int msg_id) {
            this.msg_id = msg_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }
    }
}
