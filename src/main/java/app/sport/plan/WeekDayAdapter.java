/*
 * Draws one weekday column per item, where the item is a progress fraction. Each column takes a
 * seventh of the app screen width. The adapter position gives the weekday label (0 for Monday
 * through 6 for Sunday), and a circular bar with maximum 1 shows the fraction. When highlightToday
 * is set, today's label turns black. A fraction at or below 0 hides both markers, one at or above
 * 1 shows the image, and anything between shows a percentage text.
 */
package app.sport.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.garvefen.base.ext.ExtKt;
import com.garvefen.base.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.sport.R;
import com.jalmezo.sport.ui.widget.CircleProgressBar;

import java.math.BigDecimal;
import java.util.List;

public final class WeekDayAdapter extends BaseQuickAdapter<Double, BaseViewHolder> {
    /**
     * When false, every label uses black_03 and no day stands out.
     */
    public boolean highlightToday;

    public WeekDayAdapter(List<Double> list) {
        super(R.layout.item_step_week_day, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Double item) {
        double progress = item.doubleValue();
        int totalWidth = ScreenUtils.getAppScreenWidth();
        LinearLayout linearLayout = baseViewHolder.itemView.findViewById(R.id.linear_week_day);
        // Integer division: a 1080 px width gives 154 px per column, and the 2 px left over go
        // unused.
        linearLayout.getLayoutParams().width = totalWidth / 7;
        if (this.highlightToday) {
            // Compared with the 1-based position, so a reported value of 3 matches the column at
            // position 2.
            int todayWeek = DateUtils.INSTANCE.getTodayWeek();
            // Sunday is reported as 0 but sits at the last position
            if ((todayWeek == 0 ? 7 : todayWeek) == baseViewHolder.getAdapterPosition() + 1) {
                TextView textView = baseViewHolder.itemView.findViewById(R.id.text_monday);
                textView.setTextColor(ContextCompat.getColor(baseViewHolder.itemView.getContext(), R.color.black));
            } else {
                TextView textView2 = baseViewHolder.itemView.findViewById(R.id.text_monday);
                textView2.setTextColor(ContextCompat.getColor(baseViewHolder.itemView.getContext(), R.color.black_03));
            }
        } else {
            TextView textView3 = baseViewHolder.itemView.findViewById(R.id.text_monday);
            textView3.setTextColor(ContextCompat.getColor(baseViewHolder.itemView.getContext(), R.color.black_03));
        }
        // textId and str first carry the weekday label. The partial-progress branch reuses them
        // for the percentage text.
        int textId = R.id.text_monday;
        String str;
        // text_monday holds the label of every column, whatever its day. Positions past 6, or -1
        // for a holder with no position, get an empty label.
        switch (baseViewHolder.getAdapterPosition() + 1) {
            case 1:
                str = ExtKt.getString(R.string.monday);
                break;
            case 2:
                str = ExtKt.getString(R.string.tuesday);
                break;
            case 3:
                str = ExtKt.getString(R.string.wednesday);
                break;
            case 4:
                str = ExtKt.getString(R.string.thursday);
                break;
            case 5:
                str = ExtKt.getString(R.string.friday);
                break;
            case 6:
                str = ExtKt.getString(R.string.saturday);
                break;
            case 7:
                str = ExtKt.getString(R.string.sunday);
                break;
            default:
                str = "";
                break;
        }
        baseViewHolder.setText(textId, str);
        CircleProgressBar circleProgressBar = baseViewHolder.itemView.findViewById(R.id.circular_progress_view);
        double columnWidth = ((double) totalWidth) / 7.0d;
        // For a 1080 px width, 1080 / 7 is about 154.29. Half of that is 77.14, and subtracting 20
        // gives a radius of about 57.14.
        circleProgressBar.setOutRadius((float) ((columnWidth / ((double) 2)) - ((double) 20)));
        // In the two hidden-text branches, text_progress keeps any earlier text but is not shown.
        if (progress <= 0.0d) {
            TextView textView4 = baseViewHolder.itemView.findViewById(R.id.text_progress);
            textView4.setVisibility(View.GONE);
            ImageView imageView = baseViewHolder.itemView.findViewById(R.id.image_progress);
            imageView.setVisibility(View.GONE);
        } else if (progress >= 1.0d) {
            TextView textView5 = baseViewHolder.itemView.findViewById(R.id.text_progress);
            textView5.setVisibility(View.GONE);
            ImageView imageView2 = baseViewHolder.itemView.findViewById(R.id.image_progress);
            imageView2.setVisibility(View.VISIBLE);
        } else {
            TextView textView6 = baseViewHolder.itemView.findViewById(R.id.text_progress);
            textView6.setVisibility(View.VISIBLE);
            ImageView imageView3 = baseViewHolder.itemView.findViewById(R.id.image_progress);
            imageView3.setVisibility(View.GONE);
            textId = R.id.text_progress;
            // Trailing zeros are stripped, so 0.5 gives "50%". Fractions are taken in their
            // shortest decimal form, so 0.3 gives "30%".
            str = BigDecimal.valueOf(progress).movePointRight(2).stripTrailingZeros().toPlainString() + '%';
            baseViewHolder.setText(textId, str);
        }
        CircleProgressBar circleProgressBar2 = baseViewHolder.itemView.findViewById(R.id.circular_progress_view);
        // With a maximum of 1, the fraction goes in unscaled, so 0.5 fills half the bar.
        circleProgressBar2.setMaxProgress(1.0f);
        CircleProgressBar circleProgressBar3 = baseViewHolder.itemView.findViewById(R.id.circular_progress_view);
        circleProgressBar3.setProgress((float) progress);
    }
}
