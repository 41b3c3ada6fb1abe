/*
 * Shows finished sport records in a RecyclerView, one row per record with its end time, duration,
 * distance with unit, and a label and icon picked by the record's mode. The list passed in is the
 * backing list itself. Callers add pages with loadMoreData or empty it with clearData, and each
 * call redraws every row. Tapping a row opens the "/result/finish" route through ARouter, passing
 * the record and a record flag set to true. Mode 99 hands off to a second mapping, where mode 1
 * also depends on the device type held by MotionStateMachine.
 */
package com.garvefen.result.sportdata

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.ext.format
import com.garvefen.base.ext.hourMinuteSecond
import com.garvefen.base.ext.radiusShape
import com.garvefen.base.util.DateUtils
import com.garvefen.database.db.DeviceType
import com.garvefen.mobi.motionData.MotionStateMachine
import com.garvefen.result.R
import com.garvefen.result.data.response.SportRecordListResponse
import com.jalmezo.base.ext.convertDistance
import com.jalmezo.base.ext.getUnitDistance

/**
 * data is kept by reference and changed in place, so the caller's list and the rows shown are the
 * same object; context supplies the strings, the distance unit and the row background.
 */
class SportDataListAdapter(
    val data: MutableList<SportRecordListResponse>,
    val context: Context
) :
    RecyclerView.Adapter<SportDataListAdapter.MyViewHolder>() {
    /**
     * The row is inflated with attachToRoot false, because RecyclerView attaches holder views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.result_sport_data_item_layout, parent, false)
        return MyViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val record = data[position]
        holder.textTime.text = DateUtils.utc2Local(record.endTime)
        holder.textSportTime.text =
            String.format("%s", hourMinuteSecond(record.duration))
        // The formatted distance and its unit are computed once here and shared by every branch
        // below; detailsIconAndText computes the same pair again for itself.
        val convertDistance = record.distance.convertDistance().format(2)
        val unitDistance = context.getUnitDistance()
        // Modes 2 to 10 each pick a string resource, which takes the distance and unit as its two
        // format arguments, plus an icon. Several modes share an icon; for example 5 and 8 both
        // use ic_bslist_10. Mode 99 goes to detailsIconAndText, and any other value, such as 0 or
        // 1, falls to free mode with ic_bslist_11.
        when (record.mode) {
            2 -> {
                holder.textDes.text =
                    context.getString(R.string.training_m, convertDistance, unitDistance)
                holder.imgIcon.setImageResource(R.drawable.ic_bslist_08)
            }
            3 -> {
                holder.textDes.text = context.getString(R.string.racing, convertDistance, unitDistance)
                holder.imgIcon.setImageResource(R.drawable.ic_bslist_04)
            }
            4 -> {
                holder.textDes.text =
                    context.getString(R.string.adventure_mode, convertDistance, unitDistance)
                holder.imgIcon.setImageResource(R.drawable.ic_bslist_05)
            }
            5 -> {
                holder.textDes.text =
                    context.getString(R.string.learn_mode, convertDistance, unitDistance)
                holder.imgIcon.setImageResource(R.drawable.ic_bslist_10)
            }
            6 -> {
                holder.textDes.text =
                    context.getString(
                        R.string.intelligent_control_mode,
                        convertDistance,
                        unitDistance
                    )
                holder.imgIcon.setImageResource(R.drawable.ic_bslist_06)
            }
            7 -> {
                holder.textDes.text = context.getString(R.string.game_mode, convertDistance, unitDistance)
                holder.imgIcon.setImageResource(R.drawable.ic_bslist_03)
            }
            8 -> {
                holder.textDes.text =
                    context.getString(R.string.course_mode, convertDistance, unitDistance)
                holder.imgIcon.setImageResource(R.drawable.ic_bslist_10)
            }
            9 -> {
                holder.textDes.text =
                    context.getString(R.string.physical_mode, convertDistance, unitDistance)
                holder.imgIcon.setImageResource(R.drawable.ic_bslist_11)
            }
            10 -> {
                holder.textDes.text =
                    context.getString(R.string.scene_mode, convertDistance, unitDistance)
                holder.imgIcon.setImageResource(R.drawable.ic_bslist_11)
            }
            99 -> {
                detailsIconAndText(record, holder)
            }
            else -> {
                holder.textDes.text =
                    context.getString(R.string.free_mode, convertDistance, unitDistance)
                holder.imgIcon.setImageResource(R.drawable.ic_bslist_11)
            }
        }
        // The listener is replaced on each bind, so a recycled row always opens the record it
        // currently shows; the record travels as a Serializable extra under the key Sport_Record.
        holder.constraintLayout.setOnClickListener {
            ARouter.getInstance().build("/result/finish").withBoolean("record", true)
                .withSerializable("Sport_Record", record).navigation(context)
        }
        // The rounded background is built again on every bind instead of once per holder.
        holder.constraintLayout.background =
            context.radiusShape(10, R.color.white_01)
    }

    /**
     * 更新详情图标和文字
     */
    private fun detailsIconAndText(it: SportRecordListResponse, holder: MyViewHolder) {
        val convertDistance = it.distance.convertDistance().format(2)
        val unitDistance = context.getUnitDistance()
        // This mapping differs from onBindViewHolder: mode 5 shows course_mode instead of
        // learn_mode, and unknown modes show upgrade_version with ic_bslist_01. For example, a
        // record with mode 99, as passed from onBindViewHolder, lands in that else branch.
        when (it.mode) {
            1 -> {
                // Mode 1 builds its text by joining the distance, the unit and a fixed English
                // suffix, with no string resource.
                holder.textDes.text =
                    "$convertDistance$unitDistance" + " Free mode"
                // Free mode icon depends on the connected device type
                holder.imgIcon.setImageResource(
                    when (MotionStateMachine.deviceType) {
                        // deviceType is compared with DeviceType ordinals and read at bind time;
                        // any other value gives resource id 0, which leaves the icon with no
                        // drawable.
                        DeviceType.ROWING_MACHINE.ordinal -> R.drawable.ic_bslist_01
                        DeviceType.BIKE.ordinal -> R.drawable.ic_bslist_00
                        DeviceType.ELLIPTICAL_MACHINE.ordinal -> R.drawable.ic_elliptical_01
                        else -> 0
                    }
                )
            }
            2 -> {
                holder.textDes.text =
                    context.getString(R.string.training_m, convertDistance, unitDistance)
                holder.imgIcon.setImageResource(R.drawable.ic_bslist_08)
            }
            3 -> {
                holder.textDes.text = context.getString(R.string.racing, convertDistance, unitDistance)
                holder.imgIcon.setImageResource(R.drawable.ic_bslist_04)
            }
            4 -> {
                holder.textDes.text =
                    context.getString(R.string.adventure_mode, convertDistance, unitDistance)
                holder.imgIcon.setImageResource(R.drawable.ic_bslist_05)
            }
            5 -> {
                holder.textDes.text =
                    context.getString(R.string.course_mode, convertDistance, unitDistance)
                holder.imgIcon.setImageResource(R.drawable.ic_bslist_10)
            }
            6 -> {
                holder.textDes.text =
                    context.getString(
                        R.string.intelligent_control_mode,
                        convertDistance,
                        unitDistance
                    )
                holder.imgIcon.setImageResource(R.drawable.ic_bslist_06)
            }
            7 -> {
                holder.textDes.text = context.getString(R.string.game_mode, convertDistance, unitDistance)
                holder.imgIcon.setImageResource(R.drawable.ic_bslist_03)
            }
            else -> {
                holder.textDes.text =
                    context.getString(R.string.upgrade_version, convertDistance, unitDistance)
                holder.imgIcon.setImageResource(R.drawable.ic_bslist_01)
            }
        }
    }

    /**
     * Appends a page after the existing rows and redraws the whole list; an empty page adds no
     * rows.
     */
    fun loadMoreData(loadData: List<SportRecordListResponse>) {
        data.addAll(loadData)
        notifyDataSetChanged()
    }

    /**
     * Because the list is shared, this empties the caller's list too, then redraws.
     */
    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }


    /**
     * Formats to one decimal place in the default locale. Negative values already carry a minus
     * sign and others gain a plus: 3.14 gives +3.1, 0.0 gives +0.0 and -0.5 gives -0.5.
     */
    fun getWithSign(d: Double): String {
        return if (d < 0) {
            "%.1f".format(d)
        } else {
            "+" + "%.1f".format(d)
        }
    }

    /**
     * Each holder looks up its row's views once, so binding does not search the view tree again.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var constraintLayout: ConstraintLayout = itemView.findViewById(R.id.constraint_layout)
        internal var imgIcon: ImageView = itemView.findViewById(R.id.img_icon)
        internal var textDes: TextView = itemView.findViewById(R.id.text_des)
        internal var textTime: TextView = itemView.findViewById(R.id.text_time)
        internal var textSportTime:TextView = itemView.findViewById(R.id.text_sport_time)
    }
}
