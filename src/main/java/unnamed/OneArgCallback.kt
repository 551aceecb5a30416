package unnamed

/** A callback with one argument. */
typealias OneArgCallback<P, R> = (P) -> R
