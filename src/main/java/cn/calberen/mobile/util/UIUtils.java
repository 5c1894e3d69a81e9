/*
 * Static helpers for the app's screens: they build the rows of the version-update dialog, stop
 * long-press tooltips on bottom navigation items, decide whether to offer an update and show the
 * dialog, limit the optional prompt to once per 24 hours, find a fragment hosted by the navigation
 * host, and build a short rotation animation. checkVersion fills its dialog through
 * getVersionUpdateContent. It shares the "version_check_time" preference with canCheckVersion: the
 * decline button writes it and canCheckVersion reads it.
 */
package cn.calberen.mobile.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import cn.calberen.mobile.R;
import cn.calberen.mobile.base.dialog.CommonDialog;
import cn.calberen.mobile.base.network.HttpRequest;
import cn.calberen.mobile.bean.VersionInfo;
import cn.calberen.otp.ToastUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

public class UIUtils {

    /**
     * Log tag used by checkVersion.
     */
    public static final String TAG = "UIUtils";

    /**
     * 获取版本更新框显示内容
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public static List<View> getVersionUpdateContent(Context context, String versionDesc) {
        List<View> contentViews = new ArrayList<>();
        // A null or empty description gives an empty list, so the dialog shows no rows.
        if (TextUtils.isEmpty(versionDesc)) {
            return contentViews;
        }
        String[] descArray;
        // A full-width semicolon takes priority, and ASCII semicolons are then not split: "a；b;c"
        // gives the rows "a" and "b;c". split drops trailing empty pieces but keeps leading ones,
        // so ";a" gives an empty first row.
        if (versionDesc.contains("；")) {
            descArray = versionDesc.split("；");
        } else {
            descArray = versionDesc.split(";");
        }
        for (String desc : descArray) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);

            ImageView activeIcon = new ImageView(context);
            // A 22dp square icon, pinned to the top so it lines up with the first line of wrapped
            // text.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Utils.dip2px(context, 22), Utils.dip2px(context, 22));
            layoutParams.gravity = Gravity.TOP;
            activeIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            activeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_next));
            linearLayout.addView(activeIcon, layoutParams);

            TextView textView = new TextView(context);
            // Zero width with weight 1 gives the text all remaining width, so long entries wrap
            // instead of overflowing.
            LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            textView.setText(desc);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(context.getColor(R.color.product_name_color));
            // The dimension is already in pixels, so PX units stop it being scaled a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.px_16));
            linearLayout.addView(textView, textLayoutParams);

            contentViews.add(linearLayout);
        }
        return contentViews;
    }

    /**
     * 清除底部导航栏item长按显示的文本提示
     */
    public static void clearNavigationToast(BottomNavigationView bottomNavigationView, List<Integer> ids) {
        // Expects the first child to be the menu view and ids in menu order, with ids.get(i)
        // looked up inside item i. getChildAt returns null past the last item, so ids must not be
        // longer than the item count.
        ViewGroup menuView = (ViewGroup) bottomNavigationView.getChildAt(0);
        for (int index = 0; index < ids.size(); index++) {
            View iconView = menuView.getChildAt(index).findViewById(ids.get(index));
            if (null != iconView) {
                // Returning true consumes the long press, so the default label tooltip is not
                // shown.
                iconView.setOnLongClickListener(v -> true);
            }
        }
    }

    /**
     * 版本检测逻辑
     */
    public static void checkVersion(Activity context, VersionInfo versionInfo, boolean isCheckByUser) {
        if (null == versionInfo || TextUtils.isEmpty(versionInfo.getVersionCode())) {
            Log.d(TAG, "new version code is null");
            return;
        }
        // parseInt throws on a non-numeric code. With server "12" and installed 12 there is
        // nothing newer, and the toast appears only when the user started the check.
        if (Integer.parseInt(versionInfo.getVersionCode()) <= Utils.getVersionCode(context)) {
            if (isCheckByUser) {
                ToastUtils.show(context, context.getString(R.string.current_latest_version));
            }
            return;
        }
        if (TextUtils.isEmpty(versionInfo.getDownloadUrl())) {
            Log.e(TAG, "apk download url error");
            return;
        }
        // The forced dialog has no decline button, so it never records a check time.
        if (versionInfo.isForcedToUpgrade()) {
            new CommonDialog.Builder(context)
                    .setTitle(R.string.new_version)
                    .setContentView(getVersionUpdateContent(context, versionInfo.getVersionDesc()))
                    .setPositiveButton(R.string.update_version, view -> {
                        // The APK download needs mounted external storage; otherwise the user only
                        // gets a toast.
                        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            ToastUtils.show(context, context.getString(R.string.no_sdcard));
                        } else {
                            HttpRequest.getInstance().downloadApk(context, versionInfo.getDownloadUrl());
                        }
                    })
                    .show();
        } else {
            new CommonDialog.Builder(context)
                    .setTitle(R.string.new_version)
                    .setContentView(getVersionUpdateContent(context, versionInfo.getVersionDesc()))
                    .setNegativeButton(R.string.not_update, view -> {
                        // Stores the decline time, which makes canCheckVersion return false for
                        // the next 24 hours.
                        SharedPreferencesUtils.putLong(context, "version_check_time", System.currentTimeMillis());
                    })
                    .setPositiveButton(R.string.update_version, view -> {
                        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            ToastUtils.show(context, context.getString(R.string.no_sdcard));
                        } else {
                            HttpRequest.getInstance().downloadApk(context, versionInfo.getDownloadUrl());
                        }
                    })
                    .show();
        }
    }

    /**
     * 检测是否可以进行版本更新提醒
     * 24小时内只提醒一次
     */
    public static boolean canCheckVersion(Activity context) {
        long lastCheckTime = SharedPreferencesUtils.getLong(context, "version_check_time");
        long currentTime = System.currentTimeMillis();
        // 24*60*60*1000 is 86,400,000 ms. Declined at T, this returns false at T+23h and true from
        // T+24h.
        return (currentTime - lastCheckTime) >= 24 * 60 * 60 * 1000L;
    }

    /**
     * 根据类型和管理的fragment获取已创建的fragment
     */
    public static Fragment getFragment(FragmentActivity activity, Class<?> clazz) {
        List<Fragment> fragmentList = activity.getSupportFragmentManager().getFragments();
        if (fragmentList.size() > 0) {
            // Expects the activity's first fragment to be the NavHostFragment; any other type
            // makes this cast throw.
            NavHostFragment navHostFragment = (NavHostFragment) fragmentList.get(0);
            List<Fragment> navFragments = navHostFragment.getChildFragmentManager().getFragments();
            if (navFragments.size() > 0) {
                for (int index = 0; index < navFragments.size(); index++) {
                    Fragment fragment = navFragments.get(index);
                    // Matches when clazz equals or extends the fragment's class. Passing
                    // HomeFragment.class finds a HomeFragment, but passing Fragment.class matches
                    // nothing. The first match in list order is returned.
                    if (fragment.getClass().isAssignableFrom(clazz)) {
                        return fragment;
                    }
                }
            }
        }
        // Also reached when either fragment list is empty.
        return null;
    }

    /**
     * 获取旋转动画
     */
    public static RotateAnimation getRotateAnimation(int fromRotate, int toRotate) {
        // The pivot is the view's centre, at half its own width and height.
        RotateAnimation rotateAnimation = new RotateAnimation(fromRotate, toRotate, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(100);
        // Keeps the final angle after the 100 ms run, so 0 to 180 leaves the view flipped.
        rotateAnimation.setFillAfter(true);
        return rotateAnimation;
    }

}
