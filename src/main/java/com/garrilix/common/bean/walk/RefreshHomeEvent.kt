package com.garrilix.common.bean.walk

/** Asks the home page at [position] to reload its data. */
class RefreshHomeEvent(val isRefresh: Boolean, val position: Int) {
    /**
     * The two [position] values: 1 for the main page, 2 for the sign-in page.
     */
    companion object {
        const val POSITION_HOME_MAIN = 1
        const val POSITION_HOME_SIGN = 2
    }
}
