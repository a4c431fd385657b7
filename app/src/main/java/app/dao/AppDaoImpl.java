package app.dao;

import android.database.Cursor;

import app.storage.model.NotificationDto;
import app.storage.model.RecipeDto;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import l.a.b.a.a;
import m.x.d;
import m.x.e_2;
import m.x.j_2;
import m.x.l_2;
import m.z.a.f.f;

/**
 * Despite their names, getNotificationTimestamp, getRecipeOrder, getRecipeRank and
 * getRecipeTimestamp write rows: an insert, a delete, an update and an insert. Only
 * getNotifications, getRecipes and isRecipeSaved read.
 */
public final class AppDaoImpl implements AppStorage {
    public final j_2 db;

    public final e_2<RecipeDto> recipeInsertAdapter;
    public final e_2<NotificationDto> notificationInsertAdapter;

    public final d<RecipeDto> recipeDeleteAdapter;

    public final d<RecipeDto> recipeUpdateAdapter;

    public AppDaoImpl(final j_2 __db) {
        this.db = __db;
        // INSERT OR IGNORE skips a row that would break a table constraint, such as a repeated
        // key, and raises no error. A recipe stored this way keeps its earlier columns, isFav
        // included; recipeUpdateAdapter is the path that changes them.
        this.recipeInsertAdapter = new e_2<RecipeDto>(__db) {
            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `recipes_table` (`id`,`fileLink`,`img`,`title`,`noOfVisitors`,`categoryName`,`isFav`) VALUES (?,?,?,?,?,?,?)";
            }

            // Placeholders are bound by position, 1 to 7, and must follow the column list in b().
            // Null strings bind as SQL NULL, and isFav is stored as 1 or 0.
            @Override
            public void d(f
                                  statement, RecipeDto value) {
                if (value.id == null) {
                    statement.f.bindNull(1);
                } else {
                    statement.f.bindString(1, value.id);
                }
                if (value.fileLink == null) {
                    statement.f.bindNull(2);
                } else {
                    statement.f.bindString(2, value.fileLink);
                }
                if (value.img == null) {
                    statement.f.bindNull(3);
                } else {
                    statement.f.bindString(3, value.img);
                }
                if (value.title == null) {
                    statement.f.bindNull(4);
                } else {
                    statement.f.bindString(4, value.title);
                }
                if (value.noOfVisitors == null) {
                    statement.f.bindNull(5);
                } else {
                    statement.f.bindString(5, value.noOfVisitors);
                }
                if (value.categoryName == null) {
                    statement.f.bindNull(6);
                } else {
                    statement.f.bindString(6, value.categoryName);
                }
                final int _tmp;
                _tmp = value.isFav ? 1 : 0;
                statement.f.bindLong(7, _tmp);
            }
        };
        // INSERT OR REPLACE removes an existing row that clashes on a constraint and writes this
        // one in its place, instead of failing.
        this.notificationInsertAdapter = new e_2<NotificationDto>(__db) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `notifications_table` (`id`,`title`,`imgLink`,`body`,`date`,`extra`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void d(f
                                  statement, NotificationDto value) {
                if (value.id == null) {
                    statement.f.bindNull(1);
                } else {
                    statement.f.bindLong(1, value.id);
                }
                if (value.title == null) {
                    statement.f.bindNull(2);
                } else {
                    statement.f.bindString(2, value.title);
                }
                if (value.imgLink == null) {
                    statement.f.bindNull(3);
                } else {
                    statement.f.bindString(3, value.imgLink);
                }
                if (value.body == null) {
                    statement.f.bindNull(4);
                } else {
                    statement.f.bindString(4, value.body);
                }
                // date is a primitive long and is bound without a null check, so this column is
                // never written as NULL.
                statement.f.bindLong(5, value.date);
                if (value.extra == null) {
                    statement.f.bindNull(6);
                } else {
                    statement.f.bindString(6, value.extra);
                }
            }
        };
        // The delete matches on id alone, so a RecipeDto whose other fields differ from the stored
        // row still removes it. With a null id, `id` = NULL is never true in SQL, and nothing is
        // deleted.
        this.recipeDeleteAdapter = new d<RecipeDto>(__db) {
            @Override
            public String b() {
                return "DELETE FROM `recipes_table` WHERE `id` = ?";
            }

            @Override
            public void d(final f
                                  statement, final RecipeDto value) {
                if (value.id == null) {
                    statement.f.bindNull(1);
                } else {
                    statement.f.bindString(1, value.id);
                }
            }
        };
        new AtomicBoolean(false);
        // id is bound twice: as the new value at position 1 and in the WHERE clause at position 8.
        // Both come from value.id, so this statement cannot change a recipe's id, and a null id
        // matches no row. OR ABORT stops the statement on a constraint failure and undoes its
        // changes.
        this.recipeUpdateAdapter = new d<RecipeDto>(__db) {
            @Override
            public String b() {
                return "UPDATE OR ABORT `recipes_table` SET `id` = ?,`fileLink` = ?,`img` = ?,`title` = ?,`noOfVisitors` = ?,`categoryName` = ?,`isFav` = ? WHERE `id` = ?";
            }

            @Override
            public void d(final f
                                  statement, final RecipeDto value) {
                if (value.id == null) {
                    statement.f.bindNull(1);
                } else {
                    statement.f.bindString(1, value.id);
                }
                if (value.fileLink == null) {
                    statement.f.bindNull(2);
                } else {
                    statement.f.bindString(2, value.fileLink);
                }
                if (value.img == null) {
                    statement.f.bindNull(3);
                } else {
                    statement.f.bindString(3, value.img);
                }
                if (value.title == null) {
                    statement.f.bindNull(4);
                } else {
                    statement.f.bindString(4, value.title);
                }
                if (value.noOfVisitors == null) {
                    statement.f.bindNull(5);
                } else {
                    statement.f.bindString(5, value.noOfVisitors);
                }
                if (value.categoryName == null) {
                    statement.f.bindNull(6);
                } else {
                    statement.f.bindString(6, value.categoryName);
                }
                final int _tmp;
                _tmp = value.isFav ? 1 : 0;
                statement.f.bindLong(7, _tmp);
                if (value.id == null) {
                    statement.f.bindNull(8);
                } else {
                    statement.f.bindString(8, value.id);
                }
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * This writes item into notifications_table and returns the long from f. db.l() runs only if
     * that call returns normally; db.g() runs in every case, including when the write throws.
     */
    @Override
    public long getNotificationTimestamp(final NotificationDto item) {
        db.b();
        db.c();
        try {
            final long _result = this.notificationInsertAdapter.f(item);
            db.l();
            return _result;
        } finally {
            db.g();
        }
    }

    /**
     * This deletes item by id and returns the int from e unchanged. The db.l()/db.g() order is the
     * same as above.
     */
    @Override
    public int getRecipeOrder(final RecipeDto item) {
        db.b();
        db.c();
        try {
            int _total = 0;
            _total += this.recipeDeleteAdapter.e(item);
            db.l();
            return _total;
        } finally {
            db.g();
        }
    }

    /**
     * This updates item by id and returns the int from e. The db.l()/db.g() order is the same as
     * above.
     */
    @Override
    public int getRecipeRank(final RecipeDto item) {
        db.b();
        db.c();
        try {
            int _total = 0;
            _total += this.recipeUpdateAdapter.e(item);
            db.l();
            return _total;
        } finally {
            db.g();
        }
    }

    @Override
    public j.a.x1.b<List<NotificationDto>> getNotifications() {
        final String _sql = "SELECT * from notifications_table";
        // The second argument equals the number of ? placeholders in _sql: 0 here, and 1 in
        // isRecipeSaved.
        final l_2 _statement = m.x.l_2.d(_sql, 0);
        return m.x.b
                .a(db, false, new String[]{"notifications_table"}, new Callable<List<NotificationDto>>() {
                    @Override
                    public List<NotificationDto> call() {
                        final Cursor _cursor = m.x.q.b.c(db, _statement, false, null);
                        try {
                            final int _cursorIndexOfId = a.b0(_cursor, "id");
                            final int _cursorIndexOfTitle = a.b0(_cursor, "title");
                            final int _cursorIndexOfImgLink = a.b0(_cursor, "imgLink");
                            final int _cursorIndexOfBody = a.b0(_cursor, "body");
                            final int _cursorIndexOfDate = a.b0(_cursor, "date");
                            final int _cursorIndexOfExtra = a.b0(_cursor, "extra");
                            // The list is sized from getCount(). An empty table gives an empty
                            // list, never null.
                            final List<NotificationDto> _result = new ArrayList<NotificationDto>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final NotificationDto _item;
                                final Integer _tmpId;
                                // id is checked with isNull first, so a NULL id stays null instead
                                // of becoming whatever number getInt would produce.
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
                                _item = new NotificationDto(_tmpId, _tmpTitle, _tmpImgLink, _tmpBody, _tmpDate, _tmpExtra);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // The cursor is closed in finally, both on normal return and when
                            // reading a row throws.
                            _cursor.close();
                        }
                    }

                    @Override
                    public void finalize() {
                        // _statement is released only when this Callable is finalized, so every
                        // run of call() reuses the same statement.
                        _statement.k();
                    }
                });
    }

    @Override
    public j.a.x1.b<List<RecipeDto>> getRecipes() {
        final String _sql = "SELECT * from recipes_table";
        final l_2 _statement = m.x.l_2.d(_sql, 0);
        return m.x.b
                .a(db, false, new String[]{"recipes_table"}, new Callable<List<RecipeDto>>() {
                    @Override
                    public List<RecipeDto> call() {
                        final Cursor _cursor = m.x.q.b.c(db, _statement, false, null);
                        try {
                            final int _cursorIndexOfId = a.b0(_cursor, "id");
                            final int _cursorIndexOfFileLink = a.b0(_cursor, "fileLink");
                            final int _cursorIndexOfImg = a.b0(_cursor, "img");
                            final int _cursorIndexOfTitle = a.b0(_cursor, "title");
                            final int _cursorIndexOfNoOfVisitors = a.b0(_cursor, "noOfVisitors");
                            final int _cursorIndexOfCategoryName = a.b0(_cursor, "categoryName");
                            final int _cursorIndexOfIsFav = a.b0(_cursor, "isFav");
                            final List<RecipeDto> _result = new ArrayList<RecipeDto>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final RecipeDto _item;
                                final String _tmpId;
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
                                // Any nonzero value reads back as true, which matches the 1/0 the
                                // adapters write.
                                _tmp = _cursor.getInt(_cursorIndexOfIsFav);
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
                        _statement.k();
                    }
                });
    }

    @Override
    public boolean isRecipeSaved(String id) {
        final String _sql = "select * from recipes_table where id= ?";
        final l_2 _statement = m.x.l_2.d(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as NULL, and id= NULL matches no row, so the cursor is empty and the
        // method returns false.
        if (id == null) {
            _statement.h(_argIndex);
        } else {
            _statement.i(_argIndex, id);
        }
        this.db.b();
        final Cursor _cursor = m.x.q.b.c(this.db, _statement, false, null);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            // Here the statement is built on each call, so it is released together with the
            // cursor. In getNotifications and getRecipes, finalize releases it instead.
            _cursor.close();
            _statement.k();
        }
    }

    /**
     * This uses INSERT OR IGNORE through recipeInsertAdapter and returns the long from f. db.l()
     * runs only after a normal return, and db.g() always runs.
     */
    @Override
    public long getRecipeTimestamp(RecipeDto item) {
        db.b();
        db.c();
        try {
            final long _result = this.recipeInsertAdapter.f(item);
            db.l();
            return _result;
        } finally {
            db.g();
        }
    }
}
