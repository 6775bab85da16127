/*
 * Keeps home feed modules in the homefeed table of a Room database, each row an event id, a module
 * string and an integer module type. The constructor compiles three statements once: an
 * insert-or-replace adapter, a delete-all and an update of the module string by event id. Each
 * write method runs one of them inside its own transaction and gives the statement back
 * afterwards. The reads map cursor rows into HomeFeedEntity objects by column name; getAllModules
 * defers that work to an RxJava Single, and the other reads run at once on the calling thread.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.entity.HomeFeedEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class HomeFeedDaoImpl implements HomeFeedDao {
    /**
     * Every write here opens and ends its transaction on this database.
     */
    private final RoomDatabase database;
    /**
     * Binds one entity to the INSERT below; its bind order must match that statement's column
     * list.
     */
    private final EntityInsertionAdapter<HomeFeedEntity> insertAdapter;
    private final SharedSQLiteStatement clearStatement;
    private final SharedSQLiteStatement updateStatement;

    public HomeFeedDaoImpl(RoomDatabase db) {
        database = db;
        insertAdapter = new EntityInsertionAdapter<HomeFeedEntity>(db) {

            @Override
            public void bind(SupportSQLiteStatement statement, HomeFeedEntity entity) {
                // Null strings go through bindNull, because Android's bindString rejects a null
                // argument.
                if (entity.getEventId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getEventId());
                }
                if (entity.getModuleEntity() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getModuleEntity());
                }
                statement.bindLong(3, entity.getModuleType());
            }

            @Override
            public String createQuery() {
                // OR REPLACE means a row that conflicts on a unique or primary key is deleted and
                // replaced, so inserting a module again overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `homefeed` (`event_id`,`home_feed_module_entity`,`module_type`) VALUES (?,?,?)";
            }
        };
        clearStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so executing this empties the whole table.
                StringBuilder sbQ = new StringBuilder().append("DELETE FROM ")
                        .append("homefeed");
                return sbQ.toString();
            }
        };
        updateStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new module string and placeholder 2 the event id;
                // updateModuleData binds them in that order.
                StringBuilder sbQ = new StringBuilder().append("UPDATE ")
                        .append("homefeed")
                        .append(" SET ")
                        .append("home_feed_module_entity")
                        .append(" = ? WHERE ")
                        .append("event_id")
                        .append(" = ?");
                return sbQ.toString();
            }
        };
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The shared statement is compiled once and reused; releasing it in the finally block
        // frees it for the next caller even when the delete throws.
        SupportSQLiteStatement statement = this.clearStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Only reached if the delete succeeded; if it throws, endTransaction rolls the delete
            // back instead of committing.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            this.clearStatement.release(statement);
        }
    }

    @Override
    public long insertModule(HomeFeedEntity module) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns SQLite's row id for the written row, including when REPLACE removed an older
            // row first.
            long insertAndReturnId = insertAdapter.insertAndReturnId(module);
            database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<List<HomeFeedEntity>> getAllModules() {
        // The query is acquired here rather than inside call because Single.fromCallable reruns
        // call on each subscription with this same query; it goes back to the pool only when the
        // callable is garbage-collected.
        final RoomSQLiteQuery room = RoomSQLiteQuery.acquire("SELECT * FROM homefeed", 0);
        return RxRoom.createSingle(new Callable<List<HomeFeedEntity>>() {

            @Override
            public List<HomeFeedEntity> call() throws Exception {
                // Runs when the Single is subscribed, on whatever scheduler the subscriber chose,
                // not when getAllModules is called.
                Cursor cursor = DBUtil.query(HomeFeedDaoImpl.this.database, room, false, null);
                try {
                    // Indexes are looked up by name once before the loop, so the mapping does not
                    // depend on the column order of SELECT *; a missing column throws.
                    int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
                    int _cursorIndexOfHomeFeedModuleEntity = CursorUtil.getColumnIndexOrThrow(cursor, "home_feed_module_entity");
                    int _cursorIndexOfModuleType = CursorUtil.getColumnIndexOrThrow(cursor, "module_type");
                    // getCount sizes the list so it does not grow while rows are added.
                    List<HomeFeedEntity> _result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String _tmpEventId;
                        if (cursor.isNull(_cursorIndexOfEventId)) {
                            _tmpEventId = null;
                        } else {
                            _tmpEventId = cursor.getString(_cursorIndexOfEventId);
                        }
                        String _tmpHomeFeedModuleEntity;
                        if (cursor.isNull(_cursorIndexOfHomeFeedModuleEntity)) {
                            _tmpHomeFeedModuleEntity = null;
                        } else {
                            _tmpHomeFeedModuleEntity = cursor.getString(_cursorIndexOfHomeFeedModuleEntity);
                        }
                        HomeFeedEntity _item = new HomeFeedEntity(_tmpEventId, _tmpHomeFeedModuleEntity, cursor.getInt(_cursorIndexOfModuleType));
                        _result.add(_item);
                    }
                    // Always a new list, never null, so an empty table makes the Single succeed
                    // with an empty list instead of failing.
                    return _result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                room.release();
            }
        });
    }

    @Override
    public List<HomeFeedEntity> getModuleByEventId(String eventId) {
        // In SQL, event_id = NULL is never true, so a null eventId yields an empty list rather
        // than the rows whose event_id is null.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM homefeed WHERE event_id = ?", 1);
        if (eventId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, eventId);
        }
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
            int _cursorIndexOfHomeFeedModuleEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "home_feed_module_entity");
            int _cursorIndexOfModuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "module_type");
            List<HomeFeedEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpEventId;
                if (_cursor.isNull(_cursorIndexOfEventId)) {
                    _tmpEventId = null;
                } else {
                    _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                }
                String _tmpHomeFeedModuleEntity;
                if (_cursor.isNull(_cursorIndexOfHomeFeedModuleEntity)) {
                    _tmpHomeFeedModuleEntity = null;
                } else {
                    _tmpHomeFeedModuleEntity = _cursor.getString(_cursorIndexOfHomeFeedModuleEntity);
                }
                HomeFeedEntity _item = new HomeFeedEntity(_tmpEventId, _tmpHomeFeedModuleEntity, _cursor.getInt(_cursorIndexOfModuleType));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released only after the cursor is closed, so the pooled query is not reused while
            // its results are still open.
            _statement.release();
        }
    }

    @Override
    public int countModules() {
        int result = 0;
        // COUNT(event_id) skips rows whose event_id is null: three rows, one with a null id, give
        // 2.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(event_id) FROM homefeed", 0);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // An aggregate query returns one row, so this normally succeeds; the guard keeps 0 if
            // no row comes back.
            if (_cursor.moveToFirst()) {
                result = _cursor.getInt(0);
            }
            return result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateModuleData(String eventId, String moduleData) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateStatement.acquire();
        // For updateModuleData("42", "data") the statement becomes SET home_feed_module_entity =
        // 'data' WHERE event_id = '42'; an event id with no row changes nothing and raises no
        // error.
        if (moduleData == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, moduleData);
        }
        if (eventId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, eventId);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            this.updateStatement.release(statement);
        }
    }

    /**
     * Empty because every column maps directly to a String or an int, so no type converter is
     * involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
