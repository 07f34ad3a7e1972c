// Stand-in for OkDownload's MultiPointOutputStream (the download engine, not served here under this name).
package processing;

import breakpoint.BreakpointInfo;
import breakpoint.BreakpointStore;
import download.DownloadTask;

/** The output of one task, made by ListenerHub.createProcessStream. */
public class ProcessStream {
    public ProcessStream(DownloadTask task, BreakpointInfo info, BreakpointStore store) {
    }
}
