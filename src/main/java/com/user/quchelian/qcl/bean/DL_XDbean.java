/*
 * Data holder: status and msg Strings plus a single DataBean object, not a list, of five String
 * values.
 */
package com.user.quchelian.qcl.bean;

public class DL_XDbean {

    private String status;
    private String msg;
    /**
     * One object, null until setData is called.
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

    /**
     * All five fields are Strings, timestamp included, so they are kept as given with no parsing
     * or conversion.
     */
    public static class DataBean {
        /**
         * Null when absent; the getters return null rather than an empty string.
         */
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * Stored as given; nothing here checks it against the other four fields.
         */
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
