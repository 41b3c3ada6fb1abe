/*
 * Contract the generated component fulfils to inject a CourseDetailsActivity instance.
 */
package app.course.hilt;

import com.jalmezo.sport.ui.course.CourseDetailsActivity;

public interface CourseDetailsInjector {
    void injectCourseDetailsActivity(CourseDetailsActivity courseDetailsActivity);
}
