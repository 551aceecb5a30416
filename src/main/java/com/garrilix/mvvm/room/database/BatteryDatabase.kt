/*
 * Room database, schema version 1, storing BatteryRecord rows. batteryDao uses a synchronized
 * lazy, so every read after the first returns one cached DAO.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.BatteryRecord
import unnamed.BatteryRecordDao

/**
 * 类描述：电池充电大全数据库
 */
@Database(entities = [BatteryRecord::class], version = 1, exportSchema = false)
abstract class BatteryDatabase : RoomDatabase() {

    abstract fun batteryRecordDao(): BatteryRecordDao

    private val batteryDaoLazy = lazy { batteryRecordDao() }

    val batteryDao: BatteryRecordDao
        get() = batteryDaoLazy.value

}
