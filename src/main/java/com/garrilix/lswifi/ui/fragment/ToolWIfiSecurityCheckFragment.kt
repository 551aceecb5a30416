/*
 * Runs a timed, row-by-row security scan over the list that the view model publishes, and can then
 * run a second timed pass that turns each risky row safe. When securityList emits, the observer
 * resets the scan state and starts startCheckLoop. Each step marks one row as checking, shows the
 * result of the row before it, and records rows whose status is false in riskIndexes. The action
 * button goes through ActionClickHandler. It starts startFixLoop over riskIndexes, or finishes the
 * activity once fixFinished is set. Both loops reschedule themselves on lifecycleScope with random
 * 500–1000 ms delays and refresh the adapter after each step.
 */
package com.garrilix.lswifi.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.utils.ToastUtil
import com.garrilix.lswifi.databinding.ToolFragmentWifiSecurityCheckBinding
import com.garrilix.lswifi.viewmodel.ToolWIfiSecurityCheckViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.init
import com.garrilix.walk.R
import com.garrilix.walk.wifixld.adapter.ToolWifiSecurityCheckAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.CheckWifiPasswordUtils
import unnamed.ImageLoader
import unnamed.SpHelper
import unnamed.StatusBarUtils
import unnamed.ViewSizeUtils

class ToolWIfiSecurityCheckFragment : BaseDbFragment<ToolWIfiSecurityCheckViewModel, ToolFragmentWifiSecurityCheckBinding>() {
    private val wifiSecurityCheckAdapter by lazy { ToolWifiSecurityCheckAdapter() }
    /**
     * Holds the adapter positions whose status was false during the scan, in scan order. The fix
     * loop walks only these positions.
     */
    private var riskIndexes = mutableListOf<Int>()

