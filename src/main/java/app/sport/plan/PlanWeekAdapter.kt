/*
 * Binds each week cell of a plan. The week's state picks a background, decides whether the number
 * shows as "wk.\nN" or plain N, and decides whether the not-complete icon shows. The current-week
 * and selection flags are then applied on top of that. Each click goes to WeekDetailClickListener
 * along with the adapter, item and holder.
 */
package app.sport.plan

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garvefen.base.ext.loadImageUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.PlanStepDetailResponse

class PlanWeekAdapter(data: MutableList<PlanStepDetailResponse.WeekDetail>) :
    BaseQuickAdapter<PlanStepDetailResponse.WeekDetail, BaseViewHolder>(R.layout.item_step_week_layout, data) {

    var onWeekClick: ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: PlanStepDetailResponse.WeekDetail) {
        // Every branch writes the background, both texts and the icon's visibility, so a recycled
        // cell carries nothing over. A state other than 0 to 2 skips all of this, and the cell
        // keeps whatever the recycled view last showed.
        when (item.state) {
            0 -> {
                holder.itemView.findViewById<LinearLayout>(R.id.linear_week).background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.shape_solid_radius_9_green_3feb91_bg)
                // Only one of the two text views is non-empty at a time, and the selected one gets
                // the "wk." prefix.
                if (item.isSelected) {
                    //选中
                    holder.itemView.findViewById<TextView>(R.id.text_selected_week).text = "wk.\n" + item.realIndex.toString()
                    holder.itemView.findViewById<TextView>(R.id.text_unselected_week).text = ""

                } else {
                    //未选中
                    holder.itemView.findViewById<TextView>(R.id.text_selected_week).text = ""
                    holder.itemView.findViewById<TextView>(R.id.text_unselected_week).text = item.realIndex.toString()

                }
                holder.itemView.findViewById<ImageView>(R.id.image_week_not_complete).visibility = View.GONE
            }
            1 -> {
                holder.itemView.findViewById<LinearLayout>(R.id.linear_week).background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.shape_solid_radius_9_green30_bg)
                holder.itemView.findViewById<TextView>(R.id.text_selected_week).text = ""
                holder.itemView.findViewById<TextView>(R.id.text_unselected_week).text = ""
                // This is the only state that shows the not-complete icon, and it shows neither
                // number.
                holder.itemView.findViewById<ImageView>(R.id.image_week_not_complete).visibility = View.VISIBLE
                //未完成
                holder.itemView.findViewById<ImageView>(R.id.image_week_not_complete).loadImageUrl(R.drawable.icon_step_week_not_complete)
            }
            2 -> {
                holder.itemView.findViewById<LinearLayout>(R.id.linear_week).background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.shape_solid_radius_9_black006_bg)
                holder.itemView.findViewById<TextView>(R.id.text_selected_week).text = ""
                holder.itemView.findViewById<TextView>(R.id.text_unselected_week).text = item.realIndex.toString()
                holder.itemView.findViewById<ImageView>(R.id.image_week_not_complete).visibility = View.GONE
            }
        }
        // This runs after the state branch, so it wins. For example, a state-1 item with
        // isThisWeek set and realIndex 3 ends with the white background, "wk.\n3" and the icon
        // hidden.
        if (item.isThisWeek) {
            holder.itemView.findViewById<LinearLayout>(R.id.linear_week).background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.shape_solid_radius_9_whit_bg)
            holder.itemView.findViewById<TextView>(R.id.text_selected_week).text = "wk.\n" + item.realIndex.toString()
            holder.itemView.findViewById<TextView>(R.id.text_unselected_week).text = ""
            holder.itemView.findViewById<ImageView>(R.id.image_week_not_complete).visibility = View.GONE
        }
        // The dot depends on isSelected alone, whatever the state or current-week flag.
        if (item.isSelected) {
            //是否选中
            holder.itemView.findViewById<ImageView>(R.id.image_week_dot).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.image_week_dot).visibility = View.GONE
        }
        // A new listener is set on each bind, so it carries the item now shown in this recycled
        // view.
        holder.itemView.setOnClickListener(WeekDetailClickListener(this, item, holder))
    }

}
