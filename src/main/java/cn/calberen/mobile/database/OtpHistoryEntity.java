package cn.calberen.mobile.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One line of the authenticator's history (an import or a deletion), a row of `otpHistory`.
 */
@Entity(tableName = "otpHistory")
public class OtpHistoryEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    private String description;
    private String time;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
