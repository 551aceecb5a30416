/*
 * Room database, schema version 1, storing DownloadRecord rows through downloadDao(). exportSchema
 * is false, so no schema file is written.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.DownloadDao
import unnamed.DownloadRecord

/**
 * 类描述：下载存储数据库
 */
@Database(entities = [DownloadRecord::class], version = 1, exportSchema = false)
abstract class DownloadDatabase : RoomDatabase() {

    abstract fun downloadDao(): DownloadDao

    private val downloadDaoLazy = lazy { downloadDao() }

}
