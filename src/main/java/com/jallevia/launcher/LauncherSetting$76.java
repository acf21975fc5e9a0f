package com.jallevia.launcher;

import com.jallevia.launcher.setting.data.Prefs;

/**
 * Writes "1" to the folder preview background key, then schedules LauncherSetting$76$1 to write it
 * back.
 */
final class LauncherSetting$76 implements Runnable {

    final LauncherSetting setting;
    LauncherSetting$76(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    public void run() {
        LauncherSetting launcherSetting = setting;

        Prefs.of(launcherSetting).putString(Prefs.fileName(launcherSetting), "pref_key_folder_preview_background", "1");
        // switch the value back after two seconds
        launcherSetting.getWindow().getDecorView().postDelayed(new LauncherSetting$76$1(this), 2000L);
    }
}
