package com.jallevia.launcher;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.model.x.launcher.R;
import com.jallevia.launcher.dialog.MaterialDialog;

/** Feedback: a mail with the app's name as subject; closes the rate dialog. */
final class LauncherSetting$72 implements View.OnClickListener {
    final LauncherSetting launcherSetting;
    final MaterialDialog dialog;

    LauncherSetting$72(LauncherSetting launcherSetting, MaterialDialog dialog) {
        this.launcherSetting = launcherSetting;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, launcherSetting.getString(R.string.app_name));
        launcherSetting.startActivity(intent);
        dialog.dismiss();
    }
}
