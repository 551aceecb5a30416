package com.garrilix.common.utils

/** Hands out one instance per argument, made by [creator] on the first request for it. */
open class PresenterFactory<T, A>(private val creator: (A) -> T) {
    private val instances = HashMap<A, T>()

    @Synchronized
    fun getInstance(arg: A): T = instances.getOrPut(arg) { creator(arg) }
}
