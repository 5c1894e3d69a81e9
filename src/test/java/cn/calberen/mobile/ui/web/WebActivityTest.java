/*
 * Checks how WebActivity maps the web_type extra to its action-bar title and first loaded URL, and
 * how it falls back to a page bundled in the app's assets. Each activity is built straight from an
 * intent with Robolectric, and the WebView shadow reports the last URL loaded.
 */
package cn.calberen.mobile.ui.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import cn.calberen.mobile.R;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Test
    public void eachPageTypeShowsItsTitleAndAddress() {
        // titles and urls are indexed by web_type minus one, so types 1 to 8 must stay in the same
        // order as these arrays. Adding a type means adding to both.
        int[] titles = {R.string.n_as_user_policy, R.string.n_as_privacy_policy, R.string.n_as_legal_claim,
                R.string.n_profile_update_record, R.string.n_as_alert_authing, R.string.n_profile_forum,
                R.string.n_profile_docs, R.string.n_title_app_get_login_link};
        String[] urls = {"https://h5-static.vendor.example/user_policy.html", "https://h5-static.vendor.example/privacy_policy.html",
                "https://h5-static.vendor.example/legal_claim.html", "https://h5-static.vendor.example/version_record.html",
                "https://www.vendor.example/", "https://forum.vendor.example/",
                "https://docs.pre.vendor.example/v2/reference-new/", "https://h5-static.vendor.example/get-login-url.html"};
        for (int type = 1; type <= 8; type++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("web_type", type);
            WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            assertEquals(web.getString(titles[type - 1]), web.mBinding.webActionbar.textTitle.getText().toString());
            assertEquals(urls[type - 1], shadowOf(web.mBinding.webView).getLastLoadedUrl());
            // Every type must also refuse mixed content, so an https page never loads plain http
            // resources.
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.mBinding.webView.getSettings().getMixedContentMode());
        }
    }

    @Test
    public void offlineFallbackLoadsTheBundledPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("web_type", 2);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // An image that fails leaves the page.
        shadowOf(web.mBinding.webView).getWebViewClient().onReceivedError(web.mBinding.webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://h5-static.vendor.example/logo.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }, null);
        assertEquals("https://h5-static.vendor.example/privacy_policy.html", shadowOf(web.mBinding.webView).getLastLoadedUrl());
        // loadLocalUrl loads the asset file with the same name as the remote page of this type.
        web.loadLocalUrl();
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web.mBinding.webView).getLastLoadedUrl());
    }
}
