/*
 * Holds the app's single Room database and hands out its three DAOs. getInstance builds it once
 * per process. When an older file is opened, Room upgrades it from version 1 or 2 with the
 * declared auto-migrations.
 */
package cn.calberen.mobile.database;

import android.content.Context;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.DeleteTable;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;

/**
 * The app's database: apps, their accounts and the authenticator's history. Version 1 held
 * history_app_id, setting and logged_app; 2 replaced them with app and account; 3 added otpHistory.
 */
@Database(entities = {AppEntity.class, AccountEntity.class, OtpHistoryEntity.class}, version = 3,
        autoMigrations = {
                @AutoMigration(from = 1, to = 2, spec = AuthingMobileDataBase.AuthingAutoMigration.class),
                @AutoMigration(from = 2, to = 3)
        })
public abstract class AuthingMobileDataBase extends RoomDatabase {
    // Volatile so that the double-checked locking in getInstance hands every thread a fully built
    // database.
    private static volatile AuthingMobileDataBase instance;

    public abstract AppDao appDao();

    public abstract AccountDao accountDao();

    public abstract OtpHistoryDao otpHistoryDao();

    // Builds on the application context, so the shared instance does not keep the first caller's
    // Activity alive. Later calls return the same instance whatever context they pass.
    public static AuthingMobileDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (AuthingMobileDataBase.class) {
                if (instance == null) {
                    // Some callers query from the UI thread (a dialog button in SettingActivity).
                    instance = Room.databaseBuilder(context.getApplicationContext(), AuthingMobileDataBase.class, "authing_mobile.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    // Room cannot tell a deleted table from a renamed one by itself, so these annotations let the
    // 1 to 2 migration drop the three old tables.
    @DeleteTable(tableName = "history_app_id")
    @DeleteTable(tableName = "setting")
    @DeleteTable(tableName = "logged_app")
    public static class AuthingAutoMigration implements AutoMigrationSpec {
    }
}
