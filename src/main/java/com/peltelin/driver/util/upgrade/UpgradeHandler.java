/*
 * Handles upgrade status codes on the given looper and turns each into an action on
 * UpgradeManager. Negative codes are errors. Most of them show a localized message through
 * showError, while -5 offers a cancel or retry dialog in the current activity. The codes 1, 3, 4
 * and 5 show check loading, start the download, update progress and end the download. A message is
 * handled only while the manager's handler still matches the recorded
 * UpgradeManager.handlerHashCode.
 */
package com.peltelin.driver.util.upgrade;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.didi.sdk.business.api.DialogServiceHolder;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.tools.utils.ActivityUtil;
import com.peltelin.driver.R;
import com.peltelin.driver.gsui.base.ContextProvider;
import com.peltelin.driver.gsui.base.RawActivity;
import com.peltelin.driver.sdk.util.ResourceUtil;

class UpgradeHandler extends Handler {
    final UpgradeManager manager;

    UpgradeHandler(UpgradeManager upgradeManager, Looper looper) {
        super(looper);
        this.manager = upgradeManager;
    }

    @Override
    public void handleMessage(Message msg) {
        BaseRawActivity activity;

        // When the manager's current handler no longer has the recorded hash code, the message is
        // dropped and pending messages with the same code are removed from that handler, so older
        // messages do not reach the UI.
        if (UpgradeManager.handlerHashCode != this.manager.handler.hashCode()) {
            this.manager.handler.removeMessages(msg.what);
            return;
        }
        // Any code without its own case, including 0 and 2, falls through to the generic default
        // error.
        switch (msg.what) {
            case -10:
                Log.i("rocapp", "ERROR_OTA_JNI");
                this.manager.showError(ResourceUtil.getString(ContextProvider.getAppContext(), R.string.txt_upgrade_error_ota_jni));
                return;
            case -9:
                Log.i("rocapp", "ERROR_OTA_NO_ENOUGH_SPACE");
                this.manager.showError(ResourceUtil.getString(ContextProvider.getAppContext(), R.string.txt_upgrade_error_ota_no_enough_space));
                return;
            case -8:
                Log.i("rocapp", "ERROR_RESPONSE_APK_UPGRADE_ERROR");
                this.manager.showError(ResourceUtil.getString(ContextProvider.getAppContext(), R.string.txt_upgrade_error_response_apk_upgrade_error));
                return;
            case -7:
                Log.i("rocapp", "ERROR_DOWNLOAD_APK_DELETE");
                this.manager.showError(ResourceUtil.getString(ContextProvider.getAppContext(), R.string.txt_upgrade_error_download_apk_delete));
                return;
            case -6:
                Log.i("rocapp", "ERROR_DOWNLOAD_APK_STOP");
                this.manager.showError(ResourceUtil.getString(ContextProvider.getAppContext(), R.string.txt_upgrade_error_download_apk_stop));
                return;
            // DownloadListener posts -5 for stop, error and delete alike, so those callbacks
            // arrive here rather than at -6 or -7.
            case -5:
                Log.i("rocapp", "ERROR_DOWNLOAD_APK_ERROR");
                activity = RawActivity.getCurrentActivity();
                // When no current activity is valid, the error is dropped without a dialog and
                // without calling showError.
                if (!ActivityUtil.isInvalid(activity)) {
                    // Builds a cancel button with type 2 and a highlighted retry button with type
                    // 1, and hands the choice to RetryListener together with this handler.
                    DialogServiceHolder.getInstance().showDialog(activity, new DialogServiceProvider.DialogInfo.Builder().setContent(activity.getString(R.string.txt_error_upgrade)).addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setType(2).setText(activity.getString(R.string.cancel)).build()).addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setType(1).setHighlight(true).setText(activity.getString(R.string.txt_upgrade_retry)).build()).build(), new RetryListener(this));
                    return;
                }
                return;
            case -4:
                Log.i("rocapp", "ERROR_RESPONSE_APK_UPGRADE_MSG");
                this.manager.showError(ResourceUtil.getString(ContextProvider.getAppContext(), R.string.txt_upgrade_error_response_apk_upgrade_msg));
                return;
            case -3:
                Log.i("rocapp", "ERROR_REQUEST_APK_UPGRADE_MSG");
                this.manager.showError(ResourceUtil.getString(ContextProvider.getAppContext(), R.string.txt_upgrade_error_request_apk_upgrade_msg));
                return;
            case -2:
                Log.i("rocapp", "ERROR_GET_LOCAL_APK_MD5");
                this.manager.showError(ResourceUtil.getString(ContextProvider.getAppContext(), R.string.txt_upgrade_error_get_loacl_apk_md5));
                return;
            case -1:
                Log.i("rocapp", "ERROR_GET_LOCAL_APK_FILE_NAME");
                this.manager.showError(ResourceUtil.getString(ContextProvider.getAppContext(), R.string.txt_upgrade_error_get_loacl_apk_file_name));
                return;
            case 1:
                this.manager.showCheckLoading();
                Log.i("rocapp", "MSG_CHECK_LOADING_BEGIN");
                return;
            case 3:
                this.manager.showDownloadBegin();
                Log.i("rocapp", "MSG_DOWNLOAD_APK_BEGIN");
                return;
            case 4:
                // arg1 carries the total and arg2 the current size, in the order DownloadListener
                // packs them.
                this.manager.onDownloadProgress(msg.arg1, msg.arg2);
                Log.i("rocapp", "MSG_DOWNLOAD_APK_DOING");
                return;
            case 5:
                this.manager.onDownloadEnd();
                Log.i("rocapp", "MSG_DOWNLOAD_APK_END");
                return;
            default:
                Log.i("rocapp", "ERROR_DEFAULT");
                this.manager.showError(ResourceUtil.getString(ContextProvider.getAppContext(), R.string.txt_upgrade_error_default));
                return;
        }
    }
}
