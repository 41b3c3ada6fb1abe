package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for Kongzue DialogV3 (com.kongzue.dialog, not served by any registry here): a dialog
 * that shows a layout, handed to OnBindView before it is shown.
 */
public class CustomDialog {
    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final Dialog dialog;

    private CustomDialog(AppCompatActivity activity, int layoutId, OnBindView onBindView) {
        dialog = new Dialog(activity);
        View view = activity.getLayoutInflater().inflate(layoutId, null, false);
        dialog.setContentView(view);
        if (onBindView != null) onBindView.onBind(this, view);
    }

    public static CustomDialog build(AppCompatActivity activity, int layoutId, OnBindView onBindView) {
        return new CustomDialog(activity, layoutId, onBindView);
    }

    public CustomDialog show() {
        dialog.show();
        return this;
    }

    public void doDismiss() {
        dialog.dismiss();
    }
}
