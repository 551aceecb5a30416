package unnamed

/** A callback without arguments. */
typealias NoArgCallback<R> = () -> R
