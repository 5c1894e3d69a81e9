/*
 * Writes and reads otpHistory rows through the shared RoomDatabase. insertHistory runs a prepared
 * insert inside a transaction. getOtpHistoryList runs the descending-id query and maps each cursor
 * row to a new OtpHistoryEntity.
 */
package cn.calberen.mobile.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements OtpHistoryDao over the `otpHistory` table, in the form Room generates (see AppDao_Impl).
 */
public final class OtpHistoryDao_Impl implements OtpHistoryDao {
    private final RoomDatabase __db;
    /**
     * One compiled insert statement is reused for every call. It binds id, description and time in
     * that order.
     */
    private final EntityInsertionAdapter<OtpHistoryEntity> __insertionAdapterOfOtpHistoryEntity;

    public OtpHistoryDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfOtpHistoryEntity = new EntityInsertionAdapter<OtpHistoryEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns the default id of 0 into NULL, so SQLite assigns the next
                // AUTOINCREMENT id. OR ABORT makes an insert whose id already exists fail with a
                // constraint error.
                return "INSERT OR ABORT INTO `otpHistory` (`id`,`description`,`time`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OtpHistoryEntity entity) {
                stmt.bindLong(1, entity.id);
                // Null strings are bound as SQL NULL, which both TEXT columns accept.
                if (entity.getDescription() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getDescription());
                }
                if (entity.getTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getTime());
                }
            }
        };
    }

    @Override
    public void insertHistory(final OtpHistoryEntity otpHistoryEntity) {
        this.__db.assertNotSuspendingTransaction();
        // The transaction around the single insert means a failing bind or constraint is rolled
        // back when endTransaction runs.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfOtpHistoryEntity.insert(otpHistoryEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<OtpHistoryEntity> getOtpHistoryList() {
        // The 0 means no bind arguments. acquire hands out a pooled query object that must be
        // released, which the finally block does.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM otpHistory ORDER BY id DESC", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            // Column indexes are looked up by name once, so the loop does not depend on the column
            // order of SELECT *. A missing column throws.
            int cid = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int cdescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int ctime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            // Sized from the cursor's row count. An empty table yields an empty list, never null.
            ArrayList<OtpHistoryEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                OtpHistoryEntity entity = new OtpHistoryEntity();
                // Copies back the id that SQLite assigned, so callers get each row's key.
                entity.id = cursor.getInt(cid);
                entity.setDescription(cursor.isNull(cdescription) ? null : cursor.getString(cdescription));
                entity.setTime(cursor.isNull(ctime) ? null : cursor.getString(ctime));
                arrayList.add(entity);
            }
            return arrayList;
        } finally {
            // The cursor and the pooled statement are released even when mapping throws.
            cursor.close();
            statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, because every field is an int or a String.
        return Collections.emptyList();
    }
}
