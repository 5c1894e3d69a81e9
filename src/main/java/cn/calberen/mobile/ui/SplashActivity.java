/*
 * Shows a splash screen that asks for privacy consent on first launch and otherwise opens the main
 * page after a short delay. On later launches two bits must both land in flag: bit 2 at once and
 * bit 1 from a handler one second later. next opens the main page when flag reaches 3. Agreeing in
 * the dialog also goes through goMainPage, which marks first launch as done; declining just
 * finishes.
 */
package cn.calberen.mobile.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;

import cn.calberen.guard.util.Util;
import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.base.dialog.CommonDialog;
import cn.calberen.mobile.util.PageRouter;
import cn.calberen.mobile.util.SharedPreferencesUtils;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity {

    /**
     * Bits accumulated by next; the value 3 means both bits 1 and 2 have arrived.
     */
    public int flag;
    public CommonDialog privacyDialog;
    /**
     * Holds the delayed step; onDestroy removes anything still pending.
     */
    public final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        if (SharedPreferencesUtils.getBoolean(this, "is_first_login", true)) {
            showPrivacyDialog();
        } else {
            // The main page opens once both bits (1 and 2) are set
            handler.postDelayed(() -> next(1), 1000);
            next(2);
        }
    }

    public final void showPrivacyDialog() {
        // The link text depends on Util.isCn; the href itself goes unused, because every link span
        // is replaced below.
        String privacy = Util.isCn() ? "<a href='https://static.example/privacy_policy.html'>《隐私协议》</a>" : "<a href='https://static.example/privacy_policy.html'>《Privacy Policy》</a>";
        Spanned spanned = Html.fromHtml(getString(R.string.agree_privacy, privacy), Html.FROM_HTML_MODE_COMPACT);
        SpannableString spannableInfo = new SpannableString(spanned); //Receive the message content from spanned above
        //Replace each link with a span that opens the in-app privacy page
        URLSpan[] urlSpans = spannableInfo.getSpans(0, spannableInfo.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            int start = spannableInfo.getSpanStart(urlSpan);//Get the starting index of text
            int end = spannableInfo.getSpanEnd(urlSpan);//Get the end index of text
            // Each link opens the in-app web page with argument 2 instead of a browser.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    PageRouter.navigateWeb(SplashActivity.this, 2);
                }
            };
            spannableInfo.removeSpan(urlSpan);//Remove the original urlspan
            spannableInfo.setSpan(clickableSpan, start, end, 0);
        }

        privacyDialog = new CommonDialog.Builder(this)
                .setTitle(R.string.welcome)
                .setMessage(spannableInfo)
                .setSubMessage(R.string.service_desc)
                .setNegativeButton(R.string.disagree, R.color.gray_A7, v -> {
                    privacyDialog.dismiss();
                    finish();
                })
                .setPositiveButton(R.string.agree, R.color.blue_3C, v -> {
                    privacyDialog.dismiss();
                    goMainPage();
                })
                .show();
    }

    /**
     * OR-ing makes repeats harmless: 2 then 2 stays at 2, while 2 then 1 gives 3 and opens the
     * main page.
     */
    public final void next(int value) {
        flag |= value;
        if (flag == 3) {
            goMainPage();
        }
    }

    /**
     * Jump to the home page
     */
    public final void goMainPage() {
        PageRouter.navigateMain(this, false);
        // Runs on both the consent path and the timed path, clearing the first-login flag and
        // resetting the account-check count to 0.
        SharedPreferencesUtils.putBoolean(this, "is_first_login", false);
        SharedPreferencesUtils.putInt(this, "check_account_count", 0);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A splash closed within the delay opens nothing.
        handler.removeCallbacksAndMessages(null);
        // Dismisses the dialog so it is not left attached to a finished activity.
        if (privacyDialog != null) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
    }
}
