package com.jallevia.launcher;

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
        n3.b_2.D(launcherSetting).A(n3.b_2.g(launcherSetting), "pref_key_folder_preview_background", "6");
    }
}
