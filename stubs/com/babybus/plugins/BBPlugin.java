// Stand-in for the host app's plug-in framework (com.babybus).
package com.babybus.plugins;

import android.app.Activity;
import android.content.Intent;

public abstract class BBPlugin {
    public Activity mActivity;

    public abstract void onCreate();
    protected abstract void onResume();
    protected abstract void onPause();
    public abstract void onStop();
    public abstract void onDestory();
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
    public abstract void onFinish();
}
