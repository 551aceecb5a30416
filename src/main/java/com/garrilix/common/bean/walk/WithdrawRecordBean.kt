package com.garrilix.common.bean.walk

/** The withdraw records, newest first: amount, where it went, its state and when (ms). */
class WithdrawRecordBean(val list: List<Record>?) {
    /**
     * Money and status come as strings; time is in milliseconds.
     */
    class Record(val money: String?, val type: String?, val status: String?, val time: Long)
}
