/*
 * Declares the history table's two operations: adding one entry, and reading every entry newest
 * first by descending id.
 */
package cn.calberen.mobile.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface OtpHistoryDao {
    @Insert
    void insertHistory(OtpHistoryEntity otpHistoryEntity);

    @Query("SELECT * FROM otpHistory ORDER BY id DESC")
    List<OtpHistoryEntity> getOtpHistoryList();
}
