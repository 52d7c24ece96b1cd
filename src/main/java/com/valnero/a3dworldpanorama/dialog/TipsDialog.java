/*
 * Reusable centered confirm dialog whose title, message and button labels are set through chained
 * setters after construction. The ok and cancel buttons call the listener and then dismiss, while
 * the close icon dismisses without any callback.
 */
package com.valnero.a3dworldpanorama.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bfjrearth.earthdqjjdt.R;
import com.yingyongduoduo.ad.utils.ScreenUtils;

public class TipsDialog extends Dialog implements View.OnClickListener {

    private final Context context;

    private TipsListener listener;

    private TextView okButton;
    private TextView cancelButton;
    private TextView titleText;
    private TextView tipsText;


    public TipsDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_tips);

        Window window = this.getWindow();
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            params = window.getAttributes();
        }
        if (params != null) {
            params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            // Ninety percent of the screen width and only as tall as its content.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        tipsText = findViewById(R.id.tips);
        okButton = findViewById(R.id.bt_ok);
        cancelButton = findViewById(R.id.tvCancel);
        titleText = findViewById(R.id.text1);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
    }

    /**
     * An empty or null label hides the cancel button, leaving a single-button notice; a non-empty
     * one sets the text and shows the button.
     */
    public TipsDialog setCancelText(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            cancelButton.setText(tip);
            cancelButton.setVisibility(View.VISIBLE);
        } else  {
            cancelButton.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) rather than overriding it, so a String argument sets
     * the in-layout title view; empty input keeps the layout's title.
     */
    public TipsDialog setTitle(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            titleText.setText(tip);
        }
        return this;
    }

    /**
     * Empty input leaves the ok button's layout text unchanged.
     */
    public TipsDialog setOkText(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            okButton.setText(tip);
        }
        return this;
    }

    public TipsDialog setListener(TipsListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only a non-empty message sets the text and makes the view visible; empty input leaves the
     * view as it was.
     */
    public TipsDialog setTipsText(String tips) {
        if (!TextUtils.isEmpty(tips)) {
            tipsText.setText(tips);
            tipsText.setVisibility(View.VISIBLE);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener runs before dismiss, so it sees the dialog still showing.
        if (id == R.id.bt_ok) {
            if (listener != null) {
                listener.onConfirm();
            }
            this.dismiss();
        } else if (id == R.id.tvCancel) {
            if (listener != null) {
                listener.onCancel();
            }
            this.dismiss();

        } else if (id == R.id.ivClose) {
            // The close icon dismisses without onConfirm or onCancel.
            this.dismiss();
        }
    }

    public interface TipsListener {
        void onConfirm();

        void onCancel();
    }
}
