package com.garrilix.walk.wifixld.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.model.walk.ToolWifiSecurityCheckModel
import com.garrilix.common.network.NetworkRequest2
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultObserver

/**
 * loadingState starts as true; a failed request sets it back and shows its message in errorMessage.
 */
class WIfiSecurityCheckViewModel : BaseViewModel() {

    val securityResults = MutableLiveData<List<ToolWifiSecurityCheckModel.Result.MyList>>()

    val loadingState = MutableLiveData<Boolean>()

    val errorMessage = MutableLiveData<String>()

    val statusText = MutableLiveData<String>()

    init {
        loadingState.value = true
    }

    fun requestWIfiSecurityCheck() {
        NetworkRequest2.getInstance(this).requestWIfiSecurityCheck(
            ResultObserver(
                { result: ToolWifiSecurityCheckModel.Result? ->
                    result?.let {
                        // A null result leaves the previous list in place.
                        securityResults.value = it.list
                    }
                },
                { fail: RequestFailModel ->
                    // 数据加载失败
                    loadingState.value = false
                    errorMessage.value = fail.errMsg
                }
            )
        )
    }

}
