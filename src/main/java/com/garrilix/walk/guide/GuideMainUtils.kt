package com.garrilix.walk.guide

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.garrilix.common.bean.walk.GuideTouchEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.walk.R
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder
import com.garrilix.walk.home.view.component.ComponentTxGuide
import org.greenrobot.eventbus.EventBus
import unnamed.SpHelper

/**
 * The new user's guide on the home page, step by step in [GuideType] order: the zero-threshold red
 * packet, the forced withdraw, then the idiom and the video task rows. Each step is a mask over the
 * page with the guided view left clear; a tap on it ends the step (HomeGuideEvent END) and replays
 * the tap on the view. The guide runs until its last step has ended.
 */
object GuideMainUtils {
    enum class GuideType { LMK_RED_PACKET_GUIDE, MONEY_FORCE_WITHDRAW_GUIDE, SINGLE_TASK_IDIOM_GUIDE, SINGLE_TASK_VIDEO_GUIDE }

    /**
     * The enum's order is the guide's order. getGuideIndex returns positions 0 to 3, which the
     * events carry, so reordering the enum changes those indices.
     */
    private val guideList = GuideType.values().toList()
    /**
     * These flags live only in memory and reset with the process; each step's done state is kept
     * in SpHelper.
     */
    private var canGuide = false
    private var forceWithdrawShown = false
    private var guide: Guide? = null
    private var guideActivity: Activity? = null

    @JvmStatic fun getGuideList(): List<GuideType> = guideList
    @JvmStatic fun getGuideIndex(type: GuideType): Int = guideList.indexOf(type)

    @JvmStatic fun setCanGuide(can: Boolean) { canGuide = can }
    @JvmStatic fun canGuide(): Boolean = canGuide

    /** The guide still has steps to show. */
    @JvmStatic fun isGuiding(): Boolean = guideList.any { !isDone(it) }

    /** A guide step is on screen. */
    @JvmStatic fun isGuideShowing(): Boolean = guide != null

    @JvmStatic fun setForceWithdrawShown(shown: Boolean) { forceWithdrawShown = shown }
    @JvmStatic fun isForceWithdrawShown(): Boolean = forceWithdrawShown

    /** The withdraw guide is still to come. */
    @JvmStatic fun isWithdrawGuideEnable(): Boolean = !isDone(GuideType.MONEY_FORCE_WITHDRAW_GUIDE)

    /** The withdraw was reached without the guide: its step counts as done. */
    @JvmStatic fun markWithdrawGuide() = SpHelper.putBoolean(key(GuideType.MONEY_FORCE_WITHDRAW_GUIDE), true)

    /**
     * For example "KEY_WALK_MAIN_GUIDE_LMK_RED_PACKET_GUIDE". Renaming a constant loses its saved
     * progress.
     */
    private fun key(type: GuideType) = "KEY_WALK_MAIN_GUIDE_" + type.name
    private fun isDone(type: GuideType) = SpHelper.getBoolean(key(type), false)

    /** Shows the first main step not done yet; once both are done, asks for the task row steps. */
    @JvmStatic
    fun showMainGuide(group: ViewGroup, activity: Activity?) {
        activity ?: return
        when {
            !isDone(GuideType.LMK_RED_PACKET_GUIDE) -> {
                // The header's red packet slot (the header's guide index), where the header replays the tap.
                val slot = listOf(R.id.task_lay_left_top, R.id.task_lay_left_bottom, R.id.task_lay_right_top)
                    .getOrNull(NewMainStepItemViewBinder.getGuidePosition())?.let { group.findViewById<View>(it) }
                showStep(activity, slot ?: group, GuideType.LMK_RED_PACKET_GUIDE, false) {
                    EventBus.getDefault().post(GuideTouchEvent(3))
                }
            }
            !isDone(GuideType.MONEY_FORCE_WITHDRAW_GUIDE) -> showWithdrawGuide(group, activity)
            // Both main steps are done, so the task row steps are asked for from the idiom step's
            // index, 2.
            isGuiding() -> EventBus.getDefault().post(MainGuideEvent(getGuideIndex(GuideType.SINGLE_TASK_IDIOM_GUIDE), "引导流程"))
        }
    }

    /** The forced withdraw step, on the page's withdraw entry. */
    @JvmStatic
    fun showWithdrawGuide(group: ViewGroup, activity: Activity?) {
        activity ?: return
        // Without a withdraw entry in the group, the whole group is the target.
        showStep(activity, group.findViewById(R.id.withdrawMoneyTv) ?: group, GuideType.MONEY_FORCE_WITHDRAW_GUIDE, true) {
            EventBus.getDefault().post(GuideTouchEvent(4))
        }
    }

    /** The task row step: [pos] 0 is the idiom row (the video row's step follows it), 1 the video row. */
    @JvmStatic
    fun showTaskGuide(view: ViewGroup, activity: Activity, pos: Int, needNum: Int) {
        // Any pos other than 0 is taken as the video row.
        val type = if (pos == 0) GuideType.SINGLE_TASK_IDIOM_GUIDE else GuideType.SINGLE_TASK_VIDEO_GUIDE
        // Only the idiom step asks for a following step.
        showStep(activity, view, type, pos == 0) { view.performClick() }
    }

    private fun showStep(activity: Activity, target: View, type: GuideType, next: Boolean, onTap: () -> Unit) {
        // One guide at a time on a screen; one left on another screen does not block this one.
        if (guide != null && guideActivity === activity) return
        val index = getGuideIndex(type)
        val component = ComponentTxGuide(target, 0, 1)
        // Auto dismiss is off, so the step ends only through the component's callback and never by
        // a tap on the mask.
        val shown = GuideBuilder().setTargetView(target).setAlpha(160).setAutoDismiss(false)
            .addComponent(component).createGuide()
        // The tap is replayed last, after the step is saved as done and the guide is cleared.
        // Whatever the tap starts then sees the step finished and can show the next step without
        // the early return.
        component.setCallback {
            shown.dismiss()
            guide = null
            SpHelper.putBoolean(key(type), true)
            EventBus.getDefault().post(HomeGuideEvent(index, HomeGuideEvent.Status.END).apply {
                isNext = next
                if (type == GuideType.SINGLE_TASK_IDIOM_GUIDE) nextName = "每日任务视频引导"
            })
            onTap()
        }
        // The guide is recorded before it shows, so a call made while it shows is turned away by
        // the check above.
        guide = shown
        guideActivity = activity
        shown.show(activity)
        EventBus.getDefault().post(HomeGuideEvent(index, HomeGuideEvent.Status.START))
    }
}
