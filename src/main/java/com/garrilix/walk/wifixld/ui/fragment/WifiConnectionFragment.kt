/*
 * Runs a Wi-Fi screen that lists networks, shows the connection type and detail figures, offers
 * network check entries and may show an interstitial ad. onViewCreated wires views, observers and
 * initial data in that order and subscribes to EventBus, while onVisible registers a
 * default-network callback once, asks for location permission on Android 10 and later, tries the
 * ad and refetches data if either LiveData is still empty. Network callbacks and permission
 * results post work back onto the view to refresh the connection label or rebuild the Wi-Fi list,
 * and onDestroy undoes the callback and EventBus registration. Clicks go through the inner
 * ClickProxy into unlock, password, connecting and failure dialogs or into other screens.
 */
package com.garrilix.walk.wifixld.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.ad.msdk.presenter.InterstitialAdPresenter
import com.garrilix.common.app.AppContext
import com.garrilix.common.base.BaseFragment
import com.garrilix.common.bean.CheckListBean
import com.garrilix.common.bean.WifiListBean
import com.garrilix.common.event.DelayEvent
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentWifiConnectionBinding
import com.garrilix.walk.utils.AdFrequency
import com.garrilix.walk.utils.NetworkUtils
import com.garrilix.walk.wifixld.adapter.NetworkCheckListAdapter
import com.garrilix.walk.wifixld.adapter.WifiListAdapter
import com.garrilix.walk.wifixld.ui.dialog.ConnectWifiFailDialog
import com.garrilix.walk.wifixld.ui.dialog.ConnectingWifiDialog
import com.garrilix.walk.wifixld.ui.dialog.InputWifiPasswordDialog
import com.garrilix.walk.wifixld.ui.dialog.UnlockWifiDialog
import com.garrilix.walk.wifixld.viewmodel.WifiConnectionViewModel
import kotlin.random.Random
import me.hgj.jetpackmvvm.ext.util.connectivityManager
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig
import unnamed.AdListener
import unnamed.AnalyticsTracker
import unnamed.SpHelper
import unnamed.WifiUtils

class WifiConnectionFragment : BaseFragment() {

    /**
     * hasPermissions needs both of these granted, so a single denied entry is enough to launch the
     * request.
     */
    private val locationPermissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Set true in onVisible before registering and cleared in onDestroy, so the callback and the
     * permission request run at most once between those two points.
     */
    private var isNetworkCallbackRegistered = false

    private lateinit var multiplePermissionsContract: ActivityResultContracts.RequestMultiplePermissions

    /**
     * Assigned in initViews; requestLocationPermissions depends on initViews having run first.
     */
    private lateinit var multiplePermissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Assigned in onCreateView; the public updateDelay checks isInitialized, while the other
     * methods assume it is set.
     */
    private lateinit var mDatabind: FragmentWifiConnectionBinding
    private val click by lazy { ClickProxy() }
    private val mWifiListAdapter by lazy { WifiListAdapter() }
    private val mNetworkCheckListAdapter by lazy { NetworkCheckListAdapter() }
    private val mViewModel by lazy { ViewModelProvider(this).get(WifiConnectionViewModel::class.java) }

    /**
     * The hint shows while this preference is missing or true, and the first touch on touchOutside
     * stores false.
     */
    private val hintKey = "Wifi_Free_Connection_Hint_Key"

    fun createObserver() {
        // loadWifiList reads the LiveData value itself rather than the emitted object, so every
        // non-null emission just triggers a full rebuild.
        mViewModel.wifiListLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            loadWifiList()
        }

