/*
 * Loads health-calculator data into one ApiResult LiveData that moves through loading, success and
 * error states. It is built so that data already shown stays on screen through later requests.
 */
package com.garrilix.lswifi.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.lswifi.ToolHealthCalculatorBean
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.NetworkRequest2
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultObserver

class ToolHealthResportViewModel : BaseViewModel() {

    val calculatorResult = MutableLiveData<ApiResult<ToolHealthCalculatorBean>>()

    fun requestToolHealthCalculator() {
        // Loading is posted only when no data is held yet, so a repeat request keeps showing the
        // last data instead of a blank loading state.
        if (calculatorResult.value?.data == null) {
            calculatorResult.value = ApiResult.loading(null)
        }
        NetworkRequest2
            .getInstance(this)
            .toolHealthCalculator(ResultObserver({
                calculatorResult.value = ApiResult.success(it)
            }, {
                // An error replaces the state only when there is no data; after a failed repeat
                // request, the last success stays.
                if (calculatorResult.value?.data == null) {
                    calculatorResult.value = ApiResult.error(it.errMsg)
                }
            }))
    }
}
