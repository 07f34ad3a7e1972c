// Stand-in for the maker's download engine (com.valtaza.downloader, not served by any registry): a task fetching a URL into a file.
package com.valtaza.downloader;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One download: newTask(context).url(u).fileName(n).start(callback) fetches u on a thread of its
 * own into files/download/n of the app and reports start, progress and the file's Uri, or the
 * failure, to callback on that thread.
 */
public class Downloader {

    private static final AtomicInteger sTaskIds = new AtomicInteger();

    private final File mDir;
    private String mUrl;
    private String mFileName;

    private Downloader(Context context) {
        mDir = new File(context.getFilesDir(), "download");
    }

    public static Downloader newTask(Context context) {
        return new Downloader(context);
    }

    public Downloader url(String url) {
        mUrl = url;
        return this;
    }

    public Downloader fileName(String fileName) {
        mFileName = fileName;
        return this;
    }

    public void start(ICallback callback) {
        int taskId = sTaskIds.incrementAndGet();
        new Thread(() -> run(taskId, callback), "Downloader-" + taskId).start();
    }

    private void run(int taskId, ICallback callback) {
        File file = new File(mDir, mFileName);
        File part = new File(mDir, mFileName + ".part");
        HttpURLConnection connection = null;
        try {
            callback.onStart(taskId);
            mDir.mkdirs();
            connection = (HttpURLConnection) new URL(mUrl).openConnection();
            if (connection.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode() + " for " + mUrl);
            }
            long max = connection.getContentLengthLong();
            long progress = 0;
            long startTime = System.currentTimeMillis();
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    progress += n;
                    long millis = Math.max(1, System.currentTimeMillis() - startTime);
                    callback.onProgress(progress, max, (int) (progress * 1000 / millis));
                }
            }
            if (file.exists()) file.delete();
            if (!part.renameTo(file)) {
                throw new java.io.IOException("cannot move " + part + " to " + file);
            }
            callback.onComplete(Uri.fromFile(file));
        } catch (Exception e) {
            part.delete();
            callback.onFail(new FailCause(e));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /** What a task reports, all on the task's thread. */
    public interface ICallback {
        void onStart(int taskId);

        void onProgress(long progress, long max, int speed);

        void onComplete(Uri uri);

        void onFail(FailCause failCause);
    }
}
