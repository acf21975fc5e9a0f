package com.jallevia.launcher;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.SeekBar;

import com.jallevia.launcher.setting.data.Prefs;
import com.model.x.launcher.R;

public class LauncherSetting extends PreferenceActivity {
    final DeviceProfile mProfile = new DeviceProfile();
    Preference pref_max_folder_grid_size;
    int mDesktopIconSize;
    int mIconPart = 8;

    static class DeviceProfile {
        int folderNumRows;
        int folderNumColumns;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.setting);
        SharedPreferences prefs = getSharedPreferences(Prefs.fileName(this), MODE_PRIVATE);
        mProfile.folderNumRows = prefs.getInt("pref_max_folder_grid_row_size", 3);
        mProfile.folderNumColumns = prefs.getInt("pref_max_folder_grid_column_size", 3);
        mDesktopIconSize = prefs.getInt("pref_desktop_icon_size", 48);
        pref_max_folder_grid_size = findPreference("pref_max_folder_grid_size");
        pref_max_folder_grid_size.setSummary(mProfile.folderNumRows + " x " + mProfile.folderNumColumns);
        pref_max_folder_grid_size.setOnPreferenceClickListener(preference -> {
            new AlertDialog.Builder(this).setSingleChoiceItems(R.array.folder_grid_sizes,
                    mProfile.folderNumRows - 3, new LauncherSetting$78(this, this)).show();
            return true;
        });
        findPreference("pref_desktop_icon_size").setOnPreferenceClickListener(preference -> {
            SeekBar bar = new SeekBar(this);
            bar.setMax(100);
            bar.setProgress(mDesktopIconSize);
            bar.setOnSeekBarChangeListener(new LauncherSetting$81(this));
            new AlertDialog.Builder(this).setView(bar).setPositiveButton(android.R.string.ok, (dialog, which) ->
                    Prefs.of(this).putInt(mDesktopIconSize, Prefs.fileName(this), "pref_desktop_icon_size")).show();
            return true;
        });
        findPreference("pref_key_folder_preview_background").setOnPreferenceClickListener(preference -> {
            new LauncherSetting$76(this).run();
            return true;
        });
        findPreference("pref_badge_apps").setOnPreferenceClickListener(new LauncherSetting$98(this));
        findPreference("pref_rate").setOnPreferenceClickListener(new LauncherSetting$71(this));
    }
}
