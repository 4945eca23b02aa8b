package com.torreren.metrotvnetwork.utils;

import android.app.ProgressDialog;
import android.content.Context;

/** A "please wait" dialog that can't be cancelled, shown while a request runs. */
public class ProgressDialogUtils {
    private final ProgressDialog progressDialog;

    public ProgressDialogUtils(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        // Back and outside taps cannot close it; only dismiss can.
        progressDialog.setCancelable(false);
    }

    public void showProgressDialog() {
        progressDialog.show();
    }

    public void dismiss() {
        // Does nothing if the dialog was never shown or is already gone.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
