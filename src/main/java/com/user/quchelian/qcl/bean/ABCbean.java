package com.user.quchelian.qcl.bean;

/**
 * One letter of the A–Z index.
 */
public class ABCbean {

    private String ABC;

    public ABCbean(String ABC) {
        this.ABC = ABC;
    }

    public String getABC() {
        return ABC;
    }

    public void setABC(String ABC) {
        this.ABC = ABC;
    }
}
