/*
 * Runs the plug-in once as a host and game would, printing package name, version, toast and opened
 * URL instead of asserting them.
 */
package com.ralbetec.babybus.plugins;

import static com.ralbetec.babybus.plugins.PluginAppUpdate.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

// The start: the host's part and the game's calls, printed.
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() {
        // With null the system property keeps any earlier value; if bdupdate.latest was never set,
        // the stub's default of 0 offers no update.
        var activity = PluginAppUpdateTest.start(null);
        selfUpdate(0, true);
        // This is null unless the stub found an update and started its VIEW intent, hence the null
        // check below.
        var opened = Shadows.shadowOf(activity).getNextStartedActivity();
        System.out.println("selfUpdate: " + getPackageName() + " " + getVersionName() + " "
                + getVersionCode() + ", toast " + ShadowToast.getTextOfLatestToast()
                + ", opened " + (opened == null ? null : opened.getData()));
        getUpdateInfo("com.example.game", 3, "key", "channel", 0, url -> System.out.println(
                "getUpdateInfo: listener got \"" + url + "\", " + getPackageName() + " " + getVersionCode()));
    }
}
