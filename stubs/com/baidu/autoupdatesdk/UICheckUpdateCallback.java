// Update SDK replacement, see BDAutoUpdateSDK.
package com.baidu.autoupdatesdk;

public interface UICheckUpdateCallback {
    void onCheckComplete();
}
