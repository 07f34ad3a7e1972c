// Stand-in for the maker's download engine (com.valtaza.downloader, not served by any registry): why a download failed.
package com.valtaza.downloader;

/** The failure of a Downloader task, carrying the error that ended it. */
public class FailCause extends Exception {
    public FailCause(Throwable cause) {
        super(cause);
    }
}
