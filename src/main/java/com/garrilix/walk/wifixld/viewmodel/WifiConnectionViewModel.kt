/*
 * Fetches a response for the current user id through WifiRequestHelper, with this object acting as
 * its callback. Each list item is copied by its type into a CheckListBean or a WifiListBean, which
 * is then published through LiveData. The isRequesting flag keeps fetches from overlapping and is
 * cleared by both the success and the failure callbacks.
 */
package com.garrilix.walk.wifixld.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.garrilix.common.bean.CheckListBean
import com.garrilix.common.bean.WifiConnectionBean
import com.garrilix.common.bean.WifiListBean
import com.garrilix.common.network.WifiRequestHelper
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AccountManager

class WifiConnectionViewModel : BaseViewModel(), WifiRequestHelper.RequestCallback<WifiConnectionBean> {

    private val wifiRequestHelper = WifiRequestHelper()
    /**
     * Set only by fetchData and cleared only in the two callbacks, so a request that never calls
     * back blocks every later fetch.
     */
    private var isRequesting = false
    private val gson = Gson()

    val wifiListLiveData = MutableLiveData<WifiListBean?>()
    val checkListLiveData = MutableLiveData<CheckListBean?>()

    private fun getRequestToken(): String {
        return AccountManager.getInstance().getUserId()
    }

    override fun onSuccess(bean: WifiConnectionBean?, code: Int, message: String?) {
        isRequesting = false

        // A null body still clears the flag but leaves both LiveData values unchanged.
        if (bean == null) return

        for (item in bean.list) {
            if (item == null) continue

            // Types other than "1" and "2" are skipped; a later item of the same type replaces the
            // value posted by an earlier one.
            when (item.type) {
                "1" -> {
                    try {
                        // A JSON round trip maps the item onto the target bean by field name,
                        // dropping fields the bean lacks.
                        val json = gson.toJson(item)
                        val checkListBean = gson.fromJson(json, CheckListBean::class.java)

                        // 在 viewModelScope 中更新 LiveData（主线程）
                        viewModelScope.launch {
                            checkListLiveData.value = checkListBean
                        }
                    } catch (t: Throwable) {
                    }
                }

                "2" -> {
                    try {
                        val json = gson.toJson(item)
                        val wifiListBean = gson.fromJson(json, WifiListBean::class.java)

                        // 在 viewModelScope 中更新 LiveData（主线程）
                        viewModelScope.launch {
                            wifiListLiveData.value = wifiListBean
                        }
                    } catch (t: Throwable) {
                    }
                }
            }
        }
    }

    override fun onRequestFailed(success: Boolean, code: Int, message: String?) {
        isRequesting = false
    }

    fun fetchData() {
        // A call made while a request is in flight is dropped, not queued.
        if (isRequesting) return

        isRequesting = true
        wifiRequestHelper.request(getRequestToken(), this)
    }
}
