package com.user.quchelian.qcl.bean;

/**
 * A POI row of the keyword search; the screen only declares a list of them.
 */
public class POIBean {
}
