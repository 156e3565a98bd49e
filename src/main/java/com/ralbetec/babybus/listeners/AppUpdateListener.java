/*
 * Callback through which an update check hands back the download URL.
 */
package com.ralbetec.babybus.listeners;

public interface AppUpdateListener {
    /** @param appUrl 新版本下载地址，没有更新时为 "" */
    void onCheckComplete(String appUrl);
}
