/*
 * Dialog base that owns one lazily created platform ProgressDialog, which subclasses show while a
 * request runs and dismiss when its result event arrives.
 */
package com.valnero.a3dworldpanorama.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class BaseProgressDialog extends Dialog {

    private ProgressDialog progressDialog;

    public BaseProgressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        // Created on first use from this dialog's own context and then reused by later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());  
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog.show();
    }
}
