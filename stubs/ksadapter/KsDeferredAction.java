// Stand-in for the GroMore Kuaishou ad adapter (not served here): a deferred show step.
package ksadapter;

public interface KsDeferredAction {
    void perform();
}
