package com.user.quchelian.qcl.listeners;

import android.view.View;

/**
 * Description  : RecyclerView.item 点击内部View 回调
 */
public interface OnRecyclerItemClickListener {
    /**
     @param which   当前点击的控件ID
     @param type    控件Data
     */
    void onViewClick(View view, int which, String type);
    /**
     * Click on the whole item, as opposed to onViewClick for a control inside it.
     */
    void onItemClick(View view, int which);
}
