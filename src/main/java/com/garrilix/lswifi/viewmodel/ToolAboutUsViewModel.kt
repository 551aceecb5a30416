/*
 * Holds the about-us page's state. It reads a prompt flag once from SpHelper at construction and
 * fills updateInfo from the success callback of requestNewVersion.
 */
package com.garrilix.lswifi.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.network.NetworkRequest2
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SpHelper
import unnamed.SuccessObserver

class ToolAboutUsViewModel : BaseViewModel() {

    val appVersion = MutableLiveData<String>()

    var updateInfo = MutableLiveData<UpdateInfoBean?>()

    val latestVersion = MutableLiveData<String>()

    val showVivoPrompt = MutableLiveData<Boolean>()

    init {
        // The prompt is shown only when the stored "IS_VIVO" flag is false; it is read once, so
        // later changes to the stored flag are not seen.
        showVivoPrompt.value = !SpHelper.getBoolean("IS_VIVO")
    }

    fun requestNewVersion(version: String) {
        NetworkRequest2
            .getInstance(this)
            .requestNewVersion(version, SuccessObserver {
                updateInfo.value = it
            })
    }

}
