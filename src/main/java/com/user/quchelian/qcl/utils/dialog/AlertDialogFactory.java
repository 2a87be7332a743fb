package com.user.quchelian.qcl.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

/**
 * 提示对话框工厂. getAlertDialog builds the dialog and shows it at once. The title and the negative
 * button are left out when their text is null. A button click closes the dialog, then calls its
 * listener (which may finish the activity).
 */
public class AlertDialogFactory {
    private Context mContext;

    private AlertDialogFactory(Context context) {
        mContext = context;
    }

    public static AlertDialogFactory createFactory(Context context) {
        return new AlertDialogFactory(context);
    }

    public AlertDialog getAlertDialog(String title, String message, String positiveText, String negativeText,
                                      final OnClickListener positiveListener, final OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        // The buttons get no-op handlers here; the real handlers are set after show() so they
        // can pass the dialog and the button view to the listener.
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, null);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, null);
        }
        final AlertDialog dialog = builder.create();
        dialog.show();
        bind(dialog, DialogInterface.BUTTON_POSITIVE, positiveListener);
        bind(dialog, DialogInterface.BUTTON_NEGATIVE, negativeListener);
        return dialog;
    }

    private static void bind(final AlertDialog dialog, int which, final OnClickListener listener) {
        Button button = dialog.getButton(which);
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, v);
                }
            }
        });
    }

    public interface OnClickListener {
        void onClick(AlertDialog dialog, View view);
    }
}
