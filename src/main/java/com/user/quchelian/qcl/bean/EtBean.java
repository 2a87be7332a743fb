package com.user.quchelian.qcl.bean;

/**
 * EventBus event: a type name and, for results, a code (e.g. the WeChat errCode or a reply status).
 */
public class EtBean {

    private String type;
    private int code;

    public EtBean(String type) {
        this.type = type;
    }

    public EtBean(String type, int code) {
        this.type = type;
        this.code = code;
    }

    /** For reply statuses, which arrive as Strings ("1", "0"). */
    public EtBean(String type, String code) {
        this(type, Integer.parseInt(code));
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
