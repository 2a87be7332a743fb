/*
 * Callback for a tap on a list row or on a tagged view inside it.
 */
package com.user.quchelian.qcl.callback;

import android.view.View;

public interface OnListItemClickListener {
    void OnItemClickListener(View view, int position);

    void OnViewClickListener(View view,int position, String tag);
}
