package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup (com.lxj.xpopup, not served by any registry here): a popup that a subclass
 * shows as a dialog.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;

    public BasePopupView(Context context) {
        super(context);
    }

    public abstract BasePopupView show();
}
