/*
 * Draws the letter-index tip: a filled blue circle with a small triangle on its right, and the
 * current letter centred on the circle in white. setText stores the letter and schedules a redraw.
 * onMeasure sizes the view from the width it is given, and onDraw rebuilds the shape from the
 * current size on each pass.
 */
package com.user.quchelian.qcl.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * QuickSideBarTipsItemView   索引字母提示气泡
 * A round bubble with a point on its right side (towards the SideBar) and the letter in its
 * centre. It is as high as it is wide; QuickSideBarTipsView moves it up and down.
 */
public class QuickSideBarTipsItemView extends View {

    /**
     * While this is empty, onDraw draws nothing at all, not even the bubble.
     */
    private String mText = "";
    private Paint mBackgroundPaint;
    private Paint mTextPaint;
    private Path mBackgroundPath = new Path();
    private RectF mBackgroundRect = new RectF();

    public QuickSideBarTipsItemView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setColor(Color.parseColor("#1E88E5"));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * 设置显示的字母
     */
    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the parent still wins over the width, which is why onDraw works
        // from the smaller side.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Square, as wide as the tips container gives.
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        float size = Math.min(width, height);
        // With a 140-pixel square, radius is 50 and cx is 70. The triangle tip then lands at cx +
        // 67.5 = 137.5, just inside the right edge, and the 2.8 divisor is what leaves that room.
        float radius = size / 2.8f;
        float cx = width - size / 2;
        float cy = height / 2;

        // circle plus a triangle pointing right
        mBackgroundPath.reset();
        mBackgroundRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mBackgroundPath.addOval(mBackgroundRect, Path.Direction.CW);
        mBackgroundPath.moveTo(cx + radius * 0.7f, cy - radius * 0.7f);
        mBackgroundPath.lineTo(cx + radius * 1.35f, cy);
        mBackgroundPath.lineTo(cx + radius * 0.7f, cy + radius * 0.7f);
        mBackgroundPath.close();
        canvas.drawPath(mBackgroundPath, mBackgroundPaint);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their average puts the middle of
        // the glyphs on cy rather than the baseline.
        float baseline = cy - (fm.ascent + fm.descent) / 2;
        canvas.drawText(mText, cx, baseline, mTextPaint);
    }
}
