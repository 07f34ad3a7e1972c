// Stand-in for a filter job of the video editor library (not served here under this name).
package filter;

public interface FilterTask {
    void execute();
}
