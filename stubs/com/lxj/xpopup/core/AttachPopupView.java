package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Stand-in for XPopup's attached popup (com.lxj.xpopup, not served by any registry here): the
 * subclass's layout, shown in a PopupWindow below the view given to the builder's atView.
 */
public abstract class AttachPopupView extends BasePopupView {
    private PopupWindow window;

    public AttachPopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's content. */
    protected abstract int getImplLayoutId();

    /** Called once the content is inflated, before the popup shows. */
    protected void onCreate() {
    }

    @Override
    public BasePopupView show() {
        if (window == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
            window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        if (popupInfo != null && popupInfo.atView != null) {
            window.showAsDropDown(popupInfo.atView);
        }
        return this;
    }

    public void dismiss() {
        if (window != null) window.dismiss();
    }
}
