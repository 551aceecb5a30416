/*
 * Shows the device list handed over by a finished scan, with a count headline above it.
 * newInstance stores a copy of the list in the arguments, and deviceList reads it back lazily when
 * first used. initData turns the list size into the headline held in resultText and hands the list
 * to the adapter. initView binds this fragment to the layout, pads the top for the status bar, and
 * sets up the title bar and the vertical list.
 */
package com.garrilix.lswifi.ui.fragment

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.app.AppContext
import com.garrilix.lswifi.R
import com.garrilix.lswifi.databinding.ToolFragmentRubNetResultBinding
import com.garrilix.lswifi.device.DeviceInfo
import com.garrilix.lswifi.ui.adapter.ToolDeviceListAdapter
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.StatusBarUtils
import unnamed.WindowInsetsHelper

class ToolNetScanResultFragment() : BaseDbFragment<BaseViewModel, ToolFragmentRubNetResultBinding>() {
    companion object {
        /**
         * The list is copied into a new ArrayList so later clears or additions in the caller's
         * list do not change what this page shows. It is held in the arguments, so a recreated
         * page shows it again.
         */
        fun newInstance(list: List<DeviceInfo>): Fragment {
            val fragment = ToolNetScanResultFragment()
            val tempList = ArrayList<DeviceInfo>()
            tempList.addAll(list)
            fragment.arguments = bundleOf("deviceList" to tempList)
            return fragment
        }
    }

    private val app by lazy { AppContext.instance }
    private val mAdapter by lazy { ToolDeviceListAdapter() }
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val deviceList by lazy { arguments?.getSerializable("deviceList") as? List<DeviceInfo> ?: listOf() }
    /**
     * Public LiveData, so the layout bound through setFragment(this) can observe the headline.
     */
    val resultText = MutableLiveData<Spanned>()

    override fun initData() {
        super.initData()
        // The count goes into the string resource as a format argument, for example 3 devices
        // gives "3台", and is then parsed as compact HTML into a Spanned. FROM_HTML_MODE_COMPACT
        // exists only from API 24.
        resultText.value=Html.fromHtml(app.getString(R.string.rub_net_result_string,deviceList.size.toString() + "台"),Html.FROM_HTML_MODE_COMPACT)
        // Shows the same list whose size was used for the headline, so the count and the rows
        // agree.
        mAdapter.setList(deviceList)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setFragment(this)
        activity?.apply {
            StatusBarUtils.setTranslucent(this)
            StatusBarUtils.restoreStatusBar(this)
            WindowInsetsHelper.setTopPadding(
                mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(this)
            )
        }

        // 初始化标题栏
        mDatabind.titleBar.titleBar.apply {
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar) {
                    // Back finishes the whole hosting activity rather than popping only this
                    // fragment.
                    activity?.finish()
                }

                override fun onTitleClick(titleBar: TitleBar) {

                }

                override fun onRightClick(titleBar: TitleBar) {

                }
            })
            title = "网络设备检测"
        }
        mDatabind.resultRv.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = mAdapter
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
