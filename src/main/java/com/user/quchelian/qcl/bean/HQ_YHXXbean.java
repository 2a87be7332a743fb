/*
 * Holds a status string, a message string and one nested record of phone, name, headimg and
 * service_phone strings plus a double money value. Each setter keeps its argument as given and
 * each getter returns it unchanged; data is null until setData is called.
 */
package com.user.quchelian.qcl.bean;

public class HQ_YHXXbean {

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
        private String phone;
        private String name;
        private String headimg;
        /**
         * A double, so an unset money value reads 0.0 and binary rounding applies, e.g. 0.1 + 0.2
         * yields 0.30000000000000004.
         */
        private double money;
        private String service_phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }
    }
}
