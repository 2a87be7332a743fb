// Stand-in for the SVProgressHUD view library (not served by a registry): a small progress dialog; the app only asks whether it shows and dismisses it.
package com.bigkoo.svprogresshud;

import android.app.Dialog;
import android.content.Context;

public class SVProgressHUD {
    private final Dialog dialog;

    public SVProgressHUD(Context context) {
        dialog = new Dialog(context);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
