/*
 * Room database, schema version 1, storing HomeRecord rows. homeDaoCached returns the DAO that the
 * synchronized lazy created on its first read.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.HomeDao
import unnamed.HomeRecord

/**
 * 类描述：首页存储数据库
 */
@Database(entities = [HomeRecord::class], version = 1, exportSchema = false)
abstract class HomeDatabase : RoomDatabase() {

    abstract fun homeDao(): HomeDao

    private val homeDaoLazy = lazy { homeDao() }

    val homeDaoCached: HomeDao
        get() = homeDaoLazy.value

}
