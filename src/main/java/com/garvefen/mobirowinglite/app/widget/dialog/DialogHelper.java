package com.garvefen.mobirowinglite.app.widget.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.garvefen.base.R;
import com.blankj.utilcode.util.PermissionUtils;

import com.blankj.utilcode.util.ActivityUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton that shows permission-related alert dialogs.
 */
public final class DialogHelper {
    public static final DialogHelper INSTANCE = new DialogHelper();

    private DialogHelper() {
    }

    /**
     * The dialog is not cancelable, so back and outside touch do nothing; only OK or Cancel closes
     * it. OK uses OpenSettingClickListener.POSITIVE and Cancel uses NEGATIVE.
     */
    public final void showOpenAppSettingDialog(String tips) {
        Intrinsics.checkNotNullParameter(tips, "tips");
        Activity topActivity = ActivityUtils.getTopActivity();
        // With no Activity available, nothing is shown and no listener runs.
        if (topActivity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(topActivity, R.style.BDAlertDialog);
            builder.setTitle("提示");
            builder.setMessage(tips);
            builder.setPositiveButton(android.R.string.ok, OpenSettingClickListener.POSITIVE);
            builder.setNegativeButton(android.R.string.cancel, OpenSettingClickListener.NEGATIVE);
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    /**
     * OK and Cancel each wrap shouldRequest in a RationaleClickListener, as type 0 and type 1. The
     * dialog ignores back and outside touch.
     */
    public final void showRationaleDialog(String tips, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        Intrinsics.checkNotNullParameter(tips, "tips");
        Intrinsics.checkNotNullParameter(shouldRequest, "shouldRequest");
        Activity topActivity = ActivityUtils.getTopActivity();
        // With no Activity, nothing is shown and shouldRequest is never called.
        if (topActivity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(topActivity, R.style.BDAlertDialog);
            builder.setTitle("提示");
            builder.setMessage(tips);
            builder.setPositiveButton(android.R.string.ok, new RationaleClickListener(0, shouldRequest));
            builder.setNegativeButton(android.R.string.cancel, new RationaleClickListener(1, shouldRequest));
            builder.setCancelable(false);
            builder.create().show();
        }
    }
}
