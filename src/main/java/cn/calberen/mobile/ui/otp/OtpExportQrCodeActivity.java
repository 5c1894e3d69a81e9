/*
 * Turns the otp_data text into a square bitmap about 260 dp wide and shows it. A missing, empty or
 * too-long text leaves the image blank and shows a failure toast. The caller learns the export is
 * done only from the RESULT_OK that the confirm button sets. The back button finishes with the
 * default cancelled result.
 */
package cn.calberen.mobile.ui.otp;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.calberen.mobile.R;
import cn.calberen.mobile.base.activity.BaseActivity;
import cn.calberen.mobile.databinding.ActivityOtpExportQrcodeBinding;
import cn.calberen.otp.ToastUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the "otp_data" extra (otpauth://totp URIs, one per line) as a QR code for the import page
 * of another install. The button ends the export with RESULT_OK.
 */
public class OtpExportQrCodeActivity extends BaseActivity {

    public ActivityOtpExportQrcodeBinding mBinding;
    public String otpData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.color_white);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp_export_qrcode);
        mBinding.otpExportQrcodeActionbar.btnBack.setOnClickListener(v -> finish());
        mBinding.otpExportQrcodeActionbar.textTitle.setText(R.string.totp_export_qrcode_title);
        mBinding.otpExportQrcodeBtn.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });

        otpData = getIntent().getStringExtra("otp_data");
        // Converts 260 dp to pixels, so the code appears the same size on any screen. For example,
        // a density of 3.0 gives 780 px.
        int size = (int) (260 * getResources().getDisplayMetrics().density);
        Bitmap bitmap = createQrCode(otpData, size);
        if (bitmap == null) {
            ToastUtils.show(this, getString(R.string.totp_export_qrcode_failed));
            return;
        }
        mBinding.otpExportQrcodeImage.setImageBitmap(bitmap);
    }

    /**
     * A black-on-white QR code of the text, or null when there is no text or it does not fit.
     */
    public static Bitmap createQrCode(String text, int size) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII account names be encoded. MARGIN 1 keeps a one-module quiet zone
        // instead of the wider default.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // QRCodeWriter scales the code up to at least the requested size, so each module spans
            // several pixels rather than one.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // One ARGB int per pixel, stored row by row at y * width + x. For example, at width 780
        // the point x 2, y 1 is index 782.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
