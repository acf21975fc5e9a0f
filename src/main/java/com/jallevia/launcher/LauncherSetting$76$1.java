package com.jallevia.launcher;

import com.jallevia.launcher.setting.data.Prefs;

/**
 * Runs two seconds after LauncherSetting$76 has written "1" and writes "6" back to the same key.
 */
final class LauncherSetting$76$1 implements Runnable {
	final LauncherSetting$76 owner;

    LauncherSetting$76$1(LauncherSetting$76 launcherSetting$76) {
        this.owner = launcherSetting$76;
    }

    public void run() {
        LauncherSetting launcherSetting = owner.setting;
        // Uses the same key as the outer runnable, so the later write wins.
        Prefs.of(launcherSetting).putString(Prefs.fileName(launcherSetting), "pref_key_folder_preview_background", "6");
    }
}
