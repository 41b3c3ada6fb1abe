/*
 * Shows a spinner and title in a plain Dialog built once, whereas XPopup inflates a nonzero
 * bindLayoutId; this stub ignores it.
 */
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stand-in for XPopup's loading popup (com.lxj.xpopup, not served by any registry here): a dialog
 * with a spinner and the title.
 */
public class LoadingPopupView extends BasePopupView {
    private CharSequence title;
    private Dialog dialog;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public BasePopupView show() {
        if (dialog == null) {
            LinearLayout box = new LinearLayout(getContext());
            box.setPadding(48, 48, 48, 48);
            box.addView(new ProgressBar(getContext()));
            TextView text = new TextView(getContext());
            text.setText(title);
            box.addView(text);
            dialog = new Dialog(getContext());
            dialog.setContentView(box);
            dialog.setCancelable(popupInfo == null || !Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed));
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
