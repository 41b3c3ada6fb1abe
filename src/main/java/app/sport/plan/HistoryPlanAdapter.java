/*
 * Binds each CreatePlanResponse to a history row showing the plan's date range, a title chosen by
 * plan type, a calorie summary and a progress percentage. Plan types 0 to 3 map to THIN, NORMAL,
 * OVERWEIGHT and FAT, and any other value maps to OBESITY. Only the last three types get a
 * weight-loss line and a computed percentage; THIN and NORMAL show plain kcal and "--%".
 */
package app.sport.plan;

import android.content.Context;
import android.widget.TextView;

import com.garvefen.base.ext.UIKt;
import com.garvefen.base.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.CreatePlanResponse;
import com.jalmezo.sport.util.ArithUtil.PlanType;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryPlanAdapter extends BaseQuickAdapter<CreatePlanResponse, BaseViewHolder> {
    public HistoryPlanAdapter() {
        super(R.layout.course_item_history_plan, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CreatePlanResponse createPlanResponse) {
        String str;
        CreatePlanResponse createPlanResponse2 = createPlanResponse;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(createPlanResponse2, "item");
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_total_progress);
        TextView textView2 = (TextView) baseViewHolder.getView(R.id.tv_total_des);
        StringBuilder sb = new StringBuilder();
        sb.append(DateUtils.INSTANCE.utc2LocalRange(createPlanResponse2.getStart_date(), createPlanResponse2.getEnd_date()));
        String str2 = "";
        sb.append(str2);
        BaseViewHolder text = baseViewHolder.setText(R.id.tv_time, sb.toString());
        PlanType planType;
        // Any code outside 0 to 3, including negative values, falls through to OBESITY.
        switch (createPlanResponse2.getPlan_type()) {
            case 0:
                planType = PlanType.THIN;
                break;
            case 1:
                planType = PlanType.NORMAL;
                break;
            case 2:
                planType = PlanType.OVERWEIGHT;
                break;
            case 3:
                planType = PlanType.FAT;
                break;
            default:
                planType = PlanType.OBESITY;
                break;
        }
        text.setText(R.id.tv_plan_title, getContext().getString(planType.getValue()));
        // Only plans above normal weight count as weight loss plans
        boolean calorieWeightLose = planType != PlanType.THIN && planType != PlanType.NORMAL;
        if (calorieWeightLose) {
            getContext().getString(R.string.play_service_channel_id);
            StringBuilder sb2 = new StringBuilder();
            // Calories are rounded up and appended as a double, so 1234.2 prints as "1235.0kcal ".
            sb2.append(Math.ceil((double) createPlanResponse2.getCalorie()));
            sb2.append("kcal ");
            sb2.append(getContext().getString(R.string.about_weight_loss));
            // The calories divided by 7700 pass through convertBodyWeight and are shown with one
            // decimal; for example, 3850 kcal gives 0.5 before conversion.
            sb2.append(UIKt.format(ExtKt.convertBodyWeight(((double) createPlanResponse2.getCalorie()) / ((double) 7700)), 1));
            Context context = textView2.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "tvTotalDes.context");
            // The unit text is taken from the description view's own context.
            sb2.append(ExtKt.getUnitBodyWeight(context));
            str = sb2.toString();
        } else {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(Math.ceil((double) createPlanResponse2.getCalorie()));
            sb3.append("kcal");
            str = sb3.toString();
        }
        double init_weight = (double) createPlanResponse2.getInit_weight();
        Double current_weight = createPlanResponse2.getCurrent_weight();
        // current_weight must be present; a null value throws here before any text is set.
        Intrinsics.checkNotNull(current_weight);
        // Progress is the weight lost over the weight to lose, times 100: init 80, current 77 and
        // target 70 give 3 / 10 * 100 = 30. If init equals target the divisor is zero, which gives
        // infinity when weight changed or NaN when it did not.
        double doubleValue = ((init_weight - current_weight.doubleValue()) / (((double) createPlanResponse2.getInit_weight()) - ((double) createPlanResponse2.getTarget_weight()))) * 100.0d;
        if (calorieWeightLose) {
            // The value is clamped to the range 0 to 100: a gain shows 0% and passing the target
            // shows 100%; NaN fails both tests and reaches the formatting branch.
            if (doubleValue <= ((double) 0)) {
                str2 = "0%";
            } else if (doubleValue >= ((double) 100)) {
                str2 = "100%";
            } else {
                str2 = UIKt.format(doubleValue, 1) + " %";
            }
        } else {
            str2 = "--%";
        }
        textView.setText(str2);
        textView2.setText(str);
    }
}
