package unnamed

/** Adds [exception] to the suppressed exceptions of [cause]. */
internal open class ThrowableSuppressor : SuppressionBase() {
    public override fun suppress(cause: Throwable, exception: Throwable) {
        // Throws IllegalArgumentException when exception is the same object as cause.
        return cause.addSuppressed(exception)
    }
}
