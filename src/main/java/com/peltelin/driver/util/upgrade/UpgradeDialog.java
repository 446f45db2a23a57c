/*
 * Shows a dialog that the back key cannot dismiss, with an upgrade title, message text and a ring
 * that shows download progress as a percentage. The constructor finds every view once, so the
 * other methods depend on it having run. showDownloading hides the download icon, shows the ring
 * and swaps the confirm and cancel buttons for a loading button that cannot be clicked.
 * hideProgress brings back the icon and hides the ring but leaves the buttons as they are.
 * updateProgress turns raw counts into a percentage from 0 to 100.
 */
package com.peltelin.driver.util.upgrade;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.sdk.tools.widgets.RingProgressBar;
import com.peltelin.driver.R;
import com.peltelin.driver.sdk.log.DriverLogFactory;
import com.peltelin.driver.sdk.util.ResourceUtil;
import com.peltelin.driver.sdk.widget.dialog.BaseDialog;

public class UpgradeDialog extends BaseDialog {

    /**
     * Serves as both the ring's maximum and the clamp ceiling for the computed percent.
     */
    private static final int MAX_PROGRESS = 100;

    private ImageView downloadIcon;
    private RingProgressBar progressBar;
    private LinearLayout progressLayout;
    private TextView progressValue;
    private EditText msgsEditText;
    private TextView titleView;

    public UpgradeDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        super.setContentLayout(R.layout.update_dialog_layout);
        this.downloadIcon = findViewById(R.id.update_dialog_download_icon);
        this.progressBar = findViewById(R.id.update_dialog_progress_bar);
        this.progressLayout = findViewById(R.id.update_dialog_progress);
        this.progressValue = findViewById(R.id.update_dialog_progress_value);
        this.titleView = findViewById(R.id.update_dialog_title);
        this.msgsEditText = findViewById(R.id.update_dialog_msgs_et);
        this.msgsEditText.setCursorVisible(false);
        // Back presses and outside taps cannot dismiss the dialog, so it closes only through
        // removeDialog or dismiss.
        setCancelable(false);
        this.progressBar.setmMax(MAX_PROGRESS);
    }

    public void setMessageText(String text) {
        this.msgsEditText.setVisibility(View.VISIBLE);
        this.msgsEditText.setText(text);
    }

    public void setTitleText(String text) {
        this.titleView.setText(text);
    }

    public void updateProgress(int max, int progress) {
        // Divides in double, so max 2048 and progress 512 give 25. With max 0, a positive progress
        // gives Infinity, which the cast turns into Integer.MAX_VALUE and the clamp then caps at
        // 100, while 0/0 gives NaN, which casts to 0.
        int value = (int) ((double) progress / max * 100.0d);
        // Only the upper bound is clamped, so a progress above max shows 100.
        if (value > MAX_PROGRESS) {
            value = MAX_PROGRESS;
        }
        this.progressBar.setProgress(value);
        this.progressValue.setText(String.valueOf(value));
    }

    public void showDownloading() {
        this.downloadIcon.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
        this.progressLayout.setVisibility(View.VISIBLE);
        showLoadingButton(ResourceUtil.getString(getContext(), R.string.txt_upgrade_percent));
    }

    public void hideProgress() {
        this.downloadIcon.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
        this.progressLayout.setVisibility(View.GONE);
    }

    /**
     * The loading button takes the place of the inherited confirm and cancel buttons and cannot be
     * clicked, which leaves no way to act until the dialog is removed.
     */
    public void showLoadingButton(String text) {
        this.loadingButton.setText(text);
        this.loadingButton.setTextColor(getContext().getResources().getColor(R.color.color_update_dialog_loading));
        this.loadingButton.setVisibility(View.VISIBLE);
        this.loadingButton.setClickable(false);
        this.loadingButton.setBackgroundResource(R.drawable.dialog_button_selector);
        this.confirmButton.setVisibility(View.GONE);
        this.cancelButton.setVisibility(View.GONE);
    }

    /**
     * Dismisses the dialog first and then clears the click listeners; any exception from either
     * step is logged and swallowed, so the caller never sees it.
     */
    public void removeDialog() {
        try {
            dismiss();
            this.confirmButton.setOnClickListener(null);
            this.loadingButton.setOnClickListener(null);
        } catch (Exception e) {
            DriverLogFactory.getLogger().error("removeDialog-exception");
        }
    }
}
