/*
 * Moves the database from version 1 to 2 by dropping three tables, creating the `app` and
 * `account` tables, then passing the database to the spec callback for follow-up work.
 */
package cn.calberen.mobile.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AuthingMobileDataBase_AutoMigration_1_2_Impl extends Migration {
    private final AutoMigrationSpec callback = new AuthingMobileDataBase.AuthingAutoMigration();

    @Override
    public void migrate(final SupportSQLiteDatabase supportSQLiteDatabase) {
        // Rows in the dropped tables are discarded, not copied, so the new tables start empty.
        supportSQLiteDatabase.execSQL("DROP TABLE `history_app_id`");
        supportSQLiteDatabase.execSQL("DROP TABLE `setting`");
        supportSQLiteDatabase.execSQL("DROP TABLE `logged_app`");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `app` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appId` TEXT, `appUrl` TEXT, `appName` TEXT, `appLogo` TEXT, `userPoolId` TEXT, `userPoolName` TEXT, `scheme` TEXT, `host` TEXT)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `account` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `userName` TEXT, `userAvatar` TEXT, `appId` TEXT, `idToken` TEXT, `accessToken` TEXT, `refreshToken` TEXT)");
        // Runs after both CREATE statements, so the callback sees the version-2 tables.
        this.callback.onPostMigrate(supportSQLiteDatabase);
    }

    public AuthingMobileDataBase_AutoMigration_1_2_Impl() {
        super(1, 2);
    }
}
