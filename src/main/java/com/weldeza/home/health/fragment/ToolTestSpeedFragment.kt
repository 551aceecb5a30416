/*
 * Runs a network speed test screen: tapping start clears the display and launches a test whose
 * ping result and final download and upload figures arrive through callbacks. The ping callback
 * advances the stage counter from 0 to 1. The finish callback stores the formatted download and
 * upload strings in fields and, after a delay, starts a needle animation. Each animation's last
 * frame writes that stage's result, schedules the next step and advances the stage, so the
 * download chains into the upload and the upload into the result panel. Scheduled steps run
 * through DelayedTaskHelper and check isStateInvalid before touching views, and onDestroy cancels
 * them along with the tester.
 */
package com.weldeza.home.health.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.garrilix.common.event.DelayEvent
import com.garrilix.common.net.netevent.NetEventManager
import com.garrilix.common.utils.AppVersionUtils
import com.garrilix.common.utils.ClickUtil
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.utils.NetworkUtils
import com.tools.speedlib.SpeedTester
import com.weldeza.home.R
import com.weldeza.home.databinding.FragmentToolTestSpeedBinding
import java.text.DecimalFormat
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.DelayedTaskHelper
import unnamed.NamedRunnable
import unnamed.NumberUtils
import unnamed.SpHelper
import unnamed.SpeedFormatter
import unnamed.SpeedTestListener
import unnamed.StatusBarUtils
import unnamed.ThreadPoolManager
import unnamed.WifiUtils
import unnamed.WindowInsetsHelper

/**
 * 测速
 */
class ToolTestSpeedFragment : BaseDbFragment<BaseViewModel, FragmentToolTestSpeedBinding>() {

    /**
     * The ping callback raises this from 0 to 1, and each finished needle animation raises it once
     * more, so it reads 3 after a complete run; resetUi puts it back to 0.
     */
    var stage = 0  //阶段 0：ping测试  1：下载测试  2：上传测试
    private var animator: ValueAnimator? = null
    /**
     * Display unit from preferences: 0 means values shown in MB/s, any other value means KB/s.
     */
    private var speedUnit = 0
    var isTestFinished: Boolean = false //测速完成
        private set
    private var speedTester: SpeedTester? = null
    /**
     * These hold the number and unit strings from SpeedFormatter in onFinish; the animation's last
     * frames and the result panel read them later, so they must be set before those frames run.
     */
    var mDownSpeed: String = ""
    var mDownUnit: String = ""
    var mUpSpeed: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        // The unit chooses the gauge scale: unit 0 gives a scale radius of 10 and a maximum of 20,
        // while KB/s gives 20 and 20000, matching the thousandfold values fed to the realtime
        // gauge.
        speedUnit = SpHelper.getInt("SPEED_UNIT")

        mDatabind.realTimeGauge.setNumScaleRadius(if (speedUnit == 0) 10 else 20)
        mDatabind.realTimeGauge.setmMaxValue(if (speedUnit == 0) 20 else 20 * 1000)

        // Registration here is paired with the unregister call in onDestroy.
        NetEventManager.getInstance().register(this)

        val activity = activity
        if (activity != null) {
            StatusBarUtils.setTranslucent(activity)
            StatusBarUtils.setLightStatusBar(activity)
            WindowInsetsHelper.setTopPadding(
                mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(activity)
            )
        }
        // 显示当前网络信息
        updateNetworkInfo()
        mDatabind.speedGauge.setSpeedValue(0f)
        mDatabind.realTimeGauge.setRealTimeValue(0f)

