package com.garrilix.common.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SpHelper
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    @Test
    fun aClickGatePassesOnlyAfterItsWindowHasGone() {
        assertTrue(ClickUtil.enableClick())
        assertFalse(ClickUtil.enableClick())
        Thread.sleep(710)
        assertTrue(ClickUtil.enableClick())
    }

    @Test
    fun thePhonePermissionIsAskedAtMostOnceInTwoDays() {
        assertTrue(DailyLimitUtils.shouldRequestPhonePermission())
        assertFalse(DailyLimitUtils.shouldRequestPhonePermission())
        SpHelper.putLong("KEY_PHONE_PERMISSION_TIME", System.currentTimeMillis() - 172_800_000 - 1_000)
        assertTrue(DailyLimitUtils.shouldRequestPhonePermission())
    }

    @Test
    fun aDailyMarkCountsOnlyOnTheDayItWasSet() {
        assertFalse(DailyLimitUtils.isClickedToday(51))
        SpHelper.putString("KEY_SHOW_RANDOM_TX", SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() - 86_400_000)))
        assertFalse(DailyLimitUtils.isClickedToday(51))
        SpHelper.putString("KEY_SHOW_RANDOM_TX", DailyLimitUtils.getToday())
        assertTrue(DailyLimitUtils.isClickedToday(51))
    }

    @Test
    fun numbersAreFormattedToFixedOrTrimmedDecimals() {
        assertEquals("1.250", NumberFormatUtils.format3Digits(1.25))
        assertEquals("0.12", NumberFormatUtils.format2Digits(0.125))
        assertEquals("2.5", NumberFormatUtils.formatTrimmed(2.50))
        assertEquals("3", NumberFormatUtils.formatTrimmed(3.0))
    }
}
