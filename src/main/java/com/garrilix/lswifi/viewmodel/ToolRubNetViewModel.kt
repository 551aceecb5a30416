/*
 * Holds the page's device list as a plain mutable list, which has no observers, and its status
 * line as styled Spanned text in LiveData.
 */
package com.garrilix.lswifi.viewmodel

import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import com.garrilix.lswifi.device.DeviceInfo
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolRubNetViewModel : BaseViewModel() {

    val devices: MutableList<DeviceInfo> = mutableListOf()

    val statusText = MutableLiveData<Spanned>()
}
