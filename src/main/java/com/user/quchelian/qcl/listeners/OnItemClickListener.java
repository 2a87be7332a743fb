/*
 * Callback for a RecyclerView item click, giving the clicked view and its position.
 */
package com.user.quchelian.qcl.listeners;

import android.view.View;

/**
 * Description   : RecyclerView.item 点击回调
 */
public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
