package com.garrilix.lswifi.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolWifiSecurityCheckModel
import com.garrilix.common.network.NetworkRequest2
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultObserver

class ToolWIfiSecurityCheckViewModel : BaseViewModel() {


    //安全检测———————————————————————
    val securityList =MutableLiveData<List<ToolWifiSecurityCheckModel.Result.MyList>>()

    val showResult: MutableLiveData<Boolean> = MutableLiveData()
    val resultText: MutableLiveData<String> = MutableLiveData()
    val buttonText: MutableLiveData<String> = MutableLiveData()
    init {
        // Starts as false; the fragment sets it to true when the check has gone over every item.
        showResult.value =false
    }
    /**
     * 请求 工具Wifi安全检测 接口
     */
    fun requestWIfiSecurityCheck(){
        NetworkRequest2.getInstance(this).requestWIfiSecurityCheck(
            ResultObserver({//返回状态
                // A null result keeps the previous list; the failure callback does nothing.
                if (it!=null){
                    securityList.value= it.list
                }
            }, {
            })
        )
    }
}
