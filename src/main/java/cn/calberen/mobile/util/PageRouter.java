/*
 * Static helpers that each build an Intent for one screen, attach that screen's extras and start
 * it. Some start the screen plainly; others use startActivityForResult, so the caller's
 * onActivityResult receives a request code. Each method does nothing when the activity is null.
 * The extra keys written here must match the keys the target screens read; for example,
 * WebActivity reads "web_type" as an int. Several targets share a request code: 104 for app login,
 * app detail, add app, device list and device detail; 106 for account security and account
 * deletion; 107 for both OTP export screens. A caller therefore cannot tell these screens apart by
 * the code alone.
 */
package cn.calberen.mobile.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.calberen.guard.activity.AuthActivity;
import cn.calberen.guard.activity.DeleteAccountActivity;
import cn.calberen.guard.data.DeviceData;
import cn.calberen.guard.flow.AuthFlow;
import cn.calberen.mobile.R;
import cn.calberen.mobile.bean.EnrolledFactor;
import cn.calberen.mobile.bean.ScanResult;
import cn.calberen.mobile.bean.VersionInfo;
import cn.calberen.mobile.database.AppEntity;
import cn.calberen.mobile.ui.MainActivity;
import cn.calberen.mobile.ui.app.AddAppActivity;
import cn.calberen.mobile.ui.app.AppDetailActivity;
import cn.calberen.mobile.ui.app.LoginAppActivity;
import cn.calberen.mobile.ui.otp.OtpExportQrCodeActivity;
import cn.calberen.mobile.ui.otp.OtpExportSelectActivity;
import cn.calberen.mobile.ui.otp.OtpExportTipActivity;
import cn.calberen.mobile.ui.otp.OtpHistoryActivity;
import cn.calberen.mobile.ui.otp.OtpImportTipActivity;
import cn.calberen.mobile.ui.scan.AppQRCodeConfirmActivity;
import cn.calberen.mobile.ui.setting.SettingActivity;
import cn.calberen.mobile.ui.setting.about.AboutUsActivity;
import cn.calberen.mobile.ui.setting.binding.AccountBindingActivity;
import cn.calberen.mobile.ui.setting.biological.BiologicalBindingActivity;
import cn.calberen.mobile.ui.setting.biological.BiologicalBindingDetailActivity;
import cn.calberen.mobile.ui.setting.device.DeviceActivity;
import cn.calberen.mobile.ui.setting.device.DeviceDetailActivity;
import cn.calberen.mobile.ui.setting.mfa.MFABindingActivity;
import cn.calberen.mobile.ui.setting.security.AccountSecurityActivity;
import cn.calberen.mobile.ui.web.WebActivity;
import cn.calberen.otp.InputKeyActivity;

import java.util.ArrayList;

public class PageRouter {

    public static void navigateMain(Activity activity, boolean showApp){
        if(activity == null){
            return;
        }
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity to the front,
        // finishes the activities above it, and delivers this intent through onNewIntent instead
        // of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // When showApp is false, no "show_app" extra is added at all, so the receiver sees the key
        // as missing rather than set to false.
        if(showApp){
            intent.putExtra("show_app", true);
        }
        activity.startActivity(intent);
    }

