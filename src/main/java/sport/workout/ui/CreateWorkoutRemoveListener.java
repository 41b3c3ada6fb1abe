/*
 * Handles child-view clicks in the create-workout list. A tap on the close icon removes that row
 * from the activity's adapter, then calls the activity's updateContent with null.
 */
package sport.workout.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.workout.CreateWorkoutActivity;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class CreateWorkoutRemoveListener implements OnItemChildClickListener {
    public final CreateWorkoutActivity activity;

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "view");
        // Only the close icon acts; clicks on any other registered child view are ignored.
        if (view.getId() == R.id.ivClose) {
            this.activity.adapter.remove(i);
            // Runs after the removal, so updateContent is called once the row at position i is
            // gone.
            this.activity.updateContent(null);
        }
    }

    public CreateWorkoutRemoveListener(CreateWorkoutActivity activity) {
        this.activity = activity;
    }
}
