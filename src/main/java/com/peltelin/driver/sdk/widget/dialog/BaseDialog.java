package com.peltelin.driver.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.peltelin.driver.R;

/**
 * Dialog parent: a content area that subclasses fill, above a cancel and a confirm button and a
 * loading button that is hidden until a subclass shows it. Cancel dismisses the dialog.
 */
public class BaseDialog extends Dialog {
    public final Button loadingButton;
    public final Button confirmButton;
    public final Button cancelButton;

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_dialog_layout);
        this.loadingButton = findViewById(R.id.base_dialog_loading);
        this.confirmButton = findViewById(R.id.base_dialog_confirm);
        this.cancelButton = findViewById(R.id.base_dialog_cancel);
        this.cancelButton.setOnClickListener(v -> dismiss());
    }

    public void setContentLayout(int layout) {
        ViewGroup content = findViewById(R.id.base_dialog_content);
        LayoutInflater.from(getContext()).inflate(layout, content, true);
    }
}
