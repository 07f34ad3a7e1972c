// Stand-in for an SDK's scheduled job (not served here under this name).
package scheduler;

public interface ScheduledTask {
    void execute();
}
