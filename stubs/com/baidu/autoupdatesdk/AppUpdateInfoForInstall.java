// Update SDK replacement, see BDAutoUpdateSDK.
package com.baidu.autoupdatesdk;

public class AppUpdateInfoForInstall {
}
