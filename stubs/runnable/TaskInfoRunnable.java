// Stand-in for OkDownload's CallbackDispatcher downloadFromBreakpoint runnable (the download engine, not served here under this name).
package runnable;

import breakpoint.BreakpointInfo;
import download.DownloadTask;

/** Kind 1 (the only one used, with flag false): tells the task's listener downloadFromBreakpoint. */
public class TaskInfoRunnable implements Runnable {
    private final DownloadTask task;
    private final BreakpointInfo info;
    private final int kind;

    public TaskInfoRunnable(DownloadTask task, BreakpointInfo info, int kind, boolean flag) {
        this.task = task;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            task.listener.downloadFromBreakpoint(task, info);
        }
    }
}
