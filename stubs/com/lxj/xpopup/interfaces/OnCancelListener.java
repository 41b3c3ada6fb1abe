package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup (com.lxj.xpopup, not served by any registry here): cancel callback.
 */
public interface OnCancelListener {
    void onCancel();
}
