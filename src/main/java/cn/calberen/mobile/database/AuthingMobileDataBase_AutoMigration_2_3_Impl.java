/*
 * Moves the database from version 2 to 3 by adding an empty `otpHistory` table, leaving existing
 * tables untouched.
 */
package cn.calberen.mobile.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AuthingMobileDataBase_AutoMigration_2_3_Impl extends Migration {
    @Override
    public void migrate(final SupportSQLiteDatabase supportSQLiteDatabase) {
        // IF NOT EXISTS makes this step do nothing when the table already exists.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `otpHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT, `time` TEXT)");
    }

    public AuthingMobileDataBase_AutoMigration_2_3_Impl() {
        super(2, 3);
    }
}
