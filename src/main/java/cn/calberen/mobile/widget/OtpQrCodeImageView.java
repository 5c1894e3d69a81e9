/*
 * An image view that sends an OTP enrollment request as soon as it is constructed. From the
 * response it stores the enrollment token in Safe, where MFAPhoneButton later reads it, and it
 * also stores any recovery code. It decodes the QR data URL into the bitmap field and posts that
 * bitmap to the view as its background. A long press offers to save the QR image, but only once
 * the bitmap exists. Saving needs write-storage permission. If the permission is missing, the
 * bitmap goes to an AuthActivity host and the permission is requested with code 101.
 */
package cn.calberen.mobile.widget;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.calberen.api.network.AuthClient;
import cn.calberen.api.params.FactorProfile;
import cn.calberen.api.params.type.FactorType;
import cn.calberen.guard.activity.AuthActivity;
import cn.calberen.guard.data.Safe;
import cn.calberen.guard.util.ImageUtil;
import cn.calberen.mobile.R;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpQrCodeImageView extends androidx.appcompat.widget.AppCompatImageView {

    /**
     * This stays null until a 200 response with a decodable qrCodeDataUrl arrives, and it stays
     * null if decoding returns null.
     */
    public Bitmap bitmap;

    public OtpQrCodeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtpQrCodeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A new enrollment request is sent every time this view is constructed, for example each
        // time a layout inflates it.
        initView();
    }

    public final void initView() {
        AuthClient client = new AuthClient();
        FactorProfile profile = new FactorProfile();
        client.sendEnrollFactorRequest(FactorType.OTP, profile, response -> {
            JSONObject data = response.getData();
            // A non-200 status or a missing data object stores nothing and leaves the bitmap null,
            // so a long press then does nothing.
            if (response.getStatusCode() == 200 && data != null) {
                if (data.has("enrollmentToken")) {
                    // Each key is parsed in its own try block. A bad enrollmentToken therefore
                    // does not stop the QR code or the recovery code from being handled.
                    try {
                        String enrollmentToken = data.getString("enrollmentToken");
                        Safe.saveOtpEnrollmentToken(enrollmentToken);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (data.has("otpData")) {
                   try {
                       JSONObject otpData = data.getJSONObject("otpData");
                       if (otpData.has("qrCodeDataUrl")) {
                           try {
                               String qrCodeDataUrl = otpData.getString("qrCodeDataUrl");
                               bitmap = ImageUtil.stringToBitmap(qrCodeDataUrl);
                               if (bitmap != null) {
                                   // post queues the background change onto the view's UI thread,
                                   // because views must be changed on that thread.
                                   post(() -> {
                                       BitmapDrawable drawable = new BitmapDrawable(getResources(),
                                               bitmap);
                                       setBackground(drawable);
                                   });
                               }
                           } catch (JSONException e) {
                               e.printStackTrace();
                           }
                       }
                       // The recovery code is saved whether or not the QR bitmap decoded.
                       if (otpData.has("recoveryCode")) {
                           try {
                               Safe.saveRecoveryCode(otpData.getString("recoveryCode"));
                           } catch (JSONException e) {
                               e.printStackTrace();
                           }
                       }
                   } catch (JSONException e) {
                       e.printStackTrace();
                   }
                }
            }
        });

        setOnLongClickListener(v -> {
            if (bitmap != null) {
                showSaveImageDialog();
            }
            // Returning false leaves the long click unconsumed.
            return false;
        });
    }

    public final void showSaveImageDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(getContext().getString(R.string.save_qr_code_tips))
                .setPositiveButton(R.string.save, (dialog, which) -> saveImage())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public final void saveImage() {
        boolean hasPermission = true;
        final String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // When permission is missing, hasPermission stays false and the direct save below is
        // skipped.
        if (getContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            hasPermission = false;
            if (getContext() instanceof AuthActivity) {
                AuthActivity authActivity = (AuthActivity) getContext();
                // The bitmap is handed to the activity before the permission request is made.
                authActivity.setQrCodeBitmap(bitmap);
            }
            ((Activity)getContext()).requestPermissions(new String[] {permission},
                    101);
        }

        if (hasPermission) {
            ImageUtil.saveImage(getContext(), bitmap);
        }
    }
}
