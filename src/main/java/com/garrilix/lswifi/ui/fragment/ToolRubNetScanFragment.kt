/*
 * Scans the current Wi-Fi network for devices in repeated rounds through DeviceScanManager, acting
 * as its DeviceScanListener. deviceScanning reports single devices as they appear and keeps a live
 * count in the view model's statusText. deviceScanResult merges each round into mViewModel.devices
 * by IP and then starts another round or ends the scan. Rounds go on until scanTimeout has passed
 * since startScan or scanCount reaches maxScanRounds. finishWithResults then marks or adds the
 * local and gateway entries, opens the result page with the list and finishes this activity.
 */
package com.garrilix.lswifi.ui.fragment

import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.lifecycle.lifecycleScope
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.app.AppContext
import com.garrilix.lswifi.R
import com.garrilix.lswifi.databinding.ToolFragmentRubNetScanBinding
import com.garrilix.lswifi.device.DeviceInfo
import com.garrilix.lswifi.device.DeviceScanListener
import com.garrilix.lswifi.device.DeviceScanManager
import com.garrilix.lswifi.device.NetworkUtils2
import com.garrilix.lswifi.viewmodel.ToolRubNetViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.utils.NetworkUtils
import kotlinx.coroutines.launch
import unnamed.StatusBarUtils
import unnamed.WifiInfoUtils
import unnamed.WindowInsetsHelper
import kotlin.math.max

