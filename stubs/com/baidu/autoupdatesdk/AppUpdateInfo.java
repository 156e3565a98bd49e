// Update SDK replacement, see BDAutoUpdateSDK.
package com.baidu.autoupdatesdk;

public class AppUpdateInfo {
    private final String appUrl;

    AppUpdateInfo(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
