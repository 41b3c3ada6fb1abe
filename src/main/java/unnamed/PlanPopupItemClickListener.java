/*
 * Handles the items of a popup menu on PlanDetailActivity, with the tag selecting the item. Tag 0
 * shows an AbandonPlanDialog, tag 1 opens the plan-adjust page through the deep-link route when
 * adjustment data exists, and tag 2 opens the history; each then dismisses the activity's
 * popupWindow if it is set.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.jalmezo.sport.data.api.response.AdjustPlanBean;
import com.jalmezo.sport.ui.plan.PlanDetailActivity;
import com.jalmezo.sport.ui.plan.SuccessfulCycleAction;

import java.util.Objects;

import app.sport.plan.AbandonPlanDialog;
import com.alibaba.android.arouter.launcher.ARouter;

public final class PlanPopupItemClickListener implements View.OnClickListener {
    public final Object target;
    public final int tag;

    public PlanPopupItemClickListener(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int tag = this.tag;
        if (tag != 0) {
            if (tag != 1) {
                if (tag == 2) {
                    ((PlanDetailActivity) this.target).openHistory();
                    PopupWindow popupWindow = ((PlanDetailActivity) this.target).popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                } else {
                    throw null;
                }
            } else {
                // adjustPlan may be null; then nothing is opened, but the popup is still
                // dismissed.
                AdjustPlanBean adjustPlanBean = ((PlanDetailActivity) this.target).adjustPlan;
                if (adjustPlanBean != null) {
                    // This navigation overload takes an activity and request code 318, which
                    // starts the page for a result that PlanDetailActivity can match by that code.
                    ARouter.getInstance().build("/base/deep_link").withString("open_fragment", "/plan/adjust").withSerializable("adjust_bean", adjustPlanBean).navigation(((PlanDetailActivity) this.target), 318);
                }
                PopupWindow popupWindow2 = ((PlanDetailActivity) this.target).popupWindow;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
            }
        } else {
            PlanDetailActivity planDetailActivity = (PlanDetailActivity) this.target;
            int defaultId = PlanDetailActivity.DEFAULT_ID;
            Objects.requireNonNull(planDetailActivity);
            // The dialog receives the fixed first argument 2, the activity's normalIcon, and, as
            // its last argument, a SuccessfulCycleAction bound to the activity.
            AbandonPlanDialog abandonPlanDialog = new AbandonPlanDialog(2, planDetailActivity.normalIcon, null, null, new SuccessfulCycleAction(planDetailActivity));
            abandonPlanDialog.show(planDetailActivity.getSupportFragmentManager(), "javaClass");
            PopupWindow popupWindow3 = ((PlanDetailActivity) this.target).popupWindow;
            if (popupWindow3 != null) {
                popupWindow3.dismiss();
            }
        }
    }
}
