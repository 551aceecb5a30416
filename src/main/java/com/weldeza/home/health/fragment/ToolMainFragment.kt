/*
 * Home tab that shows the current connection, a latency figure, a header and a list of items from
 * ToolMainViewModel. initView registers with EventBus and NetEventManager. initData then fills the
 * list, draws the connection status and asks the view model for network info by name. The view
 * model answers through pingResult, which writes the latency and refreshes the header, and through
 * loaded, which redraws the list. A network change repeats the status and name steps, and both
 * registrations are dropped in onDestroy.
 */
package com.weldeza.home.health.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.common.event.DelayEvent
import com.garrilix.common.net.netevent.NetEventManager
import com.garrilix.common.net.netevent.NetSubscribe
import com.garrilix.common.net.netevent.NetType
import com.garrilix.common.utils.AppVersionUtils
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.NetTypeUtils
import com.garrilix.common.utils.RandomUtils
import com.garrilix.lswifi.ui.fragment.ToolWIfiSecurityCheckFragment
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.init
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.utils.NetworkUtils
import com.weldeza.home.R
import com.weldeza.home.databinding.FragmentToolMainBinding
import com.weldeza.home.health.adapter.ToolHomeAdapter
import com.weldeza.home.health.viewmodel.ToolMainViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.StatusBarUtils
import unnamed.WifiInfoUtils
import unnamed.WifiUtils
import unnamed.WindowInsetsHelper

class ToolMainFragment : BaseDbFragment<ToolMainViewModel, FragmentToolMainBinding>() {

    /**
     * Created with the fragment. initData hands it the view model's items before the recycler is
     * attached.
     */
    private val homeAdapter: ToolHomeAdapter = ToolHomeAdapter()

    /**
     * 网络名称
     */
    private var networkName: String? = null

    /**
     * Redraws every row whatever loaded holds.
     */
    private fun refreshAdapter(loaded: Boolean) {
        homeAdapter.notifyDataSetChanged()
    }

