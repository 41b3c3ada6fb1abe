/*
 * Row-click listener for the workout list detail screen. It reads the tapped WorkoutListDetailBean
 * from the activity's adapter and opens the workout detail route with that bean's id.
 */
package sport.workout.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalmezo.sport.data.api.response.WorkoutListDetailBean;
import com.jalmezo.sport.ui.workout.WorkoutListDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutDetailNavListener implements OnItemClickListener {
    public final WorkoutListDetailActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        ARouter.getInstance()
                .build("/sport/workout_detail")
                .withInt("id", ((WorkoutListDetailBean) this.activity.adapter.getData().get(i)).getId())
                .navigation(this.activity, 0);
    }

    public WorkoutDetailNavListener(WorkoutListDetailActivity activity) {
        this.activity = activity;
    }
}
