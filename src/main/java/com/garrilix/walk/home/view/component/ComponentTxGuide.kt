/*
 * Describes one guide-overlay step through the guideview Component interface. getView inflates the
 * guide layer and pushes its hint view and image down by a margin chosen by guideType. It also
 * fills the image with a bitmap snapshot of txItemView, so the highlighted item appears inside the
 * overlay. arrowPosition sets both the fit position and the vertical offset, while the anchor is
 * always the bottom edge with no horizontal shift. Tapping the snapshot runs the callback given to
 * setCallback, which does nothing until one is set.
 */
package com.garrilix.walk.home.view.component

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import com.binioter.guideview.Component
import com.garrilix.walk.R
import unnamed.DensityUtils
import unnamed.NoArgCallback

/**
 *弹框提示
 */
class ComponentTxGuide constructor(
    private val txItemView: View,
    private val arrowPosition: Int,//箭头方向
    //提现页面不同资源漏斗引导不同，高度不同
    private val guideType: Int
) :
    Component {

    /**
     * 点击后的回调
     */
    private var callback: NoArgCallback<Unit> = { }

    fun setCallback(callback: NoArgCallback<Unit>) {
        this.callback = callback
    }


    override fun getView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.layer_tx_guide, null)

        val clickGetGoldShouZhiTv = view.findViewById<View>(R.id.clickGetGoldShouZhiTv)
        val atmTxIv = view.findViewById<ImageView>(R.id.atmTxIv)
        // The casts require both views to sit directly in a FrameLayout in layer_tx_guide; the
        // margins are edited on the existing params objects before the view is shown.
        val clickGetGoldShouZhiTvLp = clickGetGoldShouZhiTv.layoutParams as FrameLayout.LayoutParams
        val atmTxIvLp = atmTxIv.layoutParams as FrameLayout.LayoutParams
        // guideType 1, 2 and any other value give 125, 190 and 255 dp; the image below always sits
        // 10 dp lower than the hint view.
        clickGetGoldShouZhiTvLp.topMargin =
            when (guideType) {
                1 -> DensityUtils.dp(125)
                2 -> DensityUtils.dp(190)
                else -> DensityUtils.dp(255)
            }
        atmTxIvLp.topMargin =
            when (guideType) {
                1 -> DensityUtils.dp(135)
                2 -> DensityUtils.dp(200)
                else -> DensityUtils.dp(265)
            }
        // Posted so the snapshot is taken after txItemView has a layout, since androidx
        // drawToBitmap throws if the view is not laid out yet.
        txItemView.post {
            atmTxIv?.setImageBitmap(txItemView.drawToBitmap())
        }
        atmTxIv.setOnClickListener {
            callback.invoke()
        }
        return view
    }

    /**
     * Returns FIT_START, FIT_CENTER or FIT_END for arrowPosition 0, 1 or any other value.
     */
    override fun getFitPosition(): Int {
        return when (arrowPosition) {
            0 -> {
                //箭头在左边
                Component.FIT_START
            }

            1 -> {
                //箭头在右边
                Component.FIT_CENTER
            }

            else -> {
                Component.FIT_END
            }
        }
    }

    /**
     * arrowPosition 0, 1 and any other value give offsets of -12, 0 and 12.
     */
    override fun getYOffset(): Int {
        return when (arrowPosition) {
            0 -> {
                //箭头在左边
                -12
            }

            1 -> {
                //箭头在右边
                0
            }

            else -> {
                12
            }
        }
    }

    override fun getAnchor(): Int {
        return Component.ANCHOR_BOTTOM
    }

    override fun getXOffset(): Int {
        return 0
    }


}
