package com.garrilix.mvvm.room.manager

import androidx.room.Room
import com.garrilix.common.app.AppContext
import com.garrilix.mvvm.room.database.BatteryDatabase

/** Opens the battery records database once, on first use. */
object DatabaseManager {
    @Volatile
    private var batteryDatabase: BatteryDatabase? = null

    fun getDatabase(): BatteryDatabase = batteryDatabase ?: synchronized(this) {
        batteryDatabase ?: Room.databaseBuilder(AppContext.instance, BatteryDatabase::class.java, "battery_record.db")
            .build().also { batteryDatabase = it }
    }
}
