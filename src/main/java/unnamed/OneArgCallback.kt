package unnamed

/** A callback taking one value: Kotlin's `(T) -> R` under the name the dialogs use. */
typealias OneArgCallback<T, R> = (T) -> R
