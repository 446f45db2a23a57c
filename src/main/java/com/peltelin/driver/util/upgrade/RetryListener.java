package com.peltelin.driver.util.upgrade;

import android.content.DialogInterface;

import com.didi.sdk.business.api.DialogServiceProvider;

/**
 * Listener of the download-error dialog: retry (type 1) starts the same download again, cancel
 * (type 2) gives the upgrade up and closes the upgrade dialog too.
 */
class RetryListener implements DialogServiceProvider.DialogListener {
    final UpgradeHandler handler;

    RetryListener(UpgradeHandler upgradeHandler) {
        this.handler = upgradeHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int type) {
        dialog.dismiss();
        if (type == 1) {
            this.handler.manager.downloadTask.start();
        } else {
            this.handler.manager.dialog.removeDialog();
        }
    }
}
