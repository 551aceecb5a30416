/*
 * Turns battery and power broadcasts into values posted to the LiveData holders on
 * AppKT.batteryState and BatteryChangeEvent posts on the default EventBus. A power connection also
 * raises a per-day charge count kept in SpHelper and then writes it into the latest BatteryRecord
 * row in Room. That row is inserted instead when there is none or the latest is from an earlier
 * day. Each broadcast ends by publishing a charging flag and passing it to changeCallback.
 */
package com.garrilix.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

import com.garrilix.common.app.AppKT
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.walk.utils.BatteryUtils
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.garrilix.walk.utils.TimeFormatUtils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import unnamed.BatteryRecord
import unnamed.LogUtils2
import unnamed.SpHelper

class BatteryChangingReceiver : BroadcastReceiver() {

    /**
     * Set once the level reaches 100 while charging, so that later broadcasts at 100 post nothing.
     * It is cleared only when a charging broadcast reports a lower level, and each new receiver
     * object starts at false.
     */
    private var isFullNotified = false

    /**
     * Defaults to a no-op and gets the isCharging result of every onReceive call.
     */
    var changeCallback: (Boolean) -> Unit = {}

    /**
     * The Room work runs on GlobalScope, off the broadcast thread, and can outlive onReceive; an
     * exception is printed and nothing is retried.
     */
    private fun checkBatteryData() {
        GlobalScope.launch {
            try {
                val batteryRecordDao = DatabaseManager.getDatabase().batteryRecordDao()
                val batteryList = batteryRecordDao.getRecords()
                // The last element of getRecords counts as the latest. After an insert here the
                // next check is skipped, because the list was read before the insert and is still
                // empty.
                if (batteryList.isEmpty()) {
                    //添加数据
                    saveTodayChargingRecord()
                }
                // Example: the latest row is from yesterday and the count is 1, so a new row with
                // 1 is inserted; a row from today is updated instead.
                if (batteryList.isEmpty().not()) {
                    val isToday =
                        TimeFormatUtils.isToday(batteryList[batteryList.size - 1].timestamp)
                    if (isToday) {
                        updateBatteryData(batteryList)
                    } else {
                        saveTodayChargingRecord()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Must run before checkBatteryData so the row gets the new count. Example: the stored time is
     * today and the count is 2, so the count becomes 3 and the time stays at the day's first
     * connection.
     */
    private fun recordChargingStart() {
        val time = SpHelper.getLong("CHARGING_TIME_MILLIS")
        // A stored time from an earlier day (or none, 0) starts a new day with a count of 1.
        if (!TimeFormatUtils.isToday(time)) {
            SpHelper.putLong(
                "CHARGING_TIME_MILLIS",
                System.currentTimeMillis()
            )
            SpHelper.putInt("TODAY_CHARGING_NUM", 1)
        } else {
            SpHelper.putInt(
                "TODAY_CHARGING_NUM",
                SpHelper.getInt("TODAY_CHARGING_NUM") + 1
            )
        }
        checkBatteryData()
    }

    /**
     * Inserts a row stamped now with the current SpHelper count on the calling thread, here the
     * coroutine from checkBatteryData; a failed insert leaves no row.
     */
    private fun saveTodayChargingRecord() {
        val count =
            SpHelper.getInt("TODAY_CHARGING_NUM")
        val batteryRecord = BatteryRecord(0, System.currentTimeMillis(), count)
        //插入数据库
        try {
            val batteryRecordDao = DatabaseManager.getDatabase().batteryRecordDao()
            batteryRecordDao.insert(batteryRecord)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Changes chargingNum on the list's last element in place, then writes that same object back
     * through update.
     */
    private fun updateBatteryData(batteryList: List<BatteryRecord>) {
        GlobalScope.launch {
            try {
                batteryList[batteryList.size - 1].chargingNum =
                    SpHelper.getInt("TODAY_CHARGING_NUM")
                val batteryRecordDao = DatabaseManager.getDatabase().batteryRecordDao()
                batteryRecordDao.update(batteryList[batteryList.size - 1])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun onReceive(context: Context, intent: Intent) {
        LogUtils2.d("BatteryChangeView", "onBatteryChangeEvent action = ${intent.action}")

        // statusExtra defaults to -1 and feeds the events and the final flag, while status
        // defaults to 0 and only picks the branch.
        val statusExtra =
            intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)

        val status: Int =
            intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
        when (intent.action) {
            Intent.ACTION_BATTERY_CHANGED -> {
                when (status) {
                    BatteryManager.BATTERY_STATUS_CHARGING -> {
                        if (BatteryUtils.getBatteryLevel(context) >= 100) {
                            if (!isFullNotified) {
                                isFullNotified = true
                                EventBus.getDefault().post(
                                    BatteryChangeEvent(
                                        true,
                                        2,
                                        statusExtra
                                    )
                                )
                            }
                        } else {
                            isFullNotified = false
                        }
                    }

                    BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_STATUS_NOT_CHARGING -> {
                        AppKT.batteryState.getStatusLive().postValue(2)
                        EventBus.getDefault().post(
                            BatteryChangeEvent(
                                true,
                                3,
                                statusExtra
                            )
                        )
                    }

                    BatteryManager.BATTERY_STATUS_FULL -> {
                        AppKT.batteryState.getStatusLive().postValue(1)
                    }

                    else -> {
                        // Reached for any other status, such as BATTERY_STATUS_UNKNOWN, or when
                        // the extra is missing and reads as 0.
                        AppKT.batteryState.getStatusLive().postValue(3)
                        EventBus.getDefault().post(
                            BatteryChangeEvent(
                                true,
                                1,
                                statusExtra
                            )
                        )
                    }
                }
            }

            Intent.ACTION_POWER_CONNECTED -> {
                // LiveData keeps only the latest pending postValue, so observers may see just 4.
                recordChargingStart()
                AppKT.batteryState.getStatusLive().postValue(1)
                AppKT.batteryState.getStatusLive().postValue(4)
                EventBus.getDefault().post(
                    BatteryChangeEvent(
                        true,
                        4,
                        statusExtra
                    )
                )
            }

            Intent.ACTION_POWER_DISCONNECTED -> {
                AppKT.batteryState.getStatusLive().postValue(2)
                AppKT.batteryState.getStatusLive().postValue(5)
                EventBus.getDefault().post(
                    BatteryChangeEvent(
                        true,
                        5,
                        statusExtra
                    )
                )
            }
        }
        // isCharging compares statusExtra, which holds the EXTRA_STATUS value, so it is true only for
        // the charging or full status codes. An intent without that extra gives -1 and therefore
        // false.
        val isCharging = statusExtra == BatteryManager.BATTERY_STATUS_CHARGING
                || statusExtra == BatteryManager.BATTERY_STATUS_FULL
        AppKT.batteryState.getChargingLive().postValue(isCharging)
        // Called for every intent, including actions that no branch above handles.
        this.changeCallback.invoke(isCharging)
    }
}
