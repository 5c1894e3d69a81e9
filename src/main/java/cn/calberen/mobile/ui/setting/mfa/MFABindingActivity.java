/*
 * Shows which multi-factor methods (SMS, email, OTP, face) the user has enrolled, and sends a tap
 * on each row either to a detail screen or to a binding flow. The enrolled-factor list arrives in
 * the "mfa_data" intent extra. refreshView turns it into four has-binding flags and row labels,
 * and skip reads those flags to pick the destination. A binding flow is started with request code
 * 102; when it returns result 1002, getMFABindingList fetches the list again from the server,
 * parses it with Gson and runs refreshView again on the UI thread.
 */
package cn.calberen.mobile.ui.setting.mfa;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import cn.calberen.api.network.AuthClient;
import cn.calberen.guard.activity.AuthActivity;
import cn.calberen.guard.flow.AuthFlow;
import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.bean.EnrolledFactor;
import cn.calberen.mobile.bean.MFAProfile;
import cn.calberen.mobile.databinding.ActivityMfaBindingBinding;
import cn.calberen.mobile.util.PageRouter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MFABindingActivity extends BaseActivity {

    public ActivityMfaBindingBinding mBinding;

    /**
     * Factors currently shown on this screen, replaced either from the intent or from the server
     * reply and passed whole to detail pages. It may be null, which refreshView treats as nothing
     * enrolled.
     */
    public ArrayList<EnrolledFactor> enrolledFactors;
    /**
     * These four flags are recomputed from scratch by every refreshView call and are only read by
     * skip to choose between a detail page and a bind page.
     */
    public boolean hasBindingPhone;
    public boolean hasBindingEmail;
    public boolean hasBindingOtp;
    public boolean hasBindingFace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mfa_binding);

        mBinding.mfaBindingActionbar.btnBack.setOnClickListener(v -> finish());
        mBinding.mfaBindingActionbar.textTitle.setText(R.string.bind);

        Intent intent = getIntent();
        // Without the extra, refreshView is not called here, so every flag stays false and taps on
        // the SMS, email and OTP rows go to their bind pages.
        if (intent != null && intent.hasExtra("mfa_data")) {
            enrolledFactors = intent.getParcelableArrayListExtra("mfa_data");
            refreshView();
        }

        mBinding.phoneVerifyCodeLayout.setOnClickListener(v -> skip("SMS"));
        mBinding.emailVerifyCodeLayout.setOnClickListener(v -> skip("EMAIL"));
        mBinding.otpCodeLayout.setOnClickListener(v -> skip("OTP"));
        mBinding.faceCodeLayout.setOnClickListener(v -> skip("FACE"));

    }

    /**
     * Every row and flag is reset first, so a factor missing from the current list no longer shows
     * as bound. Then each non-null factor with a type updates its own row. SMS and EMAIL count as
     * bound only when a profile is present, while OTP and FACE count by type alone; unknown types
     * are ignored. Example: the list [SMS with profile, OTP] sets hasBindingPhone and
     * hasBindingOtp, shows the profile's phone number on the phone row and "bound" on the OTP row,
     * and leaves the email and face rows at their defaults.
     */
    public final void refreshView() {
        hasBindingPhone = false;
        hasBindingEmail = false;
        hasBindingOtp = false;
        hasBindingFace = false;
        mBinding.phoneVerifyCodeText.setText(getString(R.string.not_bind_yet));
        mBinding.emailVerifyCodeText.setText(getString(R.string.not_bind_yet));
        mBinding.otpCodeText.setText(getString(R.string.not_bind_yet));
        mBinding.faceCodeText.setText(getString(R.string.not_enable_yet));

        if (enrolledFactors == null || enrolledFactors.isEmpty()) {
            return;
        }

        for (EnrolledFactor enrolledFactor : enrolledFactors) {
            if (enrolledFactor == null || enrolledFactor.getFactorType() == null) {
                continue;
            }

            MFAProfile profile = enrolledFactor.getProfile();

            switch (enrolledFactor.getFactorType()) {
                case "SMS":
                    if (profile != null) {
                        mBinding.phoneVerifyCodeText.setText(profile.getPhoneNumber());
                        hasBindingPhone = true;
                    }
                    break;
                case "EMAIL":
                    if (profile != null) {
                        mBinding.emailVerifyCodeText.setText(profile.getEmail());
                        hasBindingEmail = true;
                    }
                    break;
                case "OTP":
                    mBinding.otpCodeText.setText(getString(R.string.bound));
                    hasBindingOtp = true;
                    break;
                case "FACE":
                    mBinding.faceCodeText.setText(getString(R.string.bound));
                    hasBindingFace = true;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A bound type opens its detail page; an unbound type opens the bind flow with that type's
     * layout. An unrecognised type does nothing.
     */
    public final void skip(String type) {
        if ("SMS".equals(type)) {
            if (hasBindingPhone) {
                skipToDetailPage(MFABindingSmsDetailActivity.class);
            } else {
                skipToBindPage(R.layout.bind_phone);
            }
        } else if ("EMAIL".equals(type)) {
            if (hasBindingEmail) {
                skipToDetailPage(MFABindingEmailDetailActivity.class);
            } else {
                skipToBindPage(R.layout.bind_email);
            }
        } else if ("OTP".equals(type)) {
            if (hasBindingOtp) {
                skipToDetailPage(MFABindingOtpDetailActivity.class);
            } else {
                skipToBindPage(R.layout.bind_otp);
            }
        } else if ("FACE".equals(type)) {
            // Face has no bind page here (its row says "not enabled yet"); a bound face opens its detail.
            if (hasBindingFace) {
                skipToDetailPage(MFABindingFaceDetailActivity.class);
            }
        }
    }

    /**
     * The detail page receives the whole enrolled list and picks out its own entry by factor type.
     */
    public final void skipToDetailPage(Class<?> cls) {
        PageRouter.navigateMfaBindingDetail(this, cls, enrolledFactors);
    }

    /**
     * Opens the shared auth screen with a fresh AuthFlow and the layout for the chosen factor. The
     * request code 102 is what onActivityResult checks for.
     */
    public final void skipToBindPage(int contentLayoutId){
        AuthFlow authFlow = new AuthFlow();
        Intent intent = new Intent(this, AuthActivity.class);
        intent.putExtra("auth_flow", authFlow);
        intent.putExtra("content_layout_id", contentLayoutId);
        startActivityForResult(intent, 102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1002 from the bind flow triggers a reload; any other result leaves the
        // current list and screen as they are.
        if(requestCode == 102 && resultCode == 1002){
            getMFABindingList();
        }
    }

    public void getMFABindingList(){

        // The callback may run off the UI thread, which is why the refresh is posted with
        // runOnUiThread. A null response, a non-200 status, null data or a missing "data" key all
        // leave the list and screen unchanged.
        new AuthClient().listEnrolledFactors(response -> {
            if (response == null) {
                Log.e("getMFABindingList", "getMFABindingList failed");
            } else if (response.getStatusCode() == 200) {
                if (response.getData() != null) {
                    JSONObject data = response.getData();
                    if (data.has("data")) {
                        JSONArray jsonArray = null;
                        try {
                            // If "data" is not a JSON array, the method returns without refreshing
                            // the screen.
                            jsonArray = data.getJSONArray("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // An empty array clears the list, so refreshView shows every row as
                        // unbound.
                        if (jsonArray.length() == 0) {
                            enrolledFactors = null;
                        } else {
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic element type, so
                            // Gson builds EnrolledFactor objects rather than generic maps.
                            Type factorsType = new TypeToken<ArrayList<EnrolledFactor>>() {
                            }.getType();
                            try {
                                enrolledFactors = gson.fromJson(jsonArray.toString(), factorsType);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        runOnUiThread(this::refreshView);
                    }
                }
            }
        });

    }

}
