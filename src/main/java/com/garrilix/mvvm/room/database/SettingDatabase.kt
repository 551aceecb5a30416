/*
 * Room database, schema version 1, storing SettingRecord rows through settingDao(). exportSchema
 * is false, so no schema file is written.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.SettingDao
import unnamed.SettingRecord

/**
 * 类描述：设置存储数据库
 */
@Database(entities = [SettingRecord::class], version = 1, exportSchema = false)
abstract class SettingDatabase : RoomDatabase() {

    abstract fun settingDao(): SettingDao

    private val settingDaoLazy = lazy { settingDao() }

}
