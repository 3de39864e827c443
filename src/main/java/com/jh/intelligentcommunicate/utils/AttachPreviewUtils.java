/*
 * preview starts a worker thread that runs download, which streams the response into the file at
 * localPath and posts each progress step to the TextView. When the thread ends, the outcome is
 * posted too, so the callback runs on the view's thread after every earlier progress post. The
 * callback is read at that moment, so it may be set after preview is called.
 */
package com.jh.intelligentcommunicate.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jh.intelligentcommunicate.interfaces.IDownloadFileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The download overlay of an attachment: fetches the remote file into the local path, shows the
 * progress, then reports the local path (or the failure) to the callback on the main thread.
 */
public class AttachPreviewUtils extends FrameLayout {
    private final TextView progress;
    private IDownloadFileCallback callback;

    public AttachPreviewUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new TextView(context);
        progress.setGravity(Gravity.CENTER);
        addView(progress, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDownloadCallback(IDownloadFileCallback callback) {
        this.callback = callback;
    }

    public void preview(String localPath, String remoteUrl, String attachType) {
        progress.setText("下载中 0%");
        new Thread(() -> {
            boolean done = download(localPath, remoteUrl);
            post(() -> {
                // With no listener the result is dropped; a written file stays at localPath.
                if (callback == null) {
                    return;
                }
                if (done) {
                    callback.downloadComplete(localPath);
                } else {
                    callback.downloadFail();
                }
            });
        }, "attach-download").start();
    }

    private boolean download(String localPath, String remoteUrl) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(remoteUrl).openConnection();
            try {
                // Any status but 200 fails before the file is opened.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return false;
                }
                // This is -1 when the server sends no length.
                long total = connection.getContentLengthLong();
                long read = 0;
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(new File(localPath))) {
                    byte[] buffer = new byte[8192];
                    // Ends when read returns -1 at the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        read += n;
                        // Long math keeps large files from overflowing. For example, 8192 of 20480
                        // bytes gives 40; with no known length the value stays at 0.
                        int percent = total > 0 ? (int) (read * 100 / total) : 0;
                        // percent is a fresh final for each chunk, so each post shows its own
                        // value.
                        post(() -> progress.setText("下载中 " + percent + "%"));
                    }
                }
                return true;
            } finally {
                // Runs on every path once the connection is open, including the non-200 return.
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
