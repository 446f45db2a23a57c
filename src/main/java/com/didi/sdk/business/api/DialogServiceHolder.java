package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelin.driver.R;

/**
 * The app's dialog service: builds the dialog from its info, the text above a row of buttons,
 * highlighted buttons in the highlight colour.
 */
public final class DialogServiceHolder implements DialogServiceProvider {
    private static final DialogServiceHolder INSTANCE = new DialogServiceHolder();

    public static DialogServiceHolder getInstance() {
        return INSTANCE;
    }

    @Override
    public void showDialog(Activity activity, DialogInfo info, DialogListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView content = new TextView(activity);
        content.setText(info.content);
        content.setPadding(0, 0, 0, padding);
        root.addView(content);
        LinearLayout row = new LinearLayout(activity);
        for (DialogInfo.DialogButtonInfo buttonInfo : info.buttons) {
            Button button = new Button(activity);
            button.setText(buttonInfo.text);
            button.setBackgroundResource(R.drawable.dialog_button_selector);
            button.setTextColor(activity.getResources().getColor(buttonInfo.highlight
                    ? R.color.color_dialog_button_highlight : R.color.color_dialog_button_text));
            button.setOnClickListener(v -> listener.onClick(dialog, buttonInfo.type));
            row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        dialog.setContentView(root);
        dialog.show();
    }
}
