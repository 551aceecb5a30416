package com.garrilix.lswifi.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolHealthQAModel : BaseViewModel() {

    /**
     * These instances are not kept, so the model exposes no data.
     */
    init {
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
    }
}
