package com.garrilix.walk.home.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages
import com.garrilix.answer.mvvm.ui.fragment.AnswerPages.waitUntil
import com.garrilix.walk.R
import com.garrilix.walk.dialog.BaseDialogFragment
import com.garrilix.walk.dialog.GoldDialogFragment
import com.garrilix.walk.dialog.HelpDialogFragment
import com.garrilix.walk.dialog.NewBYHongBaoDialogFragment
import com.garrilix.walk.dialog.NewLmkGoldResultDialogFragment
import com.garrilix.walk.dialog.NewLmkHongbaoDialogFragment
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment
import com.garrilix.walk.dialog.RedPackAnswerDialogFragment
import com.garrilix.walk.dialog.ShowGoldDialogFragment
import com.garrilix.walk.dialog.ShowSignGoldDialogFragment
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.plays.activity.HbyActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.SpHelper
import java.time.Duration

/** The step tab's rewards, sign-in and red packets, run from the walk app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StepTabRewardsTest {
    /**
     * The activity is built as each test instance is made, so every test begins at a fresh app
     * start.
     */
    private val backend = AnswerPages.backend()
    /**
     * This is a var because restart replaces the activity with a new one.
     */
    private var controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
    private val home get() = controller.get()
    /**
     * single() fails the test if the step tab is hosted twice or not at all.
     */
    private val step get() = home.supportFragmentManager.fragments.filterIsInstance<NewHomeStepFragment>().single()
    private val decor get() = home.window.decorView

    @Before
    fun loaded() = loaded("1200")

    private fun loaded(gold: String) {
        // Both the gold and more than four rows are awaited, since the gold can show before the
        // list is filled.
        waitUntil { text(R.id.userGoldTv) == gold && list().adapter!!.itemCount > 4 }
        // The header's red packets load 300 ms after the page's data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // This waits for the header's red packet label, which only the delayed load sets.
        waitUntil { text(R.id.task_name_left_bottom) == "现金红包" }
    }

    /** Closes the app and starts it again (the same day), once the step tab shows [gold]. */
    private fun restart(gold: String) {
        // The old activity goes through pause and stop before destroy, as on a user's close, so
        // its teardown runs before the new start.
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        loaded(gold)
    }

    @After
    fun close() {
        controller.destroy()
        backend.stop()
    }

    /** The header's text [id], once the list has bound its latest data. */
    private fun text(id: Int): String? {
        // Laying out the list first makes it bind pending data, so the header's views read the
        // latest values.
        row(0)
        return home.findViewById<TextView>(id)?.text?.toString()
    }
    private fun list() = home.findViewById<RecyclerView>(R.id.recycler_view)

    /** Taps [view] after the header's one-second double-tap guard has passed. */
    private fun tap(view: View) {
        // A real sleep of 1010 ms clears the one-second guard with 10 ms to spare; advancing the
        // looper alone does not pass it.
        Thread.sleep(1010)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The task list's row at [position], laid out in full. */
    private fun row(position: Int): View? {
        // A height spec of 0 is UNSPECIFIED, so the list measures to its full content and every
        // row gets a view holder.
        list().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list().layout(0, 0, 1080, list().measuredHeight)
        return list().findViewHolderForAdapterPosition(position)?.itemView
    }

    private fun rowState(position: Int) = row(position)?.findViewById<TextView>(R.id.task_state_tv)?.text?.toString()

    /** The step tab's dialog of exactly class [T] once it is on screen. */
    private inline fun <reified T : BaseDialogFragment> shown(): T {
        // Only the exact class counts, not a subclass, and only a resumed dialog, so one being
        // dismissed is not taken as shown.
        waitUntil { step.childFragmentManager.fragments.any { it.javaClass == T::class.java && it.isResumed } }
        // Two resumed dialogs of the same class fail the test here.
        return step.childFragmentManager.fragments.single { it.javaClass == T::class.java && it.isResumed } as T
    }

    /** The view over the activity (its popups included) that shows [text]. */
    private fun shownText(text: String, root: View = decor): View? = when {
        root is TextView && root.text.toString() == text -> root
        // The search is depth-first and returns the first match in child order.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownText(text, root.getChildAt(it)) }
        else -> null
    }

    private fun BaseDialogFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    private fun BaseDialogFragment.tap(id: Int) = tap(requireView().findViewById<View>(id))

    /** Closes the gold dialog showing [figure], then waits for the header to show [gold]. */
    private fun takeGold(figure: String, gold: String) {
        val dialog = shown<ShowGoldDialogFragment>()
        assertEquals(figure, dialog.text(R.id.tv_content))
        dialog.tap(R.id.tv_confirm)
        // Both are awaited: the dialog closed and the header updated with the new total.
        waitUntil { !dialog.isShowing() && text(R.id.userGoldTv) == gold }
    }

    /** A tap on the header's [id] is refused with [toast]; the gold stays [gold]. */
    private fun assertRefused(id: Int, toast: String, gold: String) {
        tap(home.findViewById(id))
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        assertEquals(gold, text(R.id.userGoldTv))
    }

    @Test
    fun goldBubbleGivesTheServersGoldAfterItsVideoAndThenCoolsDown() {
        tap(home.findViewById(R.id.task_lay_left_top))
        shown<NewYunDongRedDialogFragment>().tap(R.id.tv_confirm)
        // 1200 + 20 = 1220.
        takeGold("+20金币", "1220")

        // The refusal is only tried once the label has left its gold text, that is, once the
        // cooldown is shown.
        waitUntil { text(R.id.task_name_left_top) != "金币" } // the bubble shows its cooldown
        assertRefused(R.id.task_lay_left_top, "红包冷却中，请稍后再来!", "1220")
    }

    @Test
    fun onlineRewardGivesItsGoldWhileTheServerHasRewardsLeft() {
        tap(home.findViewById(R.id.stepClickGetGoldBtn))
        // 1200 + 60 = 1260.
        takeGold("+60金币", "1260")

        waitUntil { home.findViewById<View>(R.id.unClickGetGoldTv).visibility == View.VISIBLE }
        assertRefused(R.id.stepClickGetGoldBtn, "你刚兑换了金币，请再积累上网奖励后再来领取吧!", "1260")
        tap(home.findViewById(R.id.helpTv))
        assertEquals("上网奖励说明", shown<HelpDialogFragment>().text(R.id.tv_title))
    }

    @Test
    fun goldDialogsShowOneAtATimeEachWithTheServersGold() {
        // The header's red packet entry plays a splash ad; the ad's home reward is asked of the server in the gold dialog.
        tap(home.findViewById(R.id.chb_img))
        // The started intent is only recorded, so the splash is built from it to run its reward.
        Robolectric.buildActivity(InnerSplashActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val adGold = shown<GoldDialogFragment>()
        waitUntil { adGold.text(R.id.tv_content) == "+120金币" }

        // A claim while it shows waits in the queue until it is closed.
        tap(home.findViewById(R.id.stepClickGetGoldBtn))
        // 1200 + 120 + 60 = 1380: the queued claim is already paid while its dialog waits.
        waitUntil { text(R.id.userGoldTv) == "1380" }
        // The queued gold dialog has not been added while the first one shows.
        assertTrue(step.childFragmentManager.fragments.none { it.javaClass == ShowGoldDialogFragment::class.java })
        adGold.tap(R.id.tv_confirm)
        // Closing the first dialog brings up the queued one; the total stays 1380.
        takeGold("+60金币", "1380")
    }

    @Test
    fun taskRowsClaimOnceOrOpenWhatTheyName() {
        tap(row(2)!!)
        // Row 2 pays 80: 1200 + 80 = 1280.
        takeGold("+80金币", "1280")
        waitUntil { rowState(2) == "已完成" }
        // A second tap on the finished row pays nothing: the gold stays 1280.
        tap(row(2)!!)
        assertEquals("1280", text(R.id.userGoldTv))

        tap(row(1)!!) // the limited activity is on: the idiom tab
        assertEquals(R.id.walk_tab_ccy, home.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        waitUntil { rowState(3) == "去完成" }
        tap(row(3)!!)
        val hby = shadowOf(home).nextStartedActivity
        // Both values are compared in one assert, so a failure shows the class and the url
        // together.
        assertEquals(listOf(HbyActivity::class.java.name, "https://walk.example/hby"), listOf(hby.component!!.className, hby.getStringExtra("url")))
    }

    @Test
    fun startPopupsPayTheNewUserPacketThenSignInForTheDaysGoldOnceADay() {
        // A new user first gets the new-user packet: its video pays the packet's money; the sign-in follows.
        waitUntil { decor.findViewById<View>(R.id.watch_video) != null }
        tap(decor.findViewById(R.id.watch_video))
        AnswerPages.waitForToast("新人红包0.3元已到账")
        // The new-user packet's 0.3 yuan is the whole balance.
        assertEquals(0.3, backend.balance(), 0.0)

        waitUntil { decor.findViewById<View>(R.id.signInBtn) != null }
        assertEquals(7, decor.findViewById<RecyclerView>(R.id.signInRv).adapter!!.itemCount)
        // The calendar permissions are granted before the reminder switch is tapped, so the
        // switch's subsidy toast can come.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
        tap(decor.findViewById(R.id.reminder_sign_switch))
        AnswerPages.waitForToast("恭喜获得30金币补贴！")
        tap(decor.findViewById(R.id.signInBtn))

        val signed = shown<ShowSignGoldDialogFragment>()
        assertEquals("+40金币", signed.text(R.id.tv_content))
        signed.tap(R.id.tv_confirm)
        waitUntil { !signed.isShowing() }

        // The next start the same day shows the gold signed in and finds today signed: no popup, no more gold.
        restart("1270")
        waitUntil { SpHelper.getBoolean("KEY_WALK_HOME_SHOW_GUIDE", false) } // the start popups went past the sign-in
        assertEquals(null, decor.findViewById<View>(R.id.signInBtn))
    }

    /** The zero-threshold packet's 0.1 yuan, doubled once, then its withdraw offer. */
    private fun zeroThresholdOffer() {
        // The zero-threshold packet's flow asks for the phone state permission, so it is granted
        // first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE")
        tap(home.findViewById(R.id.task_lay_left_bottom))
        shown<NewLmkHongbaoDialogFragment>().tap(R.id.tv_confirm)
        val first = shown<NewLmkGoldResultDialogFragment>()
        assertEquals("+0.1元", first.text(R.id.tv_content))
        first.tap(R.id.tv_cancel)
        // The first 0.1 yuan plus the doubled 0.1 make 0.2.
        waitUntil { backend.balance() == 0.2 }

        val doubled = shown<NewLmkGoldResultDialogFragment>()
        doubled.tap(R.id.tv_confirm)
        waitUntil { shownText("零门槛提现") != null }
    }

    @Test
    fun zeroThresholdPacketPaysDoublesOnceAndWithdraws() {
        zeroThresholdOffer()
        tap(shownText("立即提现")!!)
        AnswerPages.waitForToast("提现成功，0.2元已到账")
        // The withdraw takes the whole 0.2, leaving 0.
        assertEquals(0.0, backend.balance(), 0.0)
    }

    @Test
    fun zeroThresholdWithdrawPutOffClosesAndKeepsTheBalance() {
        zeroThresholdOffer()
        val later = shownText("稍后再说")!!
        assertEquals(View.VISIBLE, later.visibility)
        tap(later)
        assertEquals(null, shownText("零门槛提现"))
        // Putting the withdraw off leaves the 0.2 untouched.
        assertEquals(0.2, backend.balance(), 0.0)
    }

    @Test
    fun floatingPacketGivesItsGoldAfterTheAnswerPacketsVideo() {
        waitUntil { home.findViewById<View>(R.id.floatingWidget).visibility == View.VISIBLE }
        tap(home.findViewById(R.id.floatingWidget))
        shown<RedPackAnswerDialogFragment>().tap(R.id.tv_confirm)
        // 1200 + 88 = 1288.
        takeGold("+88金币", "1288")
    }

    @Test
    fun hundredYuanPacketFollowsAZeroThresholdPacketOnceTheGuideIsDone() {
        // Every main guide step is marked done, and the restart makes the app read these flags at
        // its start.
        GuideMainUtils.getGuideList().forEach { SpHelper.putBoolean("KEY_WALK_MAIN_GUIDE_" + it.name, true) }
        restart("1200")
        tap(home.findViewById(R.id.task_lay_left_bottom))
        shown<NewLmkHongbaoDialogFragment>().tap(R.id.tv_confirm)
        shown<NewLmkGoldResultDialogFragment>().tap(R.id.closeIv)

        val packet = shown<NewBYHongBaoDialogFragment>()
        packet.tap(R.id.tv_confirm)
        waitUntil { packet.text(R.id.tv_content) == "+0.5元" }
        // 0.1 from the zero-threshold packet + 0.5 = 0.6; the delta allows for floating-point
        // sums.
        assertEquals(0.6, backend.balance(), 0.001)
    }
}
