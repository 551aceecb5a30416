/*
 * Holds the BMI calculator's height, weight, result and category as string LiveData. init seeds
 * the inputs with 165 and 45 and a dash placeholder for both outputs.
 */
package com.garrilix.lswifi.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolBMICalculatorViewModel : BaseViewModel() {

    val height = MutableLiveData<String>()
    val weight = MutableLiveData<String>()
    val bmiResult = MutableLiveData<String>()
    val bmiCategory = MutableLiveData<String>()

    init {
        height.value = "165"
        weight.value = "45"
        bmiResult.value = "— —"
        bmiCategory.value = "— —"
    }
}
