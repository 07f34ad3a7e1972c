// Stand-in for an SDK's upload or download job (not served here under this name).
package transfer;

import java.io.IOException;

public abstract class TransferJob {
    public Request request;
    /** The failure of the last run; null if none. */
    public IOException error;

    public abstract void execute() throws IOException;

    public static class Request {
        public int id;
    }
}
