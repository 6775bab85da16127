/*
 * Keeps a cached user in the SQLite table user through Room and converts between its rows and
 * UserEntity objects. A write binds the entity's 32 getters to the placeholders of one INSERT OR
 * REPLACE statement, in the same order as its column list. A read looks up each column by name and
 * rebuilds the entity through its 32-argument constructor. insertUser and getUser return Rx types
 * whose work starts only on subscription, while countUsers and deleteAll run at once on the
 * calling thread. All four methods share the RoomDatabase passed to the constructor, and each
 * write commits in its own transaction.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.entity.UserEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room's data access object for the cached user table, in the form Room generates for UserDao,
 * beside AppConfigDaoImpl. Reads go through an Rx Single, inserts through a deferred Completable,
 * and counting and deleting run on the caller's thread.
 */
public final class UserDaoImpl implements UserDao {
    /**
     * The database that every method reads and writes. Transactions begin and end on it, and the
     * Rx callables reach it through the enclosing instance, so it has to be usable whenever a
     * returned Single or Completable is subscribed.
     */
    private final RoomDatabase __db;

    /**
     * Holds the insert for user rows: createQuery supplies the SQL and bind fills the statement
     * from one entity on each insert.
     */
    private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

    /**
     * The compiled DELETE shared between calls to deleteAll. acquire hands it out and release
     * returns it, so each acquire has to be paired with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Nothing is read or written here. The two anonymous classes only describe the statements that
     * later calls run against the database.
     */
    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means an insert whose values clash with a unique or primary key
                // deletes the old row and writes this one, so saving the same user again
                // overwrites it instead of failing. There are 32 columns and 32 placeholders, and
                // a new column has to be added to this list, to the placeholders and to bind, all
                // at the same position.
                return "INSERT OR REPLACE INTO `user` (`user_id`,`id`,`firstName`,`lastName`,`email`,`phoneNumber`,`zipCode`,`mediaMember`,`country`,`tmArchticsId`,`tmEmailAddress`,`tmTeamAccount`,`tmLastSync`,`accountNumber`,`accountRepName`,`accountRepPhone`,`accountRepEmail`,`carrier`,`deviceModel`,`ecid`,`createTime`,`updatedTime`,`melmeTixToken`,`melmeTixProfileId`,`melmeTixNickname`,`melmeTixExistingUser`,`accountManagerNumber`,`accountManager`,`accountEmail`,`accountAudience`,`accountManagerFirstName`,`accountManagerLastName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserEntity value) {
                // Placeholder 1 is user_id. It is bound as a number with no null branch, so every
                // row written through this adapter has a non-null user_id, which is the column
                // countUsers counts.
                stmt.bindLong(1, value.getDatabaseID());
                // Placeholders 2 to 25 and 27 to 32 all take strings and follow this pattern. A
                // null getter is bound with bindNull instead of being passed to bindString, and
                // any other value is stored as text.
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLastName());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEmail());
                }
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPhoneNumber());
                }
                if (value.getZipCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getZipCode());
                }
                if (value.getMediaMember() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMediaMember());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCountry());
                }
                if (value.getTmArchticsId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTmArchticsId());
                }
                if (value.getTmEmailAddress() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getTmEmailAddress());
                }
                if (value.getTmTeamAccount() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getTmTeamAccount());
                }
                if (value.getTmLastSync() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTmLastSync());
                }
                if (value.getAccountNumber() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getAccountNumber());
                }
                if (value.getAccountRepName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getAccountRepName());
                }
                if (value.getAccountRepPhone() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getAccountRepPhone());
                }
                if (value.getAccountRepEmail() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAccountRepEmail());
                }
                if (value.getCarrier() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getCarrier());
                }
                if (value.getDeviceModel() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getDeviceModel());
                }
                if (value.getEcid() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getEcid());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getCreateTime());
                }
                if (value.getUpdatedTime() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getUpdatedTime());
                }
                if (value.getMelmeTixToken() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getMelmeTixToken());
                }
                if (value.getMelmeTixProfileId() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getMelmeTixProfileId());
                }
                if (value.getMelmeTixNickname() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getMelmeTixNickname());
                }
                // The nullable Boolean melmeTixExistingUser is stored as an integer with three
                // states: null stays NULL, true becomes 1 and false becomes 0. getUser reverses
                // this when it reads the row back.
                final Integer _tmp = value.getMelmeTixExistingUser() == null ? null : (value.getMelmeTixExistingUser() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, _tmp);
                }
                if (value.getAccountManagerNumber() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getAccountManagerNumber());
                }
                if (value.getAccountManager() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getAccountManager());
                }
                if (value.getAccountEmail() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getAccountEmail());
                }
                if (value.getAccountAudience() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getAccountAudience());
                }
                if (value.getAccountManagerFirstName() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getAccountManagerFirstName());
                }
                if (value.getAccountManagerLastName() == null) {
                    stmt.bindNull(32);
                } else {
                    // Placeholder 32 is the last one. Every placeholder is bound on each call, so
                    // no value from a previously bound entity is left in the reused statement.
                    stmt.bindString(32, value.getAccountManagerLastName());
                }
            }
        };
        // Created once and shared by every deleteAll call.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row of user is removed. The table and its
                // schema stay.
                final String _query = "DELETE FROM user";
                return _query;
            }
        };
    }

    /**
     * Nothing is written when this method returns. The insert runs each time the returned
     * Completable is subscribed, on the subscribing thread, so subscribing twice writes the entity
     * twice, and with OR REPLACE the second write replaces the first where keys clash.
     */
    @Override
    public Completable insertUser(UserEntity user) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The transaction opens on the subscribing thread, and the endTransaction in the
                // finally block runs even if the insert throws.
                __db.beginTransaction();
                try {
                    // insert is used rather than insertAndReturnId, so the new row id is dropped.
                    // An SQLite error propagates out of call, and Completable.fromCallable
                    // delivers it to the subscriber as onError.
                    __insertionAdapterOfUserEntity.insert(user);
                    // Marks the transaction for commit. If insert threw, this line is skipped and
                    // endTransaction rolls the write back.
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                // Completable.fromCallable ignores the returned value, and null is the only value
                // a Void callable can return, so returning here simply signals completion.
                return null;
            }
        });
    }

    /**
     * Removes every cached user in one transaction on the caller's thread and returns nothing, not
     * even the number of rows removed.
     */
    @Override
    public void deleteAll() {
        // Room throws here when the call is made inside a suspending transaction, where this
        // blocking work is not allowed.
        __db.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement. The release in the finally block hands it back
        // even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The number of deleted rows is discarded. An empty table deletes zero rows and does
            // not raise an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran. Otherwise the delete is
            // rolled back and the table keeps its rows.
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Runs on the caller's thread and returns the count directly rather than through Rx.
     */
    @Override
    public int countUsers() {
        // COUNT(user_id) counts only rows whose user_id is not NULL. Rows written by insertUser
        // always have one, so for them this equals the row count: two stored users give 2, and an
        // empty table gives 0.
        final String _sql = "SELECT COUNT(user_id) FROM user";
        // The second argument is the number of placeholders, zero here. The query object goes back
        // through release in the finally block so it can be reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // An aggregate COUNT produces one row, so the else branch returns 0 only if the cursor
            // comes back empty anyway.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The query runs only when the returned Single is subscribed and again on each new
     * subscription, so a resubscription after insertUser sees the new row.
     */
    @Override
    public Single<UserEntity> getUser() {
        // LIMIT 1 returns at most one row. Without ORDER BY, SQL leaves open which row comes back
        // when the table holds several, so callers cannot count on getting a particular user.
        final String _sql = "SELECT * FROM user LIMIT 1";
        // Acquired once per getUser call and shared by every subscription of its Single. It is
        // released only in finalize below, not after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<UserEntity>() {
            @Override
            public UserEntity call() throws Exception {
                // Reads the table on the subscribing thread. The cursor is closed in the finally
                // block whether the mapping succeeds or throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indices are resolved by column name, so the column order of SELECT * does
                    // not matter, and a column that no longer exists throws
                    // IllegalArgumentException here instead of reading the wrong column.
                    final int _cursorIndexOfDatabaseID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
                    final int _cursorIndexOfMediaMember = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaMember");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfTmArchticsId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmArchticsId");
                    final int _cursorIndexOfTmEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "tmEmailAddress");
                    final int _cursorIndexOfTmTeamAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "tmTeamAccount");
                    final int _cursorIndexOfTmLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "tmLastSync");
                    final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNumber");
                    final int _cursorIndexOfAccountRepName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountRepName");
                    final int _cursorIndexOfAccountRepPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "accountRepPhone");
                    final int _cursorIndexOfAccountRepEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountRepEmail");
                    final int _cursorIndexOfCarrier = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier");
                    final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
                    final int _cursorIndexOfEcid = CursorUtil.getColumnIndexOrThrow(_cursor, "ecid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
                    final int _cursorIndexOfMelmeTixToken = CursorUtil.getColumnIndexOrThrow(_cursor, "melmeTixToken");
                    final int _cursorIndexOfMelmeTixProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "melmeTixProfileId");
                    final int _cursorIndexOfMelmeTixNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "melmeTixNickname");
                    final int _cursorIndexOfMelmeTixExistingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "melmeTixExistingUser");
                    final int _cursorIndexOfAccountManagerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountManagerNumber");
                    final int _cursorIndexOfAccountManager = CursorUtil.getColumnIndexOrThrow(_cursor, "accountManager");
                    final int _cursorIndexOfAccountEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountEmail");
                    final int _cursorIndexOfAccountAudience = CursorUtil.getColumnIndexOrThrow(_cursor, "accountAudience");
                    final int _cursorIndexOfAccountManagerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountManagerFirstName");
                    final int _cursorIndexOfAccountManagerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountManagerLastName");
                    final UserEntity _result;
                    // moveToFirst is false only when the table is empty. In that case _result
                    // stays null and the check below fails the Single.
                    if(_cursor.moveToFirst()) {
                        final int _tmpDatabaseID;
                        // user_id is read with getInt, the counterpart of the number bound at
                        // placeholder 1 on insert.
                        _tmpDatabaseID = _cursor.getInt(_cursorIndexOfDatabaseID);
                        final String _tmpId;
                        // Each String column below is read the same way: isNull is checked first,
                        // so a NULL column becomes a null field of the entity.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpFirstName;
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        final String _tmpLastName;
                        if (_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final String _tmpPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        }
                        final String _tmpZipCode;
                        if (_cursor.isNull(_cursorIndexOfZipCode)) {
                            _tmpZipCode = null;
                        } else {
                            _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
                        }
                        final String _tmpMediaMember;
                        if (_cursor.isNull(_cursorIndexOfMediaMember)) {
                            _tmpMediaMember = null;
                        } else {
                            _tmpMediaMember = _cursor.getString(_cursorIndexOfMediaMember);
                        }
                        final String _tmpCountry;
                        if (_cursor.isNull(_cursorIndexOfCountry)) {
                            _tmpCountry = null;
                        } else {
                            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        }
                        final String _tmpTmArchticsId;
                        if (_cursor.isNull(_cursorIndexOfTmArchticsId)) {
                            _tmpTmArchticsId = null;
                        } else {
                            _tmpTmArchticsId = _cursor.getString(_cursorIndexOfTmArchticsId);
                        }
                        final String _tmpTmEmailAddress;
                        if (_cursor.isNull(_cursorIndexOfTmEmailAddress)) {
                            _tmpTmEmailAddress = null;
                        } else {
                            _tmpTmEmailAddress = _cursor.getString(_cursorIndexOfTmEmailAddress);
                        }
                        final String _tmpTmTeamAccount;
                        if (_cursor.isNull(_cursorIndexOfTmTeamAccount)) {
                            _tmpTmTeamAccount = null;
                        } else {
                            _tmpTmTeamAccount = _cursor.getString(_cursorIndexOfTmTeamAccount);
                        }
                        final String _tmpTmLastSync;
                        if (_cursor.isNull(_cursorIndexOfTmLastSync)) {
                            _tmpTmLastSync = null;
                        } else {
                            _tmpTmLastSync = _cursor.getString(_cursorIndexOfTmLastSync);
                        }
                        final String _tmpAccountNumber;
                        if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
                            _tmpAccountNumber = null;
                        } else {
                            _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
                        }
                        final String _tmpAccountRepName;
                        if (_cursor.isNull(_cursorIndexOfAccountRepName)) {
                            _tmpAccountRepName = null;
                        } else {
                            _tmpAccountRepName = _cursor.getString(_cursorIndexOfAccountRepName);
                        }
                        final String _tmpAccountRepPhone;
                        if (_cursor.isNull(_cursorIndexOfAccountRepPhone)) {
                            _tmpAccountRepPhone = null;
                        } else {
                            _tmpAccountRepPhone = _cursor.getString(_cursorIndexOfAccountRepPhone);
                        }
                        final String _tmpAccountRepEmail;
                        if (_cursor.isNull(_cursorIndexOfAccountRepEmail)) {
                            _tmpAccountRepEmail = null;
                        } else {
                            _tmpAccountRepEmail = _cursor.getString(_cursorIndexOfAccountRepEmail);
                        }
                        final String _tmpCarrier;
                        if (_cursor.isNull(_cursorIndexOfCarrier)) {
                            _tmpCarrier = null;
                        } else {
                            _tmpCarrier = _cursor.getString(_cursorIndexOfCarrier);
                        }
                        final String _tmpDeviceModel;
                        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
                            _tmpDeviceModel = null;
                        } else {
                            _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
                        }
                        final String _tmpEcid;
                        if (_cursor.isNull(_cursorIndexOfEcid)) {
                            _tmpEcid = null;
                        } else {
                            _tmpEcid = _cursor.getString(_cursorIndexOfEcid);
                        }
                        final String _tmpCreateTime;
                        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                            _tmpCreateTime = null;
                        } else {
                            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                        }
                        final String _tmpUpdatedTime;
                        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
                            _tmpUpdatedTime = null;
                        } else {
                            _tmpUpdatedTime = _cursor.getString(_cursorIndexOfUpdatedTime);
                        }
                        final String _tmpMelmeTixToken;
                        if (_cursor.isNull(_cursorIndexOfMelmeTixToken)) {
                            _tmpMelmeTixToken = null;
                        } else {
                            _tmpMelmeTixToken = _cursor.getString(_cursorIndexOfMelmeTixToken);
                        }
                        final String _tmpMelmeTixProfileId;
                        if (_cursor.isNull(_cursorIndexOfMelmeTixProfileId)) {
                            _tmpMelmeTixProfileId = null;
                        } else {
                            _tmpMelmeTixProfileId = _cursor.getString(_cursorIndexOfMelmeTixProfileId);
                        }
                        final String _tmpMelmeTixNickname;
                        if (_cursor.isNull(_cursorIndexOfMelmeTixNickname)) {
                            _tmpMelmeTixNickname = null;
                        } else {
                            _tmpMelmeTixNickname = _cursor.getString(_cursorIndexOfMelmeTixNickname);
                        }
                        final Boolean _tmpMelmeTixExistingUser;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfMelmeTixExistingUser)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfMelmeTixExistingUser);
                        }
                        // Reverses the encoding used in bind: NULL gives null, 0 gives false and
                        // any other integer gives true, so a stored 1 reads back true and a stored
                        // 2 would as well.
                        _tmpMelmeTixExistingUser = _tmp == null ? null : _tmp != 0;
                        final String _tmpAccountManagerNumber;
                        if (_cursor.isNull(_cursorIndexOfAccountManagerNumber)) {
                            _tmpAccountManagerNumber = null;
                        } else {
                            _tmpAccountManagerNumber = _cursor.getString(_cursorIndexOfAccountManagerNumber);
                        }
                        final String _tmpAccountManager;
                        if (_cursor.isNull(_cursorIndexOfAccountManager)) {
                            _tmpAccountManager = null;
                        } else {
                            _tmpAccountManager = _cursor.getString(_cursorIndexOfAccountManager);
                        }
                        final String _tmpAccountEmail;
                        if (_cursor.isNull(_cursorIndexOfAccountEmail)) {
                            _tmpAccountEmail = null;
                        } else {
                            _tmpAccountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
                        }
                        final String _tmpAccountAudience;
                        if (_cursor.isNull(_cursorIndexOfAccountAudience)) {
                            _tmpAccountAudience = null;
                        } else {
                            _tmpAccountAudience = _cursor.getString(_cursorIndexOfAccountAudience);
                        }
                        final String _tmpAccountManagerFirstName;
                        if (_cursor.isNull(_cursorIndexOfAccountManagerFirstName)) {
                            _tmpAccountManagerFirstName = null;
                        } else {
                            _tmpAccountManagerFirstName = _cursor.getString(_cursorIndexOfAccountManagerFirstName);
                        }
                        final String _tmpAccountManagerLastName;
                        if (_cursor.isNull(_cursorIndexOfAccountManagerLastName)) {
                            _tmpAccountManagerLastName = null;
                        } else {
                            _tmpAccountManagerLastName = _cursor.getString(_cursorIndexOfAccountManagerLastName);
                        }
                        // The 32 arguments are positional, so their order has to match
                        // UserEntity's constructor. Most of them are Strings, so two swapped
                        // arguments would still compile and would exchange those two fields.
                        _result = new UserEntity(_tmpDatabaseID,_tmpId,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpPhoneNumber,_tmpZipCode,_tmpMediaMember,_tmpCountry,_tmpTmArchticsId,_tmpTmEmailAddress,_tmpTmTeamAccount,_tmpTmLastSync,_tmpAccountNumber,_tmpAccountRepName,_tmpAccountRepPhone,_tmpAccountRepEmail,_tmpCarrier,_tmpDeviceModel,_tmpEcid,_tmpCreateTime,_tmpUpdatedTime,_tmpMelmeTixToken,_tmpMelmeTixProfileId,_tmpMelmeTixNickname,_tmpMelmeTixExistingUser,_tmpAccountManagerNumber,_tmpAccountManager,_tmpAccountEmail,_tmpAccountAudience,_tmpAccountManagerFirstName,_tmpAccountManagerLastName);
                    } else {
                        // With no row there is no entity. The null is turned into an error just
                        // below rather than emitted, because a Single cannot emit null.
                        _result = null;
                    }
                    // An empty table fails the Single with EmptyResultSetException.
                    if (_result == null) {
                        // The message carries the query's SQL. Subscribers receive the exception
                        // through onError, so a caller for whom an empty cache is normal has to
                        // handle this error instead of waiting for an empty value.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the shared query only when the callable is garbage collected, once no Single
            // built on it can run again. Until then the same query object serves every
            // subscription.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Every column maps to an int, a String or a boolean directly, so no type converter is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
