// Stand-in for the QR-code scanner library's camera screen. The camera is a device: this plain screen shows a text
// field where the content of the scanned code is typed, and an OK button that returns it as "qr_scan_result".
// The optional tip is shown above the field. Back returns RESULT_CANCELED with no data.
package com.dommy.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ScanActivity extends Activity {
    public static final String EXTRA_TIP = "scan_tip";
    public static final String EXTRA_RESULT = "qr_scan_result";

    public EditText mInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView tip = new TextView(this);
        String tipText = getIntent().getStringExtra(EXTRA_TIP);
        tip.setText(TextUtils.isEmpty(tipText) ? "QR code content" : tipText);
        layout.addView(tip);

        mInput = new EditText(this);
        layout.addView(mInput, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra(EXTRA_RESULT, mInput.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        });
        layout.addView(ok);
        setContentView(layout);
    }
}
