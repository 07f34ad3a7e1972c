// Stand-in for OkDownload's ResumeFailedCause (the download engine, not served here under this name): only passed on.
package cause;

public enum ResumeFailedCause {
}
