// Stand-in for OkDownload's CallbackDispatcher connect runnables (the download engine, not served here under this name).
package dispatch;

import java.util.List;
import java.util.Map;

import download.DownloadTask;

/** Tells the task's listener connectTrialEnd(task, code, headers) (kind 0) or connectStart(task, block, headers) (1). */
public class ConnectRunnable implements Runnable {
    private final DownloadTask task;
    private final int value;
    private final int kind;
    private final Map<String, List<String>> headers;

    public ConnectRunnable(DownloadTask task, int value, int kind, Map<String, List<String>> headers) {
        this.task = task;
        this.value = value;
        this.kind = kind;
        this.headers = headers;
    }

    @Override
    public void run() {
        if (kind == 0) {
            task.listener.connectTrialEnd(task, value, headers);
        } else {
            task.listener.connectStart(task, value, headers);
        }
    }
}
