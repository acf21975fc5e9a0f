package com.jallevia.launcher;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jallevia.launcher.dialog.MaterialDialog;

/** Rate: the app's market page; closes the rate dialog. */
final class LauncherSetting$73 implements View.OnClickListener {
    final LauncherSetting launcherSetting;
    final MaterialDialog dialog;

    LauncherSetting$73(LauncherSetting launcherSetting, MaterialDialog dialog) {
        this.launcherSetting = launcherSetting;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        launcherSetting.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + launcherSetting.getPackageName())));
        dialog.dismiss();
    }
}
