/*
 * Receives the shadow player list for ShadowPlayerFragment: a null or empty result makes the
 * adapter show an empty view, while a non-empty one replaces the fragment's allUsers and hands it
 * to updateUserList.
 */
package app.sport.competition;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.RobotResponse;
import com.jalmezo.sport.ui.competition.ShadowPlayerFragment;

import java.util.List;

public final class ShadowPlayerListObserver implements Observer {
    public final ShadowPlayerFragment this$0;

    public ShadowPlayerListObserver(ShadowPlayerFragment shadowPlayerFragment) {
        this.this$0 = shadowPlayerFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        List<RobotResponse.User> it = (List<RobotResponse.User>) o;
        // In this branch allUsers is not cleared and updateUserList is not called, so whatever
        // rows were shown before remain in the adapter's data.
        if (it == null || it.isEmpty()) {
            // Inflating with a null parent means layout params from the layout's root element are
            // not applied.
            View emptyView = this.this$0.getLayoutInflater().inflate(R.layout.empty_layout, (ViewGroup) null);
            BaseQuickAdapter adapter = this.this$0.adapter;
            adapter.setEmptyView(emptyView);
        } else {
            // Clearing before addAll replaces the contents instead of appending, so repeated
            // emissions do not duplicate players.
            this.this$0.allUsers.clear();
            this.this$0.allUsers.addAll(it);
            ShadowPlayerFragment shadowPlayerFragment = this.this$0;
            // The fragment's own allUsers is passed rather than the emitted list, so later changes
            // to allUsers are seen by whatever updateUserList keeps.
            shadowPlayerFragment.updateUserList(shadowPlayerFragment.allUsers);
        }
    }
}
