package com.jallevia.launcher;

import android.view.View;

import com.jallevia.launcher.dialog.MaterialDialog;

final class LauncherSetting$74 implements View.OnClickListener {
    final MaterialDialog dialog;

    LauncherSetting$74(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }
}
