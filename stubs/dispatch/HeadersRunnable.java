// Stand-in for OkDownload's CallbackDispatcher connectTrialStart runnable (the download engine, not served here under this name).
package dispatch;

import java.util.List;
import java.util.Map;

import download.DownloadTask;

/** Kind 0 (the only one used): tells the task's listener connectTrialStart. */
public class HeadersRunnable implements Runnable {
    private final int kind;
    private final DownloadTask task;
    private final Map<String, List<String>> headers;

    public HeadersRunnable(int kind, DownloadTask task, Map<String, List<String>> headers) {
        this.kind = kind;
        this.task = task;
        this.headers = headers;
    }

    @Override
    public void run() {
        if (kind == 0) {
            task.listener.connectTrialStart(task, headers);
        }
    }
}
