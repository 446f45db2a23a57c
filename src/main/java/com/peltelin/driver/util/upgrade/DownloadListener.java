/*
 * Turns download callbacks for one upgrade DownloadTask into messages on the manager's handler, so
 * the upgrade UI reacts on that handler's looper. Stop, error and delete all post the same code
 * -5, progress posts 4 with its sizes, and completion posts 5.
 */
package com.peltelin.driver.util.upgrade;

import android.os.Message;
import android.util.Log;

import com.peltelin.driver.util.download.Downloader;

class DownloadListener implements Downloader.Listener {
    final UpgradeManager.DownloadTask task;

    DownloadListener(UpgradeManager.DownloadTask downloadTask) {
        this.task = downloadTask;
    }

    @Override
    public void onStop(String url) {
        Log.i("rocapp", "DownloadListener onStop");
        // Stop shares code -5 with onError and onDelete, so UpgradeHandler shows the same retry
        // dialog for all three.
        this.task.manager.handler.sendEmptyMessage(-5);
    }

    @Override
    public void onProgressUpdate(String url, long total, long current) {
        Log.i("rocapp", "DownloadListener onProgressUpdate progress=" + current + " total=" + total);
        // obtainMessage reuses a pooled Message, and the sizes travel in its int fields rather
        // than in a payload object.
        Message msg = this.task.manager.handler.obtainMessage(4);
        // Both long sizes are narrowed to int to fit arg1 and arg2, and UpgradeHandler reads them
        // back in that order as (total, current).
        msg.arg1 = (int) total;
        msg.arg2 = (int) current;
        this.task.manager.handler.sendMessage(msg);
    }

    @Override
    public void onError(String url, String message) {
        Log.i("rocapp", "DownloadListener onError");
        this.task.manager.handler.sendEmptyMessage(-5);
    }

    @Override
    public void onDelete(String url) {
        Log.i("rocapp", "DownloadListener onDelete");
        this.task.manager.handler.sendEmptyMessage(-5);
    }

    @Override
    public void onComplete(String url) {
        Log.i("rocapp", "DownloadListener onComplete");
        this.task.manager.handler.sendEmptyMessage(5);
    }
}
