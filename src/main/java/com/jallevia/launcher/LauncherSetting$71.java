package com.jallevia.launcher;

import android.content.Context;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.model.x.launcher.R;
import com.jallevia.launcher.dialog.MaterialDialog;

/**
 * Opens the rate dialog when its preference is clicked; returns false so the preference's own
 * click handling still runs.
 */
final class LauncherSetting$71 implements Preference.OnPreferenceClickListener {
    final LauncherSetting launcherSetting;

    LauncherSetting$71(LauncherSetting launcherSetting) {
        this.launcherSetting = launcherSetting;
    }

    public final boolean onPreferenceClick(Preference preference) {
        WindowManager wm = (WindowManager) launcherSetting.getSystemService(Context.WINDOW_SERVICE);
        View contentView = launcherSetting.getLayoutInflater().inflate(R.layout.setting_rate_dialog, null);

        // The dialog is sized from the raw display width, so on a 1080-pixel-wide screen it
        // becomes 972 x 972.
        int width = wm.getDefaultDisplay().getWidth();
        RelativeLayout dialog = (RelativeLayout) contentView.findViewById(R.id.setting_rate_dialog);
        LinearLayout greenScope = (LinearLayout) contentView.findViewById(R.id.setting_rate_bottom);
        TextView txt1 = (TextView) contentView.findViewById(R.id.setting_rate_feedback);
        TextView txt2 = (TextView) contentView.findViewById(R.id.setting_rate_rate);
        ImageView cancel = (ImageView) contentView.findViewById(R.id.setting_rate_cancel);

        // square dialog at 90% of the screen width, bottom bar at 14% of its height
        ViewGroup.LayoutParams dialogParams = dialog.getLayoutParams();
        dialogParams.height = dialogParams.width = (int) (width * 0.9f);
        ViewGroup.LayoutParams greenLayouterScope = greenScope.getLayoutParams();
        // Taken from the already-set dialog height, so for 972 the bottom bar is 136 pixels.
        greenLayouterScope.height = (int) (dialogParams.height * 0.14f);
        MaterialDialog dialog1 = new MaterialDialog(launcherSetting);
        dialog1.setView(contentView);
        // The feedback, rate and cancel handlers all get the same dialog instance, so each can
        // close it.
        txt1.setOnClickListener(new LauncherSetting$72(this.launcherSetting, dialog1));
        txt2.setOnClickListener(new LauncherSetting$73(this.launcherSetting, dialog1));
        cancel.setOnClickListener(new LauncherSetting$74(dialog1));
        dialog1.show();

        // 去除背景色
        dialog1.removeBackground();
        return false;
    }
}
