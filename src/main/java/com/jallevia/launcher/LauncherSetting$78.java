package com.jallevia.launcher;

import android.app.Activity;
import android.content.DialogInterface;

import com.jallevia.launcher.setting.data.Prefs;

/**
 * Maps the chosen folder grid item to a row count; the column count is always 3.
 */
final class LauncherSetting$78 implements DialogInterface.OnClickListener {
    final LauncherSetting setting;
    final Activity activity;

    LauncherSetting$78(LauncherSetting launcherSetting, LauncherSetting activity) {
        this.setting = launcherSetting;
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        int grid_size = 3;
        // Item 0 and any index other than 1 or 2 fall back to a 3 x 3 grid.
        switch (i) {
            default:
                this.setting.mProfile.folderNumRows = 3;
                grid_size = 3;
                this.setting.mProfile.folderNumColumns = 3;
                break;
            case 1:
                this.setting.mProfile.folderNumRows = 4;
                grid_size = 4;
                this.setting.mProfile.folderNumColumns = 3;
                break;
            case 2:
                this.setting.mProfile.folderNumRows = 5;
                grid_size = 5;
                this.setting.mProfile.folderNumColumns = 3;
                break;
        }
        // The saved row size must match folderNumRows set above, or the stored grid and the
        // summary shown would disagree.
        Prefs.of(this.activity).putInt(grid_size, Prefs.fileName(this.activity), "pref_max_folder_grid_row_size");
        Prefs.of(this.activity).putInt(3, Prefs.fileName(this.activity), "pref_max_folder_grid_column_size");
        // The summary is built from mProfile, so it reflects the choice even before the stored
        // values are read back.
        this.setting.pref_max_folder_grid_size.setSummary(this.setting.mProfile.folderNumRows + " x " + this.setting.mProfile.folderNumColumns);
        dialogInterface.dismiss();
    }
}