    /**
     * A value of -1 means the walk has not begun. Each step increments the index before using it,
     * so the first step works on position 0.
     */
    private var fixIndex = -1
    private var checkIndex = -1
    private var riskCount = 0
    /**
     * fixStarted and fixFinished together pick what the action button does.
     */
    private var fixStarted = false
    private var fixFinished = false
    /**
     * Holds only the job of the latest pending step, so cancelling it stops the chain before its
     * next row.
     */
    private var checkLoop: Job? = null
    override fun createObserver() {
        super.createObserver()
        mViewModel.securityList.observe(viewLifecycleOwner) {
            if(it.isNotEmpty()){
                // When hasPassword returns true, every row is set safe before display, so the scan
                // records no risk.
                if(CheckWifiPasswordUtils().hasPassword(mActivity)){
                    for (i in 0 until it.size){
                        it[i].status = true
                        it[i].statusText="安全"
                    }
                }
                // 刷新适配器数据
                wifiSecurityCheckAdapter.setList(it)
                // The scan runs once per emission of securityList, each time from the first row;
                // a scan still running stops.
                checkLoop?.cancel()
                checkIndex = -1
                riskCount = 0
                riskIndexes.clear()
                startCheckLoop(0)
            }
        }

    }
    @SuppressLint("NotifyDataSetChanged")
    private fun startCheckLoop(delayMillis: Long) {
        // Each step launches a new coroutine that calls startCheckLoop again. Example: with 3
        // rows, steps with checkIndex 0, 1 and 2 mark rows; the step with checkIndex 3 closes row
        // 2 and shows the result.
        checkLoop = lifecycleScope.launch(Dispatchers.Main) {
            delay(delayMillis)
            checkIndex++
            if (checkIndex < wifiSecurityCheckAdapter.data.size) {
                if (checkIndex != 0) {
                    wifiSecurityCheckAdapter.data[checkIndex - 1].isStartCheck = false
                    wifiSecurityCheckAdapter.data[checkIndex - 1].isShowResult = true
                }
                wifiSecurityCheckAdapter.data[checkIndex].isStartCheck = true
                val current = wifiSecurityCheckAdapter.data[checkIndex]
                if (!current.status) {
                    riskCount++
                    riskIndexes.add(checkIndex)
                }
                startCheckLoop((500..1000).random().toLong())
            } else {
                // This branch is reached only after at least one row, because the observer skips
                // empty lists, so checkIndex - 1 is the last row.
                wifiSecurityCheckAdapter.data[checkIndex - 1].isStartCheck = false
                wifiSecurityCheckAdapter.data[checkIndex - 1].isShowResult = true
                mViewModel.showResult.value = true
                // riskCount always equals riskIndexes.size, so a single risky row is enough for
                // the danger result.
                if (riskCount >= 1) showDangerResult() else showNoRiskResult()
            }
            wifiSecurityCheckAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun startFixLoop(delayMillis: Long) {
        // This job is not kept in checkLoop, so the observer's cancel does not stop it.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(delayMillis)
            fixIndex++
            if (fixIndex < riskIndexes.size) {
                // The row before the current one is marked safe here. The current row hides its
                // result while it shows as checking.
                if (fixIndex != 0) {
                    val lastIndex = riskIndexes[fixIndex - 1]
                    wifiSecurityCheckAdapter.data[lastIndex].isStartCheck = false
                    wifiSecurityCheckAdapter.data[lastIndex].isShowResult = true
                    wifiSecurityCheckAdapter.data[lastIndex].statusText = "安全"
                    wifiSecurityCheckAdapter.data[lastIndex].status = true
                }
                val currentIndex = riskIndexes[fixIndex]
                wifiSecurityCheckAdapter.data[currentIndex].isStartCheck = true
                wifiSecurityCheckAdapter.data[currentIndex].isShowResult = false
                startFixLoop((500..1000).random().toLong())
            } else {
                // With no risky rows, fixIndex is 0 here and riskIndexes[fixIndex - 1] would be
                // out of range; returning leaves fixFinished false and skips the adapter refresh.
                if (riskCount <= 0) return@launch
                wifiSecurityCheckAdapter.data[riskIndexes[fixIndex - 1]].isStartCheck = false
                wifiSecurityCheckAdapter.data[riskIndexes[fixIndex - 1]].isShowResult = true
                wifiSecurityCheckAdapter.data[riskIndexes[fixIndex - 1]].statusText = "安全"
                wifiSecurityCheckAdapter.data[riskIndexes[fixIndex - 1]].status = true
                showSafeResult()
                // Set only after the last risky row turns safe, so the next button press finishes
                // the activity.
                fixFinished = true
            }
            wifiSecurityCheckAdapter.notifyDataSetChanged()
        }
    }

    private fun showSafeResult() {
        mDatabind.ivTop.setBackgroundColor(Color.parseColor("#FF3882FF"))
        mDatabind.btnAction.setTextColor(Color.parseColor("#FF3882FF"))
        ImageLoader.load(mActivity, R.drawable.wifi_safe_pic_safe, mDatabind.ivCheck)
        mViewModel.resultText.value = "已为您解除安全风险"
        mViewModel.buttonText.value = "开始上网"
    }

    private fun showNoRiskResult() {
        // Both flags are set so that the next button press finishes the activity instead of
        // starting a fix.
        fixStarted = true
        fixFinished = true
        mDatabind.ivTop.setBackgroundColor(Color.parseColor("#FF3882FF"))
        mDatabind.btnAction.setTextColor(Color.parseColor("#FF3882FF"))
        ImageLoader.load(mActivity, R.drawable.wifi_safe_pic_safe, mDatabind.ivCheck)
        mViewModel.resultText.value = "恭喜，无安全风险"
        mViewModel.buttonText.value = "开始上网"
    }

    private fun showDangerResult() {
        mDatabind.ivTop.setBackgroundColor(Color.parseColor("#FFFD5243"))
        mDatabind.btnAction.setTextColor(Color.parseColor("#FFFD5243"))
        ImageLoader.load(mActivity, R.drawable.wifi_safe_pic_dangerous, mDatabind.ivCheck)
        mViewModel.resultText.value = "当前WiFi状态存在安全风险"
        mViewModel.buttonText.value = "立即修复"
    }

    private fun setupRecyclerView() {
        // A span count of 1 makes the grid a single column.
        mDatabind.rvWifi.init(GridLayoutManager(context, 1), wifiSecurityCheckAdapter, false)
    }

    private fun decrementFixChance() {
        fixStarted = true
        startFixLoop(0)
        // Reads the stored count and writes it back one lower each time a fix starts. No lower
        // bound is checked.
        SpHelper.putInt("WIFI_SECURITY_CHECK_TIME", SpHelper.getInt("WIFI_SECURITY_CHECK_TIME") - 1)
    }

    override fun initData() {
        // The request fills securityList, and the observer then starts the scan.
        mViewModel.requestWIfiSecurityCheck()
        Log.d("CheckWifiPasswordUtils", ": ${CheckWifiPasswordUtils().hasPassword(mActivity)}")
    }


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setClickHandler(ActionClickHandler())
        //融合状态栏
        StatusBarUtils.setTranslucent(mActivity)
        // The spacer takes the status bar's height so that content sits below the translucent
        // status bar.
        ViewSizeUtils.setHeight(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(mActivity))
        mDatabind.titleBar.titleBar.setTitle("WIFI安全检查")
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
        setupRecyclerView()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 这是一个内部类，用于处理所有点击事件
    inner class ActionClickHandler {
        /**
         * Before a fix starts, the button starts one; after it finishes, the button closes the
         * activity; while a fix is running, it shows a wait message.
         */
        fun onActionClick() {
            if (!fixStarted) {
                decrementFixChance()
            } else if (fixFinished) {
                activity?.finish()
            } else {
                ToastUtil.showShort("正在修复，请稍等")
            }
        }
    }

}
