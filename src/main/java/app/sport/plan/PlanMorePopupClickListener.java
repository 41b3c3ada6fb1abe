package app.sport.plan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvefen.base.ext.ExtKt;
import com.garvefen.base.ext.ViewExtendsKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.plan.PlanDetailActivity;
import com.jalmezo.sport.ui.plan.AbandonPlanClickListener;

import unnamed.PlanPopupItemClickListener;

/**
 * Opens the plan "more" menu under the toolbar's right icon. The popup is stored on the activity,
 * so one instance serves every later click.
 */
public final class PlanMorePopupClickListener implements View.OnClickListener {
    public final PlanDetailActivity activity;
    public final ImageView toolbarRightView;

    public PlanMorePopupClickListener(PlanDetailActivity planDetailActivity, ImageView imageView) {
        this.activity = planDetailActivity;
        this.toolbarRightView = imageView;
    }

    @Override
    public final void onClick(View view) {
        PlanDetailActivity activity = this.activity;
        ImageView toolbarRightView = this.toolbarRightView;
        // The popup is built on the first click and reused afterwards
        if (activity.popupWindow == null) {
            View contentView = activity.getLayoutInflater().inflate(R.layout.course_popup_plan_more, null);
            // The width is fixed at 100dp, and the height wraps whichever rows stay visible.
            PopupWindow popupWindow = new PopupWindow(contentView, ExtKt.getDp(100), ViewGroup.LayoutParams.WRAP_CONTENT);
            activity.popupWindow = popupWindow;
            // Focusable and outside-touchable together let a tap outside the popup, or Back,
            // dismiss it.
            popupWindow.setFocusable(true);
            PopupWindow createdWindow = activity.popupWindow;
            if (createdWindow != null) {
                createdWindow.setOutsideTouchable(true);
            }
            TextView tvCompleteThePlan = (TextView) contentView.findViewById(R.id.tv_complete_the_plan);
            TextView tvAdjustPlan = (TextView) contentView.findViewById(R.id.tv_adjust_plan);
            // Row visibility is decided only when the popup is first built. Later changes to
            // isAdjusting or isCycleSuccess do not show, because the cached popup is reused.
            if (activity.isAdjusting()) {
                ViewExtendsKt.visible(tvCompleteThePlan);
            } else {
                ViewExtendsKt.gone(tvCompleteThePlan);
            }
            if (activity.isCycleSuccess()) {
                ViewExtendsKt.visible(tvAdjustPlan);
            } else {
                ViewExtendsKt.gone(tvAdjustPlan);
            }
            tvCompleteThePlan.setOnClickListener(new PlanPopupItemClickListener(0, activity));
            tvAdjustPlan.setOnClickListener(new PlanPopupItemClickListener(1, activity));
            ((TextView) contentView.findViewById(R.id.tv_historical_plan)).setOnClickListener(new PlanPopupItemClickListener(2, activity));
            ((TextView) contentView.findViewById(R.id.tv_course_abandon_the_plan))
                    .setOnClickListener(new AbandonPlanClickListener(activity));
        }
        PopupWindow popupWindow = activity.popupWindow;
        if (popupWindow != null) {
            // The -70dp x offset shifts the 100dp popup left. For example, it starts 70dp before
            // the icon's left edge, so only its right 30dp sits past that edge.
            popupWindow.showAsDropDown(toolbarRightView, -ExtKt.getDp(70), 0);
        }
    }
}