        mViewModel.checkListLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // The click listener captures this copy, so positions index the same list given to
            // setList; each emission replaces the listener.
            val data = it.data.toMutableList()
            mNetworkCheckListAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
                val dataBean = data[position]
                // Types other than these two codes do nothing when clicked.
                when(dataBean.type){
                    "wlcs" -> click.gotoSpeedTest(dataBean)
                    "aqjc" -> click.gotoSecurityCheck(dataBean)
                }
            }
            mNetworkCheckListAdapter.setList(data)
        }
    }

    fun initData() {
        // The detail and connection texts are filled at once, while both lists only appear through
        // the observers.
        mViewModel.fetchData()
        updateDetailText()
        updateConnectionState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDatabind = FragmentWifiConnectionBinding.inflate(inflater)
        return mDatabind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // runCatching swallows errors from unregistering, and because the flag is cleared first, a
        // failed unregister is not retried.
        kotlin.runCatching {
            if (!this.isNetworkCallbackRegistered) return@runCatching
            this.isNetworkCallbackRegistered = false
            activity?.let {
                val connectivityManager = it.connectivityManager
                connectivityManager?.unregisterNetworkCallback(this.networkCallback)
            }
        }

        // Paired with the registration at the end of onViewCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }

    /**
     * Holds the last latency from DelayEvent; -1 means none has arrived, and updateDetailText then
     * shows a random value instead.
     */
    private var delayMs = -1

    /**
     * Delivered on the main thread because updateDelay writes to a TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDelayEvent(event: DelayEvent) {
        updateDelay(event.delay)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        createObserver()
        // initViews must come first, because the observers and initData use the adapters and
        // binding it sets up.
        initData()

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onVisible() {
        super.onVisible()
        kotlin.runCatching {
            if (!this@WifiConnectionFragment.isNetworkCallbackRegistered) {
                // The flag is set before registering, so if registration throws, later visits do
                // not try again.
                this@WifiConnectionFragment.isNetworkCallbackRegistered = true

                activity?.let {
                    val connectivityManager = it.connectivityManager
                    connectivityManager?.registerDefaultNetworkCallback(this@WifiConnectionFragment.networkCallback)
                }

                // Below Android 10 no permission request is made here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    requestLocationPermissions()
                }
            }
        }

        loadAd()
        // Refetches only when a list is still null, for example after an earlier fetch left it
        // empty.
        if (mViewModel.wifiListLiveData.value == null || mViewModel.checkListLiveData.value == null) {
            mViewModel.fetchData()
        }
    }

    /**
     * Used by ad mode 1: cleared when an ad shows and set again by onAdReset, so this instance
     * shows no further ad in between.
     */
    private var adShowable = true

    private fun loadAd() {
        if (isFragmentUnavailable()) return

        // Mode 1 uses the in-memory flag, mode 2 asks AdFrequency about the page key, and any
        // other config value disables the ad.
        val can = when (AdConfig.wifi_ad_lwfcppl) {
            1 -> adShowable
            2 -> AdFrequency.isAllowed("WIFI_PAGE_AD_KEY")
            else -> false
        }
        if (!can) return

        val presenter = InterstitialAdPresenter.create(requireActivity())
        presenter.setAdListener(object : AdListener {
            override fun onAdShow() {
                // Records the show in the store that matches the mode, so the next loadAd check
                // sees it.
                when (AdConfig.wifi_ad_lwfcppl) {
                    1 -> adShowable = false
                    2 -> AdFrequency.save("WIFI_PAGE_AD_KEY")
                }
            }

            override fun onAdReset() {
                // Reverses what onAdShow recorded: the flag again in mode 1, and 0L written for
                // the key in mode 2.
                when (AdConfig.wifi_ad_lwfcppl) {
                    1 -> adShowable = true
                    2 -> AdFrequency.save("WIFI_PAGE_AD_KEY", 0L)
                }
            }

            override fun onAdClose() {
                // Only closes are counted; showing the ad sends no event.
                AnalyticsTracker.getInstance().onEvent(AppContext.instance, "count_show_cp")
            }
        })
        presenter.show(requireActivity(), 10016)
    }

    fun updateDelay(delayMs: Int) {
        // The value is kept even when the view is not ready, so a later updateDetailText shows it
        // instead of a random number.
        this.delayMs = delayMs
        if (this::mDatabind.isInitialized && isPageActive() && !isFragmentUnavailable()) {
            // Only the first detail line changes; for example, a delay of 35 puts "35MS" into
            // wifi_detail_1.
            mDatabind.networkDetailTv1.text = Html.fromHtml(context?.getString(R.string.wifi_detail_1, "${this.delayMs}MS"))
        }
    }

    /**
     * ConnectivityManager calls these on its own thread. view?.post moves the work to the main
     * thread and drops it once the view is gone.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            view?.post {
                updateConnectionState()
            }
        }

        override fun onLost(network: Network) {
            view?.post {
                updateConnectionState()
            }
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            view?.post {
                // A capability change rebuilds the list because the connected row at its top
                // depends on the current Wi-Fi state.
                loadWifiList()
            }
        }
    }

    private fun updateConnectionState() {
        if (!isPageActive() || isFragmentUnavailable()) return
        // Only Wi-Fi versus anything else is checked, so no network at all also gets the mobile
        // icon and text.
        if (NetworkUtils.isWifiConnected()) {
            mDatabind.networkIv.setImageResource(R.mipmap.icon_home_wifi_wifi)
            mDatabind.networkTv.text = "已连接WiFi"
        } else {
            mDatabind.networkIv.setImageResource(R.mipmap.icon_home_wifi_liuliang)
            mDatabind.networkTv.text = "移动网络"
        }
    }

    private fun updateDetailText() {
        // Seeded with the current time. Apart from a received delay, every figure here is random
        // rather than measured.
        val random = Random(System.currentTimeMillis())
        // nextInt(50, 201) yields 50 to 200 and nextInt(85, 99) yields 85 to 98, because the upper
        // bound is exclusive.
        val detailSpeedStr = context?.getString(R.string.wifi_detail_1, "${if (delayMs == -1) random.nextInt(50, 201) else delayMs}MS")
        val signalStr = context?.getString(R.string.wifi_detail_2, "${random.nextInt(85, 99)}%")
        // The safety line always uses the same fixed text.
        val detailSafetyStr = context?.getString(R.string.wifi_detail_3, "安全")

        val detailLevelStr = context?.getString(
            R.string.wifi_detail_4,
            when (random.nextInt(0, 3)) {
                0 -> "低"
                2 -> "高"
                else -> "中"
            }
        )

        mDatabind.networkDetailTv1.text = Html.fromHtml(detailSpeedStr)
        mDatabind.networkDetailTv2.text = Html.fromHtml(signalStr)
        mDatabind.networkDetailTv3.text = Html.fromHtml(detailSafetyStr)
        mDatabind.networkDetailTv4.text = Html.fromHtml(detailLevelStr)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initViews() {
        mDatabind.setClickProxy(click)
        mDatabind.setViewModel(mViewModel)
        mDatabind.wifiListRv.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = mWifiListAdapter
        }
        mDatabind.networkCheckList.apply {
            // The check entries are laid out in two columns.
            layoutManager = GridLayoutManager(context, 2).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = mNetworkCheckListAdapter
        }
        multiplePermissionsContract = ActivityResultContracts.RequestMultiplePermissions()
        multiplePermissionLauncher = registerForActivityResult(multiplePermissionsContract) {
            // The permission result goes to onPermissionResult, which reloads the list only when
            // everything was granted.
            onPermissionResult(it)
        }

        val isShowHint = SpHelper.getBoolean(hintKey, true)
        if (isShowHint) {
            mDatabind.wifiHintView.visible()
            // The first touch hides the hint, saves false and removes this listener. Returning
            // false lets the touch reach the views beneath.
            mDatabind.touchOutside.setOnTouchListener { _, _ ->
                mDatabind.wifiHintView.gone()
                SpHelper.putBoolean(hintKey, false)
                mDatabind.touchOutside.setOnTouchListener(null)
                return@setOnTouchListener false
            }
        } else {
            mDatabind.wifiHintView.gone()
        }
    }

    private fun loadWifiList() {
        // 如果已连接 WiFi，将第一条作为当前连接的 WiFi
        val isConnected = NetworkUtils.isWifiConnected()
        if (isConnected) {
            val itemBean = WifiListBean.ItemBean(
                name = kotlin.runCatching { WifiUtils.getWifiSSID() }.getOrDefault("") ?: "unknown",
                isConnected = true
            )
            // The connected row sits at position 0 ahead of the fetched items, and the listener
            // indexes this combined list, so a click on row 0 gets the connected row.
            val listData: MutableList<WifiListBean.ItemBean> = ArrayList<WifiListBean.ItemBean>().apply {
                add(itemBean)
                addAll(mViewModel.wifiListLiveData.value?.data ?: emptyList())
            }.toMutableList()
            mWifiListAdapter.setList(listData)
            mWifiListAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
                val item = listData[position]
                when (view.id) {
                    R.id.wifiItemMoreIv -> click.onMoreClick(item)
                    R.id.wifiItemBtn -> click.gotoWifiConnect(item)
                }
            }
        } else {
            // Skips rebuilding when the adapter already holds as many items as were fetched. For
            // example, 5 fetched and 5 shown returns early, but 6 shown after a disconnect
            // (connected row plus 5) rebuilds.
            if (mViewModel.wifiListLiveData.value != null && mViewModel.wifiListLiveData.value?.data != null && mWifiListAdapter.itemCount == mViewModel.wifiListLiveData.value?.data?.size) return
            // Null data clears the adapter with an empty list.
            val listData = mViewModel.wifiListLiveData.value?.data?.toMutableList() ?: emptyList()
            mWifiListAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
                val wifiItem = listData[position]
                when (view.id) {
                    R.id.wifiItemMoreIv -> click.onMoreClick(wifiItem)
                    R.id.wifiItemBtn -> click.gotoWifiConnect(wifiItem)
                }
            }
            mWifiListAdapter.setList(listData)
        }
    }

    private fun hasPermissions(permissions: Array<out String>?): Boolean {
        // A null array counts as not granted, while an empty array passes the loop and returns
        // true.
        if (permissions == null) {
            return false
        }
        for (permission in permissions) {
            val check = ContextCompat.checkSelfPermission(requireActivity(), permission)
            if (check != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private fun onPermissionResult(grantResults: Map<String, Boolean>) {
        // An empty result map also counts as all granted, because all() is true on an empty
        // collection.
        val permissionAllGranted = grantResults.all { it.value }
        if (permissionAllGranted) {
            view?.post {
                loadWifiList()
            }
        }
    }

    private fun requestLocationPermissions() {
        if (!hasPermissions(locationPermissions)) {
            multiplePermissionLauncher.launch(locationPermissions)
        }
    }

    private fun connectWifi(wifiName: String) {
        // The connecting dialog's callback opens the failure dialog, whose own callback calls
        // connectWifi again with the same name, so each retry starts a fresh connecting dialog.
        ConnectingWifiDialog.show(activity, wifiName) {
            ConnectWifiFailDialog.show(activity) {
                connectWifi(wifiName)
            }
        }
    }

    /**
     * Bound into the layout through setClickProxy and also called from both adapters' click
     * listeners.
     */
    inner class ClickProxy {

        fun onMoreClick(itemBean: WifiListBean.ItemBean?) {

        }

        fun gotoWifiConnect(itemBean: WifiListBean.ItemBean?) {
            val baseActivity = activity ?: return
            // Tapping the connected row does nothing; a null item still goes ahead, using an empty
            // name.
            if (itemBean != null && itemBean.isConnected) return

            // Both paths end in connectWifi, and the password dialog is an extra step before it.
            UnlockWifiDialog.show(
                activity = baseActivity,
                goConnectListener = {
                    connectWifi(itemBean?.name ?: "")
                },
                showInputListener = {
                    InputWifiPasswordDialog.show(activity, itemBean?.name ?: "") {
                        connectWifi(itemBean?.name ?: "")
                    }
                })
        }

        fun gotoSpeedTest(itemBean: CheckListBean.ItemBean) {
            // The check item is not used; the speed test opens as a new screen through
            // BaseReplaceFragmentActivity.
            BaseReplaceFragmentActivity.start(TestSpeedFragment(), activity)
        }

        fun gotoSecurityCheck(itemBean: CheckListBean.ItemBean) {
            BaseReplaceFragmentActivity.start(WIfiSecurityCheckFragment(), activity)
        }

    }

}
