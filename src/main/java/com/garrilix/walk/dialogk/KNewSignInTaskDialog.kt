/*
 * Shows a centered sign-in popup that lists daily reward entries in a grid, marks today's entry
 * and lets the user toggle a sign-in reminder. It has to be built through create(), which fills
 * the data and both callbacks before onCreate reads them; the constructor is protected, so outside
 * code cannot skip that step. onCreate picks today's entry once into selectedGold, and both the
 * sign-in button's image and the sign-in tap depend on that choice. Closing runs the close
 * callback, signing in runs the sign-in callback with today's entry, and each then dismisses the
 * popup.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.SignInTaskNewAdapter
import com.garrilix.walk.utils.SignPopupHelper
import com.garrilix.walk.widget.SmallTrackSwitch
import unnamed.AnalyticsTracker
import unnamed.DensityUtils
import unnamed.NoArgCallback
import unnamed.OneArgCallback

@SuppressLint("ViewConstructor")
class KNewSignInTaskDialog protected constructor(private val activity: Activity) : BaseCenterPopupView(activity) {

    private val itemAdapter by lazy { SignInTaskNewAdapter() }
    private lateinit var signInData: SignInDataHomeBean
    private lateinit var onCloseCallback: NoArgCallback<Unit>
    private lateinit var onSignInCallback: OneArgCallback<SignInDataHomeBean.DailyGold, Unit>
    /**
     * Today's entry, found in onCreate. It stays null when no entry reports is_today, and then a
     * sign-in tap does nothing.
     */
    private var selectedGold: SignInDataHomeBean.DailyGold? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_sign_in_task_k
    }

    override fun onCreate() {
        super.onCreate()
        val switch = findViewById<SmallTrackSwitch>(R.id.reminder_sign_switch)
        switch?.let {
            switch.setShowText(false)
            // The switch starts from the stored remind setting, not from the layout.
            switch.isChecked = SignPopupHelper.isRemindOn(activity)
            switch.setOnCheckedChangeListener { buttonView, isChecked ->
                onSwitchChanged(switch, buttonView, isChecked)
            }
        }
        val recyclerView = findViewById<RecyclerView>(R.id.signInRv)
        recyclerView?.apply {
            addItemDecoration(GridSpacingItemDecoration(4, DensityUtils.dp(4), DensityUtils.dp(10), false))
            adapter = itemAdapter
        }
        // With an empty list nothing is marked and the adapter is given no data.
        if (signInData.daily_gold.isNotEmpty()) {
            // If several entries report today, the last one wins; if none does, today stays 0 and
            // every entry receives 0.
            var today = 0
            signInData.daily_gold.forEach {
                if (it.is_today()) {
                    today = it.day
                    selectedGold = it
                }
            }
            signInData.daily_gold.forEach {
                it.setToday(today)
            }
            // Only the final entry is set to itemType 1 here; the other entries keep their own
            // value.
            signInData.daily_gold[signInData.daily_gold.lastIndex].itemType = 1
            itemAdapter.setData(signInData.daily_gold)
        }
        val closeBtn = findViewById<ImageView>(R.id.closeIv)
        closeBtn?.setOnClickListener {
            onCloseClick(it)
        }
        val signInBtn = findViewById<ImageView>(R.id.signInBtn)
        signInBtn?.apply {
            animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)
            // A missing entry counts as 0 and gets the plain image; for example, jlsp_num 2 shows
            // the ad variant.
            if ((selectedGold?.jlsp_num ?: 0) > 0) {
                setImageResource(R.mipmap.sign_in_dialog_pic_btn_ad)
            } else {
                setImageResource(R.mipmap.sign_in_dialog_pic_btn)
            }
            setOnClickListener {
                onSignInClick(it)
            }
        }
    }

    private fun onCloseClick(view: View) {
        onCloseCallback.invoke()
        dismiss()
    }

    private fun onSwitchChanged(switch: SmallTrackSwitch, button: CompoundButton, isChecked: Boolean) {
        // Setting switch.isChecked below fires this listener again, and this early return ends
        // that second call once the switch matches the stored setting.
        if (isChecked == SignPopupHelper.isRemindOn(activity)) {
            return
        }
        if (isChecked) {
            // Only turning the reminder on is tracked.
            AnalyticsTracker.getInstance().onEvent(AppContext.instance, "homepg_signbegin_click")
        }
        SignPopupHelper().setRemind(39321, activity, isChecked)
        // The remind setting decides the shown state
        switch.isChecked = SignPopupHelper.isRemindOn(activity)
    }

    private fun onSignInClick(view: View) {
        val gold = selectedGold
        // Unless today's entry exists, the dialog stays open and no event or callback fires.
        if (gold != null && gold.is_today()) {
            AnalyticsTracker.getInstance().onEvent(activity, "homepage_sign_click")
            onSignInCallback.invoke(gold)
            dismiss()
        }
    }

    companion object {
        /** The popup for [signInData]; [onClose] runs when it is closed, [onSignIn] with today's entry. */
        fun create(
            activity: Activity,
            signInData: SignInDataHomeBean,
            onClose: NoArgCallback<Unit>,
            onSignIn: OneArgCallback<SignInDataHomeBean.DailyGold, Unit>
        ) = KNewSignInTaskDialog(activity).apply {
            // These assignments run inside apply right after construction, so the lateinit fields
            // are set before the popup's onCreate reads them.
            this.signInData = signInData
            onCloseCallback = onClose
            onSignInCallback = onSignIn
        }
    }
}
