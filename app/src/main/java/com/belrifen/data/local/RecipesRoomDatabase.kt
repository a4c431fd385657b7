package com.belrifen.data.local

import androidx.room.RoomDatabase

abstract class RecipesRoomDatabase : RoomDatabase() {

    companion object {
        /**
         * Volatile makes a write to instance visible to other threads at once.
         */
        @Volatile
        private var instance: RecipesRoomDatabase? = null
    }

}
