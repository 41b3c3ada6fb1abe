package com.garvefen.mobirowinglite.app.widget.dialog;

import android.content.DialogInterface;

import com.blankj.utilcode.util.PermissionUtils;



public final class RationaleClickListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * This is stored as Object and cast back on click. It must be a PermissionUtils.OnRationaleListener.ShouldRequest that is
     * also a c, or onClick throws ClassCastException.
     */
    public final Object shouldRequest;

    public RationaleClickListener(int type, Object shouldRequest) {
        this.type = type;
        this.shouldRequest = shouldRequest;
    }

    // type 0 is the positive button, type 1 the negative one.
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                throw null;
            }
            ((PermissionUtils.OnRationaleListener.ShouldRequest) this.shouldRequest).again(false);
            return;
        }
        ((PermissionUtils.OnRationaleListener.ShouldRequest) this.shouldRequest).again(true);
    }
}
