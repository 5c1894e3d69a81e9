/*
 * Turns each AccountDao call into SQL on the account table. Writes use three entity adapters and
 * one shared DELETE statement, all built in the constructor. Each write runs in its own
 * transaction, committed only if the statement finishes without throwing. Reads bind a pooled
 * RoomSQLiteQuery, run it through DBUtil and convert each row with
 * __entityCursorConverter_AccountEntity. Every acquired statement is released in a finally block.
 */
package cn.calberen.mobile.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements AccountDao over the `account` table, in the form Room generates (see AppDao_Impl).
 */
public final class AccountDao_Impl implements AccountDao {
    /**
     * The database that every adapter and query runs against; it also owns the transactions.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AccountEntity> __insertionAdapterOfAccountEntity;
    private final EntityDeletionOrUpdateAdapter<AccountEntity> __deletionAdapterOfAccountEntity;
    private final EntityDeletionOrUpdateAdapter<AccountEntity> __updateAdapterOfAccountEntity;
    /**
     * acquire hands out the cached compiled statement, or a new one while it is in use, and
     * release returns it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAccountByAppId;

    public AccountDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfAccountEntity = new EntityInsertionAdapter<AccountEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new entity with the default id
                // gets a fresh key from SQLite. A non-zero id is inserted as given. OR ABORT makes
                // a duplicate id throw, which rolls the insert back.
                return "INSERT OR ABORT INTO `account` (`id`,`userId`,`userName`,`userAvatar`,`appId`,`idToken`,`accessToken`,`refreshToken`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AccountEntity entity) {
                // Parameter 1 is the id; parameters 2 to 8 follow in column order.
                stmt.bindLong(1, entity.id);
                __bindTextColumns(stmt, entity);
            }
        };
        this.__deletionAdapterOfAccountEntity = new EntityDeletionOrUpdateAdapter<AccountEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // Rows are matched only by primary key, so the entity needs the id it was loaded
                // with; its other fields are ignored.
                return "DELETE FROM `account` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AccountEntity entity) {
                stmt.bindLong(1, entity.id);
            }
        };
        this.__updateAdapterOfAccountEntity = new EntityDeletionOrUpdateAdapter<AccountEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // Rewrites all eight columns of the row whose id equals parameter 9; parameter 1
                // sets the id to that same value.
                return "UPDATE OR ABORT `account` SET `id` = ?,`userId` = ?,`userName` = ?,`userAvatar` = ?,`appId` = ?,`idToken` = ?,`accessToken` = ?,`refreshToken` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AccountEntity entity) {
                stmt.bindLong(1, entity.id);
                __bindTextColumns(stmt, entity);
                // Binding entity.id both here and as parameter 1 keeps the key unchanged.
                stmt.bindLong(9, entity.id);
            }
        };
        this.__preparedStmtOfDeleteAccountByAppId = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM account WHERE appId = ?";
            }
        };
    }

    @Override
    public void insertAccount(final AccountEntity accountEntity) {
        // Room's check that no suspending transaction is active before this blocking call runs.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back.
            this.__insertionAdapterOfAccountEntity.insert(accountEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateAccount(final AccountEntity accountEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // An id that matches no row updates nothing and does not throw.
            this.__updateAdapterOfAccountEntity.handle(accountEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAccount(final AccountEntity accountEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A missing row is not an error; the DELETE simply affects zero rows.
            this.__deletionAdapterOfAccountEntity.handle(accountEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAccountByAppId(final String appId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAccountByAppId.acquire();
        // A null appId binds NULL, and appId = NULL is never true in SQL, so nothing is deleted.
        if (appId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, appId);
        }
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after the transaction ends, even when the delete throws, so the shared
            // statement can be handed out again.
            this.__preparedStmtOfDeleteAccountByAppId.release(statement);
        }
    }

    @Override
    public AccountEntity getAccountByUserAndAppId(final String userId, final String appId) {
        // 2 is the number of bind parameters the pooled query must hold.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM account WHERE userId = ? AND appId = ?", 2);
        // A null argument binds NULL, which never equals a stored value, so a null userId or appId
        // returns null.
        if (userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userId);
        }
        if (appId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, appId);
        }
        this.__db.assertNotSuspendingTransaction();
        // With maybeCopy false the live cursor is used as is, and no cancellation signal is given.
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            // Only the first matching row is converted; an empty result returns null rather than
            // throwing.
            return cursor.moveToFirst() ? __entityCursorConverter_AccountEntity(cursor) : null;
        } finally {
            cursor.close();
            // The cursor is closed before the query goes back to the pool, both on success and on
            // exception.
            statement.release();
        }
    }

    @Override
    public List<AccountEntity> getAccountList() {
        // No bind arguments; every row of the table is returned.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM account", 0);
        return __queryAccountList(statement);
    }

    @Override
    public List<AccountEntity> getAccountListByAppId(final String appId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM account WHERE appId = ?", 1);
        if (appId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, appId);
        }
        // A null appId yields an empty list, by the same NULL rule as the single-row lookup.
        return __queryAccountList(statement);
    }

    @Override
    public List<AccountEntity> getAccountByUserId(final String userId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM account WHERE userId = ?", 1);
        if (userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userId);
        }
        return __queryAccountList(statement);
    }

    /**
     * Runs a prepared account query and reads every row; the query is released afterwards.
     */
    private List<AccountEntity> __queryAccountList(RoomSQLiteQuery statement) {
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            // getCount sizes the list up front; an empty result gives an empty list, never null.
            ArrayList<AccountEntity> arrayList = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so the loop visits each row once.
            while (cursor.moveToNext()) {
                arrayList.add(__entityCursorConverter_AccountEntity(cursor));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Binds the seven text columns to parameters 2 to 8, as the insert and the update list them.
     */
    private static void __bindTextColumns(SupportSQLiteStatement stmt, AccountEntity entity) {
        // Each string is checked for null first because bindString does not accept null; NULL is
        // bound explicitly instead.
        if (entity.getUserId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity.getUserId());
        }
        if (entity.getUserName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.getUserName());
        }
        if (entity.getUserAvatar() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.getUserAvatar());
        }
        if (entity.getAppId() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, entity.getAppId());
        }
        if (entity.getIdToken() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, entity.getIdToken());
        }
        if (entity.getAccessToken() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, entity.getAccessToken());
        }
        if (entity.getRefreshToken() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, entity.getRefreshToken());
        }
    }

    private AccountEntity __entityCursorConverter_AccountEntity(Cursor cursor) {
        // Columns are found by name, not position, so any column order maps correctly; a missing
        // column throws IllegalArgumentException.
        int cid = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int cuserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        int cuserName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
        int cuserAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "userAvatar");
        int cappId = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
        int cidToken = CursorUtil.getColumnIndexOrThrow(cursor, "idToken");
        int caccessToken = CursorUtil.getColumnIndexOrThrow(cursor, "accessToken");
        int crefreshToken = CursorUtil.getColumnIndexOrThrow(cursor, "refreshToken");
        AccountEntity entity = new AccountEntity();
        // id is read as int without a null check, unlike the strings below.
        entity.id = cursor.getInt(cid);
        // isNull keeps a NULL column as null in the entity.
        entity.setUserId(cursor.isNull(cuserId) ? null : cursor.getString(cuserId));
        entity.setUserName(cursor.isNull(cuserName) ? null : cursor.getString(cuserName));
        entity.setUserAvatar(cursor.isNull(cuserAvatar) ? null : cursor.getString(cuserAvatar));
        entity.setAppId(cursor.isNull(cappId) ? null : cursor.getString(cappId));
        entity.setIdToken(cursor.isNull(cidToken) ? null : cursor.getString(cidToken));
        entity.setAccessToken(cursor.isNull(caccessToken) ? null : cursor.getString(caccessToken));
        entity.setRefreshToken(cursor.isNull(crefreshToken) ? null : cursor.getString(crefreshToken));
        return entity;
    }

    /**
     * The entity has only int and String columns, so it needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
