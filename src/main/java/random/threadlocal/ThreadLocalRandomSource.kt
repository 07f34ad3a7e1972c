/*
 * Supplies the calling thread's own ThreadLocalRandom, so threads never share one generator.
 */
package random.threadlocal

import random.base.RandomSource

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
override fun getRandom(): Random {
    return ThreadLocalRandom.current()
}
}
