package com.garrilix.common.network

/** A page whose default page (loading, error) can ask it to load its data again. */
interface PageState {
    fun onRefresh()
}

/** A page that reloads on pull to refresh. */
interface RefreshListener : PageState
