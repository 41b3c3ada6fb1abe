/*
 * Contract the generated component fulfils to inject a CourseVideoActivity instance.
 */
package app.course.hilt;

import com.jalmezo.sport.ui.course.CourseVideoActivity;

public interface CourseVideoInjector {
    void injectCourseVideoActivity(CourseVideoActivity courseVideoActivity);
}
