/*
 * Builds the launcher's settings screen from R.xml.setting and wires click handlers that read and
 * write keys in the app's default SharedPreferences file through Prefs. onCreate loads the stored
 * folder grid and desktop icon size into fields. The dialog listeners then edit those fields and
 * write them back, so the activity instance is the state they share. The folder grid and icon size
 * entries open AlertDialogs. The rate entry opens a MaterialDialog whose three controls each close
 * it. The preview entry writes one value and schedules a second write two seconds later, and badge
 * apps starts DefaultBadgeAppsActivity.
 */
package com.jallevia.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jallevia.launcher.dialog.MaterialDialog;
import com.jallevia.launcher.notificationbadge.DefaultBadgeAppsActivity;
import com.jallevia.launcher.setting.data.Prefs;
import com.jallevia.launcher.setting.data.SettingData;
import com.model.x.launcher.R;

public class LauncherSetting extends PreferenceActivity {
    /**
     * Folder grid shown in the summary; loaded in onCreate and overwritten by FolderGridListener.
     */
    final DeviceProfile mProfile = new DeviceProfile();
    Preference pref_max_folder_grid_size;
    /**
     * Icon size as last snapped by IconSizeListener, from 0 to 100; only the OK button of the
     * icon-size dialog writes it to preferences.
     */
    int mDesktopIconSize;
    /**
     * Number of steps the seekbar range is cut into: with a max of 100, each step is 100 / 8 = 12.
     */
    int mIconPart = 8;

