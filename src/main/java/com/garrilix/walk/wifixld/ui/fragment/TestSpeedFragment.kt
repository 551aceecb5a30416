/*
 * Runs a network speed test screen. A SpeedTester measures ping, download and upload, and the
 * fragment replays each speed on a dashboard and ruler with a ValueAnimator before showing a
 * result page. Progress is tracked by the shared stage counter: the ping callback moves it from 0
 * to 1, and the end of each animation moves it on, so the download animation must finish before
 * the upload one is scheduled. Timed steps go through DelayedTaskHelper, and the activity's exit
 * event cancels them together with the animator. The network type is read once in initView, and
 * the disconnected flag it sets gates the delayed result page.
 */
package com.garrilix.walk.wifixld.ui.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.event.DelayEvent
import com.garrilix.common.net.netevent.NetEventManager
import com.garrilix.common.utils.AppVersionUtils
import com.garrilix.common.utils.ClickUtil
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.databinding.FragmentTestSpeedBinding
import com.garrilix.walk.utils.NetworkUtils
import com.garrilix.walk.wifixld.viewmodel.TestSpeedViewModel
import com.tools.speedlib.SpeedTester
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AdConfig
import unnamed.DelayedTaskHelper
import unnamed.NamedRunnable
import unnamed.SpeedFormatter
import unnamed.SpeedTestListener
import unnamed.SpeedUnitUtils
import unnamed.StatusBarUtils
import unnamed.WindowInsetsHelper
import unnamed.WifiUtils

class TestSpeedFragment : BaseDbFragment<TestSpeedViewModel, FragmentTestSpeedBinding>() {

    /**
     * Built afresh on each run by startSpeedTest and set to null when the activity signals exit.
     */
    private var speedTester: SpeedTester? = null
    var stage = 0 // 0: 检查延迟中, 1: 检查下载速度中, 2: 检查上传速度中, 3: 完成
    private var speedAnimator: ValueAnimator? = null
    /**
     * Number text and unit from SpeedFormatter, filled in onFinish and read by the animation end
     * and by showResultPage; they stay empty until a test finishes.
     */
    var downSpeed = ""
    var downUnit = ""
    var upSpeed = ""
    var upUnit = ""
    /**
     * Set by updateNetworkInfo when no network is found; while it is true, the delayed result step
     * in animateSpeedTo skips the result page.
     */
    var disconnected = false


    /**
     * On exit, the teardown cancels the animator and every pending delayed task, so no queued
     * callback touches the views after leaving. A true adClosed value is the route to the result
     * page when an ad was shown at the end of the upload stage.
     */
    override fun createObserver() {
        super.createObserver()
        (activity as BaseReplaceFragmentActivity).exitEvent.observe(requireActivity()) {
            speedAnimator?.cancel()
            DelayedTaskHelper.cancelAll()
            NetEventManager.getInstance().unregister(this)
            speedTester = null
        }
        mViewModel.adClosed.observe(this) {
            if (it) {
                showResultPage()
            }

        }
    }

