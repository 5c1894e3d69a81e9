/*
 * Shows a confirmation screen for a scanned QR code, with a close button and a confirm button
 * whose listener gets the "random" code from the launching intent.
 */
package cn.calberen.mobile.scan;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.calberen.guard.R;

import listeners.ViewClickListener;

import actions.QrConfirmClickListener;

import base.BaseActivity;

import bindings.QrConfirmBinding;

public class AppQRCodeConfirmActivity extends BaseActivity {

	public QrConfirmBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_confirm);
		binding.closeButton.setOnClickListener(new ViewClickListener(this, 8));
		// Null when the launching intent has no "random" extra, and the listener receives it
		// unchanged.
		String randomCode = getIntent().getStringExtra("random");
		binding.confirmButton.setOnClickListener(new QrConfirmClickListener(this, randomCode, 3));
	}

}
