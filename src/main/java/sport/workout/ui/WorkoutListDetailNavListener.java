/*
 * Row-click listener on the workout list fragment that opens the workout list detail route. It
 * passes the tapped TrainingBean's training type and title as string extras. Each value is looked
 * up separately from the fragment's adapter, with a null check at every step. A missing adapter or
 * data list, or a null element, sends null for that extra instead of failing.
 */
package sport.workout.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalmezo.sport.data.api.response.TrainingBean;
import com.jalmezo.sport.ui.workout.WorkoutListFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutListDetailNavListener implements OnItemClickListener {
    public final WorkoutListFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        Postcard postcard = ARouter.getInstance().build("/sport/workout_list_detail");
        BaseQuickAdapter adapter = this.fragment.adapter;
        String title = null;
        List data;
        TrainingBean bean;
        String training_type;
        // data.get(i) is not range-checked, so a position past the list end throws. Example: with
        // a null adapter the condition fails and training_type is null, so extra_workout_type is
        // sent as null.
        if (adapter != null && (data = adapter.getData()) != null && (bean = (TrainingBean) data.get(i)) != null) {
            training_type = bean.getTraining_type();
        } else {
            training_type = null;
        }
        Postcard typedPostcard = postcard.withString("extra_workout_type", training_type);
        // The adapter is read a second time for the title; if any link in the chain is null, title
        // keeps its initial null.
        BaseQuickAdapter titleAdapter = this.fragment.adapter;
        if (titleAdapter != null) {
            List titleData = titleAdapter.getData();
            if (titleData != null) {
                TrainingBean titleBean = (TrainingBean) titleData.get(i);
                if (titleBean != null) {
                    title = titleBean.getTitle();
                }
            }
        }
        // Launches with no context or request code; both extras may be null.
        typedPostcard.withString("extra_title", title).navigation();
    }

    public WorkoutListDetailNavListener(WorkoutListFragment fragment) {
        this.fragment = fragment;
    }
}
