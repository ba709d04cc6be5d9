package com.obraren.business.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog that asks the user to confirm or cancel.
 */
public class CommonConfirmDialog extends Dialog {

    public interface OnButtonClickListener {
        void onConfirm();

        void onCancel();
    }

    private final TextView contentView;
    private final Button confirmButton;
    private final Button cancelButton;
    private OnButtonClickListener listener;

    /**
     * The views are made here rather than in onCreate, so the texts and the listener can be set
     * before the dialog is shown.
     */
    public CommonConfirmDialog(Context context) {
        super(context);
        contentView = new TextView(context);
        confirmButton = new Button(context);
        cancelButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        cancelButton.setText(android.R.string.cancel);
        // Neither button dismisses the dialog; the listener has to do it. Without a listener,
        // clicks do nothing.
        confirmButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        cancelButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(contentView);
        layout.addView(confirmButton);
        layout.addView(cancelButton);
        setContentView(layout);
    }

    public void setDialogTitle(String title) {
        setTitle(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    /** An empty text keeps the button's own. */
    public void setConfirmText(String text) {
        // text must not be null. Pass "" to keep the default text.
        if (!text.isEmpty()) {
            confirmButton.setText(text);
        }
    }

    public void setCancelText(String text) {
        if (!text.isEmpty()) {
            cancelButton.setText(text);
        }
    }

    /**
     * The listener is read at click time, so it may be set or replaced while the dialog is
     * showing.
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
}
