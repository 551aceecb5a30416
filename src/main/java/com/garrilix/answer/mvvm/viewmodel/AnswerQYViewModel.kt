package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.common.utils.ToastUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultObserver

/** The answer screen's state, filled from the server's stage data (AnswerQYResultBean). */
class AnswerQYViewModel : BaseViewModel() {
    val loading = MutableLiveData(false)
    /** Stage two is open (bm_cg_status 2). */
    val flagOne = MutableLiveData(false)
    /** The limited activity is open for sign-up (bm_cg_status 1). */
    val flagTwo = MutableLiveData(false)
    val panelVisible = MutableLiveData(false)
    val energyVisible = MutableLiveData(false)
    val hintText = MutableLiveData("")
    val titleText = MutableLiveData("")
    val tipText = MutableLiveData("加载中…")
    val subtitle = MutableLiveData("")
    val badgeText = MutableLiveData("")
    val noticeText = MutableLiveData("")
    val progressText = MutableLiveData("")
    val countText = MutableLiveData("")
    val htmlText = MutableLiveData("")

    private val request get() = NetworkRequest2.getInstance(this)

    fun load() {
        // Both outcomes set loading back to false: show() on success and the failure branch here.
        loading.value = true
        // A null body is shown as an empty Result. Its null status clears both flags instead of
        // leaving the screen loading.
        request.answerQY(ResultObserver({ show(it ?: AnswerQYResultBean.Result()) }, {
            loading.value = false
            ToastUtil.showShort(it.errMsg)
        }))
    }

    /** Signs up for the limited activity, then shows the stage again. */
    fun signUp() = request.answerSignUp(ResultObserver({ load() }, { ToastUtil.showShort(it.errMsg) }))

    private fun show(result: AnswerQYResultBean.Result) {
        loading.value = false
        // flagOne and panelVisible both follow status 2. A status other than 1 or 2 clears both
        // flags.
        flagOne.value = result.bm_cg_status == 2
        flagTwo.value = result.bm_cg_status == 1
        panelVisible.value = result.bm_cg_status == 2
        // A null count reads as 0. A count of 3 shows the energy, sets count "3" and the notice
        // "剩余3次机会".
        energyVisible.value = (result.bm_surplus_count ?: 0) > 0
        titleText.value = result.bm_msg
        htmlText.value = result.bm_msg
        countText.value = "${result.bm_surplus_count ?: 0}"
        noticeText.value = "剩余${result.bm_surplus_count ?: 0}次机会"
        badgeText.value = "${result.cg_num ?: 0}"
        // A null cg_num reads as 0. For example, 5 gives "第5关".
        progressText.value = "第${result.cg_num ?: 0}关"
        subtitle.value = result.cg_msg
        hintText.value = result.cg_msg
    }
}