class ToolRubNetScanFragment : BaseDbFragment<ToolRubNetViewModel, ToolFragmentRubNetScanBinding>(),
    DeviceScanListener {

    // 扫描控制相关变量
    private var lastScanTime: Long = 0
    /**
     * Set by startScan; each round-end check measures elapsed time from here against scanTimeout.
     */
    private var scanStartTime: Long = 0
    /**
     * Counts follow-up rounds only. It goes 0→5 across five continuations, so a scan can run up to
     * six rounds in total.
     */
    private var scanCount: Int = 0
    private val deviceScanManager by lazy { DeviceScanManager() }

    // 应用上下文
    private val app by lazy { AppContext.instance }

    // 配置常量
    private val maxScanRounds = 5            // 最大扫描轮数
    /**
     * Milliseconds. It is read only when a round ends, so the 16000 set in initView on newer
     * Android applies to the whole scan.
     */
    private var scanTimeout: Long = 10000
    /**
     * Since lastScanTime starts at 0, the first startScan always passes true to scanDevices. Later
     * starts pass true only once more than 40 s have passed.
     */
    private var rescanInterval = 40000L
    /**
     * Devices reported during the current round only. It is cleared whenever a round ends so the
     * live count restarts.
     */
    private val scannedDevices = ArrayList<DeviceInfo>()  // 缓存扫描到的设备

    override fun initData() {
        super.initData()
        // Starts the headline at "0台" before any device is reported.
        mViewModel.statusText.value =Html.fromHtml(app.getString(R.string.rub_net_scan_string,"0台"),Html.FROM_HTML_MODE_COMPACT)
        if (NetworkUtils.isWifiConnected()) {
            startScan()
        } else {
            // Without Wi-Fi no scan runs. finishWithResults then skips adding the local and
            // gateway entries, so the result page gets whatever mViewModel.devices already holds.
            finishWithResults()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        activity?.apply {
            StatusBarUtils.setTranslucent(this)
            StatusBarUtils.setLightStatusBar(this)
            WindowInsetsHelper.setTopPadding(
                mDatabind.flContainer, StatusBarUtils.getStatusBarHeight(this)
            )
        }

        // 初始化标题栏
        mDatabind.titleBar.titleBar.apply {
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar) {
                    activity?.finish()
                }

                override fun onTitleClick(titleBar: TitleBar) {

                }

                override fun onRightClick(titleBar: TitleBar) {

                }
            })
            title = "网络设备检测"
        }

        // Android 11及以上增加扫描超时时间
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            scanTimeout = 16000
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception thrown while stopping the scan is swallowed so it cannot break teardown.
        runCatching {
            deviceScanManager.stopScan()
        }
    }

    override fun deviceScanning(deviceInfo: DeviceInfo?) {
        deviceInfo ?: return
        // Runs on lifecycleScope, whose default dispatcher is the main thread, and the work is
        // cancelled once the fragment is destroyed.
        lifecycleScope.launch {
            scannedDevices.add(deviceInfo)
            // Takes the larger count so the number never drops when a new round starts from zero.
            // For example, 8 merged devices and 3 seen so far this round still shows 8.
            val deviceSize = max(scannedDevices.size, mViewModel.devices.size)
            mViewModel.statusText.value =Html.fromHtml(app.getString(R.string.rub_net_scan_string,deviceSize.toString() + "台"),Html.FROM_HTML_MODE_COMPACT)
        }

    }

    override fun deviceScanResult(deviceInfoList: MutableList<DeviceInfo>?) {
        deviceInfoList ?: return
        lifecycleScope.launch {
            // 添加新发现的设备到结果列表
            for (dev in deviceInfoList) {
                // Keeps the first entry seen for each IP. Repeats inside the same incoming list
                // are also dropped, because each add takes effect right away.
                if (mViewModel.devices.none { it.ip == dev.ip }) {
                    mViewModel.devices.add(dev)
                }
            }

            // Example: timeout 10000, started 7 s ago, scanCount 2 → continue; at 11 s, or once
            // scanCount is 5, the scan finishes.
            val isContinueScan =
                (System.currentTimeMillis() - scanStartTime < scanTimeout && scanCount < maxScanRounds)
            scannedDevices.clear()
            if (isContinueScan && NetworkUtils.isWifiConnected()) {
                // 继续下一轮扫描
                scanCount++
                deviceScanManager.scanDevices(app, this@ToolRubNetScanFragment, false)
            } else {
                // 扫描完成处理
                finishWithResults()
            }
            // Runs after both branches, even after finishWithResults has already started the
            // result page.
            mViewModel.statusText.value =Html.fromHtml(app.getString(R.string.rub_net_scan_string,mViewModel.devices.size.toString() + "台"),Html.FROM_HTML_MODE_COMPACT)

        }
    }

    // 开始扫描设备
    fun startScan() {
        scanStartTime = System.currentTimeMillis()
        scanCount = 0
        scannedDevices.clear()
        // Clears the merged results too, so a restarted scan starts from an empty list.
        mViewModel.devices.clear()

        // 控制扫描频率
        if (System.currentTimeMillis() - lastScanTime > rescanInterval) {
            lastScanTime = System.currentTimeMillis()
            deviceScanManager.scanDevices(app, this, true)
        } else {
            deviceScanManager.scanDevices(app, this, false)
        }
    }

    //获取本机IP 和 网关IP
    private fun finishWithResults() {
        if (NetworkUtils.isWifiConnected()) {
            val localIp = WifiInfoUtils.getIpAddress(app)
            val gatewayIp = NetworkUtils2.getGatewayIp(app)
            // An existing entry for the local IP is relabelled in place; otherwise a new entry is
            // inserted at index 0.
            mViewModel.devices.firstOrNull { it.ip == localIp }?.apply {
                type = 2
                name = "本机"
            } ?: mViewModel.devices.add(0, DeviceInfo(localIp,"").apply {
                type = 2
                name = "本机"
            })
            mViewModel.devices.firstOrNull { it.ip == gatewayIp }?.apply {
                type = 1 // ROUTER 设备
                name = "路由器"
            } ?: mViewModel.devices.add(0, DeviceInfo(gatewayIp, "").apply {
                type = 1
                name = "路由器"
            })
        }
        // newInstance copies the list, so later changes to mViewModel.devices do not reach the
        // result page.
        BaseReplaceFragmentActivity.start(ToolNetScanResultFragment.newInstance(mViewModel.devices), mActivity)
        // Finishes this scan activity, so going back from the results skips the scan page.
        mActivity.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