    /**
     * Animates from zero to one reading and, on the final frame, advances the test. At stage 1 it
     * shows the download text and schedules the upload animation 5000 ms later. At stage 2 it
     * shows the upload text and then either shows an ad or opens the result page after 1000 ms.
     */
    private fun animateSpeedTo(resultSpeedValue: Float) {
        var resultSpeed = 0f
        if (resultSpeedValue >= 100f) {
            resultSpeed = resultSpeedValue / 1000
        }
        speedAnimator = ValueAnimator.ofFloat(0f, if (resultSpeedValue >= 100f) resultSpeed else resultSpeedValue).apply {
            // stage is read when the animator is built, so the download run (stage 1) lasts 1000
            // ms and the upload run (stage 2) lasts 2000 ms.
            duration = if (stage == 1) 1000L else 2000
            Log.e("gaohua", "result:" + resultSpeedValue)
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // Fires once per stage, on the animation's last frame (a zero reading included).
                // For readings of 100 or more the target is the value divided by 1000, so 250 ends
                // at 0.25 and 80 ends at 80.
                if (animation.animatedFraction == 1f) {
                    if (isStateInvalid) return@addUpdateListener
                    if (stage == 1) {
                        // When an ad will be shown, the speed texts keep their placeholder and the
                        // adClosed observer opens the result page instead.
                        if (!mViewModel.shouldShowAd()){
                            mDatabind.downloadSpeedNumText.text = "$downSpeed$downUnit"
                        }
                        // 获取上传速度
                        DelayedTaskHelper.postDelayed(object : NamedRunnable() {
                            override fun run() {
                                // upSpeed was stored in onFinish before the download animation
                                // began, so it is already set when this runs; text that does not
                                // parse animates to 0.
                                animateSpeedTo(upSpeed.toFloatOrNull() ?: 0f)
                            }
                        }, 5000L)
                        mDatabind.testTypeText.text = "正在检查上传速度…"
                    }
                    if (stage == 2) {
                        if (!mViewModel.shouldShowAd()){
                            mDatabind.uploadSpeedNumText.text = "$upSpeed$upUnit"
                        }
                        // 测速完成，显示结果页面
                        if (mViewModel.shouldShowAd()) {
                            mViewModel.showAd(requireActivity(), 1081, AdConfig.wifi_ad_wlcs)
                        } else {
                            DelayedTaskHelper.postDelayed(object : NamedRunnable() {
                                override fun run() {
                                    // Both conditions are checked again after the delay, because
                                    // the view may be gone or the network may have dropped in the
                                    // meantime.
                                    if (!isStateInvalid && !disconnected) {
                                        showResultPage()
                                    }
                                }
                            }, 1000L)
                        }
                    }

                    // Moves stage from 1 to 2 after download and from 2 to 3 after upload, so a
                    // final frame at stage 3 changes nothing.
                    stage += 1
                }
                if (isStateInvalid) return@addUpdateListener
                // The dashboard gets half the animated value while the ruler gets all of it; a
                // target of 80 ends with 40 on the dashboard and 80 on the ruler.
                mDatabind.speedDashboard.setSpeedValue(value / 2)
                mDatabind.rulerView.setRealTimeValue(value) // 实时数据跟随表盘
            }
        }
        speedAnimator?.start()
    }


    /**
     * Configures and starts a SpeedTester. Its ping result ends stage 0, and its finish callback
     * supplies both speeds at once. The download animation starts 2000 ms after finish, and the
     * upload animation is chained from its end.
     */
    private fun startSpeedTest() {
        Log.e("gaohua", "执行开启测速11:")
        val builder = SpeedTester.Builder()
        // The ping result is passed through DelayedTaskHelper before any view is touched. The
        // delay text is cut at the decimal point, so "23.7" is shown and posted as 23. An empty
        // value shows 0, and text that is not an integer is posted as DelayEvent(0).
        builder.setPingCallback { delay ->
            DelayedTaskHelper.post(object : NamedRunnable() {
                override fun run() {
                    if (isStateInvalid) return
                    var resultDelay = delay
                    if (TextUtils.isEmpty(resultDelay)) {
                        resultDelay = "0"
                    }
                    if (resultDelay.contains(".")) {
                        val delay = resultDelay.substring(0, resultDelay.indexOf("."))
                        mDatabind.delayNumText.text = delay
                        EventBus.getDefault().post(DelayEvent(delay.toIntOrNull()?: 0))
                    } else {
                        mDatabind.delayNumText.text = resultDelay
                        EventBus.getDefault().post(DelayEvent(resultDelay.toIntOrNull() ?: 0))
                    }
                    stage += 1
                    mDatabind.testTypeText.text = "正在检查下载速度…"
                }
            })
        }
        builder.setListener(object : SpeedTestListener{
            override fun onFinish(download: Long, upload: Long) {
                // format returns the number text at index 0 and the unit at index 1; both speeds
                // are stored here, but only the download speed is animated now.
                val downResult = SpeedFormatter.format(download)
                Log.e("gaohua", "finishSpeed:"+downResult[0])
                downSpeed = downResult[0]
                downUnit = downResult[1]
                DelayedTaskHelper.postDelayed(object : NamedRunnable() {
                    override fun run() {
                        animateSpeedTo(downResult[0].toFloatOrNull() ?: 0f)
                    }

                }, 2000L)
                val upResult = SpeedFormatter.format(upload)
                upSpeed = upResult[0]
                upUnit = upResult[1]
            }

            override fun onProgress(download: Long, upload: Long) {
            }

        })
        // Six connections with a 2000 ms timeout.
        builder.setThreadCount(6)
        builder.setTimeout(2000L)
        speedTester = builder.build()
        speedTester?.startTest()
    }

    /**
     * Sets the network labels and the disconnected flag from the current network type. On mobile
     * networks the SIM operator code picks an operator name; a code that is not in the lists
     * leaves the name empty, so the label shows only the generation suffix or nothing.
     */
    private fun updateNetworkInfo() {
        val networkType = NetworkUtils.getNetworkType()
        val ssid = WifiUtils.getWifiSSID()
        if (isStateInvalid) return
        if (networkType == NetworkUtils.NetworkType.NETWORK_NO) {
            disconnected = true
            mDatabind.typeText.text = "连接已断开"
            mDatabind.netNameText.text = ""
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            disconnected = false
            mDatabind.typeText.text = "WiFi"
            if (TextUtils.isEmpty(ssid)) {
                mDatabind.netNameText.text = "未知WiFi网络"
            } else {
                mDatabind.netNameText.text = ssid
            }
        } else {
            disconnected = false
            val simProvidersName =
                AppVersionUtils.getSimOperator(mActivity)
            var provider: String = ""
            if ("46000" == simProvidersName || "46002" == simProvidersName || "46007" == simProvidersName
                || "46004" == simProvidersName
            ) {
                provider = "中国移动"
            } else if ("46001" == simProvidersName || "46006" == simProvidersName || "46009" == simProvidersName) {
                provider = "中国联通"
            } else if ("46003" == simProvidersName || "46011" == simProvidersName || "46005" == simProvidersName
            ) {
                provider = "中国电信"
            }
            // Each branch queries the network type again; types other than 5G, 4G or 3G add no
            // suffix.
            if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_5G) {
                provider += "5G"
            } else if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_4G) {
                provider += "4G"
            } else if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_3G) {
                provider += "3G"
            }
            mDatabind.typeText.text = "移动网络"
            mDatabind.netNameText.text = provider
        }
    }


    /**
     * Swaps the testing layout for the result layout and fills in the download speed and an
     * equivalent broadband figure.
     */
    private fun showResultPage() {
        mDatabind.testingLayout.visibility = View.GONE
        mDatabind.resultLayout.visibility = View.VISIBLE
        mDatabind.backIcon.visibility = View.VISIBLE
        mDatabind.speedNumText.text = downSpeed
        mDatabind.speedNumUnitText.text = downUnit
        val down = downSpeed.toFloatOrNull() ?: 0f
        // Follows the same threshold as animateSpeedTo: a reading of 100 or more is divided by
        // 1000 before multiplying by 8. If convert returned 250, the text would read 2.0; for a
        // reading under 100, a convert value of 12.5 gives 100.0.
        if (down >= 100f) {
            mDatabind.calculateResultText.text = "相当于${SpeedUnitUtils.convert(downSpeed.toFloatOrNull() ?: 0f).div(1000).times(8)}M宽带"
        } else {
            mDatabind.calculateResultText.text = "相当于${SpeedUnitUtils.convert(downSpeed.toFloatOrNull() ?: 0f).times(8)}M宽带"
        }
        loadBottomAd(mDatabind.adContainer, BottomADParam(false, "测速结果页", ""))
        // Runs each time a result page is shown, whether it was reached through the ad or
        // directly.
        mViewModel.consumeFreeChance()
    }

    /**
     * 测速控制器
     * 显示测速页
     * 重置动画
     * 自动开始测速
     */

    private fun resetSpeedTest() {
        // stage goes back to 0 so that the ping callback's increment lands on the download stage.
        // startSpeedTest is posted rather than called directly, so the test starts after this
        // method returns.
        stage = 0
        mDatabind.testTypeText.text = "正在检查网络延迟…"
        mDatabind.testingLayout.visibility = View.VISIBLE
        mDatabind.backIcon.visibility = View.GONE
        mDatabind.resultLayout.visibility = View.GONE
        mDatabind.speedDashboard.setSpeedValue(0f)
        mDatabind.rulerView.setRealTimeValue(0f)
        mDatabind.delayNumText.text = "0"
        mDatabind.downloadSpeedNumText.text = "- -MB/s"
        mDatabind.uploadSpeedNumText.text = "- -MB/s"
        DelayedTaskHelper.post(object : NamedRunnable() {
            override fun run() {
                startSpeedTest()
            }
        })
    }

    /**
     * Registers for network events, reads the network state, then resets and starts the first test
     * right away. The test-again button reruns resetSpeedTest, throttled by ClickUtil.
     */
    override fun initView(savedInstanceState: Bundle?) {
        NetEventManager.getInstance().register(this)
        activity?.let {
            //设置Activity的半透明模式
            StatusBarUtils.setTranslucent(it)
            //设置状态栏字体颜色 根据需求设置
            StatusBarUtils.setLightStatusBar(it)

            WindowInsetsHelper.setTopPadding(
                mDatabind.translucentLayout,
                StatusBarUtils.getStatusBarHeight(it)
            )

        }
        updateNetworkInfo()
        mDatabind.speedDashboard.setSpeedValue(0f)
        mDatabind.rulerView.setRealTimeValue(0f)
        resetSpeedTest()
        mDatabind.backIcon.setOnClickListener {
            activity?.finish()
        }
        mDatabind.testAgainButton.setOnClickListener {
            if (!ClickUtil.enableClick()) {
                return@setOnClickListener
            }
            resetSpeedTest()
        }
        // The bottom ad is loaded on the testing screen as well, and again when the result page
        // appears.
        loadBottomAd(mDatabind.adContainer, BottomADParam(false, "测速结果页", ""))

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initView.
        NetEventManager.getInstance().unregister(this)
    }

    /**
     * Hides the container when the app is ad-free. Otherwise it sets up the AdPresenter instance
     * with the dialog flag, module type and id from param and shows the ad into the container.
     */
    fun loadBottomAd(
        adContainer: FrameLayout?,
        param: BottomADParam
    ) {
        if (AppContext.isAdFree()) {
            adContainer?.gone()
            return
        }
        val adPresenter = AdPresenter.getInstance(activity)
        adPresenter.setParams(param.isDialog, param.module_type, param.did)
        adPresenter.show(activity, adContainer)
        Log.e("gaohua", "展示信息流")
    }
}
