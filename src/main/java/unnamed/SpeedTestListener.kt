package unnamed

/** A speed test's results, in bytes per second: while it runs and when it ends. */
interface SpeedTestListener {
    /**
     * Called with the latest rates while the test runs; onFinish gives the final ones.
     */
    fun onProgress(downB: Long, upB: Long)

    fun onFinish(downB: Long, upB: Long)
}
