/*
 * Robolectric tests that drive LauncherSetting through preference clicks and check the dialogs,
 * started intents and stored values. Each check reads the same preferences file the app writes, so
 * values put there before the first click are what onCreate loads. click() builds the activity
 * once per test, clicks a preference and returns the latest shown dialog.
 */
package com.jallevia.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.widget.*;

import com.jallevia.launcher.notificationbadge.DefaultBadgeAppsActivity;
import com.model.x.launcher.R;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherSettingTest {
    /**
     * Must match Prefs.fileName for the app package these tests run under.
     */
    final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("com.model.x.launcher_preferences", Context.MODE_PRIVATE);
    LauncherSetting activity;

    Dialog click(String key) {
        // Built lazily, so a test can write preferences first and have onCreate read them.
        if (activity == null) activity = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        activity.findPreference(key).performClick(activity.getPreferenceScreen());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startShowsTheStoredFolderGrid() {
        prefs.edit().putInt("pref_max_folder_grid_row_size", 5).commit();
        // Clicking the rate entry only serves to start the activity; the summary comes from the
        // stored 5 rows and the default 3 columns.
        click("pref_rate");
        assertEquals("5 x 3", activity.pref_max_folder_grid_size.getSummary());
    }

    @Test
    public void rateDialogIsSizedFromTheDisplayAndEachControlClosesIt() {
        int[] controls = {R.id.setting_rate_rate, R.id.setting_rate_feedback, R.id.setting_rate_cancel};
        // Indexed like controls; cancel starts nothing, hence null.
        String[] started = {"market://details?id=com.model.x.launcher", "mailto:", null};
        for (int i = 0; i < 3; i++) {
            Dialog dialog = click("pref_rate");
            // Sizes as traced in RateDialogListener for a 320-pixel-wide display.
            assertEquals(288, dialog.findViewById(R.id.setting_rate_dialog).getLayoutParams().height);
            assertEquals(40, dialog.findViewById(R.id.setting_rate_bottom).getLayoutParams().height);
            dialog.findViewById(controls[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(started[i], intent == null ? null : intent.getDataString());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void choosingAFolderGridStoresItAndShowsIt() {
        // Item 1 maps to 4 rows with the fixed 3 columns.
        shadowOf((AlertDialog) click("pref_max_folder_grid_size")).clickOnItem(1);
        assertEquals(4, prefs.getInt("pref_max_folder_grid_row_size", 0));
        assertEquals(3, prefs.getInt("pref_max_folder_grid_column_size", 0));
        assertEquals("4 x 3", activity.pref_max_folder_grid_size.getSummary());
    }

    @Test
    public void iconSizeSnapsToStepsCappedByTheDesktopGridAndOkStoresIt() {
        AlertDialog dialog = (AlertDialog) click("pref_desktop_icon_size");
        SeekBar bar = (SeekBar) shadowOf(dialog).getView();
        // With the default 5-row grid, 40 is 3 steps of 12 with 4 over, below the half step of 6,
        // so it snaps to 36.
        bar.setProgress(40);
        assertEquals(36, bar.getProgress());
        // A 6 x 5 grid has rows exceeding columns by 1, capping the bar at 5 steps: 99 would round
        // to 8 steps but is held at 5 × 12 = 60.
        prefs.edit().putInt("pref_desktop_grid_row_size", 6).putInt("pref_desktop_grid_column_size", 5).commit();
        bar.setProgress(99);
        assertEquals(60, bar.getProgress());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs queued main-thread work so the OK handler has written the value before it is read.
        idleMainLooper();
        assertEquals(60, prefs.getInt("pref_desktop_icon_size", 0));
    }

    @Test
    public void previewBackgroundIsSetAndSwitchedBackTwoSecondsLater() {
        click("pref_key_folder_preview_background");
        assertEquals("1", prefs.getString("pref_key_folder_preview_background", null));
        // Advances the main looper clock by the 2000 ms delay so the reset task runs.
        idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("6", prefs.getString("pref_key_folder_preview_background", null));
    }

    @Test
    public void badgeAppsListsLaunchableAppsAndStoresTheTickedOnes() {
        click("pref_badge_apps");
        ResolveInfo maps = new ResolveInfo();
        maps.nonLocalizedLabel = "Maps";
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "Maps";
        // Registered after the click but before DefaultBadgeAppsActivity is built, because that
        // activity queries launcher activities in onCreate.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), maps);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DefaultBadgeAppsActivity.class.getName(), intent.getComponent().getClassName());
        ListView list = Robolectric.buildActivity(DefaultBadgeAppsActivity.class, intent).setup().get().getListView();
        assertEquals("Maps", list.getItemAtPosition(0).toString());
        // In multiple-choice mode the click ticks row 0 and then reaches onListItemClick, which
        // stores the ticked package.
        list.performItemClick(null, 0, 0);
        assertEquals(Set.of("Maps"), prefs.getStringSet("pref_badge_apps", null));
    }
}
