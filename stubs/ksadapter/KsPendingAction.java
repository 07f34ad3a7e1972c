// Stand-in for the GroMore Kuaishou ad adapter (not served here): a deferred load step.
package ksadapter;

public interface KsPendingAction {
    void perform();
}
