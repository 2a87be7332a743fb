/*
 * Holds a custom permission name as a string constant that code can refer to.
 */
package com.user.quchelian.qcl;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.user.quchelian.qcl.permission.JPUSH_MESSAGE";
    }
}
