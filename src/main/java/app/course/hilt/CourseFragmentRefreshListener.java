/*
 * Load-more callback for the course list. It keeps a reference to the fragment and forwards each
 * load-more request to the fragment's requestCourses.
 */
package app.course.hilt;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.jalmezo.sport.ui.course.CourseFragment;

public final class CourseFragmentRefreshListener implements OnLoadMoreListener {
    public final CourseFragment fragment;

    public CourseFragmentRefreshListener(CourseFragment courseFragment) {
        this.fragment = courseFragment;
    }

    @Override
    public final void onLoadMore() {
        this.fragment.requestCourses();
    }
}
