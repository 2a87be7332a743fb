/*
 * Holds one tips item view that spans the container's full width. setText shows the given text and
 * moves that view vertically to follow a side bar position. All three constructors lead to init,
 * which creates the child and adds it once.
 */
package com.user.quchelian.qcl.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 *
 * SideBarTipsView   显示对应索引字母的视图容器
 */
public class QuickSideBarTipsView extends RelativeLayout {

    private QuickSideBarTipsItemView mTipsView;

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mTipsView = new QuickSideBarTipsItemView(context, attrs);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mTipsView, layoutParams);
    }

    /**
     * 设置SideBar提示框显示的字、高度
     * @param text 显示的字
     * @param index SideBar索引值
     * @param y SideBar的Y坐标
     */
    public void setText(String text, int index, float y) {
        mTipsView.setText(text);
        // The cast holds because init added the child with RelativeLayout.LayoutParams.
        LayoutParams layoutParams = (LayoutParams) mTipsView.getLayoutParams();
        // The top edge is raised by the container width divided by 2.8, then truncated to int. For
        // example, a width of 280 and y of 500 gives a topMargin of 400.
        layoutParams.topMargin = (int) (y - getWidth()/2.8);
        mTipsView.setLayoutParams(layoutParams);
    }
}
