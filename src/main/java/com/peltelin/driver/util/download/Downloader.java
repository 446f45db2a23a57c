/*
 * Each start() call spawns a new thread that streams the response body into the file in 8 KB
 * chunks. It calls onProgressUpdate after every chunk, then onComplete once the file is closed, or
 * onError on any IOException. The connection is disconnected in every one of these cases.
 */
package com.peltelin.driver.util.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL to a file on a background thread, reporting progress and the outcome to its
 * listener on that thread.
 */
public class Downloader {

    public interface Listener {
        void onStop(String url);

        void onProgressUpdate(String url, long total, long current);

        void onError(String url, String message);

        void onDelete(String url);

        void onComplete(String url);
    }

    private final String url;
    private final File file;
    private final Listener listener;

    public Downloader(String url, File file, Listener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
    }

    public void start() {
        new Thread(this::download, "downloader").start();
    }

    private void download() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // -1 when the server sends no length.
            long total = connection.getContentLengthLong();
            long current = 0;
            // The input is opened before the file. A failed request, including an HTTP error
            // status where getInputStream throws, therefore leaves any existing file untouched,
            // and both streams are closed before onComplete runs.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    current += count;
                    // Example: for a 20000-byte body read in full buffers, current is reported as
                    // 8192, 16384 and then 20000, each time with the same total.
                    listener.onProgressUpdate(url, total, current);
                }
            }
            listener.onComplete(url);
        } catch (IOException e) {
            // getMessage can be null, so the listener may receive a null message.
            listener.onError(url, e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
