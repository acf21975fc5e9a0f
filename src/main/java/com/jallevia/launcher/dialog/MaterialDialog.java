package com.jallevia.launcher.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Plain AlertDialog plus removeBackground; callers supply the whole content view with setView.
 */
public class MaterialDialog extends AlertDialog {
    public MaterialDialog(Context context) {
        super(context);
    }

    /** Makes the window's own background transparent, so only the dialog's view shows. */
    public void removeBackground() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
