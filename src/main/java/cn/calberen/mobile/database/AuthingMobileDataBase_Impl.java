/*
 * Gives Room the version 3 schema and the hooks it runs when the file opens. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops and checks the three tables. After any
 * upgrade, onValidateSchema compares each table with the entity columns and fails the open on a
 * mismatch. The DAO getters each create their DAO lazily, once per database instance.
 * clearAllTables empties every table in one transaction.
 */
package cn.calberen.mobile.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database implementation Room generates for AuthingMobileDataBase: the schema of version 3,
 * its check after a migration, and the DAO and auto-migration instances.
 */
public final class AuthingMobileDataBase_Impl extends AuthingMobileDataBase {
    /**
     * Each DAO is created on first use by its getter. Volatile lets the unlocked null check see an
     * instance that was published under the lock.
     */
    private volatile AppDao _appDao;
    private volatile AccountDao _accountDao;
    private volatile OtpHistoryDao _otpHistoryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 here must match the @Database version. A file at a lower version is upgraded with
        // the migrations from getAutoMigrations before onValidateSchema runs.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Each entity's int id becomes INTEGER PRIMARY KEY AUTOINCREMENT, and every String
                // field becomes a nullable TEXT column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `app` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appId` TEXT, `appUrl` TEXT, `appName` TEXT, `appLogo` TEXT, `userPoolId` TEXT, `userPoolName` TEXT, `scheme` TEXT, `host` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `userName` TEXT, `userAvatar` TEXT, `appId` TEXT, `idToken` TEXT, `accessToken` TEXT, `refreshToken` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `otpHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT, `time` TEXT)");
                // RoomOpenHelper compares the hash stored in this row (id 42) with the one passed
                // to its constructor every time the file opens, so the two must stay equal.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '564cbb8c353a314cbbc824dc23a88895')");
            }

            // Must name the same tables as createAllTables so that a rebuild leaves none of them
            // behind.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `app`");
                _db.execSQL("DROP TABLE IF EXISTS `account`");
                _db.execSQL("DROP TABLE IF EXISTS `otpHistory`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            // Keeps the open database for the RoomDatabase base class and starts tracking changes
            // to the tables named in createInvalidationTracker.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            // Drops any FTS sync triggers before a migration runs, so they cannot fire while
            // tables are being changed.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Checks the tables in order and stops at the first mismatch, so a failed result names
            // only that table.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                RoomOpenHelper.ValidationResult result = validate(_db, "app", "id", "appId", "appUrl", "appName", "appLogo", "userPoolId", "userPoolName", "scheme", "host");
                if (result.isValid) {
                    result = validate(_db, "account", "id", "userId", "userName", "userAvatar", "appId", "idToken", "accessToken", "refreshToken");
                }
                if (result.isValid) {
                    result = validate(_db, "otpHistory", "id", "description", "time");
                }
                return result;
            }
        }, "564cbb8c353a314cbbc824dc23a88895", "564cbb8c353a314cbbc824dc23a88895");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Compares a table as found in the file with the entity: an INTEGER primary key "id" and the
     * other columns as TEXT.
     */
    private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase _db, String table, String... columns) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<>(columns.length);
        // notNull true and primary-key position 1: id is the only primary-key column.
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Starts at 1 because callers pass id first, and id was already added above as the INTEGER
        // key. For example, the otpHistory call turns description and time into nullable TEXT
        // columns.
        for (int i = 1; i < columns.length; i++) {
            _columns.put(columns[i], new TableInfo.Column(columns[i], "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        // No foreign keys and no indices are expected, so a table that gained either one fails the
        // check.
        final TableInfo _info = new TableInfo(table, _columns, new HashSet<>(0), new HashSet<>(0));
        final TableInfo _existing = TableInfo.read(_db, table);
        // TableInfo equality compares the columns, foreign keys and indices. An extra, missing or
        // retyped column makes the check fail.
        if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, table + "(" + table + ").\n Expected:\n" + _info + "\n Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No views and no shadow tables. Observed queries are invalidated by writes to these three
        // tables.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "app", "account", "otpHistory");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, even though getInstance allows main-thread queries through
        // the DAOs.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes commit together or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `app`");
            _db.execSQL("DELETE FROM `account`");
            _db.execSQL("DELETE FROM `otpHistory`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction. The checkpoint moves the deletes from the write-ahead log
            // into the main file. VACUUM, which SQLite refuses inside a transaction, runs only
            // when no outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(AppDao.class, AppDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(OtpHistoryDao.class, OtpHistoryDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The 1 to 2 migration creates its own AuthingAutoMigration, so none is required here.
        return Collections.emptySet();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Room picks a path from this list that leads from the file's version to 3, so a version 1
        // file runs both migrations in turn.
        return Arrays.asList(new AuthingMobileDataBase_AutoMigration_1_2_Impl(), new AuthingMobileDataBase_AutoMigration_2_3_Impl());
    }

    @Override
    public AppDao appDao() {
        // This unlocked check is the fast path once the DAO exists. The second check under the
        // lock keeps two threads from building two instances; accountDao and otpHistoryDao work
        // the same way.
        if (_appDao != null) {
            return _appDao;
        }
        synchronized (this) {
            if (_appDao == null) {
                _appDao = new AppDao_Impl(this);
            }
            return _appDao;
        }
    }

    @Override
    public AccountDao accountDao() {
        if (_accountDao != null) {
            return _accountDao;
        }
        synchronized (this) {
            if (_accountDao == null) {
                _accountDao = new AccountDao_Impl(this);
            }
            return _accountDao;
        }
    }

    @Override
    public OtpHistoryDao otpHistoryDao() {
        if (_otpHistoryDao != null) {
            return _otpHistoryDao;
        }
        synchronized (this) {
            if (_otpHistoryDao == null) {
                _otpHistoryDao = new OtpHistoryDao_Impl(this);
            }
            return _otpHistoryDao;
        }
    }
}
