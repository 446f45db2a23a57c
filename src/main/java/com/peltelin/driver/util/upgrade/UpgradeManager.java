/*
 * start() checks a remote toggle, sends message 1 and runs check() on a new thread. check()
 * fetches the server reply and sends -3 for a network failure or -4 for an empty or unparseable
 * reply. When the reply carries data, it posts showUpgradeDialog to the main looper. The show* and
 * onDownload* methods run on the handler side and expect dialog to be set; onDownloadEnd also
 * needs downloadTask.
 */
package com.peltelin.driver.util.upgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.peltelin.driver.R;
import com.peltelin.driver.sdk.app.AppInfo;
import com.peltelin.driver.sdk.util.ResourceUtil;
import com.peltelin.driver.util.ApolloUtils;
import com.peltelin.driver.util.download.Downloader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Checks the upgrade server for a newer version, offers it in an UpgradeDialog, downloads the APK
 * and hands it to the system installer. The steps report to the handler, which runs them on the
 * main thread; only the newest manager's handler acts on its messages.
 */
public class UpgradeManager {
    /**
     * Overwritten by every constructor, so it holds the hash of the handler of the most recently
     * created manager.
     */
    static int handlerHashCode;

    /**
     * Static and volatile, so one value serves all managers and is visible on the check thread. If
     * it was never set, the URL begins "null?version=". That has no protocol, so new URL throws
     * MalformedURLException, an IOException, and the handler gets -3.
     */
    private static volatile String serverUrl;

    final Context context;
    final UpgradeHandler handler;
    UpdateInfo updateInfo;
    DownloadTask downloadTask;
    UpgradeDialog dialog;

    /**
     * The context is the activity the dialogs show on; a newer manager silences this one.
     */
    public UpgradeManager(Context context) {
        this.context = context;
        this.handler = new UpgradeHandler(this, Looper.getMainLooper());
        handlerHashCode = this.handler.hashCode();
    }

    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    public void start() {
        if (!ApolloUtils.INSTANCE.getApolloToggle(ApolloUtils.UPDATE_APOLLO)) {
            return;
        }
        handler.sendEmptyMessage(1);
        new Thread(this::check, "upgrade-check").start();
    }

    private void check() {
        String reply;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + "?version="
                    + URLEncoder.encode(AppInfo.getAppVersion(), "UTF-8")).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                // The whole body is collected before decoding, so a multi-byte UTF-8 character
                // split across two reads still decodes correctly.
                reply = out.toString(StandardCharsets.UTF_8.name());
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            handler.sendEmptyMessage(-3);
            return;
        }
        UpdateInfo info;
        try {
            // Gson returns null for an empty body and throws JsonParseException, or its subclass
            // JsonSyntaxException, for malformed text. Both cases end as message -4.
            info = new Gson().fromJson(reply, UpdateInfo.class);
        } catch (JsonParseException e) {
            info = null;
        }
        if (info == null) {
            handler.sendEmptyMessage(-4);
            return;
        }
        // A reply without data means no newer version.
        if (info.mData != null) {
            // A separate final copy, because info is assigned in two places and the lambda needs
            // an effectively final variable.
            UpdateInfo update = info;
            // Posted rather than called directly, because check() runs on a background thread and
            // the dialog must be built on the main looper.
            handler.post(() -> showUpgradeDialog(update));
        }
    }

    private void showUpgradeDialog(UpdateInfo info) {
        updateInfo = info;
        dialog = new UpgradeDialog(context);
        dialog.setTitleText(info.mData.mTitle);
        dialog.setMessageText(info.mData.mMessage);
        dialog.confirmButton.setOnClickListener(new UpgradeConfirmListener(this));
        dialog.show();
    }

    void showCheckLoading() {
        Toast.makeText(context, ResourceUtil.getString(context, R.string.txt_upgrade_checking), Toast.LENGTH_SHORT).show();
    }

    void showDownloadBegin() {
        dialog.showDownloading();
        dialog.updateProgress(100, 0);
    }

    void onDownloadProgress(int total, int current) {
        dialog.updateProgress(total, current);
    }

    void onDownloadEnd() {
        dialog.removeDialog();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared under this name. A content URI is used
        // because the installer is another app and cannot be handed a plain file path.
        Uri apk = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", downloadTask.file);
        intent.setDataAndType(apk, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    void showError(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    class DownloadTask {
        final UpgradeManager manager = UpgradeManager.this;
        final String url;
        final File file;

        DownloadTask(String url) {
            this.url = url;
            // Every download writes the same upgrade.apk in the app's external Downloads directory
            // and truncates the previous copy. A retry from RetryListener restarts this same task,
            // with the same url and file.
            this.file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "upgrade.apk");
        }

        void start() {
            manager.handler.sendEmptyMessage(3);
            new Downloader(url, file, new DownloadListener(this)).start();
        }
    }

    /**
     * Matches a reply shaped {"data":{"url":…,"title":…,"message":…}}. A reply without data leaves
     * mData null, which check() treats as no newer version.
     */
    static class UpdateInfo {
        @SerializedName("data")
        UpdateData mData;
    }

    static class UpdateData {
        @SerializedName("url")
        String mUpdateurl;
        @SerializedName("title")
        String mTitle;
        @SerializedName("message")
        String mMessage;
    }
}
