/*
 * Shows the device's network state as a status widget and refreshes it each time it is attached to
 * a window. When Wi-Fi or mobile data is up, it shows a link-type icon and status text and starts
 * the wave and Lottie animations. When neither is up, it clears the text, stops both animations
 * and hides the icon and Lottie view.
 */
package com.garrilix.walk.home.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.garrilix.walk.R
import com.garrilix.walk.utils.NetworkUtils
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

class WifiView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    val wifiImageView: ImageView
    val wifiTextView: TextView
    val wifiViewAnimation: LottieAnimationView
    val waveView: WaveProgressView
    val mRootView: View

    init {
        // Inflated with attachToRoot false so the call returns the layout's own root, whose
        // children are looked up below before addView places it inside this LinearLayout.
        mRootView = LayoutInflater.from(context).inflate(R.layout.wifi_view_layout, this, false)
        wifiImageView = mRootView.findViewById(R.id.wifiViewIv)
        wifiTextView = mRootView.findViewById(R.id.wifiViewTv)
        waveView = mRootView.findViewById(R.id.waveView)
        wifiViewAnimation = mRootView.findViewById(R.id.wifiViewAnimation)
        // Posted to the wave view's queue, so its range of 0 to 100, half fill and colors are
        // applied after the constructor has finished.
        waveView.post {
            waveView.setMax(100)
            waveView.setProgress(50)
            waveView.setColors(Color.parseColor("#08FCE0"), Color.parseColor("#5DFFDA"))
        }
        addView(mRootView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateWifiState()
    }

    fun updateWifiState() {
        val isWifiConnect = NetworkUtils.isWifiConnected()
        val isMobileNetWorkConnect = NetworkUtils.isMobileData()
        // Wi-Fi wins over mobile data for the icon; with neither link, the icon keeps its last
        // image but is hidden in the else branch below.
        if (isWifiConnect) {
            wifiImageView.setImageResource(R.mipmap.wifi_view_sign_w)
        } else {
            if (isMobileNetWorkConnect) wifiImageView.setImageResource(R.mipmap.wifi_view_sign_l)
        }
        if (isMobileNetWorkConnect || isWifiConnect) {
            wifiTextView.text = "正在赚钱中"
            wifiImageView.visible()
            // The isAnimating and visibility checks keep repeated calls from restarting animations
            // that are already running.
            if (!waveView.isAnimating()) waveView.startAnimation()
            if (wifiViewAnimation.visibility != View.VISIBLE) wifiViewAnimation.visible()//显示首页资源漏斗页面的动画视图
            if (!wifiViewAnimation.isAnimating)//首页漏斗动画视图
                wifiViewAnimation.post {
                    wifiViewAnimation.playAnimation()
                }
        } else {
            wifiTextView.text = ""
            wifiImageView.invisible()
            waveView.stopAnimation()
            wifiViewAnimation.cancelAnimation()
            wifiViewAnimation.invisible() //隐藏资源漏斗页面动画视图
        }
    }

}
