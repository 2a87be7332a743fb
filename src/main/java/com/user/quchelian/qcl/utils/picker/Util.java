/*
 * Builds a loading dialog entirely in code: a vertical card holding an indeterminate spinner above
 * a message. Every size is converted from dp to pixels through the shared dp helper.
 */
package com.user.quchelian.qcl.utils.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 地址选择工具
 */
public class Util {

    /**
     * 加载对话框: a spinner over msg on a dark rounded card. Not shown yet; the caller shows and
     * dismisses it.
     *
     * @param cancelable  whether back / a touch outside closes it
     * @param themeResId  the dialog's theme, 0 for the default dialog theme
     */
    public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable, int themeResId) {
        Dialog loadingDialog = new Dialog(context, themeResId);
        // The title feature must be requested before setContentView below, or the framework
        // throws.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Sizes are given in dp; at density 2 this 20dp padding becomes 40 pixels.
        int padding = dp(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Mostly opaque black, so the screen behind stays faintly visible.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(context, 8));
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // The spinner is a fixed 40dp square, with the message 10dp below it.
        layout.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));

        TextView tipText = new TextView(context);
        tipText.setText(msg);
        tipText.setTextColor(Color.WHITE);
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(context, 10);
        layout.addView(tipText, textParams);

        loadingDialog.setContentView(layout);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(cancelable);
        if (loadingDialog.getWindow() != null) {
            // The window's own background is cleared, so only the rounded card shows and its
            // corners are not boxed in.
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return loadingDialog;
    }

    /**
     * Scales dp by the screen density and truncates the result: 10dp is 15 pixels at density 1.5,
     * and 13.3 becomes 13 at density 1.33.
     */
    static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
