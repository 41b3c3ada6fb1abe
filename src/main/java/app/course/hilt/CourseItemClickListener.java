/*
 * Opens the course detail route for a tapped list item, passing that item's episode id as
 * COURSE_ID.
 */
package app.course.hilt;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalmezo.sport.data.api.response.EpisodesBean;
import com.jalmezo.sport.ui.course.CourseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CourseItemClickListener implements OnItemClickListener {
    public final CourseFragment fragment;

    public CourseItemClickListener(CourseFragment courseFragment) {
        this.fragment = courseFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Position i indexes the fragment's own adapter data, not the adapter passed in. It must
        // lie within that list and the element must be an EpisodesBean, otherwise the lookup or
        // the cast throws.
        ARouter.getInstance().build("/course/detail").withInt("COURSE_ID", ((EpisodesBean) this.fragment.adapter.getData().get(i)).getEpisode_id()).navigation();
    }
}
