/*
 * Binds episode items into item_course_layout rows for a list that supports load-more. Each row
 * shows a title, a duration, a rating set from the level, a level name and a course image.
 */
package app.course.hilt;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmezo.base.ext.ExtKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.EpisodesBean;
import com.jalmezo.sport.ui.widget.CustomRatingView;

import kotlin.jvm.internal.Intrinsics;

public final class CourseEpisodeAdapter extends BaseQuickAdapter<EpisodesBean, BaseViewHolder> implements LoadMoreModule {
    public CourseEpisodeAdapter() {
        super(R.layout.item_course_layout, null);
    }

    @Override
    public void convert(BaseViewHolder holder, EpisodesBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(R.id.tvTitle, item.getTitle());
        // The duration is divided by 60 and suffixed with min; with an integer duration of 150
        // this shows 2min, because integer division truncates.
        holder.setText(R.id.tvDuration, "" + (item.getDuration() / 60) + "min");
        ((CustomRatingView) holder.getView(R.id.ratingBar)).setRating(item.getLevel());
        // The level is shifted down by one before lookup, so level 1 asks getLevelName for 0.
        holder.setText(R.id.tvDes, ExtKt.getLevelName(item.getLevel() - 1));
        // Glide first shows a thumbnail at a tenth of full size, then the full image, in the row's
        // ivCourse view.
        Glide.with(getContext()).load(item.getCourse_image()).thumbnail(0.1f).into((ImageView) holder.getView(R.id.ivCourse));
    }
}
