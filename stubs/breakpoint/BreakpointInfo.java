// Stand-in for OkDownload's BreakpointInfo (the download engine, not served here under this name): only passed on.
package breakpoint;

public class BreakpointInfo {
}
