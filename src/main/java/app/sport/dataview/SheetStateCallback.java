/*
 * Reacts to a SportDataView's bottom-sheet state changes by switching which panels show and
 * updating its refresh flag, selection and peek height. It then rebuilds the item views or
 * refreshes the model state. Only the expanded, collapsed and hidden states are handled; other
 * states do nothing, and onSlide only checks its argument.
 */
package app.sport.dataview;

import android.view.View;

import com.garvefen.base.ext.ExtKt;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final SportDataView owner;

    public SheetStateCallback(SportDataView receiver) {
        owner = receiver;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            owner.autoRefresh = true;
            // In the expanded state only the first panel shows; the time frame, data panel and
            // control panel are all hidden.
            owner.firstPanel.setVisibility(View.VISIBLE);
            owner.timeFrame.setVisibility(View.GONE);
            owner.dataPanel.setVisibility(View.GONE);
            owner.controlPanel.setVisibility(View.GONE);
            owner.inflateItemViews();
            SportDataView.updateModelState(owner);
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            // Collapsing sets the peek height to getDp(140) without animating it and makes the
            // first panel INVISIBLE so it keeps its space. The selection is cleared to -1 before
            // the item views are rebuilt.
            owner.sheetBehavior.setPeekHeight(ExtKt.getDp(140), false);
            owner.timeFrame.setVisibility(View.GONE);
            owner.firstPanel.setVisibility(View.INVISIBLE);
            owner.selectedIndex = -1;
            owner.inflateItemViews();
            SportDataView.updateModelState(owner);
        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            owner.autoRefresh = true;
            // The hidden state shows the time frame again and leaves the other panels as they
            // were.
            owner.timeFrame.setVisibility(View.VISIBLE);
            SportDataView.updateModelState(owner);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
    }
}
