// Update SDK replacement; its server is the system property
// bdupdate.latest = "<versionCode> <downloadUrl>".
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class BDAutoUpdateSDK {
    /**
     * Answers at once from a system property, whereas Baidu's real SDK queries its update server
     * over the network.
     */
    public static void cpUpdateCheck(Context context, CPCheckUpdateCallback callback) {
        callback.onCheckUpdateCallback(check(context), null);
    }

    public static void uiUpdateAction(Context context, UICheckUpdateCallback callback) {
        AppUpdateInfo update = check(context);
        if (update != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getAppUrl())));
        }
        callback.onCheckComplete();
    }

    private static AppUpdateInfo check(Context context) {
        String[] offer = System.getProperty("bdupdate.latest", "0").split(" ", 2);
        try {
            int installed = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
            return Integer.parseInt(offer[0]) > installed ? new AppUpdateInfo(offer[1]) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
