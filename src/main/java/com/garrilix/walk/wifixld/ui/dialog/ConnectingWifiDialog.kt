/*
 * A centred popup that plays four steps in order and then reports completion. onCreate binds the
 * layout and fills stepImages and stepGroups in step order. onShow starts step 0 and an 8-second
 * progress-bar animation. Each step spins its icon and then sets a finished icon. The next step's
 * group is then shown and the next step starts; after step 3, finishListener runs and the dialog
 * closes. The companion show keeps only one dialog from show visible at a time.
 */
package com.garrilix.walk.wifixld.ui.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.PopupUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogConnectingWifiBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DensityUtils
import unnamed.NoArgCallback

/**
 * desc : 10秒的提示框
 */
@SuppressLint("ViewConstructor")
class ConnectingWifiDialog(
    mActivity: Activity, private val message: String?,
    private val finishListener: NoArgCallback<Unit>
) :
    CenterPopupView(mActivity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_connecting_wifi

    private var binding: DialogConnectingWifiBinding? = null

    /**
     * Index 0–3 is step order, and startStepAnimation reads both lists by that index.
     */
    private val stepImages: MutableList<ImageView> = mutableListOf()
    private val stepGroups: MutableList<Group> = mutableListOf()

    override fun onShow() {
        super.onShow()
        startStepAnimation(0)

        // The bar reaches 100 at 8 s, while the four steps of 2.5 s each take about 10 s, so it is
        // full before the last step ends.
        val progressObjAnimator = ObjectAnimator.ofInt(binding?.progressBar, "progress", 0, 100).apply {
            duration = 8000
            interpolator = AccelerateDecelerateInterpolator()
        }
        progressObjAnimator.start()
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)

        // onShow indexes the step lists, so bindViews must fill them here before the dialog is
        // shown.
        binding?.bindViews()
    }

    private fun startStepAnimation(index: Int) {
        //启动ImageView旋转动画
        val rotationAnimator = ObjectAnimator.ofFloat(stepImages[index], "rotation", 0f, 360f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            // repeatCount 4 gives five turns; 5 × 500 ms = 2.5 s per step.
            repeatCount = 4
            duration = 500
        }

        // The icon turns about the point 8 dp right and 8 dp down from its top-left corner.
        stepImages[index].pivotX = DensityUtils.dp(8).toFloat()
        stepImages[index].pivotY = DensityUtils.dp(8).toFloat()
        rotationAnimator.addListener(object: Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // A dismissed dialog ends its chain here, so it reports no finish.
                if (!isShow) return
                stepImages[index].setImageResource(R.mipmap.ic_green_finish)
                val nextIndex = index + 1
                // For index 3, nextIndex is 4, which is past the last step, so the finish branch
                // runs.
                if(nextIndex <= 3){
                    stepGroups[nextIndex].visible()
                    startStepAnimation(nextIndex)
                }else{
                    finishListener.invoke()
                    dismiss()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        rotationAnimator.start()
    }

    /**
     * Runs with the binding as receiver. Clearing first keeps a repeat call from adding views
     * twice.
     */
    private fun DialogConnectingWifiBinding.bindViews(){
        stepImages.run {
            clear()
            add(0, stepOneIcon)
            add(1, stepTwoIcon)
            add(2, stepThreeIcon)
            add(3, stepFourIcon)
        }

        stepGroups.run {
            clear()
            add(0, stepOneGroup)
            add(1, stepTwoGroup)
            add(2, stepThreeGroup)
            add(3, stepFourGroup)
        }

        // A null message leaves the name text empty.
        wifiNameText.text = message
    }


    companion object {
        private var currentPopup: BasePopupView? = null

        @SuppressLint("UseRequireInsteadOfGet")
        fun show(
            activity: Activity?,
            message: String?,
            finishListener: NoArgCallback<Unit>
        ) {

            if (activity == null) return

            // A visible earlier dialog is dismissed, and its next step-end check then stops its
            // chain without reporting a finish.
            if (currentPopup?.isShow == true) currentPopup?.dismiss()

            val builder: XPopup.Builder = DialogUtils.createBuilder(activity)
                .popupWidth(PopupUtils.getPopupWidth(activity))
            currentPopup =
                ConnectingWifiDialog(activity, message) { finishListener.invoke() }.apply {
                    builder.asCustom(this)
                    show()
                }
        }
    }

}
