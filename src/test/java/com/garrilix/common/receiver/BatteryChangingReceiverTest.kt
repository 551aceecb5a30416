package com.garrilix.common.receiver

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import com.garrilix.common.app.AppKT
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.mvvm.room.database.BatteryDatabase
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.garrilix.walk.utils.TimeFormatUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BatteryRecord
import unnamed.SpHelper
import java.util.concurrent.CompletableFuture

@RunWith(RobolectricTestRunner::class)
class BatteryChangingReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The type of every BatteryChangeEvent posted while this test is registered, in order.
     */
    private val events = mutableListOf<Int>()

    @Subscribe
    fun onBatteryChange(event: BatteryChangeEvent) {
        events += event.type
    }

    @Before
    fun setUp() = EventBus.getDefault().register(this)

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        // The database belongs to this test's application; the next test opens its own.
        val field = DatabaseManager::class.java.getDeclaredField("batteryDatabase").apply { isAccessible = true }
        (field.get(DatabaseManager) as BatteryDatabase?)?.close()
        field.set(DatabaseManager, null)
    }

    private fun dao() = DatabaseManager.getDatabase().batteryRecordDao()

    /**
     * The query runs on a pool thread, not the test's main thread; get() blocks until it returns.
     */
    private fun rows(): List<BatteryRecord> = CompletableFuture.supplyAsync { dao().getRecords() }.get()

    /**
     * With a status, the intent is sent sticky, as the system sends battery changes, so a receiver
     * registered afterwards still gets the last one. The level is out of a scale of 100.
     */
    private fun send(action: String, status: Int? = null, level: Int = 50) {
        val intent = Intent(action)
        if (status != null) {
            intent.putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
            @Suppress("DEPRECATION") app.sendStickyBroadcast(intent)
        } else {
            app.sendBroadcast(intent)
        }
        // Receivers run on the main looper, so it is drained before any assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits (bounded) for the receiver's background writes to show in the table. */
    private fun awaitRows(expected: (List<BatteryRecord>) -> Boolean): List<BatteryRecord> {
        // 150 tries 20 ms apart bound the wait to about 3 s. After that the last read is returned,
        // so the assertion shows what was there.
        repeat(150) {
            val rows = rows()
            if (expected(rows)) return rows
            Thread.sleep(20)
        }
        return rows()
    }

    private fun counts(rows: List<BatteryRecord>) = rows.map { it.chargingNum }

    @Test
    fun powerAndBatteryBroadcastsUpdateTheLiveStateTheEventsAndTodaysRow() {
        send(Intent.ACTION_BATTERY_CHANGED, BatteryManager.BATTERY_STATUS_DISCHARGING)
        assertEquals(2, AppKT.batteryState.getStatusLive().value)
        assertEquals(false, AppKT.batteryState.getChargingLive().value)

        send(Intent.ACTION_POWER_CONNECTED)
        assertEquals(4, AppKT.batteryState.getStatusLive().value)
        assertEquals(1, SpHelper.getInt("TODAY_CHARGING_NUM"))
        // The first connection ever stamps the day, so the count can start again tomorrow.
        assertTrue(TimeFormatUtils.isToday(SpHelper.getLong("CHARGING_TIME_MILLIS")))
        val first = awaitRows { it.isNotEmpty() }.single()
        assertEquals(1, first.chargingNum)
        assertTrue(TimeFormatUtils.isToday(first.timestamp))

        send(Intent.ACTION_POWER_CONNECTED)
        // A second connection on the same day raises the same row to 2 instead of adding a row.
        assertEquals(listOf(2), counts(awaitRows { counts(it) == listOf(2) }))

        send(Intent.ACTION_BATTERY_CHANGED, BatteryManager.BATTERY_STATUS_CHARGING, 80)
        assertEquals(true, AppKT.batteryState.getChargingLive().value)
        send(Intent.ACTION_POWER_DISCONNECTED)
        assertEquals(5, AppKT.batteryState.getStatusLive().value)
        assertEquals(listOf(3, 4, 4, 5), events)
    }

    @Test
    fun aNewDayStartsTheCountAgainInANewRow() {
        // 24 hours before now.
        val yesterday = System.currentTimeMillis() - 24 * 60 * 60 * 1000L
        SpHelper.putLong("CHARGING_TIME_MILLIS", yesterday)
        SpHelper.putInt("TODAY_CHARGING_NUM", 3)
        CompletableFuture.runAsync { dao().insert(BatteryRecord(0, yesterday, 3)) }.get()

        send(Intent.ACTION_POWER_CONNECTED)
        assertEquals(1, SpHelper.getInt("TODAY_CHARGING_NUM"))
        assertTrue(TimeFormatUtils.isToday(SpHelper.getLong("CHARGING_TIME_MILLIS")))
        val rows = awaitRows { it.size == 2 }
        // Yesterday's row keeps its 3, and today's row starts again at 1.
        assertEquals(listOf(3, 1), counts(rows))
        assertTrue(TimeFormatUtils.isToday(rows[1].timestamp))
    }

    @Test
    fun aFullBatteryIsAnnouncedOncePerCharge() {
        send(Intent.ACTION_BATTERY_CHANGED, BatteryManager.BATTERY_STATUS_CHARGING, 100)
        // A second full reading while still charging posts nothing new.
        send(Intent.ACTION_BATTERY_CHANGED, BatteryManager.BATTERY_STATUS_CHARGING, 100)
        send(Intent.ACTION_BATTERY_CHANGED, BatteryManager.BATTERY_STATUS_CHARGING, 90)
        // After the level drops to 90, reaching 100 again counts as a new charge and is announced
        // again.
        send(Intent.ACTION_BATTERY_CHANGED, BatteryManager.BATTERY_STATUS_CHARGING, 100)
        assertEquals(listOf(2, 2), events)
    }
}
