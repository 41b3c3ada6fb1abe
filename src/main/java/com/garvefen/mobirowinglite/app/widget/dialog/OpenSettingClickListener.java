/*
 * Dialog button listener shared as two constants. Type 0 (POSITIVE) opens the app's details
 * settings screen and type 1 (NEGATIVE) does nothing. The dialog's own button handling closes it
 * either way.
 */
package com.garvefen.mobirowinglite.app.widget.dialog;

import android.content.DialogInterface;

import com.blankj.utilcode.util.PermissionUtils;

public final class OpenSettingClickListener implements DialogInterface.OnClickListener {
    public static final OpenSettingClickListener POSITIVE = new OpenSettingClickListener(0);
    public static final OpenSettingClickListener NEGATIVE = new OpenSettingClickListener(1);
    public final int type;

    public OpenSettingClickListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                // Any other type ends here with a NullPointerException, since throwing null throws
                // that exception.
                throw null;
            }
            return;
        }
        PermissionUtils.launchAppDetailsSettings();
    }
}
