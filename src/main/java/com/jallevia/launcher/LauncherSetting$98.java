package com.jallevia.launcher;

import android.content.Intent;
import android.preference.Preference;

import com.jallevia.launcher.notificationbadge.DefaultBadgeAppsActivity;

final class LauncherSetting$98 implements Preference.OnPreferenceClickListener {

    final LauncherSetting launcherSetting;

    LauncherSetting$98(LauncherSetting launcherSetting) {
        this.launcherSetting = launcherSetting;
    }

    /**
     * Opens the badge app list; returns false so the preference's default click handling still
     * runs.
     */
    public final boolean onPreferenceClick(Preference preference) {
        this.launcherSetting.startActivity(new Intent(this.launcherSetting, DefaultBadgeAppsActivity.class));
        return false;
    }
}
