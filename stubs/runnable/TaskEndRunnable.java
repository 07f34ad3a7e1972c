// Stand-in for OkDownload's CallbackDispatcher taskEnd runnable (the download engine, not served here under this name).
package runnable;

import cause.EndCause;
import download.DownloadTask;

public class TaskEndRunnable implements Runnable {
    private final DownloadTask task;
    private final EndCause cause;
    private final Exception realCause;

    public TaskEndRunnable(DownloadTask task, EndCause cause, Exception realCause) {
        this.task = task;
        this.cause = cause;
        this.realCause = realCause;
    }

    @Override
    public void run() {
        task.listener.taskEnd(task, cause, realCause);
    }
}