    static class DeviceProfile {
        int folderNumRows;
        int folderNumColumns;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.setting);
        SharedPreferences prefs = getSharedPreferences(Prefs.fileName(this), MODE_PRIVATE);
        // Missing keys fall back to a 3 x 3 folder grid and an icon size of 48.
        mProfile.folderNumRows = prefs.getInt("pref_max_folder_grid_row_size", 3);
        mProfile.folderNumColumns = prefs.getInt("pref_max_folder_grid_column_size", 3);
        mDesktopIconSize = prefs.getInt("pref_desktop_icon_size", 48);
        pref_max_folder_grid_size = findPreference("pref_max_folder_grid_size");
        pref_max_folder_grid_size.setSummary(mProfile.folderNumRows + " x " + mProfile.folderNumColumns);
        pref_max_folder_grid_size.setOnPreferenceClickListener(preference -> {
            // The checked item is rows minus 3, so 3, 4 and 5 rows map to items 0, 1 and 2.
            new AlertDialog.Builder(this).setSingleChoiceItems(R.array.folder_grid_sizes,
                    mProfile.folderNumRows - 3, new FolderGridListener(this, this)).show();
            return true;
        });
        findPreference("pref_desktop_icon_size").setOnPreferenceClickListener(preference -> {
            SeekBar bar = new SeekBar(this);
            bar.setMax(100);
            // The progress is set before the listener is attached, so opening the dialog does not
            // trigger snapping.
            bar.setProgress(mDesktopIconSize);
            bar.setOnSeekBarChangeListener(new IconSizeListener(this));
            // Only OK stores the size; closing the dialog any other way leaves the stored value as
            // it was, while mDesktopIconSize keeps the snapped value for the next opening.
            new AlertDialog.Builder(this).setView(bar).setPositiveButton(android.R.string.ok, (dialog, which) ->
                    Prefs.of(this).putInt(mDesktopIconSize, Prefs.fileName(this), "pref_desktop_icon_size")).show();
            return true;
        });
        findPreference("pref_key_folder_preview_background").setOnPreferenceClickListener(preference -> {
            // run() is called directly rather than posted, so "1" is written during the click
            // itself.
            new PreviewBackgroundTask(this).run();
            return true;
        });
        findPreference("pref_badge_apps").setOnPreferenceClickListener(new BadgeAppsListener(this));
        findPreference("pref_rate").setOnPreferenceClickListener(new RateDialogListener(this));
    }

    /**
     * Opens the rate dialog, sizing its views from the display width before showing it.
     */
    static final class RateDialogListener implements Preference.OnPreferenceClickListener {
        final LauncherSetting launcherSetting;

        RateDialogListener(LauncherSetting launcherSetting) {
            this.launcherSetting = launcherSetting;
        }

        public final boolean onPreferenceClick(Preference preference) {
            WindowManager wm = (WindowManager) launcherSetting.getSystemService(Context.WINDOW_SERVICE);
            View contentView = launcherSetting.getLayoutInflater().inflate(R.layout.setting_rate_dialog, null);

            int width = wm.getDefaultDisplay().getWidth();
            RelativeLayout dialog = (RelativeLayout) contentView.findViewById(R.id.setting_rate_dialog);
            LinearLayout bottomBar = (LinearLayout) contentView.findViewById(R.id.setting_rate_bottom);
            TextView feedback = (TextView) contentView.findViewById(R.id.setting_rate_feedback);
            TextView rate = (TextView) contentView.findViewById(R.id.setting_rate_rate);
            ImageView cancel = (ImageView) contentView.findViewById(R.id.setting_rate_cancel);

            // square dialog at 90% of the screen width, bottom bar at 14% of its height
            ViewGroup.LayoutParams dialogParams = dialog.getLayoutParams();
            // For a 320-pixel-wide display: 320 × 0.9 = 288 for both sides, and 288 × 0.14 =
            // 40.32, cut to 40.
            dialogParams.height = dialogParams.width = (int) (width * 0.9f);
            ViewGroup.LayoutParams bottomParams = bottomBar.getLayoutParams();
            bottomParams.height = (int) (dialogParams.height * 0.14f);
            MaterialDialog materialDialog = new MaterialDialog(launcherSetting);
            materialDialog.setView(contentView);
            // Each control gets the same dialog instance so it can dismiss it after acting.
            feedback.setOnClickListener(new FeedbackListener(this.launcherSetting, materialDialog));
            rate.setOnClickListener(new RateListener(this.launcherSetting, materialDialog));
            cancel.setOnClickListener(new CancelListener(materialDialog));
            materialDialog.show();

            // 去除背景色
            materialDialog.removeBackground();
            return false;
        }
    }

    /** Feedback: a mail with the app's name as subject; closes the rate dialog. */
    static final class FeedbackListener implements View.OnClickListener {
        final LauncherSetting launcherSetting;
        final MaterialDialog dialog;

        FeedbackListener(LauncherSetting launcherSetting, MaterialDialog dialog) {
            this.launcherSetting = launcherSetting;
            this.dialog = dialog;
        }

        public final void onClick(View view) {
            // The mailto: URI carries no recipient; only the subject is filled in.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, launcherSetting.getString(R.string.app_name));
            launcherSetting.startActivity(intent);
            dialog.dismiss();
        }
    }

    /** Rate: the app's market page; closes the rate dialog. */
    static final class RateListener implements View.OnClickListener {
        final LauncherSetting launcherSetting;
        final MaterialDialog dialog;

        RateListener(LauncherSetting launcherSetting, MaterialDialog dialog) {
            this.launcherSetting = launcherSetting;
            this.dialog = dialog;
        }

        public final void onClick(View view) {
            // The package name makes the market link point at this app's own listing.
            launcherSetting.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + launcherSetting.getPackageName())));
            dialog.dismiss();
        }
    }

    /**
     * Closes the rate dialog without starting anything.
     */
    static final class CancelListener implements View.OnClickListener {
        final MaterialDialog dialog;

        CancelListener(MaterialDialog dialog) {
            this.dialog = dialog;
        }

        public final void onClick(View view) {
            dialog.dismiss();
        }
    }

    /**
     * Writes "1" to the folder preview background key, then schedules PreviewBackgroundResetTask to write it
     * back.
     */
    static final class PreviewBackgroundTask implements Runnable {

        final LauncherSetting setting;
        PreviewBackgroundTask(LauncherSetting launcherSetting) {
            this.setting = launcherSetting;
        }

        public void run() {
            LauncherSetting launcherSetting = setting;

            // The value is stored as a string, not an int.
            Prefs.of(launcherSetting).putString(Prefs.fileName(launcherSetting), "pref_key_folder_preview_background", "1");
            // switch the value back after two seconds
            launcherSetting.getWindow().getDecorView().postDelayed(new PreviewBackgroundResetTask(this), 2000L);
        }
    }

    /**
     * Runs two seconds after PreviewBackgroundTask has written "1" and writes "6" back to the same key.
     */
    static final class PreviewBackgroundResetTask implements Runnable {
    	/**
    	 * Held only to reach the activity through its setting field.
    	 */
    	final PreviewBackgroundTask owner;

        PreviewBackgroundResetTask(PreviewBackgroundTask task) {
            this.owner = task;
        }

        public void run() {
            LauncherSetting launcherSetting = owner.setting;
            Prefs.of(launcherSetting).putString(Prefs.fileName(launcherSetting), "pref_key_folder_preview_background", "6");
        }
    }

    /**
     * Applies the picked folder grid: it updates mProfile, stores rows and columns, refreshes the
     * summary and closes the dialog.
     */
    static final class FolderGridListener implements DialogInterface.OnClickListener {
        final LauncherSetting setting;
        final Activity activity;

        /**
         * onCreate passes the same activity for both parameters; setting is used for its fields,
         * activity as the Context for Prefs.
         */
        FolderGridListener(LauncherSetting launcherSetting, LauncherSetting activity) {
            this.setting = launcherSetting;
            this.activity = activity;
        }

        public final void onClick(DialogInterface dialogInterface, int which) {
            int grid_size = 3;
            switch (which) {
                // Item 0, and any index other than 1 or 2, gives 3 rows; columns are 3 for every
                // choice.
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
            // Rows are stored from grid_size, which equals folderNumRows in every branch; the
            // column count is always written as 3.
            Prefs.of(this.activity).putInt(grid_size, Prefs.fileName(this.activity), "pref_max_folder_grid_row_size");
            Prefs.of(this.activity).putInt(3, Prefs.fileName(this.activity), "pref_max_folder_grid_column_size");
            // Uses the same rows x columns format as onCreate, so item 1 gives "4 x 3".
            this.setting.pref_max_folder_grid_size.setSummary(this.setting.mProfile.folderNumRows + " x " + this.setting.mProfile.folderNumColumns);
            dialogInterface.dismiss();
        }
    }

    /**
     * Snaps the desktop icon-size seekbar to whole steps of max / mIconPart, with a top step that
     * depends on the desktop grid.
     */
    static final class IconSizeListener implements SeekBar.OnSeekBarChangeListener {
        final LauncherSetting setting;

        IconSizeListener(LauncherSetting launcherSetting) {
            this.setting = launcherSetting;
        }

        public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
            // setProgress at the end calls back into this method with the snapped value; because
            // mDesktopIconSize is set first, this check stops that call from snapping again.
            if(setting.mDesktopIconSize==progress)
    			return;

        	int ProgressPart=setting.mIconPart;
            int delta=(seekbar.getMax()/ProgressPart); //get the max,part
            int barProgress=seekbar.getProgress();
            // Splits the position into whole steps and a remainder: 40 gives 3 steps with 4 left
            // over.
            int iRound=(barProgress%delta);        
            int iNewProgress=(barProgress/delta);

            // round to the nearest step
            int half = delta/ 2 ;
            // With delta 12, half is 6, and a remainder of 6 or more moves up a step: 40 stays at
            // 3 steps, while 95 (7 steps, 11 over) becomes 8.
            if (iRound >= half){
    			iNewProgress += 1;
    		}

            // Grids of up to 5 rows allow all 8 steps. Taller grids allow 8 when rows exceed
            // columns by 2 or more, 5 when by exactly 1, and 4 otherwise, so a 6 x 5 grid caps at
            // 5.
            int rows = SettingData.getDesktopGridRow(setting.getApplicationContext());
           	int maxStep =8;
            if(rows>5){
           		int rowsMinusColumns=(rows-SettingData.getDesktopGridColumn(setting.getApplicationContext()));        	
            	maxStep=(rowsMinusColumns<2)?((rowsMinusColumns==1)?5:4):8;
            }

        	if(iNewProgress>maxStep)
    			iNewProgress=maxStep;

            // Step 0 gives 0. A value above max - half, such as 8 × 12 = 96 > 94, is pushed to the
            // full 100, so the bar reaches its end although 100 is not a multiple of 12.
            int iRealProgress=iNewProgress*delta;
    		if(iRealProgress <= half){
    			iRealProgress =0;
    		}else if (iRealProgress > seekbar.getMax()-half){
    			iRealProgress = seekbar.getMax();//to the end
    		}

            this.setting.mDesktopIconSize = iRealProgress;
            seekbar.setProgress(this.setting.mDesktopIconSize);
        }


        public void onStartTrackingTouch(SeekBar seekbar) {
        }

        public void onStopTrackingTouch(SeekBar seekbar) {
        }
    }

    /**
     * Starts the badge app picker; it holds no state beyond the activity.
     */
    static final class BadgeAppsListener implements Preference.OnPreferenceClickListener {

        final LauncherSetting launcherSetting;

        BadgeAppsListener(LauncherSetting launcherSetting) {
            this.launcherSetting = launcherSetting;
        }

        public final boolean onPreferenceClick(Preference preference) {
            this.launcherSetting.startActivity(new Intent(this.launcherSetting, DefaultBadgeAppsActivity.class));
            return false;
        }
    }
}
