/*
 * Binds each competition entry to a list row showing its distance, its rank and its best time, and
 * highlights the row whose position equals selectedPosition. The adapter never changes
 * selectedPosition itself: the owner sets it, usually from onItemClickListener, and then refreshes
 * the list so every row is bound again against the new value. Each bind attaches a
 * CompetitionItemClickListener that forwards row taps back through onItemClickListener.
 */
package app.sport.competition;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;


import com.garvefen.base.ext.UIKt;
import com.garvefen.sport.data.response.CompetitionItemResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompetitionItemAdapter extends BaseQuickAdapter<CompetitionItemResponse, BaseViewHolder> {
    /**
     * Position of the highlighted row, compared with getItemPosition during each bind; it starts
     * at 0, so the first row is highlighted until the owner assigns another value.
     */
    public int selectedPosition;
    /**
     * Read at click time by CompetitionItemClickListener with the tapped position and item; while
     * it is null, taps do nothing.
     */
    public Function2<? super Integer, ? super CompetitionItemResponse, Unit> onItemClickListener;

    public CompetitionItemAdapter() {
        super(R.layout.sport_game_item, null);
    }

    @Override
    public void convert(BaseViewHolder holder, final CompetitionItemResponse item) {
        final ImageView imSelect = holder.getView(R.id.im_select);
        final ImageView imStars = holder.getView(R.id.im_stars);
        final TextView tvCompetitionType = holder.getView(R.id.tv_competition_type);
        final TextView tvRank = holder.getView(R.id.tv_rank);
        final TextView tvBestGrades = holder.getView(R.id.tv_best_grades);
        final ConstraintLayout constraintLayout = holder.getView(R.id.constraint_layout);
        TextView textView = tvCompetitionType;
        String string = getContext().getString(R.string.sport_competition_type);
        // The distance is converted, passed to UIKt.format with 2, and joined with the unit for
        // the current context; the two values fill the sport_competition_type pattern.
        String format = String.format(string, Arrays.copyOf(new Object[]{UIKt.format(ExtKt.convertDistance(Integer.valueOf(item.getDistance())), 2), ExtKt.getUnitDistance(getContext())}, 2));
        textView.setText(format);
        TextView textView2 = tvRank;
        String string2 = getContext().getString(R.string.ranking);
        String format2 = String.format(string2, Arrays.copyOf(new Object[]{Integer.valueOf(item.getRank())}, 1));
        textView2.setText(format2);
        // An exact 0.0 shows "--" through best_record, and any other value uses best_record_float.
        if (item.getAchievement() == 0.0) {
            TextView textView3 = tvBestGrades;
            String string3 = getContext().getString(R.string.best_record);
            textView3.setText(String.format(string3, "--"));
        } else {
            TextView textView4 = tvBestGrades;
            String string4 = getContext().getString(R.string.best_record_float);
            // The achievement is truncated to whole seconds before formatting, so 125.9 is passed
            // as 125; a value such as 0.4 skips the "--" branch yet is formatted as 0.
            textView4.setText(String.format(string4, com.garvefen.base.ext.ExtKt.hourMinuteSecond((int) item.getAchievement())));
        }
        // Both branches set every color, visibility and background, because recycled views keep
        // whatever the previous item left on them.
        if (this.selectedPosition == getItemPosition(item)) {
            tvCompetitionType.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvRank.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvBestGrades.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            imSelect.setSelected(true);
            imStars.setVisibility(View.VISIBLE);
            Context context = constraintLayout.getContext();
            constraintLayout.setBackground(UIKt.radiusShape(context, 10, (int) R.color.black));
        } else {
            imStars.setVisibility(View.GONE);
            tvCompetitionType.setTextColor(ContextCompat.getColor(getContext(), R.color.white_03));
            tvRank.setTextColor(ContextCompat.getColor(getContext(), R.color.white_03));
            tvBestGrades.setTextColor(ContextCompat.getColor(getContext(), R.color.white_03));
            imSelect.setSelected(false);
            Context context2 = constraintLayout.getContext();
            constraintLayout.setBackground(UIKt.radiusShape(context2, 10, (int) R.color.transparent));
        }
        // A new listener is created on each bind, so it always carries the item bound most
        // recently to this view.
        holder.itemView.setOnClickListener(new CompetitionItemClickListener(this, holder, item));
    }
}
