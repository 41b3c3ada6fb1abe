/*
 * Click listener that keeps the BikeSmartViewGroup given at construction; each click reads that
 * class's static defaultValue and asks ActivityUtils for the current top activity.
 */
package k.a.a.a.c.bike;

import android.view.View;

import com.jalmezo.sport.ui.main.bike.BikeSmartViewGroup;

import com.blankj.utilcode.util.ActivityUtils;

public final class GroupClickListener implements View.OnClickListener {
    public final BikeSmartViewGroup smartViewGroup;

    public GroupClickListener(BikeSmartViewGroup bikeSmartViewGroup) {
        this.smartViewGroup = bikeSmartViewGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int unused = BikeSmartViewGroup.defaultValue;
        ActivityUtils.getTopActivity();
    }
}
