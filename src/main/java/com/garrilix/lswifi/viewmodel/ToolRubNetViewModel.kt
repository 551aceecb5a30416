package com.garrilix.lswifi.viewmodel

import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import com.garrilix.lswifi.device.DeviceInfo
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolRubNetViewModel : BaseViewModel() {

    /**
     * Exposed as a read-only List, though it is backed by a mutable list.
     */
    val devices: List<DeviceInfo> = mutableListOf()

    val statusText = MutableLiveData<Spanned>()
}