        // 点击事件
        mDatabind.backButton.setOnClickListener {
            activity?.finish()
        }
        mDatabind.startButton.setOnClickListener {
            // ClickUtil throttles repeated taps; the button is also disabled inside resetUi until
            // the result panel re-enables it.
            if (!ClickUtil.enableClick()) {
                return@setOnClickListener
            }
            resetUi()
        }
    }

    /**
     * Cancelling the animator and every delayed task stops pending steps from reaching views after
     * destruction; the tester is stopped and dropped so a later callback finds no tester.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 取消动画，避免泄漏
        animator?.cancel()
        // 取消所有延迟任务
        DelayedTaskHelper.cancelAll()
        NetEventManager.getInstance().unregister(this)
        speedTester?.stop()
        speedTester = null
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Every resume re-reads the unit, the first display too: the pager creates this page at
        // the start, and the unit may have changed before it is shown or while it was hidden.
        speedUnit = SpHelper.getInt("SPEED_UNIT")
        mDatabind.realTimeGauge.setNumScaleRadius(if (speedUnit == 0) 10 else 20)
        mDatabind.realTimeGauge.setmMaxValue(if (speedUnit == 0) 20 else 20 * 1000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 重置UI
     */
    private fun resetUi() {
        // isStateInvalid guards every view access, because this method and the later steps can run
        // after the view is gone.
        if (isStateInvalid) {
            return
        }
        stage = 0

        mDatabind.pingStatus.text = "正在检查网络延迟…"
        mDatabind.downStatus.text = "正在检查下载速度…"
        mDatabind.startButton.text = "测速中…"
        mDatabind.downStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        mDatabind.startButton.isEnabled = false
        mDatabind.loadingView.visibility = View.VISIBLE

        mDatabind.backButton.visibility = View.GONE;

        mDatabind.resultPanel.visibility = View.GONE

        mDatabind.speedGauge.setSpeedValue(0f)
        mDatabind.realTimeGauge.setRealTimeValue(0f)

        mDatabind.pingValue.text = "- "
        mDatabind.downUnitText.text = "- " + (if (speedUnit == 0) "MB/s" else "KB/s")
        mDatabind.upUnitText.text = "- " + (if (speedUnit == 0) "MB/s" else "KB/s")

        // The test starts from a posted task rather than inline, so the cleared UI is set before
        // runSpeedTest builds and launches the tester.
        DelayedTaskHelper.post(object : NamedRunnable() {
            override fun run() {
                runSpeedTest()
            }
        })
    }

    /**
     * Shows the connection kind and name: disconnected, Wi-Fi with its SSID or a fallback label,
     * or mobile with an operator name plus a generation suffix.
     */
    private fun updateNetworkInfo() {
        //检查网络连接信息 判断网络状态并更新显示
        var netType = NetworkUtils.getNetworkType();
        val wifiSSID = WifiUtils.getWifiSSID()
        // The network type and SSID are read before this check, so the lookups happen even when
        // the views are unavailable.
        if (isStateInvalid) {
            return
        }
        Log.e("Main", "networkType:" + netType)
        if (netType == NetworkUtils.NetworkType.NETWORK_NO) {
            mDatabind.networkType.text = "连接已断开"
            mDatabind.networkName.text = ""
        } else {
            if (netType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                mDatabind.networkType.text = "WiFi"
                if (TextUtils.isEmpty(wifiSSID)) {
                    mDatabind.networkName.text = "未知WiFi网络"
                } else {
                    mDatabind.networkName.text = wifiSSID
                }
            } else {
                // The SIM operator string is matched against fixed code lists; an unmatched code
                // leaves the name empty, so a 4G connection would then show just "4G".
                val operator = AppVersionUtils.getSimOperator(mActivity)
                var operatorName = ""
                if ("46000" == operator || "46002" == operator || "46007" == operator || "46004" == operator) {
                    //中国移动
                    operatorName = "中国移动"
                } else if ("46001" == operator || "46006" == operator || "46009" == operator) {
                    //中国联通
                    operatorName = "中国联通"
                } else if ("46003" == operator || "46011" == operator || "46005" == operator) {
                    //中国电信
                    operatorName = "中国电信"
                }
                // The network type is read again here; types other than 5G, 4G or 3G add no
                // suffix.
                if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_5G) {
                    operatorName += "5G"
                } else if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_4G) {
                    operatorName += "4G"
                } else if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_3G) {
                    operatorName += "3G"
                }
                mDatabind.networkType.text = "移动网络"
                mDatabind.networkName.text = operatorName
            }
        }

    }

    /**
     * Two fixed decimals, used when a value above 100 is divided by 1000, e.g. "250" becomes
     * "0.25".
     */
    private var decimalFormat = DecimalFormat("0.00");

    /**
     * 以动画方式把仪表盘转到测得的速度，结束后进入下一阶段
     */
    private fun setSpeedAnimated(result: Float) {
        // Values of 100 or more are scaled down a thousandfold before animating, e.g. 250 animates
        // to 0.25, while 12.5 animates unchanged.
        var resultSpeed = 0f
        if (result >= 100f) {
            resultSpeed = result / 1000
        }
        animator = ValueAnimator.ofFloat(0f, if (result >= 100f) resultSpeed else result)
        // The download needle, which runs while stage is 1, takes 1 second; any other stage takes
        // 2 seconds.
        animator?.duration = if (stage == 1) 1000L else 2000L
        Log.e("zhangsan", "result:" + result)
        animator?.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Float
            Log.e("zhangsan", "animatedValue:" + animatedValue)
            // The animation's last frame (a zero result included) runs the stage work below once
            // per animation, and each run advances stage by one.
            if (animation.animatedFraction == 1f) {
                if (isStateInvalid) {
                    return@addUpdateListener
                }
                if (stage == 1) {
                    // In MB/s mode a download value above 100 is divided by 1000, e.g. "250" shows
                    // "0.25MB/S"; in KB/s mode the value is multiplied by 1000 and rounded, e.g.
                    // "1.5" shows "1500KB/S".
                    val downText = if (speedUnit == 0 && mDownSpeed.toFloat() > 100f)
                        decimalFormat.format(mDownSpeed.toFloat() / 1000) else mDownSpeed
                    mDatabind.downUnitText.text =
                        "${if (speedUnit != 0) NumberUtils.roundToInt(mDownSpeed.toFloat() * 1000) else downText}${if (speedUnit == 0) "MB/S" else "KB/S"}"
                    mDatabind.downUnitText.setTextColor(context?.resources?.getColor(R.color.color_22A2FC)!!)
                    // The upload needle starts five seconds after the download finishes. An upload
                    // value that fails to parse becomes 0.
                    DelayedTaskHelper.postDelayed(object : NamedRunnable() {
                        override fun run() {
                            setSpeedAnimated(mUpSpeed.toFloatOrNull() ?: 0f)
                        }
                    }, 5000)
                    mDatabind.downStatus.text = "正在检查上传速度…"
                }
                if (stage == 2) {
                    val upText = if (speedUnit == 0 && mUpSpeed.toFloat() > 100f)
                        decimalFormat.format(mUpSpeed.toFloat() / 1000) else mUpSpeed
                    mDatabind.upUnitText.text =
                        "${if (speedUnit != 0) NumberUtils.roundToInt(mUpSpeed.toFloat() * 1000) else upText}${if (speedUnit != 0) "KB/S" else "MB/S"}"
                    mDatabind.upUnitText.setTextColor(context?.resources?.getColor(R.color.color_22A2FC)!!)
                    // One second after the upload text is set, the result panel appears, but only
                    // while the view is valid and isTestFinished is false.
                    DelayedTaskHelper.postDelayed(object : NamedRunnable() {
                        override fun run() {
                            if (!isStateInvalid && !isTestFinished) {
                                mDatabind.resultPanel.visibility = View.VISIBLE
                                mDatabind.backButton.visibility = View.VISIBLE
                                mDatabind.downStatus.visibility = View.VISIBLE
                                mDatabind.startButton.visibility = View.VISIBLE
                                mDatabind.downStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    R.mipmap.icon_tool_test_speed_finish, 0, 0, 0
                                )
                                mDatabind.downStatus.text = "测试完成"
                                mDatabind.startButton.isEnabled = true
                                mDatabind.startButton.text = "重新测速"
                                mDatabind.downSpeedValue.text = mDownSpeed
                                mDatabind.downUnitValue.text = mDownUnit
                            }
                        }
                    }, 1000)
                }
                // Incrementing after the checks keeps each stage's block tied to the animation
                // that ended it: download moves stage to 2, upload to 3.
                stage++
            }
            if (isStateInvalid) {
                return@addUpdateListener
            }
            // The speed gauge gets half the animated value, e.g. 0.25 becomes 0.125; in KB/s mode
            // the realtime gauge gets the value times 1000, e.g. 250.
            mDatabind.speedGauge.setSpeedValue((if (speedUnit == 0) animatedValue * 1.0f else animatedValue) / 2)
            mDatabind.realTimeGauge.setRealTimeValue(if (speedUnit == 0) animatedValue * 1.0f else animatedValue * 1000f)
        }
        animator?.start()
    }

    /**
     * 执行一次网络测速
     */
    private fun runSpeedTest() {
        // The tester reports ping and completion through callbacks; each result is posted through
        // DelayedTaskHelper before any view is touched.
        val builder = SpeedTester.Builder()
        builder.setPingCallback { result ->
            DelayedTaskHelper.post(object : NamedRunnable() {
                override fun run() {
                    if (isStateInvalid) {
                        return
                    }
                    // An empty ping result becomes "0", so the label and DelayEvent still receive
                    // a number.
                    var resultDelay = result
                    if (TextUtils.isEmpty(resultDelay)) {
                        resultDelay = "0"
                    }
                    // Only the integer part is kept, e.g. "23.7" shows 23 and posts
                    // DelayEvent(23); text that is not an integer posts 0.
                    if (resultDelay.contains(".")) {
                        // 只显示整数部分
                        val delay = resultDelay.substring(0, resultDelay.indexOf("."))
                        mDatabind.pingValue.text = delay
                        EventBus.getDefault().post(DelayEvent(delay.toIntOrNull() ?: 0))
                    } else {
                        mDatabind.pingValue.text = resultDelay
                        EventBus.getDefault().post(DelayEvent(resultDelay.toIntOrNull() ?: 0))
                    }
                    mDatabind.pingValue.setTextColor(context?.resources?.getColor(R.color.color_22A2FC)!!)
                    mDatabind.pingUnit.setTextColor(context?.resources?.getColor(R.color.color_22A2FC)!!)
                    // This moves stage from 0 to 1, which the first animation's last frame needs
                    // to run the download block.
                    stage++
                    mDatabind.downStatus.text = "正在检查下载速度…"
                }
            })
        }
        builder.setListener(object : SpeedTestListener {
            override fun onProgress(downB: Long, upB: Long) {}

            override fun onFinish(downB: Long, upB: Long) {
                // 测试结束后更新结果
                val downMbps = SpeedFormatter.format(downB)
                Log.e("zhangsan", "finishSpeed:" + downMbps.get(0))
                mDownSpeed = downMbps.get(0)
                mDownUnit = downMbps.get(1)
                // The download needle starts two seconds after the results arrive; the upload
                // strings are stored below before that delay ends.
                DelayedTaskHelper.postDelayed(object : NamedRunnable() {
                    override fun run() {
                        // A number that fails to parse becomes 0.
                        setSpeedAnimated(downMbps.get(0).toFloatOrNull() ?: 0f)
                    }
                }, 2000)
                val upMbps = SpeedFormatter.format(upB)
                mUpSpeed = upMbps.get(0)
                setUpUnit(upMbps.get(1))
            }
        })
        // Six threads and a timeout of 2000 in the tester's own timeout unit.
        builder.setThreadCount(6)
        builder.setTimeout(2000)
        speedTester = builder.build()

        // startTest runs on the shared pool, keeping the test off the calling thread; its results
        // return through the callbacks above.
        ThreadPoolManager.getInstance().execute {
            speedTester?.startTest()
        }
    }

    fun setUpUnit(upUnit: String) {
    }

}
