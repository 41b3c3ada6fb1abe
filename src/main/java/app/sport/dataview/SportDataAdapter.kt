/*
 * Binds each SportDataModelEnum entry to a list row showing its label, value and unit, or, for
 * TENSION, a separate tension layout with the text views hidden. Speed and distance units are
 * replaced by those from the context's unit helpers. The resistance row's value becomes the manual
 * string, depending on a resistance mode read according to the build flavor and on device
 * connection. Near-zero live speed replaces the Speed value with a placeholder. The host sets
 * selectedItem for the status marker and selectedItems for dimmed values, and receives taps
 * through onItemSelected; the adapter never calls a notify method itself, so the host must refresh
 * after changing either.
 */
package app.sport.dataview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.ResistanceConstant
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.mobi.motionData.MotionStateMachine
import com.garvefen.mobi.sportstatemachine.hasDeviceConnect
import com.jalmezo.base.ext.getFontPoppins
import com.jalmezo.base.ext.getUnitDistance
import com.jalmezo.base.ext.getUnitSpeed
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.SportDataModelEnum
import app.build.BuildFlavor

class SportDataAdapter(val mutableData: MutableList<SportDataModelEnum>) : RecyclerView.Adapter<SportDataAdapter.DataViewHolder>() {

    /**
     * Looks up every child view once per holder, so binding only sets visibility, text and colour.
     */
    inner class DataViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(
        inflater.inflate(R.layout.sport_item_list_dialog_item, parent, false)
    ) {
        val titleView: TextView = itemView.findViewById(R.id.text_des)
        val contentView: TextView = itemView.findViewById(R.id.text_content)
        val unitView: TextView = itemView.findViewById(R.id.text_unit)
        val itemLayout: ConstraintLayout = itemView.findViewById(R.id.linear_item)
        val statusView: ImageView = itemView.findViewById(R.id.img_status)

        val tensionLayout: ConstraintLayout = itemView.findViewById(R.id.constraint_tension_view)

    }

    /**
     * Called with the tapped entry only when its label differs from selectedItem's; the adapter
     * does not update selectedItem itself.
     */
    var onItemSelected: ((SportDataModelEnum) -> Unit)? = null

    override fun getItemCount(): Int = mutableData.size

    /**
     * Entries whose labels appear here have their value drawn in the white_05 colour; matching is
     * by label, not identity.
     */
    var selectedItems: MutableList<SportDataModelEnum>? = null

    /**
     * The row whose label equals this one shows the status image; with null, no row does.
     */
    var selectedItem: SportDataModelEnum? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return DataViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val data = mutableData[position]

        // Each branch sets the visibility of all views it touches, because recycled holders keep
        // the previous row's state.
        if (data == SportDataModelEnum.TENSION) {
            holder.tensionLayout.visibility = View.VISIBLE
            holder.contentView.visibility = View.GONE
            holder.unitView.visibility = View.GONE
            holder.titleView.visibility = View.GONE
            holder.titleView.text = data.lable

        } else {
            holder.tensionLayout.visibility = View.GONE

            holder.contentView.visibility = View.VISIBLE
            holder.titleView.visibility = View.VISIBLE
            holder.unitView.visibility = View.VISIBLE


            holder.titleView.text = data.lable
            holder.contentView.text = data.content
            holder.unitView.text = data.unit

            //仅仅转换单位显示
            if (data == SportDataModelEnum.SPEED) {
                // The context's speed unit is used only when speedUnit is exactly "km/h"; any
                // other speedUnit, such as "/500m", is shown as is.
                holder.unitView.text = if (data.speedUnit == "km/h") {
                    holder.unitView.context.getUnitSpeed()
                } else {
                    data.speedUnit
                }


                // 3：跑步机
                if (MotionStateMachine.deviceType == 3) {
                    // For this device type the context unit wins even when speedUnit is not
                    // "km/h".
                    holder.unitView.text = holder.unitView.context.getUnitSpeed()
                }
            }
            //仅仅转换单位显示
            if (data == SportDataModelEnum.DISTANCE) {
                holder.unitView.text = holder.unitView.context.getUnitDistance()
            }

            // Set on every bind, which includes the tension row's hidden value view.
            holder.contentView.typeface = getFontPoppins()

            // 读取构建的 flavor 并缓存
            var flavor = BuildFlavor.flavor
            // The flavor is read once by reflection from a BuildConfig class field and kept in
            // BuildFlavor.flavor, so later binds skip the lookup.
            if (flavor == null) {
                flavor = Class.forName("com.rensario.lixuansport.BuildConfig").getField("FLAVOR").get(null) as String
                BuildFlavor.flavor = flavor
            }

            // Under "envFTMS" the mode comes from the current device entity and is null when there
            // is none, so that case cannot match 0 below.
            val resistanceMode = if (flavor == "envFTMS") {
                MobiDeviceInfo.getCurrentMobiDeviceEntity()?.resistanceMode
            } else {
                ResistanceConstant.resistanceMode  // 获取当前阻力模式
            }

            // For the "阻力" row: mode 0 shows manual; mode 1 also shows manual while a device is
            // connected; mode 1 with no device shows the entry's content.
            if ((resistanceMode == 0 || hasDeviceConnect()) && data.lable == "阻力") {
                holder.contentView.text = holder.itemView.context.getString(R.string.manual)
            } else {
                holder.contentView.text = data.content
            }
        }

        holder.itemLayout.setOnClickListener {
            if (selectedItem?.lable != data.lable) {
                onItemSelected?.invoke(data)
                // 调用回调函数来通知外部
            }
        }

        // 设置激活状态
        if (selectedItem?.lable == data.lable) {
            holder.statusView.visibility = View.VISIBLE
        } else {
            holder.statusView.visibility = View.INVISIBLE
        }

        // This runs after the branches above, so for a row labelled "Speed" with near-zero speed
        // it replaces any value set earlier with a placeholder chosen by speedUnit.
        if (data.lable == "Speed" && MotionData.completeInstant.speed < 0.01) {
            // "/500m" gets "-:--"; every other unit gets "0.0" whatever the device type.
            holder.contentView.text = when (data.speedUnit) {
                "/500m" -> {
                    if (MotionData.completeInstant.speed < 0.01) "-:--" else "-:--"
                }
                "m/s" -> {
                    when (MotionStateMachine.deviceType) {
                        0 -> "0.0" // 划船机
                        3 -> "0.0" // 跑步机
                        else -> "0.0"
                    }
                }
                else -> {
                    when (MotionStateMachine.deviceType) {
                        0 -> "0.0" // 划船机
                        3 -> "0.0" // 跑步机
                        else -> "0.0"
                    }
                }
            }
        }

        // With selectedItems null or empty the value text is reset to the normal colour, so a
        // recycled holder does not keep a dimmed colour.
        if (selectedItems != null && selectedItems?.isNotEmpty() == true) {
            // Built on every bind, so each row costs one pass over selectedItems.
            val selectedItemList = selectedItems?.map { it.lable }


            if (selectedItemList?.contains(data.lable) == true) {
                holder.contentView.setTextColor(
                    ContextCompat.getColor(
                        holder.contentView.context,
                        R.color.white_05
                    )
                )
            } else {
                holder.contentView.setTextColor(
                    ContextCompat.getColor(
                        holder.contentView.context,
                        R.color.white
                    )
                )
            }
        } else {
            holder.contentView.setTextColor(
                ContextCompat.getColor(
                    holder.contentView.context,
                    R.color.white
                )
            )
        }


    }
}
