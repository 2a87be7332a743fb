package com.user.quchelian.qcl.TextSwitcher;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * 垂直滚动的公告栏
 * Shows the strings of setTextList one after another: each line slides up out of view while the
 * next one slides in from below, stays textStillTime ms, and the list starts over after the last
 * line.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private static final int FLAG_START_AUTO_SCROLL = 0;
    private static final int FLAG_STOP_AUTO_SCROLL = 1;

    private Context mContext;
    private float mTextSize = 16;
    private int mPadding = 5;
    private int textColor = Color.BLACK;
    /**
     * Time one line stays before the next one comes in, and time of the in/out animation, in ms.
     */
    private long textStillTime = 3000;
    private long animDuration = 300;

    private ArrayList<String> textList = new ArrayList<String>();
    /**
     * Index of the line shown now; -1 until the first line is shown.
     */
    private int currentId = -1;
    private Handler handler;

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FLAG_START_AUTO_SCROLL:
                        if (textList.size() > 0) {
                            currentId++;
                            showText(textList.get(currentId % textList.size()));
                        }
                        // The next line is queued even for an empty list, so lines added later
                        // still show up while the scroll runs.
                        handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, textStillTime);
                        break;
                    case FLAG_STOP_AUTO_SCROLL:
                        handler.removeMessages(FLAG_START_AUTO_SCROLL);
                        break;
                }
            }
        };
    }

    /**
     * 设置文字大小(sp)、左右边距(px)和颜色。
     * Must be called before the first line is shown: the two TextViews are made here.
     */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        this.textColor = textColor;
        if (getChildCount() == 0) {
            setFactory(this);
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof TextView) {
                    styleText((TextView) child);
                }
            }
        }
    }

    /**
     * 设置进入和退出的动画时长
     */
    public void setAnimTime(long animDuration) {
        this.animDuration = animDuration;
        // Relative-to-self translation: the new line comes up one full height from below and the
        // old one leaves one full height upwards.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        in.setInterpolator(mContext, android.R.anim.accelerate_decelerate_interpolator);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        out.setInterpolator(mContext, android.R.anim.accelerate_decelerate_interpolator);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 设置每行停留的时长
     */
    public void setTextStillTime(long time) {
        textStillTime = time;
    }

    /**
     * 设置数据源; the list is copied, so later changes of the caller's list need another call.
     */
    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        if (titles != null) {
            textList.addAll(titles);
        }
        currentId = -1;
    }

    /**
     * 开始滚动. The first line shows at once. Calling it again restarts the cycle instead of
     * queueing a second one.
     */
    public void startAutoScroll() {
        if (getChildCount() == 0) {
            setFactory(this);
        }
        handler.removeMessages(FLAG_START_AUTO_SCROLL);
        handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
    }

    /**
     * 停止滚动. Safe before startAutoScroll and setTextList.
     */
    public void stopAutoScroll() {
        handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
    }

    /**
     * Same as TextSwitcher.setText, but the next view is taken as the one after getDisplayedChild()
     * (the host's ViewAnimator keeps its own displayed child, which getNextView does not read).
     */
    private void showText(CharSequence text) {
        if (getChildCount() == 0) {
            return;
        }
        View next = getChildAt((getDisplayedChild() + 1) % getChildCount());
        if (next instanceof TextView) {
            ((TextView) next).setText(text);
        }
        showNext();
    }

    @Override
    public View makeView() {
        TextView t = new TextView(mContext);
        t.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        styleText(t);
        return t;
    }

    private void styleText(TextView t) {
        t.setPadding(mPadding, 5, mPadding, 5);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(FLAG_START_AUTO_SCROLL);
    }
}
