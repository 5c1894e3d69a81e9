/*
 * Writes OTP history rows: one row summarising an import of several accounts, and one row for a
 * deleted account. Each description comes from a string resource and includes the current time
 * string. Each row is inserted on a new thread.
 */
package cn.calberen.mobile.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.calberen.mobile.R;
import cn.calberen.mobile.database.AuthingMobileDataBase;
import cn.calberen.mobile.database.OtpHistoryEntity;
import cn.calberen.mobile.util.Utils;

import java.util.List;

public class OTPManager {
    public static final class OTPInstanceHolder {
        public static final OTPManager mInstance = new OTPManager();
    }

    private OTPManager() {

    }

    public static OTPManager getInstance() {
        return OTPManager.OTPInstanceHolder.mInstance;
    }

    /**
     * Example: [a, null, b] gives 「a」、「b」 with count 3. Null names are skipped but still counted
     * by size(), and the separator depends only on position, so [a, null] gives 「a」、.
     */
    public void addImportOtpHistory(@NonNull Context context, List<String> accountList) {
        if (accountList == null || accountList.isEmpty()) {
            return;
        }
        StringBuilder otpName = new StringBuilder();
        for (int i = 0; i < accountList.size(); i++) {
            String account = accountList.get(i);
            if (account == null) {
                continue;
            }
            otpName.append("「");
            otpName.append(account);
            otpName.append("」");
            if (i != accountList.size() - 1) {
                otpName.append("、");
            }
        }
        OtpHistoryEntity otpHistoryEntity = new OtpHistoryEntity();
        otpHistoryEntity.setDescription(context.getString(R.string.user_otp_import_history, otpName.toString(), String.valueOf(accountList.size())));
        // The entity and its time are built on the caller's thread, before the insert thread
        // starts.
        otpHistoryEntity.setTime(Utils.getTimeString());
        new Thread(() -> {
            AuthingMobileDataBase.getInstance(context).otpHistoryDao().insertHistory(otpHistoryEntity);
        }).start();
    }

    public void addDeleteOtpHistory(@NonNull Context context, String account) {
        // A null or empty name writes no history.
        if (account == null || account.isEmpty()) {
            return;
        }
        // Here the description and time are built on the new thread, unlike the import case.
        new Thread(() -> {
            OtpHistoryEntity otpHistoryEntity = new OtpHistoryEntity();
            otpHistoryEntity.setDescription(context.getString(R.string.otp_history_delete, "「" + account + "」"));
            otpHistoryEntity.setTime(Utils.getTimeString());
            AuthingMobileDataBase.getInstance(context).otpHistoryDao().insertHistory(otpHistoryEntity);
        }).start();
    }
}
