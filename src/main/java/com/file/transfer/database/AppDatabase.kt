/*
 * Room database with a single table of ReceiveFile rows, read and written through ReceiveFileDao.
 * getDatabase builds it once and caches it.
 */
package com.file.transfer.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import ad.log.core.ReceiveFile
import ad.log.core.ReceiveFileDao

/**
 * Changing ReceiveFile's columns requires raising version and adding a migration, or Room fails
 * when it opens the old file.
 */
@Database(entities = [ReceiveFile::class], version = 1, exportSchema = false)
abstract class AppDatabase: RoomDatabase() {

    abstract fun ReceiveFileDao(): ReceiveFileDao

    companion object {
        private var instance: AppDatabase? = null
        /**
         * Synchronized so two threads cannot both see null and build two instances; the
         * application context keeps the cache from holding an activity.
         */
        @Synchronized
        fun getDatabase(context: Context): AppDatabase {
            instance?.let {
                return it
            }
            return Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "receive_file_database").build().apply {
                instance = this
            }
        }
    }

}
