// Stand-in for OkDownload's CallbackDispatcher fetch runnables (the download engine, not served here under this name).
package dispatch;

import download.DownloadTask;

/** Tells the task's listener fetchEnd (kind 0), fetchStart (1) or fetchProgress (2). */
public class FetchRunnable implements Runnable {
    private final DownloadTask task;
    private final int block;
    private final long bytes;
    private final int kind;

    public FetchRunnable(DownloadTask task, int block, long bytes, int kind) {
        this.task = task;
        this.block = block;
        this.bytes = bytes;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            task.listener.fetchEnd(task, block, bytes);
        } else if (kind == 1) {
            task.listener.fetchStart(task, block, bytes);
        } else {
            task.listener.fetchProgress(task, block, bytes);
        }
    }
}
