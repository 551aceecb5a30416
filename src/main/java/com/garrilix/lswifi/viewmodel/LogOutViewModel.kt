/*
 * Holds the log-out page's state. requestClearUser sends the clear-user request through
 * NetworkRequest2 and puts the success result into userResult.
 */
package com.garrilix.lswifi.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.NetworkRequest2
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SuccessObserver

class LogOutViewModel : BaseViewModel() {

    val logOutState = MutableLiveData<Boolean>()

    val loadingState = MutableLiveData<Boolean>()

    var userResult = MutableLiveData<Any>()

    fun requestClearUser() {
        NetworkRequest2
            .getInstance(this)
            .clearUser(SuccessObserver {
                userResult.value = it
            })
    }
}
