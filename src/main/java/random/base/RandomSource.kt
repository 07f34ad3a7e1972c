package random.base

import java.util.Random

/**
 * A kotlin Random drawing its bits from the java.util.Random that getRandom supplies.
 */
abstract class RandomSource : kotlin.random.Random() {
    abstract fun getRandom(): Random

    override fun nextBits(bitCount: Int): Int = getRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
