/*
 * Binds each GraphDataBean row of the result screen: it shows the data name, then a high line and
 * an average line formatted according to which localized name the row carries, and a line chart
 * when the row has samples. For the chart, a local function builds the y-axis labels, with a unit
 * label first and a blank top label for most kinds. The samples are wrapped in SettleAccountsData
 * and handed to ResultLineView together with the labels and fixed line and fill colors. The speed
 * and cadence axes also read the global speed unit preference and MotionStateMachine.deviceType.
 */
package com.garvefen.result.ui.weight

import android.graphics.Color
import android.view.View
import com.garvefen.base.ext.gone
import com.garvefen.base.util.SpeedConversion
import com.garvefen.database.db.DeviceType
import com.garvefen.mobi.motionData.MotionStateMachine
import com.garvefen.mobi.sportstatemachine.data.SettleAccountsData
import com.garvefen.mobi.sportstatemachine.get2Digits
import com.garvefen.result.R
import com.garvefen.result.data.event.GraphDataBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalmezo.base.ext.preference

class CheckoutGraphAdapter(
    data: MutableList<GraphDataBean>
) :
    BaseQuickAdapter<GraphDataBean, BaseViewHolder>(R.layout.result_item_graph_view, data) {
    override fun convert(holder: BaseViewHolder, item: GraphDataBean) {
        holder.setText(R.id.tv_data_name, item.dataName)

        val highStr: String = holder.itemView.context.getString(R.string.High)
        val averageStr: String = holder.itemView.context.getString(R.string.Average)
        // dataName must equal the localized text exactly; any other wording falls through to the
        // else branch.
        when (item.dataName) {
            holder.itemView.context.getString(R.string.lower_frequency) -> {
                // Cadence is shown as whole numbers, and toInt truncates, so 47.8 becomes 47.
                val maxStr = "$highStr: ${item.max.toInt()}${item.dataUnit}"
                val meanStr = "$averageStr: ${item.mean.toInt()}${item.dataUnit}"
                holder.setText(R.id.tv_max, maxStr)
                holder.setText(R.id.tv_average, meanStr)
            }

            holder.itemView.context.getString(R.string.speed) -> {
                // Speed values pass through ms2SpeedUnit with dataUnit as the target unit, then
                // the unit is appended.
                val maxStr = "$highStr: " +
                    SpeedConversion.ms2SpeedUnit(
                        item.max.get2Digits(), item.dataUnit
                    ) +
                    item.dataUnit
                val meanStr = "$averageStr: " +
                    SpeedConversion.ms2SpeedUnit(
                        item.mean.get2Digits(), item.dataUnit
                    ) +
                    item.dataUnit
                holder.setText(R.id.tv_max, maxStr)
                holder.setText(R.id.tv_average, meanStr)
            }

            else -> {
                val maxStr = "$highStr: ${item.max.get2Digits()}${item.dataUnit}"
                val meanStr = "$averageStr: ${item.mean.get2Digits()}${item.dataUnit}"
                holder.setText(R.id.tv_max, maxStr)
                holder.setText(R.id.tv_average, meanStr)
            }
        }

        // A local function, so it can use holder's context for the same name matching; it returns
        // the axis labels, starting with the unit or "0", then ticks from low to high, except in
        // the /500m case, which runs from high to low.
        fun getListYData(graphDataBean: GraphDataBean): MutableList<String> {
            val list = mutableListOf<String>()

            when (graphDataBean.dataName) {
                holder.itemView.context.getString(R.string.speed) -> {
                    // 速度
                    list.add(preference.speedUnit())

                    // Step between speed ticks: 5 for km/h, 2 for m/s, and 1 for any other unit,
                    // including /500m.
                    val surplus = when (preference.speedUnit()) {
                        "km/h" -> 5
                        "m/s" -> 2
                        else -> 1
                    }

                    // For /500m the axis comes from the smallest positive sample: the minutes
                    // before ':' in its converted text become the tick count, and "--" or a text
                    // with a comma gives 0 ticks.
                    val max = if (preference.speedUnit() == "/500m") {
                        // This shadows the outer list and holds a Double, the minimum positive
                        // sample, or 0.0 when there is none.
                        val list = graphDataBean.list.filter { it > 0 }.minOrNull() ?: 0.0
                        val speedStr = SpeedConversion.ms2SpeedUnit(
                            list,
                            preference.speedUnit()
                        )
                        speedStr
                            .substring(
                                0,
                                speedStr.indexOf(":")
                            )
                            .let {
                                if (it != "--" && !it.contains(",")) {
                                    it.toInt()
                                } else {
                                    0
                                }
                            }
                    } else {
                        (SpeedConversion.ms2SpeedUnit(
                            graphDataBean.max,
                            preference.speedUnit()
                        ).toDouble() / surplus).toInt()
                    }

                    // With max 3 in /500m this yields 3:00, 2:00 and 1:00; with km/h and max 4 it
                    // yields 5, 10, 15, 20 and a blank top label.
                    if (preference.speedUnit() == "/500m") {
                        for (i in max downTo 1) {
                            list.add("${surplus * i}:00")
                        }
                    } else {
                        for (i in 1..(max + 1)) {
                            if (i == max + 1) {
                                list.add(" ")
                            } else {
                                list.add("${surplus * i}")
                            }
                        }
                    }
                }

                holder.itemView.context.getString(R.string.heart_rate) -> {
                    // 心率
                    list.add("bpm")
                    // Both extremes are floored to tens, so samples from 87 to 153 give min 80 and
                    // max 150.
                    val max = graphDataBean.list.maxOrNull()?.let { (it / 10).toInt() * 10 }
                    val min = graphDataBean.list.minOrNull()?.let { (it / 10).toInt() * 10 }
                    if (max != null && min != null) {
                        // When all samples fall in the same ten, e.g. 72 to 78, the axis collapses
                        // to one tick, 70, plus the blank label.
                        if (max == min) {
                            list.add("$max")
                            list.add(" ")
                        } else {
                            list.add("$min")
                            // The middle tick is the mean floored to tens: (150 + 80) / 20 * 10 =
                            // 110, giving bpm, 80, 110, 150 and a blank.
                            list.add("${(max + min) / 20 * 10}")
                            list.add("$max")
                            list.add(" ")
                        }
                    }
                }

                holder.itemView.context.getString(R.string.lower_resistance) -> {
                    // 阻力
                    list.add("0")
                }

                holder.itemView.context.getString(R.string.lower_frequency) -> {
                    // 频率
                    val deviceType = if (MotionStateMachine.deviceType != DeviceType.ROWING_MACHINE.ordinal) {
                        if (MotionStateMachine.deviceType != DeviceType.TREADMILL.ordinal) {
                            "rpm"
                        } else {
                            "spm"
                        }
                    } else {
                        "spm"
                    }
                    list.add(deviceType)
                    // Rowing and elliptical machines tick every 15, all other devices every 30.
                    val interval = when (MotionStateMachine.deviceType) {
                        DeviceType.ROWING_MACHINE.ordinal -> {
                            15
                        }

                        DeviceType.ELLIPTICAL_MACHINE.ordinal -> {
                            15
                        }

                        else -> {
                            30
                        }
                    }
                    // One extra step is reserved for the blank top label: max 47 with interval 15
                    // gives lastNum 4, so the ticks are 15, 30, 45 and a blank.
                    val lastNum = (graphDataBean.max / interval).toInt() + 1
                    for (i in 1..lastNum) {
                        if (i == lastNum) {
                            list.add(" ")
                        } else {
                            list.add("${interval * i}")
                        }
                    }
                }

                holder.itemView.context.getString(R.string.inclination) -> {
                    // 坡度
                    list.add("0")
                }

                else -> {
                    list.add("0")
                }
            }

            // distinct keeps the first of any equal labels; e.g. heart rate min 80 and max 90 give
            // a middle of 170 / 20 * 10 = 80, which is dropped.
            return list.distinct().toMutableList()
        }

        // An empty sample list skips building the labels and hides the chart.
        if (item.list.isNotEmpty()) {
            val yList: MutableList<String> = getListYData(item)
            // Stays empty and is passed as the fourth argument of setViewDataColor.
            val list = mutableListOf<String>()
            val settleAccountsData = SettleAccountsData(
                item.dataName,
                item.mean,
                item.max,
                item.list as MutableList<Double>
            )
            // The line color is opaque; the fill uses the same RGB with alpha 0x8D, so the area
            // under the line is translucent.
            val colorInt: Int = Color.parseColor("#FFFF6B4A")
            val bgColorInt: Int = Color.parseColor("#8DFF6B4A")
            val resultLineView =
                holder.itemView.findViewById<ResultLineView>(R.id.result_line_view)
            // Set visible explicitly because a recycled holder may have been hidden by the
            // empty-list branch.
            resultLineView.visibility = View.VISIBLE
            resultLineView.setViewDataColor(
                colorInt,
                bgColorInt,
                yList,
                list,
                settleAccountsData
            )
        } else {
            holder.itemView.findViewById<ResultLineView>(R.id.result_line_view).gone()
        }
    }
}