    public static void navigateAboutMe(Activity activity, VersionInfo data){
        if(activity == null){
            return;
        }
        Intent intent = new Intent(activity, AboutUsActivity.class);
        Bundle bundle = new Bundle();
        // The version info travels as a Parcelable under "version_info"; a null data is stored as
        // null.
        bundle.putParcelable("version_info", data);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    public static void navigateSetting(Activity activity, VersionInfo data){
        if(activity == null){
            return;
        }
        Intent intent = new Intent(activity, SettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("version_info", data);
        intent.putExtras(bundle);
        // Request code 105 lets the caller recognise the result coming back from the settings
        // screen.
        activity.startActivityForResult(intent, 105);
    }
    //扫码页
    public static void navigateScan(Activity activity, String random, String appName){
        if(activity == null){
            return;
        }
        Intent intent = new Intent(activity, AppQRCodeConfirmActivity.class);
        // random and appName are sent as two separate string extras to the confirmation screen.
        intent.putExtra("random", random);
        intent.putExtra("appName", appName);
        activity.startActivity(intent);
    }
    //应用登录
    public static void navigateSelectApp(Activity activity){
        if(activity == null){
            return;
        }
        activity.startActivityForResult(new Intent(activity, LoginAppActivity.class), 104);
    }

    public static void navigateAppDetail(Activity activity, AppEntity info){
        if(activity == null){
            return;
        }
        Intent detailIntent = new Intent(activity, AppDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("app_info", info);
        detailIntent.putExtras(bundle);
        activity.startActivityForResult(detailIntent, 104);
    }

    //网页
    public static void navigateWeb(Activity activity, int type){
        if(activity == null){
            return;
        }
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("web_type",type);
        activity.startActivity(intent);
    }

    //添加应用
    public static void navigateAddApp(Activity activity, ScanResult result){
        if(activity == null){
            return;
        }
        Intent intent = new Intent(activity, AddAppActivity.class);
        intent.putExtra("scan_info", result);
        activity.startActivityForResult(intent, 104);
    }
    //绑定账号
    public static void navigateAccountBinding(Activity activity){
        if(activity == null){
            return;
        }
        Intent accountIntent = new Intent(activity, AccountBindingActivity.class);
        activity.startActivity(accountIntent);
    }
    //账号安全
    public static void navigateAccountSecurity(Activity activity){
        if(activity == null){
            return;
        }
        Intent securityIntent = new Intent(activity, AccountSecurityActivity.class);
        activity.startActivityForResult(securityIntent, 106);
    }

    //设备管理
    public static void navigateDevice(Activity activity){
        if(activity == null){
            return;
        }
        Intent deviceIntent = new Intent(activity, DeviceActivity.class);
        activity.startActivityForResult(deviceIntent, 104);
    }
    //设备管理--设备详情
    public static void navigateDeviceDetail(Activity activity, DeviceData data){
        if(activity == null){
            return;
        }
        Intent detailIntent = new Intent(activity, DeviceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("device_data", data);
        detailIntent.putExtras(bundle);
        activity.startActivityForResult(detailIntent, 104);
    }

    //重置密码
    public static void navigateResetPassword(Activity activity){
        if(activity == null){
            return;
        }
        // A new AuthFlow gets the success layout; it is then sent as "auth_flow", with its
        // reset-password layout as "content_layout_id", and the result comes back under request
        // code 1024.
        AuthFlow flow = new AuthFlow();
        flow.setResetPasswordSuccessLayoutId(R.layout.a_success_rest_pass);
        Intent intent = new Intent(activity, AuthActivity.class);
        intent.putExtra("auth_flow",flow);
        intent.putExtra("content_layout_id", flow.getRestPasswordLayoutId());
        activity.startActivityForResult(intent, 1024);
    }

    //mfa绑定
    public static void navigateMfaBinding(Activity activity, ArrayList<EnrolledFactor> mfaData){
        if(activity == null){
            return;
        }
        Intent intent = new Intent(activity, MFABindingActivity.class);
        intent.putParcelableArrayListExtra("mfa_data", mfaData);
        activity.startActivity(intent);
    }

    /**
     * The caller supplies the target class, so one helper serves every detail screen that reads
     * "mfa_data"; results come back under request code 102.
     */
    public static void navigateMfaBindingDetail(Activity activity, Class<?> clazz, ArrayList<EnrolledFactor> mfaData){
        if(activity == null){
            return;
        }
        Intent detailIntent = new Intent(activity, clazz);
        detailIntent.putParcelableArrayListExtra("mfa_data", mfaData);
        activity.startActivityForResult(detailIntent, 102);
    }

    //生物识别
    public static void navigateBiologicalBinding(Activity activity){
        if(activity == null){
            return;
        }
        Intent biologicalIntent = new Intent(activity, BiologicalBindingActivity.class);
        activity.startActivity(biologicalIntent);
    }
    /**
     * The name is sent under the key "web_type" as a String, so the detail screen must read that
     * key as a string. The credential id and the user-handler bytes are sent alongside, and the
     * result comes back under request code 103.
     */
    public static void navigateBiologicalBindingDetail(Activity activity, String name, String mCredentialID,byte[] mUserHandler){
        if(activity == null){
            return;
        }
        Intent detailIntent = new Intent(activity, BiologicalBindingDetailActivity.class);
        detailIntent.putExtra("web_type", name);
        detailIntent.putExtra("credential_id", mCredentialID);
        detailIntent.putExtra("user_handler", mUserHandler);
        activity.startActivityForResult(detailIntent, 103);
    }
    //删除账号
    public static void navigateDeleteAccount(Activity activity){
        if(activity == null){
            return;
        }
        Intent deleteIntent = new Intent(activity, DeleteAccountActivity.class);
        activity.startActivityForResult(deleteIntent, 106);
    }

    //otp 输入秘钥页
    public static void navigateOtpInput(Activity activity){
        if(activity == null){
            return;
        }
        Intent inputIntent = new Intent(activity,InputKeyActivity.class);
        // Started for a result under request code 108, a code no other helper here uses.
        activity.startActivityForResult(inputIntent, 108);
    }
    //otp导入提示页
    public static void navigateOtpImportTip(Activity activity){
        if(activity == null){
            return;
        }
        Intent tipIntent = new Intent(activity,OtpImportTipActivity.class);
        activity.startActivity(tipIntent);
    }
    //otp导出提示页
    public static void navigateOtpExportTip(Activity activity){
        if(activity == null){
            return;
        }
        Intent exportTipIntent = new Intent(activity,OtpExportTipActivity.class);
        activity.startActivity(exportTipIntent);
    }
    //otp导出选择页
    public static void navigateOtpExportSelect(Activity activity){
        if(activity == null){
            return;
        }
        Intent exportSelectIntent = new Intent(activity,OtpExportSelectActivity.class);
        activity.startActivityForResult(exportSelectIntent, 107);
    }

    /**
     * The export payload is passed as one string under "otp_data", with the same request code as
     * the export selection screen.
     */
    public static void navigateOtpExportQrCode(Activity activity, String data){
        if(activity == null){
            return;
        }
        Intent exportQrIntent = new Intent(activity,OtpExportQrCodeActivity.class);
        exportQrIntent.putExtra("otp_data", data);
        activity.startActivityForResult(exportQrIntent, 107);
    }

    public static void navigateOtpHistory(Activity activity){
        if(activity == null){
            return;
        }
        Intent historyIntent = new Intent(activity,OtpHistoryActivity.class);
        // Plain start; no result is expected from the history screen.
        activity.startActivity(historyIntent);
    }
}
