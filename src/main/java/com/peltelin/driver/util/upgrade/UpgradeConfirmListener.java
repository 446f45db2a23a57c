/*
 * When clicked, builds a new DownloadTask for the update URL in the manager's updateInfo, stores
 * it on the manager and starts it.
 */
package com.peltelin.driver.util.upgrade;

import android.view.View;

import com.peltelin.driver.sdk.log.DriverLogFactory;

class UpgradeConfirmListener implements View.OnClickListener {
    final UpgradeManager manager;

    UpgradeConfirmListener(UpgradeManager upgradeManager) {
        this.manager = upgradeManager;
    }

    @Override
    public void onClick(View view) {
        DriverLogFactory.getLogger().info("UpgradeManager  ------> going update can cancel");
        // Overwrites the manager's task reference, so a second click replaces the earlier task.
        this.manager.downloadTask = this.manager.new DownloadTask(this.manager.updateInfo.mData.mUpdateurl);
        this.manager.downloadTask.start();
    }
}
