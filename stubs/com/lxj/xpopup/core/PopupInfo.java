package com.lxj.xpopup.core;

import android.view.View;

/**
 * Stand-in for XPopup (com.lxj.xpopup, not served by any registry here): a popup's options.
 */
public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public View atView;
}
