/*
 * Click listener for a CourseDetailsActivity$a target that reaches the enclosing activity through
 * this$0: tag 0 asks its view model for the course info again, tag 1 closes the activity.
 */
package unnamed;

import android.view.View;

import com.jalmezo.sport.data.api.request.CourseInfoRequest;
import com.jalmezo.sport.ui.course.CourseDetailsActivity$a;

public final class CourseDetailClickListener implements View.OnClickListener {
    public final Object target;
    public final int tag;

    public CourseDetailClickListener(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int tag = this.tag;
        // The request is built from the activity's lazily resolved course id plus the fixed
        // arguments 0, 2 and null.
        if (tag == 0) {
            ((CourseDetailsActivity$a) this.target).this$0.getViewModel().getCourseInfo(new CourseInfoRequest(((Number) ((CourseDetailsActivity$a) this.target).this$0.courseIdLazy.getValue()).intValue(), 0, 2, null));
        } else if (tag == 1) {
            ((CourseDetailsActivity$a) this.target).this$0.finish();
        } else {
            throw null;
        }
    }
}
