/*
 * Feeds a RecyclerView of bar-chart rows from one SportRecordResponse. The color resource picks
 * the metric and checkPos picks the day, week, month or year list. getItemCount and
 * onBindViewHolder branch on the same two values, so the row count and the list indexed during
 * binding are always the same. Each bind sets a label from the record's start_time, a text value,
 * the list-wide maximum and the row's own value on a CustomZhuZhuangView, so every bar shares one
 * scale. Nothing in the adapter changes the period or metric after construction.
 */
package com.garvefen.result.sportdata

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.base.ext.format
import com.garvefen.base.util.DateUtils
import com.garvefen.base.util.ScreenUtils
import com.garvefen.result.R
import com.garvefen.result.customview.CustomZhuZhuangView
import com.garvefen.result.data.response.SportRecordItem
import com.garvefen.result.data.response.SportRecordResponse
import com.jalmezo.base.ext.convertDistance
import java.text.DecimalFormat
import java.util.Calendar

/**
 * color is a color resource id used in two ways: it selects the metric branch and it is resolved
 * with ContextCompat to tint each bar. checkPos 1, 2 and 3 select day, week and month, and any
 * other value falls through to year.
 */
class ResultDataListAdapter(val context: Context, private val userBottomRectBean : SportRecordResponse,val color:Int,private val checkPos :Int )
    :RecyclerView.Adapter<ResultDataListAdapter.MyViewHolder>() {


    /**
     * Only color_9B, color_time and color_rliang produce rows; any other color gives 0, so
     * onBindViewHolder is never reached for an unknown metric. The three recognised colors share
     * detailsReturnValue because the count depends only on checkPos, not on the metric.
     */
    override fun getItemCount(): Int {
        return when(color){
            R.color.color_9B -> {
                detailsReturnValue()
            }
            R.color.color_time -> {
                detailsReturnValue()
            }
            R.color.color_rliang -> {
                detailsReturnValue()
            }
            else ->{
                0
            }
        }
    }

    /**
     * Runs for every row that becomes visible, so the sizing, tint and list-wide maximum below are
     * recomputed on each bind instead of being cached.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        //设置宽高
        val params = holder.textDate?.layoutParams
        // The width is a fifth of the screen minus 40dp, so about five date labels fit across. For
        // example, on a 1080px screen where dip2px(40f) returns 120, each label is (1080 - 120) /
        // 5 = 192px.
        params?.width = (((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(40f)) / 5f)).toInt()
        params?.height = ScreenUtils.dip2px(26f)
        holder.textDate?.layoutParams = params

        //设置进度条背景色
        holder.customZhuzhuangView?.reFreshLayout(ContextCompat.getColor(context, color))

        // Matches the same colors as getItemCount. A color without a branch here would leave the
        // label and bar values from whatever row the holder showed before.
        when(color){
            R.color.color_9B -> {
                detailsItemData(holder,position)
            }
            R.color.color_time -> {
                detailsItemDataTwo(holder,position)
            }
            R.color.color_rliang -> {
                detailsItemDataThree(holder,position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToRoot false lets the inflated root take its layout params
        // from the RecyclerView, which attaches the view itself.
        val subView = inflater.inflate(R.layout.data_item_layout, parent, false)
        return MyViewHolder(subView)
    }

    /**
     * Both views are nullable and every use goes through ?., so a layout without one of these ids
     * simply leaves that part unset rather than failing.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var textDate:TextView? = null
        internal var customZhuzhuangView:CustomZhuZhuangView? = null
        init {
            textDate = itemView.findViewById(R.id.text_data)
            customZhuzhuangView = itemView.findViewById(R.id.custom_zhuzhuang_view)
        }
    }

    /**
     * Distance metric. Each period branch follows the same steps: label, formatted value, list
     * maximum as the bar's scale, then the row's own value.
     */
    private fun detailsItemData(holder: MyViewHolder,position: Int){
        when(checkPos){
            1->{
                // Day labels drop the first five characters and turn dashes into slashes, so a
                // start_time of the form yyyy-MM-dd is shown as MM/dd.
                holder.textDate?.text = userBottomRectBean.day[position].start_time.substring(5,userBottomRectBean.day[position].start_time.length).replace("-", "/")
                val indexValue = userBottomRectBean.day[position].distance.convertDistance().format(2)
                holder.customZhuzhuangView?.setTextValue(indexValue)

                //获取一组值中最大数
                val sportRecordItem = userBottomRectBean.day.maxBy { it.distance}
                // maxBy returns null only for an empty list, and a bind only happens for a
                // position inside the list, so the !! holds here. The same reasoning covers the
                // other maxBy calls below.
                val maxValue2 = sportRecordItem!!.distance
                holder.customZhuzhuangView?.setStandMaxValue(maxValue2.toFloat())

                //设置本人值
                holder.customZhuzhuangView?.setPersonValue(userBottomRectBean.day[position].distance.toFloat())
            }
            2->{
                // Week rows show a range built from the start date rather than the raw start_time.
                holder.textDate?.text = getWeekText(userBottomRectBean.week[position].start_time)
                val indexValue = userBottomRectBean.week[position].distance.convertDistance().format(2)
                holder.customZhuzhuangView?.setTextValue(indexValue)

                //获取一组值中最大数
                val sportRecordItem = userBottomRectBean.week.maxBy { it.distance}
                val maxValue2 = sportRecordItem!!.distance
                holder.customZhuzhuangView?.setStandMaxValue(maxValue2.toFloat())

                //设置本人值
                holder.customZhuzhuangView?.setPersonValue(userBottomRectBean.week[position].distance.toFloat())
            }
            3->{
                // Month labels keep characters 5 and 6, the MM part of a yyyy-MM-dd string.
                holder.textDate?.text = userBottomRectBean.month[position].start_time.substring(5,7)
                val indexValue = userBottomRectBean.month[position].distance.convertDistance().format(2)
                holder.customZhuzhuangView?.setTextValue(indexValue)

                //获取一组值中最大数
                val sportRecordItem = userBottomRectBean.month.maxBy { it.distance}
                val maxValue2 = sportRecordItem!!.distance
                holder.customZhuzhuangView?.setStandMaxValue(maxValue2.toFloat())

                //设置本人值
                holder.customZhuzhuangView?.setPersonValue(userBottomRectBean.month[position].distance.toFloat())
            }
            else ->{
                // Year labels keep the first four characters, the yyyy part.
                holder.textDate?.text = userBottomRectBean.year[position].start_time.substring(0,4)
                val indexValue = userBottomRectBean.year[position].distance.convertDistance().format(2)
                holder.customZhuzhuangView?.setTextValue(indexValue)

                //获取一组值中最大数
                val sportRecordItem = userBottomRectBean.year.maxBy { it.distance}
                val maxValue2 = sportRecordItem!!.distance
                holder.customZhuzhuangView?.setStandMaxValue(maxValue2.toFloat())

                //设置本人值
                holder.customZhuzhuangView?.setPersonValue(userBottomRectBean.year[position].distance.toFloat())
            }
        }
    }

    /**
     * Duration metric. The value, the maximum and the bar height are all divided by 60 before use,
     * so the text and the bar share the same scale.
     */
    private fun detailsItemDataTwo(holder: MyViewHolder,position: Int){
        when(checkPos){
            1->{
                holder.textDate?.text = userBottomRectBean.day[position].start_time.substring(5,userBottomRectBean.day[position].start_time.length).replace("-", "/")
                // The divided value is rounded to a whole number by getOneFormatPrice for display
                // only. The bar still receives the unrounded duration / 60.
                val indexValue = getOneFormatPrice((userBottomRectBean.day[position].duration/60).toDouble()).toString()
                holder.customZhuzhuangView?.setTextValue(indexValue)

                //获取一组值中最大数
                val sportRecordItem = userBottomRectBean.day.maxBy { it.duration}
                // The maximum is chosen on the raw duration and divided afterwards. Since every
                // value is divided by the same 60, the same record is the largest either way.
                val maxValue2 = sportRecordItem!!.duration/60
                holder.customZhuzhuangView?.setStandMaxValue(maxValue2)

                //设置本人值
                holder.customZhuzhuangView?.setPersonValue(userBottomRectBean.day[position].duration/60)
            }
            2->{
                holder.textDate?.text = getWeekText(userBottomRectBean.week[position].start_time)
                val indexValue = getOneFormatPrice((userBottomRectBean.week[position].duration/60).toDouble()).toString()
                holder.customZhuzhuangView?.setTextValue(indexValue)

                //获取一组值中最大数
                val sportRecordItem = userBottomRectBean.week.maxBy { it.duration}
                val maxValue2 = sportRecordItem!!.duration/60
                holder.customZhuzhuangView?.setStandMaxValue(maxValue2)

                //设置本人值
                holder.customZhuzhuangView?.setPersonValue(userBottomRectBean.week[position].duration/60)
            }
            3->{
                holder.textDate?.text = userBottomRectBean.month[position].start_time.substring(5,7)
                val indexValue = getOneFormatPrice((userBottomRectBean.month[position].duration/60).toDouble()).toString()
                holder.customZhuzhuangView?.setTextValue(indexValue)

                //获取一组值中最大数
                val sportRecordItem = userBottomRectBean.month.maxBy { it.duration}
                val maxValue2 = sportRecordItem!!.duration/60
                holder.customZhuzhuangView?.setStandMaxValue(maxValue2)

                //设置本人值
                holder.customZhuzhuangView?.setPersonValue(userBottomRectBean.month[position].duration/60)
            }
            else ->{
                holder.textDate?.text = userBottomRectBean.year[position].start_time.substring(0,4)
                val indexValue = getOneFormatPrice((userBottomRectBean.year[position].duration/60).toDouble()).toString()
                holder.customZhuzhuangView?.setTextValue(indexValue)

                //获取一组值中最大数
                val sportRecordItem = userBottomRectBean.year.maxBy { it.duration}
                val maxValue2 = sportRecordItem!!.duration/60
                holder.customZhuzhuangView?.setStandMaxValue(maxValue2)

                //设置本人值
                holder.customZhuzhuangView?.setPersonValue(userBottomRectBean.year[position].duration/60)
            }
        }
    }

    /**
     * Calorie metric, with the same label and scale steps as the other two metrics.
     */
    private fun detailsItemDataThree(holder: MyViewHolder,position: Int){
        when(checkPos){
            1->{
                holder.textDate?.text = userBottomRectBean.day[position].start_time.substring(5,userBottomRectBean.day[position].start_time.length).replace("-", "/")
                // toInt truncates toward zero, so 99.9 is shown as "99". Duration is rounded
                // instead, so a calorie label can sit below the bar's exact value.
                var indexValue = userBottomRectBean.day[position].calorie.toInt().toString()
                holder.customZhuzhuangView?.setTextValue(indexValue)

                //获取一组值中最大数
                val sportRecordItem = userBottomRectBean.day.maxBy { it.calorie}
                val maxValue2 = sportRecordItem!!.calorie
                holder.customZhuzhuangView?.setStandMaxValue(maxValue2.toFloat())

                //设置本人值
                holder.customZhuzhuangView?.setPersonValue(userBottomRectBean.day[position].calorie.toFloat())
            }
            2->{
                holder.textDate?.text = getWeekText(userBottomRectBean.week[position].start_time)
                var indexValue = userBottomRectBean.week[position].calorie.toInt().toString()
                holder.customZhuzhuangView?.setTextValue(indexValue)

                //获取一组值中最大数
                val sportRecordItem = userBottomRectBean.week.maxBy { it.calorie}
                val maxValue2 = sportRecordItem!!.calorie
                holder.customZhuzhuangView?.setStandMaxValue(maxValue2.toFloat())

                //设置本人值
                holder.customZhuzhuangView?.setPersonValue(userBottomRectBean.week[position].calorie.toFloat())
            }
            3->{
                holder.textDate?.text = userBottomRectBean.month[position].start_time.substring(5,7)
                var indexValue = userBottomRectBean.month[position].calorie.toInt().toString()
                holder.customZhuzhuangView?.setTextValue(indexValue)

                //获取一组值中最大数
                val sportRecordItem = userBottomRectBean.month.maxBy { it.calorie}
                val maxValue2 = sportRecordItem!!.calorie
                holder.customZhuzhuangView?.setStandMaxValue(maxValue2.toFloat())

                //设置本人值
                holder.customZhuzhuangView?.setPersonValue(userBottomRectBean.month[position].calorie.toFloat())
            }
            else ->{
                holder.textDate?.text = userBottomRectBean.year[position].start_time.substring(0,4)
                var indexValue = userBottomRectBean.year[position].calorie.toInt().toString()
                holder.customZhuzhuangView?.setTextValue(indexValue)

                //获取一组值中最大数
                val sportRecordItem = userBottomRectBean.year.maxBy { it.calorie}
                val maxValue2 = sportRecordItem!!.calorie
                holder.customZhuzhuangView?.setStandMaxValue(maxValue2.toFloat())

                //设置本人值
                holder.customZhuzhuangView?.setPersonValue(userBottomRectBean.year[position].calorie.toFloat())
            }
        }
    }

    //格式化为整数，并去掉千分位逗号
    private fun getOneFormatPrice(value: Double): String {
        // DecimalFormat rounds half-even with no fraction digits. For example, 1234.5 gives
        // "1234", with grouping turned off.
        val decimalFormat = DecimalFormat()
        // With grouping off, large values such as 12345 are formatted without a thousands
        // separator.
        decimalFormat.isGroupingUsed = false
        decimalFormat.minimumFractionDigits = 0
        decimalFormat.maximumFractionDigits = 0
        // With grouping already off, the replace normally finds no comma; it strips any that the
        // format still produces.
        return decimalFormat.format(value).replace(Regex(","), "")
    }


    //根据选择的时间段返回条目数
    private fun detailsReturnValue():Int{
        // Shares the checkPos mapping with the three detailsItemData methods, so row counts line
        // up with the list they index.
        return when(checkPos){
            1->{
                // A null list is treated as having no rows, so onBindViewHolder never indexes it.
                if ( userBottomRectBean.day != null){
                    userBottomRectBean.day.size
                }else{
                    0
                }
            }
            2->{
                if ( userBottomRectBean.week != null){
                    userBottomRectBean.week.size
                }else{
                    0
                }
            }
            3->{
                if ( userBottomRectBean.month != null){
                    userBottomRectBean.month.size
                }else{
                    0
                }
            }
            else ->{
                if ( userBottomRectBean.year != null){
                    userBottomRectBean.year.size
                }else{
                    0
                }
            }
        }
    }

    //获取一周的起止日期文本
    private fun getWeekText(date:String): String {
        // getInstance uses the default time zone and locale, and both parsing and the month and
        // day fields below are read in that zone.
        val c: Calendar = Calendar.getInstance()
        // The date must match yyyy-MM-dd. What happens on any other format depends on
        // DateUtils.str2Date.
        c.time = DateUtils.str2Date(date,"yyyy-MM-dd")
        var startWeekText = (c.get(Calendar.MONTH) + 1).format(2) + "/" + (c.get(Calendar.DAY_OF_MONTH)).format(2)
        val startMonth: Int = c.get(Calendar.MONTH) + 1
        // Adding 6 days gives the seventh day of a week that starts on the given date. Calendar
        // rolls the month and year over as needed.
        c.add(Calendar.DAY_OF_MONTH, 6)
        val endMonth: Int = c.get(Calendar.MONTH) + 1
        // If the week stays in one month, only the end day is appended, giving MM/dd~dd. Otherwise
        // the end month is also shown: a week starting on day 28 of a 30-day month ends on day 4
        // of the next month, giving MM/28~MM/04-style text with two different months.
        startWeekText += if (startMonth == endMonth) {
            "~" + (c.get(Calendar.DAY_OF_MONTH)).format(2)
        } else {
            "~" + (c.get(Calendar.MONTH) + 1).format(2) +
                    "/" + (c.get(Calendar.DAY_OF_MONTH)).format(2)
        }
        // Every part of the text is produced by Int.format(2), so the result depends on that
        // extension for its padding.
        return startWeekText
    }
}
