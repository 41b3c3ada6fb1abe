/*
 * Click listener that, per tag, sets the sheetBehavior state of a SportDataView target to 4; with
 * tag 1 it first hides the clicked view.
 */
package unnamed;

import android.view.View;

import app.sport.dataview.SportDataView;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetHideClickListener implements View.OnClickListener {
    public final Object target;
    public final int tag;

    public BottomSheetHideClickListener(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int tag = this.tag;
        if (tag == 0) {
            ((SportDataView) this.target).sheetBehavior.setState(4);
        } else if (tag == 1) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // 8 is View.GONE, so the tapped view is removed from layout, not just made invisible.
            view.setVisibility(8);
            ((SportDataView) this.target).sheetBehavior.setState(4);
        } else {
            throw null;
        }
    }
}
