package app.course.hilt;

import com.jalmezo.sport.ui.course.CourseFragment;

/**
 * Each a() call runs requestCourses again on the same fragment.
 */
public final class CourseFragmentRefreshListener implements k.b.a.a.a.f.f {
    public final CourseFragment fragment;

    public CourseFragmentRefreshListener(CourseFragment courseFragment) {
        this.fragment = courseFragment;
    }

    @Override
    public final void a() {
        this.fragment.requestCourses();
    }
}
