/*
 * Holds the bindable texts of the account security screen and fills them from two server requests.
 * The constructor sets placeholder texts and starts both requests; refreshData repeats them unless
 * a load is in progress. Each callback first moves itself onto the main thread, then maps the
 * response to a security level text, a password level text or a bound-factor count. Each setter
 * notifies data binding of its property, so the layout updates as values arrive, and the click
 * handlers open the related pages.
 */
package cn.calberen.mobile.ui.setting.security;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import cn.calberen.api.data.AuthResponse;
import cn.calberen.api.network.AuthCallback;
import cn.calberen.mobile.BR;
import cn.calberen.mobile.R;
import cn.calberen.mobile.bean.EnrolledFactor;
import cn.calberen.mobile.bean.UserSecurityInfo;
import cn.calberen.mobile.util.PageRouter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountSecurityViewModel extends BaseObservable {

    public String accountSecurityLevel;
    public int accountSecurityScore;
    public String passwordSecurityLevel;
    public String mfaBinding;

    public ArrayList<EnrolledFactor> enrolledFactors;
    public final Activity activity;
    public final AccountSecurityModel model;
    /**
     * Set when a request starts and cleared when that request's callback runs on the main thread;
     * refreshData checks it to skip a reload.
     */
    public boolean isLoadingData;

    public AccountSecurityViewModel(Activity activity) {
        this.activity = activity;
        this.model = new AccountSecurityModel();
        // The password text starts as the level template filled with an empty string, and it stays
        // that way until the server sends level "1", "2" or "3".
        passwordSecurityLevel = activity.getString(R.string.security_level, "");
        // Shown until the factor list loads, and shown again when that list turns out empty.
        mfaBinding = activity.getString(R.string.no_already_binding);

        getAccountSecurityInfo();
        getMFABindingList();
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // While marked as loading, the call does nothing, so repeated resumes don't start extra
        // requests.
        if (isLoadingData) {
            return;
        }
        getAccountSecurityInfo();
        getMFABindingList();
    }

    public final void getAccountSecurityInfo() {
        isLoadingData = true;
        model.getAccountSecurityInfo(new AuthCallback<AuthResponse>() {
            @Override
            public void call(AuthResponse authResponse) {
                // Applied on the main thread, where the two-way bound texts write their shown value back.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    // Posts the same callback to the UI thread and returns, so everything below it
                    // runs only on the main thread.
                    activity.runOnUiThread(() -> call(authResponse));
                    return;
                }
                isLoadingData = false;
                // A null response only logs; the texts keep their earlier values.
                if (authResponse == null) {
                    Log.e("AccountSecurityViewModel", "getAccountSecurityInfo failed");
                    return;
                }
                if (authResponse.getStatusCode() == 200 && authResponse.getData() != null) {
                    Gson gson = new Gson();
                    UserSecurityInfo userSecurityInfo = gson.fromJson(authResponse.getData().toString(), UserSecurityInfo.class);
                    // The score picks one of three levels: below 60 is low, 60 to 74 is mid, and
                    // 75 or more is high. For example, a score of 70 fails the first test, passes
                    // the "< 75" test and shows the mid level.
                    int accountSecurityScore = userSecurityInfo.getSecurityScore();
                    setAccountSecurityScore(accountSecurityScore);
                    if (accountSecurityScore < 60) {
                        setAccountSecurityLevel(activity.getString(R.string.low_security_level));
                    } else if (accountSecurityScore < 75) {
                        setAccountSecurityLevel(activity.getString(R.string.mid_security_level));
                    } else {
                        setAccountSecurityLevel(activity.getString(R.string.high_security_level));
                    }

                    String passwordSecurityLevel = userSecurityInfo.getPasswordSecurityLevel();
                    // Levels "1", "2" and "3" fill the template with the low, mid and high texts;
                    // any other value leaves the password text unchanged.
                    if ("1".equals(passwordSecurityLevel)) {
                        setPasswordSecurityLevel(activity.getString(R.string.security_level, activity.getString(R.string.low_security_level)));
                    } else if ("2".equals(passwordSecurityLevel)) {
                        setPasswordSecurityLevel(activity.getString(R.string.security_level, activity.getString(R.string.mid_security_level)));
                    } else if ("3".equals(passwordSecurityLevel)) {
                        setPasswordSecurityLevel(activity.getString(R.string.security_level, activity.getString(R.string.high_security_level)));
                    }
                }
            }
        });
    }

    /**
     * Loads the enrolled MFA factors, keeps them in enrolledFactors for the binding page, and
     * shows how many there are.
     */
    public void getMFABindingList() {
        isLoadingData = true;
        model.getMFABindingList(new AuthCallback<AuthResponse>() {
            @Override
            public void call(AuthResponse authResponse) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    // As with the security info, the callback re-runs itself on the UI thread
                    // before touching any state.
                    activity.runOnUiThread(() -> call(authResponse));
                    return;
                }
                isLoadingData = false;
                if (authResponse == null) {
                    Log.e("getMFABindingList", "getMFABindingList failed");
                    return;
                }
                if (authResponse.getStatusCode() == 200 && authResponse.getData() != null) {
                    JSONObject data = authResponse.getData();

                    // A response without a "data" key leaves both the list and the text unchanged.
                    if (data.has("data")) {
                        JSONArray jsonArray;
                        try {
                            jsonArray = data.getJSONArray("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<ArrayList<EnrolledFactor>>() {
                            }.getType();
                            // A JSON or conversion failure returns before the text changes, and
                            // the list keeps whatever value it had before.
                            enrolledFactors = gson.fromJson(jsonArray.toString(), type);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        // An empty or null list shows the "not bound" text again, as at the start.
                        if (enrolledFactors == null || enrolledFactors.isEmpty()) {
                            setMfaBinding(activity.getString(R.string.no_already_binding));
                            return;
                        }
                        // The count fills the "already bound" template; three enrolled factors,
                        // for example, pass "3".
                        setMfaBinding(activity.getString(R.string.already_binding, String.valueOf(enrolledFactors.size())));
                    }
                }
            }
        });
    }

    @Bindable
    public int getAccountSecurityScore() {
        return accountSecurityScore;
    }

    /**
     * Each setter stores the value and notifies the generated BR id, so the bound views refresh.
     * Calls come from the main thread, because the callbacks switch to it first.
     */
    public void setAccountSecurityScore(int accountSecurityScore) {
        this.accountSecurityScore = accountSecurityScore;
        notifyPropertyChanged(BR.accountSecurityScore);
    }

    @Bindable
    public String getAccountSecurityLevel() {
        return accountSecurityLevel;
    }

    public void setAccountSecurityLevel(String accountSecurityLevel) {
        this.accountSecurityLevel = accountSecurityLevel;
        notifyPropertyChanged(BR.accountSecurityLevel);
    }

    @SuppressLint("StringFormatMatches")
    @Bindable
    public String getPasswordSecurityLevel() {
        return passwordSecurityLevel;
    }

    public void setPasswordSecurityLevel(String passwordSecurityLevel) {
        this.passwordSecurityLevel = passwordSecurityLevel;
        notifyPropertyChanged(BR.passwordSecurityLevel);
    }

    @Bindable
    public String getMfaBinding() {
        return mfaBinding;
    }

    public void setMfaBinding(String mfaBinding) {
        this.mfaBinding = mfaBinding;
        notifyPropertyChanged(BR.mfaBinding);
    }

    public void goToResetPasswordPage(View view) {
        PageRouter.navigateResetPassword(activity);
    }

    public void goToMfaBindingPage(View view) {
        // Passes the list from the last successful load; before any load finishes it is still
        // null.
        PageRouter.navigateMfaBinding(activity, enrolledFactors);
    }

    public void goToBiologicalBindingPage(View view) {
        PageRouter.navigateBiologicalBinding(activity);
    }

    public void goToDeleteAccount(View view) {
        PageRouter.navigateDeleteAccount(activity);
    }
}
