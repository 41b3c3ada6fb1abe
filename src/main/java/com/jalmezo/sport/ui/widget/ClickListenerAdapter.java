/*
 * Routes a click on one of WorkoutTopAttachPopup's icons to that popup: the index given at
 * construction picks the option code sent to its onChanged callback, and the popup is then
 * dismissed.
 */
package com.jalmezo.sport.ui.widget;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener {
    /**
     * Option code for this listener, 0, 1 or 2, passed unchanged to onChanged.
     */
    public final int index;
    public final Object me;

    public ClickListenerAdapter(int index, Object obj) {
        this.index = index;
        this.me = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                ((WorkoutTopAttachPopup) this.me).onChanged.invoke(1);
                ((WorkoutTopAttachPopup) this.me).dismiss();
            } else if (i == 2) {
                ((WorkoutTopAttachPopup) this.me).onChanged.invoke(2);
                ((WorkoutTopAttachPopup) this.me).dismiss();
            } else {
                throw null;
            }
        } else {
            ((WorkoutTopAttachPopup) this.me).onChanged.invoke(0);
            ((WorkoutTopAttachPopup) this.me).dismiss();
        }
    }
}
