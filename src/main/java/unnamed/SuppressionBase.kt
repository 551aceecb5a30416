package unnamed

/** Adds an exception to the suppressed exceptions of another. */
internal abstract class SuppressionBase {
    /**
     * exception ends up among cause's suppressed exceptions, not the other way round.
     */
    abstract fun suppress(cause: Throwable, exception: Throwable)
}
