/*
 * Binds each weight-loss record to a row that shows a label chosen from its type, a number derived
 * from its calories, a formatted date and time, and a calorie-and-duration summary. Type 1000 gets
 * the plan_other_consume label and types 1 to 8 get fixed labels, from string resources except for
 * the literal texts of types 4 to 6. Any other type gets an empty label. The adapter also
 * implements LoadMoreModule, which gives the list the paging support of the adapter library.
 */
package app.sport.plan;

import com.garvefen.base.ext.ExtKt;
import com.garvefen.base.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.LossWeightRecordResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class WeightRecordAdapter extends BaseQuickAdapter<LossWeightRecordResponse.RecordData, BaseViewHolder> implements LoadMoreModule {
    public WeightRecordAdapter() {
        super(R.layout.item_weight_record_layout, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, LossWeightRecordResponse.RecordData recordData) {
        String string;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(recordData, "item");
        int type = recordData.getType();
        // 1000 is tested before the switch, so it never reaches the default case and its empty
        // label.
        if (type != 1000) {
            switch (type) {
                case 1:
                    string = getContext().getString(R.string.quick_start);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.quick_start)");
                    break;
                case 2:
                    string = getContext().getString(R.string.workout);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.workout)");
                    break;
                case 3:
                    string = getContext().getString(R.string.competition);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.competition)");
                    break;
                case 4:
                    string = "河流冒险";
                    break;
                case 5:
                    string = "新手教学";
                    break;
                case 6:
                    string = "智控骑行";
                    break;
                case 7:
                    string = getContext().getString(R.string.game);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.game)");
                    break;
                case 8:
                    string = getContext().getString(R.string.course);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.course)");
                    break;
                default:
                    string = "";
                    break;
            }
        } else {
            string = getContext().getString(R.string.plan_other_consume);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.plan_other_consume)");
        }
        baseViewHolder.setText(R.id.text_name, string);
        // Calories are divided by 7.7 and rounded up before conversion to int: 100 kcal gives
        // 12.99, shown as 13; a NaN value makes roundToInt throw.
        baseViewHolder.setText(R.id.text_lost_weight, String.valueOf(MathKt.roundToInt(Math.ceil(recordData.getCalorie() / 7.7d))));
        // The date passes through DateUtils and is printed with the fixed pattern yyyy/MM/dd
        // HH:mm.
        baseViewHolder.setText(R.id.text_date_time, DateUtils.INSTANCE.utc2Local(recordData.getDate(), "yyyy/MM/dd HH:mm"));
        // Here calories are rounded to the nearest integer rather than up, with halves going up,
        // so 123.5 shows as 124; this is followed by two spaces and the duration formatted by
        // hourMinuteSecond.
        baseViewHolder.setText(R.id.text_total_consume, MathKt.roundToInt(recordData.getCalorie()) + "kcal  " + ExtKt.hourMinuteSecond(recordData.getDuration()));
    }
}
