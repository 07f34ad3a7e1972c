package storage

import java.util.Random

/**
 * A per-thread value whose first one depends on kind: 2 makes a Random, other kinds start null.
 */
class ValueStorage(val kind: Int) : ThreadLocal<Any?>() {
    override fun initialValue(): Any? = if (kind == 2) Random() else null
}
