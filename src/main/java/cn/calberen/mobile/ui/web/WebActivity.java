/*
 * Shows one of a fixed set of web pages in a WebView, chosen by the int extra "web_type" (1 to 8).
 * onCreate reads the type. initView then sets the title, target URL and padding, applies the
 * settings and installs a WebViewClient. The page itself is loaded in onResume, which switches
 * JavaScript on; onStop switches it off again. When the main page fails to load, types 1 to 4 fall
 * back to a bundled HTML asset with the same file name, and the back key walks the WebView's
 * history before leaving the screen.
 */
package cn.calberen.mobile.ui.web;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.calberen.guard.util.Util;
import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.databinding.ActivityWebBinding;

public class WebActivity extends BaseActivity {

    /**
     * Set in onCreate; every other method reaches the views through it, so none of them may run
     * before setContentView.
     */
    public ActivityWebBinding mBinding;
    /**
     * Page type; it stays 1 when the launching intent carries no "web_type" extra.
     */
    public int currentType = 1;
    /**
     * Address loaded on every onResume; initView fills it, and it stays empty for a type outside 1
     * to 8.
     */
    public String url = "";
    /**
     * Kept after initWebSetting so the lifecycle and key handlers can change JavaScript and cache
     * mode later; null until then.
     */
    public WebSettings webSettings;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        Intent intent = this.getIntent();
        if (intent != null && intent.hasExtra("web_type")) {
            // The fallback of 1 is never used here, because hasExtra has already shown that the
            // key is present.
            currentType = intent.getIntExtra("web_type", 1);
        }
        // Must follow setContentView, because initView writes to views held by the binding.
        initView();
    }

    /**
     * Each branch sets a title string and the remote URL. Types 5 to 8 also clear the padding of
     * the page container and give the action bar 24dp of side padding instead. A type outside 1 to
     * 8 matches no branch, so the layout's own title stays and url stays empty.
     */
    public final void initView() {
        if (currentType == 1) {
            //云服务使用协议
            mBinding.webActionbar.textTitle.setText(R.string.n_as_user_policy);
            url = "https://h5-static.vendor.example/user_policy.html";
        } else if (currentType == 2) {
            //隐私政策
            mBinding.webActionbar.textTitle.setText(R.string.n_as_privacy_policy);
            url = "https://h5-static.vendor.example/privacy_policy.html";
        } else if (currentType == 3) {
            //免责声明
            mBinding.webActionbar.textTitle.setText(R.string.n_as_legal_claim);
            url = "https://h5-static.vendor.example/legal_claim.html";
        } else if (currentType == 4) {
            //更新记录
            mBinding.webActionbar.textTitle.setText(R.string.n_profile_update_record);
            url = "https://h5-static.vendor.example/version_record.html";
            // Only type 4 changes the WebView's background colour.
            mBinding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.n_green_10));
        } else if (currentType == 5) {
            //官网
            mBinding.webActionbar.textTitle.setText(R.string.n_as_alert_authing);
            url = "https://www.vendor.example/";
            mBinding.webPage.setPadding(0, 0, 0, 0);
            // The cast to int drops any fractional pixel that the conversion returns, on both
            // sides.
            mBinding.webActionbar.actionbar.setPadding((int) Util.dp2px(this, 24), 0, (int) Util.dp2px(this, 24), 0);
        } else if (currentType == 6) {
            //社区论坛
            mBinding.webActionbar.textTitle.setText(R.string.n_profile_forum);
            url = "https://forum.vendor.example/";
            mBinding.webPage.setPadding(0, 0, 0, 0);
            mBinding.webActionbar.actionbar.setPadding((int) Util.dp2px(this, 24), 0, (int) Util.dp2px(this, 24), 0);
        } else if (currentType == 7) {
            //开发文档
            mBinding.webActionbar.textTitle.setText(R.string.n_profile_docs);
            url = "https://docs.pre.vendor.example/v2/reference-new/";
            mBinding.webPage.setPadding(0, 0, 0, 0);
            mBinding.webActionbar.actionbar.setPadding((int) Util.dp2px(this, 24), 0, (int) Util.dp2px(this, 24), 0);
        } else if (currentType == 8) {
            //如何获取登录链接
            mBinding.webActionbar.textTitle.setText(R.string.n_title_app_get_login_link);
            url = "https://h5-static.vendor.example/get-login-url.html";
            mBinding.webPage.setPadding(0, 0, 0, 0);
            mBinding.webActionbar.actionbar.setPadding((int) Util.dp2px(this, 24), 0, (int) Util.dp2px(this, 24), 0);
        }
        // The toolbar's back button closes the screen at once, unlike the back key, which steps
        // back through the page history first.
        mBinding.webActionbar.btnBack.setOnClickListener(v -> WebActivity.this.finish());
        // Settings are applied before the clients are set and before onResume issues the first
        // load.
        initWebSetting();
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // A load error of the page itself swaps it for its bundled copy; errors of its
                // sub-resources leave it.
                if (request.isForMainFrame()) {
                    // For types 1 to 4 this swaps the failed remote page for its bundled copy.
                    loadLocalUrl();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every web navigation is loaded in this same WebView; other schemes, such as tel:
                // and mailto:, go to the app that handles them. Returning true stops the
                // WebView's own load, so the URL is fetched once.
                String scheme = request.getUrl().getScheme();
                // getScheme returns null for a URI without a scheme; that null fails both checks
                // and is also handed to ACTION_VIEW.
                if (!"http".equals(scheme) && !"https".equals(scheme)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                    } catch (ActivityNotFoundException e) {
                        // When no app handles the scheme, the failure is only logged, and the
                        // navigation is still dropped because the method returns true.
                        e.printStackTrace();
                    }
                } else {
                    view.loadUrl(request.getUrl().toString());
                }
                // 返回true表示由应用自行处理加载
                return true;
            }
        });
        mBinding.webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Configures the WebView's settings object and keeps it in webSettings; JavaScript is not
     * enabled here but in onResume.
     */
    public final void initWebSetting() {
        webSettings = mBinding.webView.getSettings();
        //设置是否缓存,按照默认设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //不允许https页面加载http内容
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        //是否允许访问文件
        webSettings.setAllowFileAccess(true);
        //是否保存表单数据
        webSettings.setSaveFormData(true);
        //是否启用地理定位
        webSettings.setGeolocationEnabled(true);
        //开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // Lets page script call window.open without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //布局算法：缩小列，方便页面自适应手机屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Of the three layout-algorithm calls in this method, this last one sets the value left in
        // effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

    }

    /**
     * Maps types 1 to 4 to asset files named like their remote pages; for example, type 2 loads
     * privacy_policy.html from the app's assets instead of the remote site.
     */
    public final void loadLocalUrl() {
        String localUrl = "";
        if (currentType == 1) {
            localUrl = "file:///android_asset/user_policy.html";
        } else if (currentType == 2) {
            localUrl = "file:///android_asset/privacy_policy.html";
        } else if (currentType == 3) {
            localUrl = "file:///android_asset/legal_claim.html";
        } else if (currentType == 4) {
            localUrl = "file:///android_asset/version_record.html";
        }
        mBinding.webView.loadUrl(localUrl);
    }

    /**
     * JavaScript is switched on here and off in onStop, so it is enabled only while the screen is
     * in the foreground.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();
        // onCreate sets webSettings before the first onResume; the check covers the case where it
        // is still null.
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
        }
        // The start URL is loaded again on every resume, so a page reached by following links is
        // replaced by the start page when the user comes back to this screen.
        mBinding.webView.loadUrl(url);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webSettings != null) {
            // Pairs with onResume, so the next resume turns JavaScript back on before reloading.
            webSettings.setJavaScriptEnabled(false);
        }
    }

    /**
     * When the WebView has history, the back key steps back one page and is consumed; otherwise
     * the key goes on to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.webView.canGoBack()) {
            // 设置webview推后一个页面
            mBinding.webView.goBack();
            // Resets the cache mode to LOAD_DEFAULT, the same value initWebSetting sets.
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            return true;
        }
        // 未处理按键事件，转交给父类
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView must not be used after destroy(), so clearing its history has to come first
        // and nothing may touch mBinding.webView afterwards.
        mBinding.webView.clearHistory();
        mBinding.webView.destroy();

    }
}
