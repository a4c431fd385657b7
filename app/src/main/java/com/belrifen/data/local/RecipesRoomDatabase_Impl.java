/*
 * Room database for version 1 with the recipes and notifications tables. createOpenHelper builds
 * the tables on first creation and, on every open, attaches the database and starts invalidation
 * tracking over both tables. clearAllTables empties both tables in one transaction, and recipeDao
 * builds a single AppDaoImpl on first request.
 */
package com.belrifen.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.dao.AppDaoImpl;
import app.dao.AppStorage;
import java.util.HashMap;
import java.util.Set;

/**
 * What Room's builder looks up for RecipesRoomDatabase: opens the database with the two tables
 * that AppDaoImpl reads and writes, and hands out one AppDaoImpl.
 */
public final class RecipesRoomDatabase_Impl extends RecipesRoomDatabase {
    /**
     * Passed to RoomOpenHelper as both the identity hash and the legacy hash.
     */
    private static final String IDENTITY_HASH = "recipes_table,notifications_table:1";

    /**
     * volatile, so a DAO assigned by one thread is fully visible to the others that read it
     * without the lock.
     */
    private volatile AppStorage recipeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) sets schema version 1.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The recipe id is the primary key, so a second row with the same id breaks that
                // constraint; isFav is stored as an INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recipes_table` (`id` TEXT NOT NULL, `fileLink` TEXT NOT NULL, `img` TEXT NOT NULL, `title` TEXT NOT NULL, `noOfVisitors` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `isFav` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT lets SQLite assign notification ids; date is stored as an INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notifications_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `imgLink` TEXT NOT NULL, `body` TEXT NOT NULL, `date` INTEGER NOT NULL, `extra` TEXT NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS means dropping tables that were never created still succeeds.
                db.execSQL("DROP TABLE IF EXISTS `recipes_table`");
                db.execSQL("DROP TABLE IF EXISTS `notifications_table`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be set before the tracker starts, because tracking works on the
                // database that was just opened.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The open helper uses the configured database name and this callback.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views; only the two tables are
        // observed.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
                "recipes_table", "notifications_table");
    }

    @Override
    public void clearAllTables() {
        // Room throws if this is called on the main thread.
        assertNotMainThread();
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Inside one transaction both deletes take effect together or, if one fails, neither
            // does.
            beginTransaction();
            db.execSQL("DELETE FROM `recipes_table`");
            db.execSQL("DELETE FROM `notifications_table`");
            setTransactionSuccessful();
        } finally {
            // Runs in finally, so the transaction always ends; without setTransactionSuccessful it
            // rolls back.
            endTransaction();
        }
    }

    @Override
    public AppStorage recipeDao() {
        // First check without the lock keeps later calls cheap once the DAO exists.
        if (recipeDao == null) {
            synchronized (this) {
                // Second check under the lock, so that two threads racing here build only one
                // AppDaoImpl.
                if (recipeDao == null) {
                    recipeDao = new AppDaoImpl(this);
                }
            }
        }
        return recipeDao;
    }
}
