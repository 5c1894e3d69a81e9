/*
 * Room access to the app table: add, update and remove single rows, clear the table, list every
 * row or fetch one by appId.
 */
package cn.calberen.mobile.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface AppDao {
    @Insert
    void insertApp(AppEntity appEntity);

    @Delete
    void deleteApp(AppEntity appEntity);

    @Update
    void updateApp(AppEntity appEntity);

    @Query("DELETE FROM app")
    void deleteAllData();

    @Query("SELECT * FROM app")
    List<AppEntity> getAppList();

    /**
     * Returns a single entity, or null when no row has this appId.
     */
    @Query("SELECT * FROM app WHERE appId = ?")
    AppEntity getAppByAppId(String appId);
}
