/*
 * Routes clicks on PlanFragment views to navigation, with the action picked by the tag fixed at
 * construction; tags other than 0 to 3 throw a NullPointerException when clicked.
 */
package unnamed;

import android.view.View;

import com.garvefen.base.ext.ExtKt;
import com.jalmezo.sport.ui.plan.PlanFragment;

import kotlin.Pair;

/**
 * Click dispatcher for PlanFragment; target must be a PlanFragment. Tags 0 and 3 both open the plan
 * detail, 1 opens plan creation, 2 opens the weight page.
 */
public final class PlanFragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int tag;

    public PlanFragmentClickListener(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int tag = this.tag;
        if (tag != 0) {
            if (tag != 1) {
                if (tag != 2) {
                    if (tag == 3) {
                        // Tag 3 does the same as tag 0, calling the companion's navigateToDetail
                        // with the fragment as its argument.
                        PlanFragment.Companion.navigateToDetail((PlanFragment) this.target);
                    } else {
                        throw null;
                    }
                } else if (((PlanFragment) this.target).planId != null) {
                    PlanFragment planFragment = (PlanFragment) this.target;
                    Pair[] pairs = {new Pair("plan_id", planFragment.planId)};
                    ExtKt.navigation(planFragment, "/plan/weight", pairs);
                }
            } else {
                ((PlanFragment) this.target).navigateToCreatePlan();
            }
        } else {
            PlanFragment.Companion.navigateToDetail((PlanFragment) this.target);
        }
    }
}
