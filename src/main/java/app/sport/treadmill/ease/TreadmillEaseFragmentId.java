/*
 * Returns the treadmillEaseFragment id as the view type, the same on every call.
 */
package app.sport.treadmill.ease;

import com.jalmezo.sport.R;

import app.inject.sport.main.ViewTypeProvider;

public final class TreadmillEaseFragmentId implements ViewTypeProvider {
    @Override
    public int getViewType() {
        return R.id.treadmillEaseFragment;
    }
}
