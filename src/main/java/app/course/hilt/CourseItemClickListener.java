package app.course.hilt;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalmezo.sport.data.api.response.EpisodesBean;
import com.jalmezo.sport.ui.course.CourseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CourseItemClickListener implements k.b.a.a.a.f.d {
    public final CourseFragment fragment;

    public CourseItemClickListener(CourseFragment courseFragment) {
        this.fragment = courseFragment;
    }

    @Override
    public final void a(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Position i must be within the adapter data. The episode id is sent under the COURSE_ID
        // key.
        k.d.a.a.b.a.b().a("/course/detail").withInt("COURSE_ID", ((EpisodesBean) this.fragment.adapter.getData().get(i)).getEpisode_id()).navigation();
    }
}
