package com.garrilix.walk.notification

import android.app.NotificationManager
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garrilix.walk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewPowerNotifyHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A battery broadcast as the system sends it; the app's receiver updates the notification. */
    private fun battery(status: Int, level: Int, temperature: Int) {
        // Sent sticky, as the system sends it, so receivers registered later also get the last
        // state.
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The notification is looked up by the id it is posted with.
     */
    private fun notification() = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(60073)

    /** The shown texts by view id, with "" for a hidden view. */
    private fun shown(vararg ids: Int): List<String> {
        // Applying the RemoteViews inflates real views, so texts and visibility can be read.
        val view = notification().contentView.apply(app, FrameLayout(app))
        return ids.map { id -> view.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" } }
    }

    private val fields = intArrayOf(R.id.batteryTv, R.id.temperatureTv, R.id.desTv, R.id.hourTv, R.id.minuteTv)

    /** The size of the posted views, which grows with every change they carry. */
    private fun viewsSize() = Parcel.obtain().run { notification().contentView.writeToParcel(this, 0); dataSize().also { recycle() } }

    @Test
    fun aBatteryChangePostsLevelTemperatureAndTimeLeftAndATapOpensTheSplash() {
        // The temperature is in tenths of a degree: 312 shows as 31.2.
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 50, 312)
        // 50% at 12.2 minutes per percent: 610 minutes.
        assertEquals(listOf("50%", "电池温度 31.2℃", "可用时间", "10", "10"), shown(*fields))
        // The same state again posts views no larger than before.
        val size = viewsSize()
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 50, 312)
        assertEquals(size, viewsSize())
        val tap = shadowOf(notification().contentIntent)
        // A tap on the notification opens the splash activity named here.
        assertEquals("com.weldeza.home.health.activity.HomeSplashActivity", tap.savedIntent.component!!.className)
    }

    @Test
    fun chargingShowsTimeToFullWholeDegreesAndNoTimeOnceFull() {
        // 40% to go at 1.5 minutes per percent: 60 minutes; 30.0 degrees shows as 30.
        battery(BatteryManager.BATTERY_STATUS_CHARGING, 60, 300)
        assertEquals(listOf("60%", "电池温度 30℃", "充电剩余", "1", "0"), shown(*fields))
        // Under an hour hides the hour.
        battery(BatteryManager.BATTERY_STATUS_CHARGING, 90, 300)
        // 10% to go at 1.5 minutes per percent: 15 minutes, so the hour view is hidden and reads
        // as "".
        assertEquals(listOf("", "15"), shown(R.id.hourTv, R.id.minuteTv))
        battery(BatteryManager.BATTERY_STATUS_FULL, 100, 300)
        // Once full, both time views are hidden.
        assertEquals(listOf("100%", "充电已完成", "", ""), shown(R.id.batteryTv, R.id.desTv, R.id.hourTv, R.id.minuteTv))
    }
}
