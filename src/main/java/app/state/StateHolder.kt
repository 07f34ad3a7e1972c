/*
 * Keeps one state value, with null stored as Symbols.NULL, and a version counter that setState
 * makes odd while an update runs and even once it settles; setting an equal value does nothing.
 */
package app.state

import app.symbols.Symbols

class StateHolder(value: Any?) : StateListener{
    @JvmField
    var version = 0

    @Volatile
    private var _state: Any? = value ?: Symbols.NULL

    fun setState(value: Any?) {
        val newState = value ?: Symbols.NULL
        var localVersion = 0
        synchronized(this) {
            if (_state == newState) {
                return
            }
            _state = newState
            localVersion = version
            // An odd version means another update is already in progress
            if (localVersion and 1 != 0) {
                localVersion += 2
                version = localVersion
                return
            }
            localVersion++
            version = localVersion
        }
        while (true) {
            synchronized(this) {
                val currentVersion = version
                // Example: version 0 becomes 1; a concurrent call bumps it to 3; this check sees 3
                // rather than 1 and adopts 3, then finds it unchanged and ends at 4.
                if (currentVersion == localVersion) {
                    localVersion++
                    version = localVersion
                    return
                }
                localVersion = currentVersion
            }
        }
    }

}
