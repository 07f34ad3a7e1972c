// Stand-in for OkDownload's BreakpointStore (the download engine, not served here under this name): only passed on.
package breakpoint;

public interface BreakpointStore {
}
