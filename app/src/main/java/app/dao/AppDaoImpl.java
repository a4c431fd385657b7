/*
 * Stores recipes and notifications in two SQLite tables through Room and reads them back, wrapping
 * each write in its own transaction and returning each full-table read as a Flow. The constructor
 * builds four statement adapters. Each pairs an SQL string with a bind method that fills its
 * placeholders from a DTO by position. The write methods hand a DTO to one adapter between
 * beginTransaction and endTransaction. getNotifications and getRecipes rerun a pooled query
 * whenever their table changes and map each row into a DTO column by column, while isRecipeSaved
 * queries once, synchronously, on the calling thread.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.storage.model.NotificationsDto;
import app.storage.model.RecipeDto;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * insertNotification, deleteRecipe, updateRecipe and insertRecipe write rows. Only
 * getNotifications, getRecipes and isRecipeSaved read.
 */
public final class AppDaoImpl implements AppStorage {
    /**
     * Every adapter and method below goes through this one database, and its invalidation tracking
     * is what lets a write through an adapter wake the Flow reads on the same table.
     */
    public final RoomDatabase db;

    /**
     * Used only by insertRecipe. Under INSERT OR IGNORE, a recipe that hits a constraint conflict
     * is skipped, so the stored row keeps its old values, isFav included.
     */
    public final EntityInsertionAdapter<RecipeDto> recipeInsertAdapter;
    /**
     * Used only by insertNotification. Under INSERT OR REPLACE, a conflicting row is deleted and
     * the new one written in its place, so re-inserting overwrites instead of failing.
     */
    public final EntityInsertionAdapter<NotificationsDto> notificationInsertAdapter;

    /**
     * Matches on id alone, so id is the only field of the DTO passed to deleteRecipe that has any
     * effect.
     */
    public final EntityDeletionOrUpdateAdapter<RecipeDto> recipeDeleteAdapter;

    /**
     * Rewrites all seven columns of the row whose id equals the DTO's id.
     */
    public final EntityDeletionOrUpdateAdapter<RecipeDto> recipeUpdateAdapter;

    /**
     * All four adapters are created here once and reused for the life of this object, so their SQL
     * strings and bind methods are the one place where write column order is fixed.
     */
    public AppDaoImpl(final RoomDatabase __db) {
        this.db = __db;
        this.recipeInsertAdapter = new EntityInsertionAdapter<RecipeDto>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder positions that bind uses, so adding
                // a column means changing both this string and bind together.
                return "INSERT OR IGNORE INTO `recipes_table` (`id`,`fileLink`,`img`,`title`,`noOfVisitors`,`categoryName`,`isFav`) VALUES (?,?,?,?,?,?,?)";
            }

