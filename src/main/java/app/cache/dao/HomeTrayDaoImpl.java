/*
 * Keeps home tray modules in the hometray table of a Room database, each row an event id, a module
 * string and an integer module type. The constructor prepares an insert-or-replace adapter and a
 * delete-all statement, which insertModule and deleteAll each run inside their own transaction.
 * Reads rebuild HomeTrayEntity objects from cursor rows by column name: getModuleByEventId and
 * countModules query at once on the calling thread, and getAllModules wraps its query in an RxJava
 * Single that runs on subscription.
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

import app.cache.entity.HomeTrayEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class HomeTrayDaoImpl implements HomeTrayDao {
    /**
     * Owns the transactions that wrap insertModule and deleteAll.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<HomeTrayEntity> insertAdapter;
    private final SharedSQLiteStatement clearStatement;

    public HomeTrayDaoImpl(RoomDatabase db) {
        database = db;
        insertAdapter = new EntityInsertionAdapter<HomeTrayEntity>(db) {

            @Override
            public void bind(SupportSQLiteStatement statement, HomeTrayEntity entity) {
                // A null string has to be bound with bindNull; Android's bindString throws on
                // null.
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
                // A row clashing on a unique or primary key is replaced, so saving the same module
                // twice leaves one row, not an error.
                return "INSERT OR REPLACE INTO `hometray` (`event_id`,`home_tray_module`,`module_type`) VALUES (?,?,?)";
            }
        };
        clearStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Unconditional delete of every hometray row.
                StringBuilder sbQ = new StringBuilder().append("DELETE FROM ")
                        .append("hometray");
                return sbQ.toString();
            }
        };
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, so the compiled statement is
        // returned to the shared slot even on failure.
        SupportSQLiteStatement statement = this.clearStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Skipped if the delete throws, in which case endTransaction discards the change.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            this.clearStatement.release(statement);
        }
    }

    @Override
    public long insertModule(HomeTrayEntity module) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The returned value is SQLite's row id of the inserted or replacing row.
            long insertAndReturnId = insertAdapter.insertAndReturnId(module);
            database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<HomeTrayEntity> getModuleByEventId(String eventId) {
        // A null eventId binds NULL, and event_id = NULL matches no row in SQL, so the result is
        // then an empty list.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM hometray WHERE event_id = ?", 1);
        if (eventId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, eventId);
        }
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Resolving indexes by column name once keeps the per-row loop free of lookups and
            // independent of the table's column order; an absent column throws.
            int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
            int _cursorIndexOfHomeTrayModule = CursorUtil.getColumnIndexOrThrow(_cursor, "home_tray_module");
            int _cursorIndexOfModuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "module_type");
            List<HomeTrayEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpEventId;
                if (_cursor.isNull(_cursorIndexOfEventId)) {
                    _tmpEventId = null;
                } else {
                    _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                }
                String _tmpHomeTrayModule;
                // A NULL column stays null in the entity instead of being read with getString.
                if (_cursor.isNull(_cursorIndexOfHomeTrayModule)) {
                    _tmpHomeTrayModule = null;
                } else {
                    _tmpHomeTrayModule = _cursor.getString(_cursorIndexOfHomeTrayModule);
                }
                HomeTrayEntity _item = new HomeTrayEntity(_tmpEventId, _tmpHomeTrayModule, _cursor.getInt(_cursorIndexOfModuleType));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The query object goes back to Room's pool after the cursor it produced is closed.
            _statement.release();
        }
    }

    @Override
    public Single<List<HomeTrayEntity>> getAllModules() {
        // Shared by every subscription, since each one calls call again; it is released in
        // finalize once the callable is collected, not after each run.
        final RoomSQLiteQuery room = RoomSQLiteQuery.acquire("SELECT * FROM hometray", 0);
        return RxRoom.createSingle(new Callable<List<HomeTrayEntity>>() {

            @Override
            public List<HomeTrayEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(HomeTrayDaoImpl.this.database, room, false, null);
                try {
                    int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
                    int _cursorIndexOfHomeTrayModule = CursorUtil.getColumnIndexOrThrow(_cursor, "home_tray_module");
                    int _cursorIndexOfModuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "module_type");
                    List<HomeTrayEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpEventId;
                        if (_cursor.isNull(_cursorIndexOfEventId)) {
                            _tmpEventId = null;
                        } else {
                            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                        }
                        String _tmpHomeTrayModule;
                        if (_cursor.isNull(_cursorIndexOfHomeTrayModule)) {
                            _tmpHomeTrayModule = null;
                        } else {
                            _tmpHomeTrayModule = _cursor.getString(_cursorIndexOfHomeTrayModule);
                        }
                        HomeTrayEntity _item = new HomeTrayEntity(_tmpEventId, _tmpHomeTrayModule, _cursor.getInt(_cursorIndexOfModuleType));
                        _result.add(_item);
                    }
                    // A fresh list is returned even for an empty table, so subscribers get an
                    // empty list rather than an error.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                room.release();
            }
        });
    }

    @Override
    public int countModules() {
        int result = 0;
        // Only rows with a non-null event_id are counted; two rows whose event_id is null add
        // nothing.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(event_id) FROM hometray", 0);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The aggregate yields one row; if none comes back the method returns the initial 0.
            if (_cursor.moveToFirst()) {
                result = _cursor.getInt(0);
            }
            return result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No converters are needed, as all three columns are plain strings or an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
