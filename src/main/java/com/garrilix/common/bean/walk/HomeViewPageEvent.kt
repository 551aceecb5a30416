package com.garrilix.common.bean.walk

/** Asks the walk app's home screen to switch to the page [page] names. */
class HomeViewPageEvent(val page: Int) {
    /**
     * The three [page] values; no page is named by 0.
     */
    companion object {
        const val HOME_CCY_PAGE = 1
        const val HOME_VIDEO_PAGE = 2
        const val HOME_HBQ_PAGE = 3
    }
}
