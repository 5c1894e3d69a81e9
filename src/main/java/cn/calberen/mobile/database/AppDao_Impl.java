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
 * Implements AppDao over the `app` table. Every write runs in its own transaction, so a failed
 * statement leaves the table unchanged.
 */
public final class AppDao_Impl implements AppDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<AppEntity> __deletionAdapterOfAppEntity;
    private final EntityInsertionAdapter<AppEntity> __insertionAdapterOfAppEntity;
    private final EntityDeletionOrUpdateAdapter<AppEntity> __updateAdapterOfAppEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

    public AppDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfAppEntity = new EntityInsertionAdapter<AppEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next
                // AUTOINCREMENT id. Any other id is inserted as given. With OR ABORT, a duplicate
                // id fails with a constraint error and the insert is rolled back.
                return "INSERT OR ABORT INTO `app` (`id`,`appId`,`appUrl`,`appName`,`appLogo`,`userPoolId`,`userPoolName`,`scheme`,`host`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AppEntity appEntity) {
                // Parameter positions follow the column list in the query above. The id is bound
                // as a number with no null check.
                supportSQLiteStatement.bindLong(1, appEntity.id);
                // A null field is bound as SQL NULL, because bindString does not accept null. The
                // same pattern repeats for each text column.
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
                // Rows are matched on id alone, so the other fields of the entity are ignored. An
                // id that is not in the table deletes nothing and raises no error.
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
                // The id is written back into itself, since parameters 1 and 10 carry the same
                // value. Only the text columns actually change.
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
                // This WHERE parameter must stay equal to parameter 1. If they differed, the
                // update would move the row to a new id.
                supportSQLiteStatement.bindLong(10, appEntity.id);
            }
        };
        // One compiled statement is shared across calls. Each use must be paired with acquire and
        // release.
        this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM app";
            }
        };
    }

    @Override
    public void insertApp(final AppEntity appEntity) {
        // This fails fast if the call is made inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfAppEntity.insert(appEntity);
            // The transaction is marked successful only after the insert returns. If the insert
            // throws, endTransaction rolls the change back.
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
            this.__updateAdapterOfAppEntity.handle(appEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAllData() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins. It is released after
        // endTransaction, inside the finally block, so it is returned even when the delete throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAllData.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllData.release(acquire);
        }
    }

    @Override
    public List<AppEntity> getAppList() {
        // The query takes no bound arguments.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM app", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, so column order in the
            // table does not matter. A missing column throws instead of reading the wrong data.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "appId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "appUrl");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "appName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "appLogo");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "userPoolId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "userPoolName");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "scheme");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "host");
            // An empty table yields an empty list, never null.
            ArrayList<AppEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                AppEntity appEntity = new AppEntity();
                // The id is read as an int.
                appEntity.id = query.getInt(columnIndexOrThrow);
                // A NULL column becomes null instead of whatever getString would return for it.
                appEntity.setAppId(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                appEntity.setAppUrl(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                appEntity.setAppName(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                appEntity.setAppLogo(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                appEntity.setUserPoolId(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                appEntity.setUserPoolName(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                appEntity.setScheme(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                appEntity.setHost(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                arrayList.add(appEntity);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to its pool on every path, including
            // when an exception is thrown.
            query.close();
            acquire.release();
        }
    }

    @Override
    public AppEntity getAppByAppId(final String appId) {
        AppEntity appEntity;
        // The query has exactly one argument, the appId.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM app WHERE appId = ?", 1);
        // A null appId is bound as NULL. In SQL, `appId = NULL` is never true, so this always
        // returns null.
        if (appId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, appId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "appId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "appUrl");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "appName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "appLogo");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "userPoolId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "userPoolName");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "scheme");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "host");
            // Only the first row is read, and any other rows with the same appId are ignored. When
            // no row matches, the method returns null.
            if (query.moveToFirst()) {
                AppEntity appEntity2 = new AppEntity();
                appEntity2.id = query.getInt(columnIndexOrThrow);
                appEntity2.setAppId(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                appEntity2.setAppUrl(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                appEntity2.setAppName(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                appEntity2.setAppLogo(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                appEntity2.setUserPoolId(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                appEntity2.setUserPoolName(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                appEntity2.setScheme(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                appEntity2.setHost(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                appEntity = appEntity2;
            } else {
                appEntity = null;
            }
            return appEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * No type converters are needed because every column is an integer or text.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
