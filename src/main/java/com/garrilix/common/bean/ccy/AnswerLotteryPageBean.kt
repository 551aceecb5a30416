/*
 * Plain data holder; only is_not_skip_ad lacks a default, so callers must pass it.
 */
package com.garrilix.common.bean.ccy

data class AnswerLotteryPageBean(
    var cj_surplus_count: Int = 0,
    var cd_time: Int = 0,
    var is_not_skip_ad: Boolean
)
