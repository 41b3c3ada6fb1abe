/*
 * Click listener bound to one EllipticalSmartViewGroup. On each click it checks the stored group
 * reference and asks ActivityStack for the top activity.
 */
package app.sport.effects;

import android.view.View;

import com.jalmezo.sport.ui.widget.elliptical.EllipticalSmartViewGroup;

import java.util.Objects;

import app.util.ActivityStack;

public final class EllipticalSmartClickListener implements View.OnClickListener {
    public final EllipticalSmartViewGroup smartGroup;

    public EllipticalSmartClickListener(EllipticalSmartViewGroup ellipticalSmartViewGroup) {
        this.smartGroup = ellipticalSmartViewGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EllipticalSmartViewGroup ellipticalSmartViewGroup = this.smartGroup;
        int initialState = EllipticalSmartViewGroup.INITIAL_STATE;
        // Throws NullPointerException when the listener was built with a null group, so that
        // mistake shows up on the first click and not at construction.
        Objects.requireNonNull(ellipticalSmartViewGroup);
        ActivityStack.getTopActivity();
    }
}
