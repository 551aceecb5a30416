/*
 * Kotlin Random backed by the calling thread's ThreadLocalRandom. impl is looked up on each
 * access, so one instance can be shared across threads.
 */
package unnamed

import java.util.concurrent.ThreadLocalRandom

/** Implementation of [kotlin.random.Random] that relies on [ThreadLocalRandom]. */
internal class ThreadLocalRandomSource : kotlin.random.Random() {
    val impl: java.util.Random
        get() = ThreadLocalRandom.current()

    override fun nextBits(bitCount: Int): Int {
        // Keeps the top bitCount bits, so for bitCount 8 the value shifts right by 24. The mask is
        // -1 for any positive bitCount and 0 for zero, where ushr(32) shifts by nothing and would
        // otherwise return the whole value.
        return impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }
}
