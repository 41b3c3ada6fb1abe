/*
 * Invoked with a step's level and an optional drawable. Level 0 uses black_03, and levels 1 and 2
 * use black. That colour tints the drawable, which is then set on image_step_level, and it is also
 * applied to text_step_name. Any other level leaves both views unchanged.
 */
package com.jalmezo.sport.ui.plan

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import app.sport.plan.PlanStepAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalmezo.sport.R
import androidx.core.content.ContextCompat

/**
 * Tints the step level icon and the step name according to the level.
 */
class PlanAdapterConvert1(
    private val adapter: PlanStepAdapter,
    private val holder: BaseViewHolder
) : Function2<Int, Drawable?, Unit> {
    override fun invoke(level: Int, drawable: Drawable?) {
        when (level) {
            0 -> {
                val color = ContextCompat.getColor(adapter.context, R.color.black_03)
                // setTint changes this drawable instance itself. A null drawable skips the tint,
                // and setImageDrawable(null) then clears the icon.
                drawable?.setTint(color)
                holder.itemView.findViewById<ImageView>(R.id.image_step_level).setImageDrawable(
                    drawable
                )
                holder.itemView.findViewById<TextView>(R.id.text_step_name).setTextColor(color)
            }

            1, 2 -> {
                val color = ContextCompat.getColor(adapter.context, R.color.black)
                drawable?.setTint(color)
                holder.itemView.findViewById<ImageView>(R.id.image_step_level).setImageDrawable(
                    drawable
                )
                holder.itemView.findViewById<TextView>(R.id.text_step_name).setTextColor(color)
            }
        }
    }
}
