/*
 * Robolectric tests drive PluginAppUpdate's static calls against the update SDK stub, whose offer
 * each test sets through the bdupdate.latest system property before building a fresh plug-in. They
 * check that selfUpdate shows a dialog and toast only when asked, that the dialog uses the newest
 * activity, and that getUpdateInfo hands the listener the URL or an empty string.
 */
package com.ralbetec.babybus.plugins;

import static com.ralbetec.babybus.plugins.PluginAppUpdate.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContextWrapper;

import com.babybus.utils.ToastUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PluginAppUpdateTest {
    static final String URL = "https://example.invalid/app-2.apk";

    // The host's part (latest: null or the offer); the app's versionCode is 0.
    static Activity start(String latest) {
        if (latest != null) {
            System.setProperty("bdupdate.latest", latest);
        }
        Activity activity = Robolectric.setupActivity(Activity.class);
        // ToastUtil.toastLong passes this static context straight to Toast.makeText, so it must
        // point at a live activity before any toast.
        ToastUtil.context = activity;
        PluginAppUpdate plugin = new PluginAppUpdate();
        plugin.mActivity = activity;
        plugin.onCreate();
        return activity;
    }

    @Test
    public void selfUpdateChecksWithOrWithoutTheDialog() {
        // The offered versionCode 2 is above the installed 0, so the stub finds an update.
        Activity activity = start("2 " + URL);
        selfUpdate(0, false);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());

        selfUpdate(0, true);
        assertEquals(activity.getPackageName(), getPackageName());
        assertEquals(0, getVersionCode());
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The stub calls back synchronously, so by the time selfUpdate returns the indeterminate
        // dialog is expected to be closed already.
        assertTrue(dialog.isIndeterminate() && !dialog.isShowing());
        assertEquals("检查更新完成", ShadowToast.getTextOfLatestToast());
        assertEquals(URL, Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void selfUpdateShowsItsDialogOnTheCurrentActivity() {
        start(null);
        selfUpdate(0, true);
        // A second start builds a new plug-in, and the dialog must be created on this newer
        // activity, not the first one.
        Activity second = start(null);
        selfUpdate(0, true);
        assertSame(second, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void getUpdateInfoGivesTheUrlOrEmpty() {
        String[] got = new String[1];
        start("2 " + URL);
        // Afterwards getPackageName and getVersionCode report the game's values passed here, not
        // the host app's.
        getUpdateInfo("com.example.game", 7, "key", "channel", 0, url -> got[0] = url);
        assertEquals(URL, got[0]);
        assertEquals("com.example.game", getPackageName());
        assertEquals(7, getVersionCode());

        // An offer of 0 is not above versionCode 0, so no update is found and the listener
        // receives "".
        start("0 " + URL);
        getUpdateInfo("com.example.game", 7, "key", "channel", 0, url -> got[0] = url);
        assertEquals("", got[0]);
    }
}
