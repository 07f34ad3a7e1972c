// Stand-in for OkDownload's EndCause (the download engine, not served here under this name).
package cause;

public enum EndCause {
    ERROR
}
