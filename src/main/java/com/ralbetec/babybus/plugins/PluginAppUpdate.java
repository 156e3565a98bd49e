/*
 * Wraps the auto-update SDK as a plugin with two entry points: an in-app update flow with an
 * optional busy dialog, and a silent check that hands a download URL to a listener. onCreate
 * stores the host activity in a static field that both entry points pass to the SDK, so it must
 * run before either is called. Package name, version name and version code live in shared static
 * fields exposed by the getters. selfUpdate refreshes them from the package manager, while
 * getUpdateInfo overwrites name and code with caller values, so the getters reflect whichever ran
 * last.
 */
package com.ralbetec.babybus.plugins;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.babybus.plugins.BBPlugin;
import com.babybus.utils.ToastUtil;
import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.baidu.autoupdatesdk.UICheckUpdateCallback;
import com.ralbetec.babybus.listeners.AppUpdateListener;

/**
 * 应用自动更新
 */

public class PluginAppUpdate extends BBPlugin {

    private static final String TAG = PluginAppUpdate.class.getSimpleName();
    private static ProgressDialog progressDialog;
    private static Activity currentActivity;

    /**
     * Defaults the getters return until selfUpdate or getUpdateInfo sets them; selfUpdate also
     * leaves them in place if the package lookup fails.
     */
    private static String packageName = "";
    private static String versionName = "1.0";
    private static int versionCode = 1;

    @Override
    public void onCreate() {
        // Every later SDK call and dialog uses this static activity, so it stays the last one
        // created.
        currentActivity = mActivity;
    }

    @Override
    protected void onResume() {
    }
    @Override
    protected void onPause() {
    }
    @Override
    public void onStop() {
    }
    @Override
    public void onDestory() {
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onFinish() {

    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    /**
     * 应用内自我更新
     *
     * @param platform             平台
     * @param needProgressDialog   是否弹出进度条
     */
    public static void selfUpdate(int platform, final boolean needProgressDialog) {
        try {
            packageName = currentActivity.getPackageName();
            PackageInfo packageInfo = currentActivity.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The fields keep their previous values here, and the update flow still continues
            // below.
            e.printStackTrace();
        }

        // 创建ProgressDialog对象
        progressDialog = new ProgressDialog(currentActivity);
        // The dialog is built even when it will not be shown, so the callback always has a
        // non-null instance; it is indeterminate because no progress value is ever fed to it.
        progressDialog.setIndeterminate(true);
        if (needProgressDialog) {
            progressDialog.show();
        }

        BDAutoUpdateSDK.uiUpdateAction(currentActivity, new UICheckUpdateCallback() {

            @SuppressWarnings("deprecation")
            @Override
            public void onCheckComplete() {
                // Dismisses and toasts only when the dialog was shown, matching the earlier check
                // of the same flag.
                if (needProgressDialog) {
                    progressDialog.dismiss();
                    ToastUtil.toastLong("检查更新完成");
                }
            }
        });
    }

    /**
     * 获取更新信息
     *
     * @param packageName
     *            App包名
     * @param versionCode
     *            版本号
     * @param appkey
     *            密钥
     * @param channel
     *            渠道
     * @param platform
     *            平台
     * @param appUpdateListener
     *            返回更新信息回调
     */
    public static void getUpdateInfo(String packageName, int versionCode,
                                     final String appkey, final String channel, final int platform,
                                     final AppUpdateListener appUpdateListener) {
        PluginAppUpdate.packageName = packageName;
        PluginAppUpdate.versionCode = versionCode;

        BDAutoUpdateSDK.cpUpdateCheck(currentActivity, new CPCheckUpdateCallback() {
            @Override
            public void onCheckUpdateCallback(AppUpdateInfo update,
                                              AppUpdateInfoForInstall infoForInstall) {
                // A null update means nothing newer was found, and the listener then receives an
                // empty string instead of a URL.
                if (update != null) {
                    appUpdateListener.onCheckComplete(update.getAppUrl());
                } else {
                    appUpdateListener.onCheckComplete("");
                }
            }
        });
    }

}
