package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup (com.lxj.xpopup, not served by any registry here): confirm callback.
 */
public interface OnConfirmListener {
    void onConfirm();
}
