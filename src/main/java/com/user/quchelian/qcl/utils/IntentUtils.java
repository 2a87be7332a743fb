/*
 * Declares an empty class in the utils package; it has no members.
 */
package com.user.quchelian.qcl.utils;

public class IntentUtils {
}
