/*
 * Centered consent dialog that back and outside touches cannot dismiss, so the user must press one
 * of its two buttons. Two text links open ProtocolActivity with codes 2 and 1 while the dialog
 * stays up. The two buttons dismiss first and then report onOpen or onClose to the listener.
 */
package com.valnero.a3dworldpanorama.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.act.ProtocolActivity;

public class PrivacyDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private PrivacyListener listener;

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_privacy_policy);
        // With cancelable false, outside touches cannot cancel either, so no separate
        // outside-touch call is needed.
        setCancelable(false);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            params = window.getAttributes();
        }
        if (params != null) {
            // The context must be an Activity, because the display metrics come from its window
            // manager; the width is ninety percent of the display's pixel width.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            params.width = (int) (displayMetrics.widthPixels * 0.9);
            window.setAttributes(params);
        }

        findViewById(R.id.tvPrivacy).setOnClickListener(this);
        findViewById(R.id.tvUserAgreement).setOnClickListener(this);
        findViewById(R.id.btOpen).setOnClickListener(this);
        findViewById(R.id.btClose).setOnClickListener(this);
    }

    public PrivacyDialog setListener(PrivacyListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPrivacy:
                ProtocolActivity.start(context, 2);
                break;
            case R.id.tvUserAgreement:
                ProtocolActivity.start(context, 1);
                break;
            case R.id.btOpen:
                this.dismiss();
                // Dismissed before the callback, so a listener that opens another screen does so
                // with this dialog already closed.
                if (listener != null) {
                    listener.onOpen();
                }
                break;
            case R.id.btClose:
                this.dismiss();
                if (listener != null) {
                    listener.onClose();
                }
                break;
            default:
                break;
        }
    }

    /**
     * onOpen follows btOpen and onClose follows btClose; neither fires for the link clicks.
     */
    public interface PrivacyListener {
        void onOpen();

        void onClose();
    }
}
