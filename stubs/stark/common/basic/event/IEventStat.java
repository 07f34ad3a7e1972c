// Stand-in for the stark framework's ad and statistics interface (the maker's library, not available here): only the callback type.
package stark.common.basic.event;

public interface IEventStat {

    /** Told when an ad the user had to watch (EventStatProxy.statEvent4) has been watched. */
    interface IStatEventCallback {
        void onStatOKCb();
    }
}
