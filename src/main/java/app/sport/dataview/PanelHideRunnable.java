/*
 * When run, sets the owner's timeFrame to GONE, so it no longer takes layout space.
 */
package app.sport.dataview;

import android.view.View;

public final class PanelHideRunnable implements Runnable {
    public final SportDataView owner;

    @Override
    public final void run() {
        owner.timeFrame.setVisibility(View.GONE);
    }

    public PanelHideRunnable(SportDataView owner) {
        this.owner = owner;
    }
}
