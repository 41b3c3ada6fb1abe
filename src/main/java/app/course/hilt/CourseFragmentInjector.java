/*
 * Contract the generated component fulfils to inject a CourseFragment instance.
 */
package app.course.hilt;

import com.jalmezo.sport.ui.course.CourseFragment;

public interface CourseFragmentInjector {
    void injectCourseFragment(CourseFragment courseFragment);
}
