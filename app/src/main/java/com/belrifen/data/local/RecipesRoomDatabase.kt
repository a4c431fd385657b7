package com.belrifen.data.local

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import app.dao.AppStorage

abstract class RecipesRoomDatabase : RoomDatabase() {

    /**
     * The favourites and notifications storage, an AppDaoImpl over this database.
     */
    abstract fun recipeDao(): AppStorage

    companion object {
        /**
         * Volatile makes a write to instance visible to other threads at once.
         */
        @Volatile
        private var instance: RecipesRoomDatabase? = null

        /**
         * The one database of the process, kept in the file recipes_database.
         */
        fun getDatabase(application: Application): RecipesRoomDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(application, RecipesRoomDatabase::class.java, "recipes_database")
                    .build()
                    .also { instance = it }
            }
    }

}
