package com.garrilix.common.network

/** A page that can load its data again (after the network returns). */
interface NetworkAware {
    /**
     * May run more than once, so each call should load afresh.
     */
    fun onReload()
}

/** A popup that can load its data again. */
interface Reloadable {
    fun reload()
}
