/*
 * Reports a result as one object, a raw list, or a failure message.
 */
package com.user.quchelian.qcl.http;

import java.util.List;

public interface MyCallBack {
    void onSuccess(int code, Object data);
    void onSuccessList(int code, List list);
    void onFail(int code, String msg);
}