    /**
     * 更新连接状态
     */
    private fun updateNetworkStatus() {
        val isWifiConnected: Boolean = NetworkUtils.isWifiConnected()
        val isMobileData: Boolean = NetworkUtils.isMobileData()
        NetworkUtils.getNetworkType()
        val wifiSsid = WifiUtils.getWifiSSID()
        Log.e("Main", "isWifiConnected:$isWifiConnected")
        Log.e("Main", "isMobileData:$isMobileData")

        if (isWifiConnected) { // Wi-Fi已连接
            mDatabind.ivNetIcon.setImageResource(R.mipmap.icon_tool_home_wifi)
            mDatabind.tvNetTitle.setText("WiFi已连接")
            if (TextUtils.isEmpty(wifiSsid)) {
                mDatabind.tvNetStatus.setText("未知WiFi网络")
            } else {
                mDatabind.tvNetStatus.setText("已连接："+wifiSsid)
            }
        } else if (isMobileData) { // 移动数据已连接
            // The SIM operator code is compared with three fixed groups to choose a carrier label.
            // A code in none of them leaves the label empty.
            val networkOperator = AppVersionUtils.getSimOperator(mActivity)
            var carrierName = ""

            if ("46000" == networkOperator || "46002" == networkOperator || "46007" == networkOperator || "46004" == networkOperator) {
                carrierName = "中国移动"
            } else if ("46001" == networkOperator || "46006" == networkOperator || "46009" == networkOperator) {
                carrierName = "中国联通"
            } else if ("46003" == networkOperator || "46011" == networkOperator || "46005" == networkOperator) {
                carrierName = "中国电信"
            }

            // A suffix is appended only for 5G, 4G or 3G. A first-group code on 4G shows the first
            // label followed by 4G, while an unmatched code on any other type shows only the
            // connected prefix.
            if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_5G) {
                carrierName += "5G"
            } else if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_4G) {
                carrierName += "4G"
            } else if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_3G) {
                carrierName += "3G"
            }
            mDatabind.ivNetIcon.setImageResource(R.mipmap.icon_tool_home_liuliang)
            mDatabind.tvNetStatus.setText("已连接："+carrierName)
            mDatabind.tvNetTitle.setText("移动网络已连接")
        } else {
            mDatabind.ivNetIcon.setImageResource(R.mipmap.icon_tool_home_liuliang)
            mDatabind.tvNetStatus.setText("网络未开启")
            mDatabind.tvNetTitle.setText("连接已断开")
        }
    }

    /**
     * 更新手机信息
     */
    private fun updateHeaderInfo() {
        // The percentage is drawn again from RandomUtils.randomInt(85, 98) on each call, and
        // showDelay makes that call for every ping result.
        mDatabind.tvPercent.setText("${RandomUtils.randomInt(85, 98)}%")
        mDatabind.tvIpAddress.setText(WifiInfoUtils.getIpAddress(activity))
    }

    /**
     * 获取网络名称
     */
    private fun loadNetworkName() {
        // On Wi-Fi the SSID is used; any other type uses the mobile name. The !! requires that
        // name to be non-null before the view model call, which passes the fixed value 3.
        if (NetTypeUtils.getNetType() == NetType.WIFI) {
            networkName = WifiUtils.getWifiSSID()
        } else {
            networkName = NetTypeUtils.getMobileName()
        }
        mViewModel.getNetInfo(3, networkName!!)
    }

    /**
     * 初始化recycle
     */
    private fun setupRecycler() {
        mDatabind.recycler.init(LinearLayoutManager(context), getHomeAdapter(), false)
    }

    /**
     * wifi检测
     */
    fun onWifiCheckClick(view: View?) {
        // Returns at once when ClickUtil.enableClick reports false. Otherwise it opens the
        // security check fragment inside BaseReplaceFragmentActivity.
        if (!ClickUtil.enableClick()) return
        BaseReplaceFragmentActivity.start(ToolWIfiSecurityCheckFragment(), activity)
    }

    override fun createObserver() {
        super.createObserver()
        // Both observers use the fragment as lifecycle owner, so they stay attached until the
        // fragment itself is destroyed.
        mViewModel.pingResult.observe(this@ToolMainFragment) { delay ->
            showDelay(delay)
        }
        mViewModel.loaded.observe(this@ToolMainFragment) { loaded ->
            refreshAdapter(loaded)
        }
    }

    private fun getHomeAdapter(): ToolHomeAdapter {
        return homeAdapter
    }

    /**
     * 延迟数据
     */
    private fun showDelay(ping: String) {
        // Uses a lowercase ms suffix. onUpdateDelay writes the same view with MS, and whichever
        // call comes last wins.
        mDatabind.tvDelay.setText("$ping"+"ms")
        updateHeaderInfo()
    }

    /**
     * 页面初始化数据
     */
    override fun initData() {
        super.initData()
        // populateItems must run before setList so the adapter receives the filled list.
        mViewModel.populateItems()
        getHomeAdapter().setList(mViewModel.items)
        updateNetworkStatus()
        loadNetworkName()
        setupRecycler()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // EventBus throws when the same object registers twice, so this check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        NetEventManager.getInstance().register(this)
        activity?.let { act ->
            StatusBarUtils.fitStatusBar(act)
            StatusBarUtils.setLightStatusBar(act)
            WindowInsetsHelper.setTopPadding(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(act))
        }
        mDatabind.wifiCheckView.setOnClickListener { onWifiCheckClick(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        NetEventManager.getInstance().unregister(this)
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 网络变化时刷新连接状态
     */
    @NetSubscribe
    fun onNetChanged(netType: NetType) {
        // Views are updated only on the UI thread. If the fragment has no activity, the refresh is
        // skipped.
        activity?.runOnUiThread {
            updateNetworkStatus()
            loadNetworkName()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDelay(event: DelayEvent) {
        mDatabind.tvDelay.setText("${event.delay}MS")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
