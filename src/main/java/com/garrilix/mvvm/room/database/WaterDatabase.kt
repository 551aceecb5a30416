/*
 * Room database, schema version 1, storing WaterRecord rows through waterDao(). Room supplies the
 * implementation of the abstract accessor.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.WaterDao
import unnamed.WaterRecord

/**
 * 类描述：饮水存储数据库
 */
@Database(entities = [WaterRecord::class], version = 1, exportSchema = false)
abstract class WaterDatabase : RoomDatabase() {

    abstract fun waterDao(): WaterDao

    private val waterDaoLazy = lazy { waterDao() }

}
