/*
 * Binds a workout-list entry to a row showing its name, uppercased author nickname, level rating,
 * a sessions-and-duration line and an avatar. The LoadMoreModule interface gives the adapter the
 * loadMoreModule that WorkoutListObserver drives for paging.
 */
package sport.workout.ui

import android.widget.ImageView
import com.garvefen.base.ext.getString
import com.garvefen.base.ext.hourMinuteSecond
import com.garvefen.base.ext.loadImageUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.WorkoutListDetailBean
import com.jalmezo.sport.ui.widget.CustomRatingView
import com.chad.library.adapter.base.module.LoadMoreModule
import java.util.Locale

class WorkoutListDetailAdapter : BaseQuickAdapter<WorkoutListDetailBean, BaseViewHolder>(R.layout.item_workout_list_detail_layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: WorkoutListDetailBean) {
        holder.setText(R.id.tvTitle, item.name)
        holder.setText(R.id.subtitle, item.nickname.uppercase(Locale.getDefault()))
        holder.getView<CustomRatingView>(R.id.ratingBar).setRating(item.level)
        // The line reads the bar count, the lowercased sessions string, two spaces, then the
        // duration as formatted by hourMinuteSecond.
        holder.setText(
            R.id.tvDes,
            "${item.num_of_bars} ${getString(R.string.sessions).lowercase(Locale.getDefault())}  ${hourMinuteSecond(item.duration)}"
        )
        holder.getView<ImageView>(R.id.ivAvatar).loadImageUrl(item.avatar)
    }
}
