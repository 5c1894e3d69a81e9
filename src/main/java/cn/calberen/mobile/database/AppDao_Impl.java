/*
 * Implements AppDao with Room for the `app` table. The constructor builds three entity adapters
 * and one shared statement against the given RoomDatabase. Each write method runs its statement in
 * its own transaction, which commits only if the statement returns without throwing. The two read
 * methods run SELECT queries, look up each column's index once, then copy rows into new AppEntity
 * objects, turning SQL NULL into Java null. Each of the six DAO methods blocks the caller and
 * first checks that it isn't running inside a suspending transaction.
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

public final class AppDao_Impl implements AppDao {
    /**
     * Database that every adapter, statement and query in this class runs against; it also owns
     * the transactions the write methods open.
     */
    private final RoomDatabase __db;
    /**
     * Matches rows by `id` only, so the other fields of the passed entity play no part in which
     * row is deleted.
     */
    private final EntityDeletionOrUpdateAdapter<AppEntity> __deletionAdapterOfAppEntity;
    private final EntityInsertionAdapter<AppEntity> __insertionAdapterOfAppEntity;
    private final EntityDeletionOrUpdateAdapter<AppEntity> __updateAdapterOfAppEntity;
    /**
     * One compiled statement reused across calls: each use must acquire it and later release it so
     * it goes back to the pool.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

    public AppDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfAppEntity = new EntityInsertionAdapter<AppEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite picks the next
                // AUTOINCREMENT id: a fresh AppEntity with id 0 gets a new id, while id 5 is
                // stored as 5 and OR ABORT fails with a constraint error if row 5 already exists.
                return "INSERT OR ABORT INTO `app` (`id`,`appId`,`appUrl`,`appName`,`appLogo`,`userPoolId`,`userPoolName`,`scheme`,`host`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AppEntity appEntity) {
                // Bind positions follow the column list in createQuery: 1 is `id`, 2 to 9 are the
                // string columns in order, so reordering either side silently swaps stored fields.
                supportSQLiteStatement.bindLong(1, appEntity.id);
                // Each nullable string is bound as an explicit NULL rather than passing null to
                // bindString.
                if (appEntity.getAppId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, appEntity.getAppId());
                }
                if (appEntity.getAppUrl() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, appEntity.getAppUrl());
                }
                if (appEntity.getAppName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, appEntity.getAppName());
                }
                if (appEntity.getAppLogo() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, appEntity.getAppLogo());
                }
                if (appEntity.getUserPoolId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, appEntity.getUserPoolId());
                }
                if (appEntity.getUserPoolName() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, appEntity.getUserPoolName());
                }
                if (appEntity.getScheme() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, appEntity.getScheme());
                }
                if (appEntity.getHost() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, appEntity.getHost());
                }
            }
        };
        this.__deletionAdapterOfAppEntity = new EntityDeletionOrUpdateAdapter<AppEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // An id with no matching row deletes nothing and raises no error.
                return "DELETE FROM `app` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AppEntity appEntity) {
                supportSQLiteStatement.bindLong(1, appEntity.id);
            }
        };
        this.__updateAdapterOfAppEntity = new EntityDeletionOrUpdateAdapter<AppEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // `id` is written back with the same value it is matched on, so this never moves a
                // row to a new key; every other column is overwritten, including with NULL.
                return "UPDATE OR ABORT `app` SET `id` = ?,`appId` = ?,`appUrl` = ?,`appName` = ?,`appLogo` = ?,`userPoolId` = ?,`userPoolName` = ?,`scheme` = ?,`host` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AppEntity appEntity) {
                supportSQLiteStatement.bindLong(1, appEntity.id);
                if (appEntity.getAppId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, appEntity.getAppId());
                }
                if (appEntity.getAppUrl() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, appEntity.getAppUrl());
                }
                if (appEntity.getAppName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, appEntity.getAppName());
                }
                if (appEntity.getAppLogo() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, appEntity.getAppLogo());
                }
                if (appEntity.getUserPoolId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, appEntity.getUserPoolId());
                }
                if (appEntity.getUserPoolName() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, appEntity.getUserPoolName());
                }
                if (appEntity.getScheme() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, appEntity.getScheme());
                }
                if (appEntity.getHost() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, appEntity.getHost());
                }
                // Position 10 is the WHERE `id` = ?, so the row updated is the one whose id equals
                // the entity's id; if none matches, nothing changes.
                supportSQLiteStatement.bindLong(10, appEntity.id);
            }
        };
        this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Has no parameters, so the shared statement can be reused without rebinding.
                return "DELETE FROM app";
            }
        };
    }

    @Override
    public void insertApp(final AppEntity appEntity) {
        // Room's check that this blocking call isn't made from within a suspending transaction; it
        // runs before any transaction is opened.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the insert back.
            this.__insertionAdapterOfAppEntity.insert(appEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteApp(final AppEntity appEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle runs the DELETE bound to this entity's id; as with insert, any throw skips
            // the success mark, so the transaction rolls back.
            this.__deletionAdapterOfAppEntity.handle(appEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateApp(final AppEntity appEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Same commit-or-roll-back pattern as deleteApp, using the UPDATE adapter.
            this.__updateAdapterOfAppEntity.handle(appEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAllData() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and released only after
        // endTransaction, in the finally block, so it returns to the pool even when the delete
        // throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllData.acquire();
        this.__db.beginTransaction();
        try {
            // Removes every row, but SQLite keeps the AUTOINCREMENT counter, so the next insert
            // with id 0 continues past the highest id used before.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllData.release(statement);
        }
    }

    @Override
    public List<AppEntity> getAppList() {
        // Pooled query with zero bind arguments; release in the finally block hands it back to the
        // pool.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM app", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            // Indexes are looked up once rather than per row; each lookup throws if the result
            // lacks that column.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
            int appUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appUrl");
            int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
            int appLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appLogo");
            int userPoolIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userPoolId");
            int userPoolNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userPoolName");
            int schemeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheme");
            int hostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "host");
            // Presized to the row count; an empty table yields an empty list, never null.
            ArrayList<AppEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                AppEntity appEntity = new AppEntity();
                // `id` is read as an int to match the entity field.
                appEntity.id = cursor.getInt(idIndex);
                // isNull is checked first so a SQL NULL becomes Java null rather than whatever
                // getString would return for it.
                appEntity.setAppId(cursor.isNull(appIdIndex) ? null : cursor.getString(appIdIndex));
                appEntity.setAppUrl(cursor.isNull(appUrlIndex) ? null : cursor.getString(appUrlIndex));
                appEntity.setAppName(cursor.isNull(appNameIndex) ? null : cursor.getString(appNameIndex));
                appEntity.setAppLogo(cursor.isNull(appLogoIndex) ? null : cursor.getString(appLogoIndex));
                appEntity.setUserPoolId(cursor.isNull(userPoolIdIndex) ? null : cursor.getString(userPoolIdIndex));
                appEntity.setUserPoolName(cursor.isNull(userPoolNameIndex) ? null : cursor.getString(userPoolNameIndex));
                appEntity.setScheme(cursor.isNull(schemeIndex) ? null : cursor.getString(schemeIndex));
                appEntity.setHost(cursor.isNull(hostIndex) ? null : cursor.getString(hostIndex));
                arrayList.add(appEntity);
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released, and both happen even if a column
            // lookup throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public AppEntity getAppByAppId(final String appId) {
        AppEntity appEntity;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM app WHERE appId = ?", 1);
        // A null appId is bound as NULL, and `appId = NULL` is never true in SQL, so the method
        // then returns null.
        if (appId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, appId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int appIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
            int appUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appUrl");
            int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
            int appLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appLogo");
            int userPoolIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userPoolId");
            int userPoolNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userPoolName");
            int schemeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheme");
            int hostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "host");
            // Only the first row is read; if several rows share this appId, the rest are ignored.
            if (cursor.moveToFirst()) {
                appEntity = new AppEntity();
                appEntity.id = cursor.getInt(idIndex);
                appEntity.setAppId(cursor.isNull(appIdIndex) ? null : cursor.getString(appIdIndex));
                appEntity.setAppUrl(cursor.isNull(appUrlIndex) ? null : cursor.getString(appUrlIndex));
                appEntity.setAppName(cursor.isNull(appNameIndex) ? null : cursor.getString(appNameIndex));
                appEntity.setAppLogo(cursor.isNull(appLogoIndex) ? null : cursor.getString(appLogoIndex));
                appEntity.setUserPoolId(cursor.isNull(userPoolIdIndex) ? null : cursor.getString(userPoolIdIndex));
                appEntity.setUserPoolName(cursor.isNull(userPoolNameIndex) ? null : cursor.getString(userPoolNameIndex));
                appEntity.setScheme(cursor.isNull(schemeIndex) ? null : cursor.getString(schemeIndex));
                appEntity.setHost(cursor.isNull(hostIndex) ? null : cursor.getString(hostIndex));
            } else {
                // No matching row gives null, not an exception, so callers must check for it.
                appEntity = null;
            }
            return appEntity;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // Empty because every mapped column is an int or a String, which need no type converter.
        return Collections.emptyList();
    }
}
