package com.garrilix.walk.wifixld.ui.fragment

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import backend.Backend
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.DelayEvent
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.android.controller.ActivityController
import unnamed.SpHelper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TestSpeedFragmentTest {
    /**
     * Each test instance starts its own backend; tearDown stops it.
     */
    private val backend = Backend.start()
    private val delays = mutableListOf<Int>()
    private val ads = mutableListOf<Int>()

    /**
     * Events from the page land here once setUp registers the test on the default bus.
     */
    @Subscribe
    fun onDelay(event: DelayEvent) {
        delays += event.delay
    }

    @Subscribe
    fun onAd(event: ContinueEvent) {
        ads += event.type
    }

    @Before
    fun setUp() {
        // The base url is set before any page opens, so every request goes to this backend.
        SpHelper.putString(NetworkRequest2.KEY_BASE_URL, backend.baseUrl)
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // The default bus outlives the test, so unregistering keeps this instance from hearing the
        // next test's events.
        EventBus.getDefault().unregister(this)
        backend.stop()
    }

    private fun runUntil(done: () -> Boolean) {
        // At most 600 rounds of 100 ms of looper time; it returns quietly on timeout, so callers
        // assert after it.
        for (i in 0 until 600) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The real sleep gives the backend's threads time to answer.
            Thread.sleep(10)
        }
    }

    private lateinit var screen: ActivityController<BaseReplaceFragmentActivity>

    private fun openPage(): TestSpeedFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        BaseReplaceFragmentActivity.start(TestSpeedFragment(), host)
        // The start may be recorded on the application or on the host, so both are checked.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(host).nextStartedActivity
        screen = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, next).setup()
        return screen.get().supportFragmentManager.fragments.filterIsInstance<TestSpeedFragment>().single()
    }

    @Test
    fun aZeroReadingMovesTheTestOnToItsResult() {
        // One free test, so the first result needs no ad.
        SpHelper.putInt("wlcs_free", 1)
        // A failing backend yields a zero reading.
        backend.failing = true
        val page = openPage()
        runUntil { page.mDatabind.resultLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, page.mDatabind.resultLayout.visibility)
    }

    @Test
    fun theTestStartsByItselfAndAfterTheFreeTestTheResultComesThroughTheAd() {
        SpHelper.putInt("wlcs_free", 1)
        val page = openPage()

        runUntil { page.mDatabind.resultLayout.visibility == View.VISIBLE }
        with(page.mDatabind) {
            assertEquals(View.VISIBLE, resultLayout.visibility)
            // Exactly one delay event, equal to the delay shown.
            assertEquals(listOf(delayNumText.text.toString().toInt()), delays)
            val down = speedNumText.text.toString().toFloat()
            assertTrue(down > 0f)
            assertTrue(calculateResultText.text.matches(Regex("""相当于[\d.]+M宽带""")))
        }
        assertEquals(emptyList<Int>(), ads)
        // The free test is used up: 1 becomes 0; -5 as default tells a missing key from 0.
        assertEquals(0, SpHelper.getInt("wlcs_free", -5))

        // No free test left: the next result waits for the ad, which reports the speed test's position.
        page.mDatabind.testAgainButton.performClick()
        // The tap hides the result at once, before the new reading.
        assertEquals(View.GONE, page.mDatabind.resultLayout.visibility)
        runUntil { page.mDatabind.resultLayout.visibility == View.VISIBLE }
        // Exactly one ad event, with the type given here.
        assertEquals(listOf(1081), ads)
        assertEquals(View.VISIBLE, page.mDatabind.resultLayout.visibility)
        // The watched ad refills the free tests (wifi_ad_kycspkycs = 1), so the next result needs none.
        assertEquals(1, SpHelper.getInt("wlcs_free", -5))

        // Made again (as on rotation), the page is handed the ad's result before it has a reading of its own.
        val again = screen.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, again.supportFragmentManager.fragments.filterIsInstance<TestSpeedFragment>().single().mDatabind.resultLayout.visibility)
        again.finish()
        // Finishing the recreated activity sets its exit event.
        assertEquals(true, again.exitEvent.value)
    }
}
