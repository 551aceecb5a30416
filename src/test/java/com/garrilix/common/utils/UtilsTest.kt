package com.garrilix.common.utils

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SpHelper
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    @Test
    fun aClickGatePassesOnlyAfterItsWindowHasGone() {
        assertTrue(ClickUtil.enableClick())
        assertFalse(ClickUtil.enableClick())
        // The sleep has to outlast the default window of enableClick().
        Thread.sleep(710)
        assertTrue(ClickUtil.enableClick())
        // Within its window a text passes once: a repeat is refused, another text passes.
        assertTrue(ClickUtil.enableClickByText("A", 1000))
        assertFalse(ClickUtil.enableClickByText("A", 1000))
        assertTrue(ClickUtil.enableClickByText("B", 1000))
    }

    @Test
    fun anAppIsOpenedAtItsUrlFromTheApplicationContext() {
        val app = RuntimeEnvironment.getApplication()
        val view = ComponentName("com.example.shop", "com.example.shop.ViewActivity")
        // The shop package gets an activity that takes VIEW intents with the "shop" scheme, so the
        // URL resolves to that app.
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(view)
            addIntentFilterForActivity(view, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("shop") })
        }
        AppLaunchUtils2.openAppOrUrl(app, "com.example.shop", "shop://item/7")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("shop://item/7", opened.dataString)
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from the application
        // context rather than from an activity.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun thePhonePermissionIsAskedAtMostOnceInTwoDays() {
        assertTrue(DailyLimitUtils.shouldRequestPhonePermission())
        assertFalse(DailyLimitUtils.shouldRequestPhonePermission())
        // 172,800,000 ms is 48 hours; one further second puts the last request just past the
        // two-day limit.
        SpHelper.putLong("KEY_PHONE_PERMISSION_TIME", System.currentTimeMillis() - 172_800_000 - 1_000)
        assertTrue(DailyLimitUtils.shouldRequestPhonePermission())
    }

    @Test
    fun aDailyMarkCountsOnlyOnTheDayItWasSet() {
        assertFalse(DailyLimitUtils.isClickedToday(51))
        // Yesterday's date, in the same yyyy-MM-dd form, must not count as today.
        SpHelper.putString("KEY_SHOW_RANDOM_TX", SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() - 86_400_000)))
        assertFalse(DailyLimitUtils.isClickedToday(51))
        SpHelper.putString("KEY_SHOW_RANDOM_TX", DailyLimitUtils.getToday())
        assertTrue(DailyLimitUtils.isClickedToday(51))
    }

    @Test
    fun numbersAreFormattedToFixedOrTrimmedDecimals() {
        assertEquals("1.250", NumberFormatUtils.format3Digits(1.25))
        // 0.125 is exact in binary, so getting 0.12 shows the rounding is not half-up.
        assertEquals("0.12", NumberFormatUtils.format2Digits(0.125))
        assertEquals("2.5", NumberFormatUtils.formatTrimmed(2.50))
        // Trailing zeros are dropped, and so is the point when nothing follows it.
        assertEquals("3", NumberFormatUtils.formatTrimmed(3.0))
    }
}
