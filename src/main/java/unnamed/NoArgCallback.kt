package unnamed

/** A callback taking nothing: Kotlin's `() -> R` under the name the dialogs use. */
typealias NoArgCallback<R> = () -> R
