package unnamed

/** Result of a reward-video request to the backend. */
interface RewardVideoListener<T> {
    /**
     * bean may be null even on success, so check it before use.
     */
    fun onLoadDataSuccess(bean: T?, type: Int)
    fun onLoadDataFail(errMsg: String, type: Int)
}
