/*
 * Reports the rowingEaseFragment resource id as the view type for this provider.
 */
package rowing.ease.inject;

import com.jalmezo.sport.R;

import app.inject.sport.main.ViewTypeProvider;

public final class RowingEaseViewId implements ViewTypeProvider {

    @Override
    public int getViewType() {
        return R.id.rowingEaseFragment;
    }
}
