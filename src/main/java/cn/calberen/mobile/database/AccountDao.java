/*
 * Room access interface for the account table. It inserts, updates and deletes whole rows, looks
 * them up by user, by app or by both, and drops all rows of one app.
 */
package cn.calberen.mobile.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface AccountDao {
    @Insert
    void insertAccount(AccountEntity accountEntity);

    @Update
    void updateAccount(AccountEntity accountEntity);

    @Delete
    void deleteAccount(AccountEntity accountEntity);

    /**
     * Returns one row or null; if several rows share the user and app, only the first one the
     * cursor yields is returned.
     */
    @Query("SELECT * FROM account WHERE userId = :userId AND appId = :appId")
    AccountEntity getAccountByUserAndAppId(String userId, String appId);

    @Query("SELECT * FROM account")
    List<AccountEntity> getAccountList();

    @Query("SELECT * FROM account WHERE appId = :appId")
    List<AccountEntity> getAccountListByAppId(String appId);

    @Query("SELECT * FROM account WHERE userId = :userId")
    List<AccountEntity> getAccountByUserId(String userId);

    @Query("DELETE FROM account WHERE appId = :appId")
    void deleteAccountByAppId(String appId);
}
