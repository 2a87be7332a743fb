/*
 * Shows a two-button confirmation dialog whose message is fixed at construction. Each showDialog
 * call builds and shows a fresh AlertDialog, replacing the one held in the dialog field.
 */
package com.user.quchelian.qcl.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认对话框: shows the message with 取消 / 确定. 确定 closes the dialog and calls onOK, 取消
 * only closes it.
 */
public class KKDialog {
    private Context mContext;
    private String message;
    private AlertDialog dialog;

    public KKDialog(Context context, String message) {
        this.mContext = context;
        this.message = message;
    }

    public void showDialog(final OkListener okListener) {
        dialog = new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Closing the dialog is all 取消 does; it has no callback of its own.
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The dialog is closed before onOK runs, so the listener can open another
                        // dialog or leave the screen. A null listener makes 确定 act like 取消.
                        dialogInterface.dismiss();
                        if (okListener != null) {
                            okListener.onOK();
                        }
                    }
                })
                .create();
        dialog.show();
    }

    public interface OkListener {
        void onOK();
    }
}
