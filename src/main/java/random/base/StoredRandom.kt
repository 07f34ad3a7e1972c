/*
 * Supplies a Random kept in a ValueStorage, cast on every request.
 */
package random.base

import storage.ValueStorage

import java.util.Random

class StoredRandom : RandomSource() {
    val implStorage = ValueStorage(2)

override fun getRandom(): Random = implStorage.get() as Random
}
