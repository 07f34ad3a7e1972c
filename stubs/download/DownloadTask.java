// Stand-in for OkDownload's DownloadTask (the download engine, not served here under this name).
package download;

import java.util.concurrent.atomic.AtomicLong;

/** One download: its id, its listener and how that listener is called back. */
public class DownloadTask {
    public int id;
    public DownloadListener listener;
    /** True: events reach the listener on the main thread. */
    public boolean callbackOnUiThread = true;
    /** Least milliseconds between two progress events; 0 for no limit. */
    public int minCallbackInterval;
    /** Uptime of the last progress event. */
    public final AtomicLong lastCallbackTime = new AtomicLong();
}
