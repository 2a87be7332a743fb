/*
 * Draws a vertical strip of index letters, A–Z and # until reset replaces them, each in an equal
 * share of the height inside the padding. dispatchTouchEvent maps the finger's y to a letter
 * index, stores it in choose and reports it to the listener. onDraw reads choose to tint the whole
 * strip and colour that letter. Releasing or cancelling clears choose without a callback.
 */
package com.user.quchelian.qcl.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * SideBar   右侧字母索引条
 * Draws its letters top to bottom in equal cells. Touching or dragging over it reports the index
 * and letter under the finger to the OnLetterChangedListener, once per change of letter.
 */
public class SideBar extends View {

    private static final String[] DEFAULT_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private List<String> letters = new ArrayList<String>(Arrays.asList(DEFAULT_LETTERS));
    private OnLetterChangedListener onLetterChangedListener;
    /**
     * Index of the touched letter, -1 while not touched.
     */
    private int choose = -1;
    private Paint paint = new Paint();
    private float textSize;
    private int textColor = Color.parseColor("#666666");
    private int textColorChoose = Color.parseColor("#1E88E5");
    private int backgroundTouched = Color.parseColor("#33000000");

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 重新设置索引字母
     */
    public void reset(List<String> letters) {
        // The caller's list is copied, so later changes to it do not alter the strip. A null list
        // gives an empty strip that draws nothing and passes touches on.
        this.letters = new ArrayList<String>();
        if (letters != null) {
            this.letters.addAll(letters);
        }
        // Clearing the selection stops choose from pointing past the end of a shorter list.
        choose = -1;
        invalidate();
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = letters.size();
        if (size == 0) {
            return;
        }
        if (choose != -1) {
            canvas.drawColor(backgroundTouched);
        }
        int width = getWidth();
        // For example, 540 pixels of content and 27 letters give 20-pixel cells. The text is then
        // at most 16 pixels, smaller than 12sp on a dense screen.
        float cellHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / size;
        // Letters shrink when the cells are smaller than the default text size.
        paint.setTextSize(Math.min(textSize, cellHeight * 0.8f));
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < size; i++) {
            paint.setColor(i == choose ? textColorChoose : textColor);
            float centerY = getPaddingTop() + cellHeight * i + cellHeight / 2;
            float baseline = centerY - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letters.get(i), width / 2f, baseline, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int size = letters.size();
        if (size == 0) {
            return super.dispatchTouchEvent(event);
        }
        float y = event.getY() - getPaddingTop();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // For example, y = 100 of 540 with 27 letters gives 100 / 540 * 27 = 5, the letter F. A
        // drag above or below the strip is clamped to the first or last letter.
        int index = contentHeight > 0 ? (int) (y / contentHeight * size) : 0;
        if (index < 0) {
            index = 0;
        } else if (index >= size) {
            index = size - 1;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                // performClick runs only on a real release, so a cancelled touch never counts as a
                // click.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                break;
            default:
                // Moves within the same cell do not repeat the callback. ACTION_DOWN also lands
                // here, so the first touch reports its letter at once.
                if (index != choose) {
                    choose = index;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onChange(index, letters.get(index));
                    }
                    invalidate();
                }
                break;
        }
        // Returning true claims ACTION_DOWN, which is needed to receive the moves that follow.
        // Because super is skipped, onTouchEvent and any OnTouchListener never see these events.
        return true;
    }

    public interface OnLetterChangedListener {
        void onChange(int index, String letter);
    }
}
