/*
 * Binds a workout to a list row: title, subtitle, and either a stacked group avatar or a single
 * image, depending on the workout type.
 */
package sport.workout.ui

import android.widget.ImageView
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.loadImageUrl
import com.garvefen.base.ext.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.TrainingBean
import com.jalmezo.sport.ui.widget.discussionavatarview.DiscussionAvatarView
import com.jalmezo.sport.ui.workout.WorkoutType

class WorkoutAdapter : BaseQuickAdapter<TrainingBean, BaseViewHolder>(R.layout.item_workout_layout) {
    override fun convert(holder: BaseViewHolder, item: TrainingBean) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.subtitle, item.subtitle)

        val avatarView = holder.getView<DiscussionAvatarView>(R.id.avatarView)
        val ivAvatar = holder.getView<ImageView>(R.id.ivAvatar)

        // The avatar container is shown only when image_list is non-null and non-empty.
        holder.setVisible(R.id.avatarLayout, item.image_list.isNullOrEmpty().not())
        // Both branches set each avatar view's visibility, because row views are reused and may
        // still carry the other type's state.
        if (item.training_type == WorkoutType.SHARE.type) {
            avatarView.visible()
            ivAvatar.gone()
            avatarView.setData(item.image_list)
        } else {
            avatarView.gone()
            ivAvatar.visible()
            // Only the first URL is loaded, and only when the list has one.
            if (item.image_list.isNullOrEmpty().not()) {
                ivAvatar.loadImageUrl(item.image_list?.get(0))
            }
        }
    }
}
