// Update SDK replacement, see BDAutoUpdateSDK.
package com.baidu.autoupdatesdk;

public interface CPCheckUpdateCallback {
    void onCheckUpdateCallback(AppUpdateInfo update, AppUpdateInfoForInstall infoForInstall);
}
