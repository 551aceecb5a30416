/*
 * Computes body-mass index from a height in centimetres and a weight, each picked in its own
 * dialog. Each dialog's callback reads the chosen value back from SpHelper into the height or
 * weight field and shows its whole-number part through the view model. calculateBmi uses those
 * fields, which stay at 165 and 45 until a dialog changes them, and publishes a formatted value
 * plus a category message. The screen is drawn under a translucent status bar, so the root frame
 * gets top padding equal to the status-bar height.
 */
package com.garrilix.lswifi.ui.fragment

import android.os.Bundle
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.lswifi.R
import com.garrilix.lswifi.databinding.ToolFragmentBmiCalculatorBinding
import com.garrilix.lswifi.ui.dialog.SelectHeightDialog
import com.garrilix.lswifi.ui.dialog.SelectWeightDialog
import com.garrilix.lswifi.viewmodel.ToolBMICalculatorViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import unnamed.BmiFormatter
import unnamed.SpHelper
import unnamed.StatusBarUtils
import unnamed.WindowInsetsHelper

class ToolBMICalculatorFragment :
    BaseDbFragment<ToolBMICalculatorViewModel, ToolFragmentBmiCalculatorBinding>() {

    //    选择的身高
    private var height = 165F

    //    选择的体重
    private var weight = 45F

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setProxyClick(ProxyClick())
        activity?.let { mActivity ->
            StatusBarUtils.setTranslucent(mActivity)
            StatusBarUtils.setLightStatusBar(mActivity)
            // In full-screen mode the layout draws under the status bar. This padding pushes the
            // top block down by the status bar height.
            WindowInsetsHelper.setTopPadding(
                mDatabind.rootFrame,
                StatusBarUtils.getStatusBarHeight(mActivity)
            )
        }
        // Only the left button acts; the title and right-button clicks do nothing.
        mDatabind.titleBarBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }

            override fun onTitleClick(titleBar: TitleBar) {

            }

            override fun onRightClick(titleBar: TitleBar) {

            }
        })
    }

    inner class ProxyClick {
        //        显示选择身高弹窗
        fun showHeightDialog() {
            activity?.let { mActivity ->
                val popupView =
                    SelectHeightDialog(mActivity) {
                        // The value is read back from SpHelper rather than from the dialog, so the
                        // dialog must already have saved it under SELECT_HEIGHT when it calls
                        // back.
                        height =SpHelper.getString( "SELECT_HEIGHT").toFloat()
                        // The field keeps the fraction while the shown text truncates it, so 170.5
                        // is displayed as 170.
                        mViewModel.height.value = height.toInt().toString()
                    }
                XPopup.Builder(mActivity).asCustom(popupView).apply {
                    popupView.show()
                }
            }
        }

        //        显示选择体重弹窗
        fun showWeightDialog() {
            activity?.let { mActivity ->
                val popupView =
                    SelectWeightDialog(mActivity) {
                        // Same pattern as height, reading SELECT_WEIGHT. The field keeps the exact
                        // value used in the calculation.
                        weight =SpHelper.getString( "SELECT_WEIGHT").toFloat()
                        mViewModel.weight.value = weight.toInt().toString()
                    }
                XPopup.Builder(mActivity).asCustom(popupView).apply {
                    popupView.show()
                }
            }
        }

        //        计算bmi
        fun calculateBmi() {
//          计算bmi得公式是：体重除以身高的平方
            val bmi = weight / (height / 100) / (height / 100)
//          判断体重是否正常 偏瘦：bmi<18.5  正常：18.5<=bmi<24 偏胖：24<=bmi<28 肥胖：bmi>=28
            val bmiCategory = when {
                // Branches are checked in order, and each lower bound repeats the previous upper
                // bound. The default 16.5 lands here, and a value of exactly 24 falls into the
                // overweight branch.
                bmi < 18.5 -> "体重过轻，建议增重"
                bmi >= 18.5 && bmi < 24 -> "体重正常"
                bmi >= 24 && bmi < 28 -> "超重，建议减重"
                else -> "肥胖，建议减重"
            }
            // BmiFormatter decides how the number is displayed, while the category was chosen from
            // the unformatted value.
            mViewModel.bmiResult.value = BmiFormatter.toBmiFormat(bmi)
            mViewModel.bmiCategory.value = bmiCategory

        }

        //        打开更多页面
        fun openBmiMore() {
            // Opens the page stored under BMI_MORE_URL in WebViewActivity with a fixed title.
            WebViewActivity.start(activity, SpHelper.getString("BMI_MORE_URL"), "更多信息", true)
        }
    }

    override fun layoutId() = R.layout.tool_fragment_bmi_calculator

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
