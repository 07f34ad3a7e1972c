// Stand-in for the stark framework's user-system event interface (the maker's library, not available here): only the pay callback type.
package stark.common.basic.event.usersys;

public interface IUserSysEvent {

    /** Told how a paid event went: onPayOk when it may run, onNoFreeNumber when it is neither paid nor free. */
    interface IPayEventCallback1 {
        boolean onNoFreeNumber();

        void onPayOk(boolean success);
    }
}