            // Placeholders are bound by position, 1 to 7, and must follow the column list in createQuery().
            // Null strings bind as SQL NULL, and isFav is stored as 1 or 0.
            @Override
            public void bind(SupportSQLiteStatement statement, RecipeDto value) {
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.id);
                }
                if (value.fileLink == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.fileLink);
                }
                if (value.img == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.img);
                }
                if (value.title == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.title);
                }
                if (value.noOfVisitors == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.noOfVisitors);
                }
                if (value.categoryName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.categoryName);
                }
                final int _tmp;
                _tmp = value.isFav ? 1 : 0;
                statement.bindLong(7, _tmp);
            }
        };
        this.notificationInsertAdapter = new EntityInsertionAdapter<NotificationsDto>(__db) {
            @Override
            public String createQuery() {
                // Six columns, bound in this order below. A conflicting row is replaced whole, so
                // a field left null in the new DTO becomes NULL in the table rather than keeping
                // the old value.
                return "INSERT OR REPLACE INTO `notifications_table` (`id`,`title`,`imgLink`,`body`,`date`,`extra`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationsDto value) {
                // id is a nullable Integer here: it is bound as a long when set and as SQL NULL
                // otherwise, which getNotifications mirrors when reading.
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.id);
                }
                if (value.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.title);
                }
                if (value.imgLink == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.imgLink);
                }
                if (value.body == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.body);
                }
                // date is the only field bound without a null check, and getNotifications reads it
                // back with getLong, so values past int range survive the round trip.
                statement.bindLong(5, value.date);
                if (value.extra == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.extra);
                }
            }
        };
        this.recipeDeleteAdapter = new EntityDeletionOrUpdateAdapter<RecipeDto>(__db) {
            @Override
            public String createQuery() {
                // If the DTO's id is null, NULL is bound, and id = NULL is never true in SQL, so
                // no row is deleted and deleteRecipe returns 0.
                return "DELETE FROM `recipes_table` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final RecipeDto value) {
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.id);
                }
            }
        };
        this.recipeUpdateAdapter = new EntityDeletionOrUpdateAdapter<RecipeDto>(__db) {
            @Override
            public String createQuery() {
                // id is both set and matched, so this update cannot move a row to a new id.
                // Example: a DTO with id "r1" binds "r1" at positions 1 and 8. Under OR ABORT, a
                // constraint violation undoes this statement's change and throws.
                return "UPDATE OR ABORT `recipes_table` SET `id` = ?,`fileLink` = ?,`img` = ?,`title` = ?,`noOfVisitors` = ?,`categoryName` = ?,`isFav` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final RecipeDto value) {
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.id);
                }
                if (value.fileLink == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.fileLink);
                }
                if (value.img == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.img);
                }
                if (value.title == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.title);
                }
                if (value.noOfVisitors == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.noOfVisitors);
                }
                if (value.categoryName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.categoryName);
                }
                final int _tmp;
                _tmp = value.isFav ? 1 : 0;
                statement.bindLong(7, _tmp);
                // Position 8 is the WHERE placeholder, so a DTO with a null id binds NULL here,
                // matches no row, and gives an update count of 0.
                if (value.id == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.id);
                }
            }
        };
    }

    /**
     * This writes item into notifications_table and returns the long from insertAndReturnId. db.setTransactionSuccessful() runs only if
     * that call returns normally; db.endTransaction() runs in every case, including when the write throws.
     */
    @Override
    public long insertNotification(final NotificationsDto item) {
        // Room's guard against this blocking call being made inside a suspending transaction;
        // because it comes before beginTransaction, nothing is open if it throws.
        db.assertNotSuspendingTransaction();
        // beginTransaction sits outside the try, so if it throws, endTransaction is not called for
        // a transaction that never began.
        db.beginTransaction();
        try {
            // A primary-key or uniqueness conflict does not throw here, because REPLACE removes
            // the old row before the new one is written.
            final long _result = this.notificationInsertAdapter.insertAndReturnId(item);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * This deletes item by id and returns the int from handle unchanged. The db.setTransactionSuccessful()/db.endTransaction() order is the
     * same as above.
     */
    @Override
    public int deleteRecipe(final RecipeDto item) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            int _total = 0;
            // handle returns how many rows the DELETE changed: 1 when a single row had that id, 0
            // when none did.
            _total += this.recipeDeleteAdapter.handle(item);
            db.setTransactionSuccessful();
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * This updates item by id and returns the int from handle. The db.setTransactionSuccessful()/db.endTransaction() order is the same as
     * above.
     */
    @Override
    public int updateRecipe(final RecipeDto item) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            int _total = 0;
            // The count is 0 when no row has the id. An OR ABORT conflict throws instead, which
            // skips setTransactionSuccessful, so endTransaction rolls the work back.
            _total += this.recipeUpdateAdapter.handle(item);
            db.setTransactionSuccessful();
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Flow<List<NotificationsDto>> getNotifications() {
        final String _sql = "SELECT * from notifications_table";
        // Taken from Room's statement pool with zero argument slots. It is not released after a
        // single run because every rerun of call reuses it, and finalize below returns it to the
        // pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the read runs without a transaction. The table array names the only table
        // whose changes make the Flow call again and emit a fresh list.
        return CoroutinesRoom.createFlow(db, false, new String[]{"notifications_table"}, new Callable<List<NotificationsDto>>() {
                    @Override
                    public List<NotificationsDto> call() {
                        // A new cursor is opened on each run and closed in the finally block, even
                        // if mapping a row throws.
                        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                        try {
                            // Column indexes are looked up once per run, before any row is read,
                            // so a missing column throws here and not partway through the list.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                            final int _cursorIndexOfImgLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imgLink");
                            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
                            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
                            // Sized to the row count so adding rows never grows the backing array;
                            // an empty table yields an empty list, never null.
                            final List<NotificationsDto> _result = new ArrayList<NotificationsDto>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final NotificationsDto _item;
                                final Integer _tmpId;
                                // Checked for NULL first because getInt has no null result, so a
                                // NULL id becomes a null Integer, matching the nullable id that
                                // notificationInsertAdapter binds.
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                                }
                                final String _tmpTitle;
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                final String _tmpImgLink;
                                _tmpImgLink = _cursor.getString(_cursorIndexOfImgLink);
                                final String _tmpBody;
                                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                                final long _tmpDate;
                                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                                final String _tmpExtra;
                                _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                                _item = new NotificationsDto(_tmpId, _tmpTitle, _tmpImgLink, _tmpBody, _tmpDate, _tmpExtra);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    public void finalize() {
                        // The pooled statement goes back only when this Callable is finalized,
                        // since every rerun of call needs it until then.
                        _statement.release();
                    }
                });
    }

    @Override
    public Flow<List<RecipeDto>> getRecipes() {
        final String _sql = "SELECT * from recipes_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same pattern as getNotifications but watching only recipes_table, so a write through
        // insertRecipe, updateRecipe or deleteRecipe makes this Flow emit a new list.
        return CoroutinesRoom.createFlow(db, false, new String[]{"recipes_table"}, new Callable<List<RecipeDto>>() {
                    @Override
                    public List<RecipeDto> call() {
                        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfFileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLink");
                            final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
                            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                            final int _cursorIndexOfNoOfVisitors = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfVisitors");
                            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                            final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
                            final List<RecipeDto> _result = new ArrayList<RecipeDto>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final RecipeDto _item;
                                final String _tmpId;
                                // id is read with getString without an isNull check, unlike the
                                // Integer id in getNotifications.
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                                final String _tmpFileLink;
                                _tmpFileLink = _cursor.getString(_cursorIndexOfFileLink);
                                final String _tmpImg;
                                _tmpImg = _cursor.getString(_cursorIndexOfImg);
                                final String _tmpTitle;
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                final String _tmpNoOfVisitors;
                                _tmpNoOfVisitors = _cursor.getString(_cursorIndexOfNoOfVisitors);
                                final String _tmpCategoryName;
                                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                                final boolean _tmpIsFav;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfIsFav);
                                // Any nonzero value reads as true, so a stored 1 gives true, 0
                                // gives false, and even 2 would give true; this inverts the 1/0
                                // mapping used when binding.
                                _tmpIsFav = _tmp != 0;
                                _item = new RecipeDto(_tmpId, _tmpFileLink, _tmpImg, _tmpTitle, _tmpNoOfVisitors, _tmpCategoryName, _tmpIsFav);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    public void finalize() {
                        _statement.release();
                    }
                });
    }

    @Override
    public boolean isRecipeSaved(String id) {
        // Whole rows are selected, but only whether one exists is used.
        final String _sql = "select * from recipes_table where id= ?";
        // One argument slot is reserved and filled at index 1 just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and id= NULL matches nothing, so the result is then false.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Unlike the Flow reads, this runs synchronously on the caller's thread, which is why Room
        // checks for a suspending transaction first.
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final boolean _result;
            // moveToFirst is true when at least one row came back; any rows after the first are
            // never read.
            if (_cursor.moveToFirst()) {
                // a row with that id is there
                _result = true;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement returns to the pool, and both happen even
            // when moveToFirst throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * This uses INSERT OR IGNORE through recipeInsertAdapter and returns the long from insertAndReturnId. db.setTransactionSuccessful()
     * runs only after a normal return, and db.endTransaction() always runs.
     */
    @Override
    public long insertRecipe(RecipeDto item) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Because of OR IGNORE, saving a recipe that conflicts with a stored row neither
            // throws nor changes that row, so changing isFav on an existing recipe takes
            // updateRecipe.
            final long _result = this.recipeInsertAdapter.insertAndReturnId(item);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }
}
