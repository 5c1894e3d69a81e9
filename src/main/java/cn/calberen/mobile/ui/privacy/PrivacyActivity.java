/*
 * Shows one of three policy pages in a WebView, picked by the "type" intent extra: 1 is the user
 * policy, 2 the privacy policy and 3 the legal claim. onCreate sets the title and loads the remote
 * page with caching off. If the main page fails or hits an SSL error, the WebViewClient calls
 * loadPolicy, which loads the matching bundled asset for the stored policyType.
 */
package cn.calberen.mobile.ui.privacy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import cn.calberen.guard.R;

import listeners.ViewClickListener;

import base.BaseActivity;

import bindings.PrivacyBinding;

public class PrivacyActivity extends BaseActivity {

	public PrivacyBinding binding;

	/**
	 * Stays 1 unless the intent has a "type" extra, and loadPolicy reads it to pick the asset that
	 * matches the title.
	 */
	public int policyType = 1;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy);
		Intent intent = getIntent();
		if (intent != null) {
			if (intent.hasExtra("type")) {
				policyType = intent.getIntExtra("type", 1);
			}
		}
		// For a type other than 1 to 3, no title is set and this URL stays unchanged.
		String policyURL = "";
		if (policyType == 1) {
			binding.titleView.setText(R.string.user_policy);
			policyURL = "https://h5-static.vendor.example/user_policy.html";
		}
		else if (policyType == 2) {
			binding.titleView.setText(R.string.privacy_policy);
			policyURL = "https://h5-static.vendor.example/privacy_policy.html";
		}
		else if (policyType == 3) {
			binding.titleView.setText(R.string.legal_claim);
			policyURL = "https://h5-static.vendor.example/legal_claim.html";
		}
		binding.backButton.setOnClickListener(new ViewClickListener(this, 9));
		// 网页
		WebSettings webSettings = binding.webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// With caching off, each open fetches the page from the network, and when offline the
		// main-frame error leads to the asset copy.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setAppCacheEnabled(false);
		binding.webView.loadUrl(policyURL);
		binding.webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				// Only main-frame failures switch to the asset copy, so a failing image or script
				// leaves the remote page in place.
				if (request.isForMainFrame()) {
					loadPolicy(PrivacyActivity.this);
				}
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// The base implementation cancels the load, so the page is not shown over a bad
				// certificate and the asset copy replaces it.
				super.onReceivedSslError(view, handler, error);
				loadPolicy(PrivacyActivity.this);
			}
		});
	}

	// Falls back to the copy of the policy page bundled in the assets
	public static void loadPolicy(PrivacyActivity activity) {
		String policyURL = "";
		if (activity.policyType == 1) {
			policyURL = "file:///android_asset/user_policy.html";
		}
		else if (activity.policyType == 2) {
			policyURL = "file:///android_asset/privacy_policy.html";
		}
		else if (activity.policyType == 3) {
			policyURL = "file:///android_asset/legal_claim.html";
		}
		activity.binding.webView.loadUrl(policyURL);
	}
}
