/*
 * Wraps a code, message and nested result that carries one authorization string.
 */
package com.garrilix.common.bean.qcjb

/**
 *
 * @Description 支付宝授权认证串获取
 */
data class AlipayAuthBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result(),
) {
    data class Result(
        var auth_str: String? = "",
    )
}
