/*
 * Nests a tip with three nullable strings inside a result; other fields are non-null without
 * defaults.
 */
package com.garrilix.common.bean.qcjb

data class AnswerBackBean(
    var outres: Outres
) {
    data class Outres(
        var is_show: Int,
        var p: Int,
        var tip_obj: TipObj
    ) {
        data class TipObj(
            var date: String?,
            var title_msg: String?,
            var title_msg_sub: String?
        )
    }
}
