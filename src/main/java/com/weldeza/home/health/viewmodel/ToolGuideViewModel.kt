package com.weldeza.home.health.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** A guide page: whether its finish control shows. */
class ToolGuideViewModel : BaseViewModel() {
    /**
     * Holds no value until a page sets one, so observers get nothing before that.
     */
    val visible = MutableLiveData<Boolean>()
}
