/*
 * The constructor does all the setup. It reads the machine type, restores the five slot choices
 * from shared preferences and wires the list adapter, click listeners and sheet callback. It also
 * subscribes to the view model and the motion-data bus through helper objects. A slot tap goes
 * through onSlotClick: a slot with a control opens the +/- panel and sets autoRefresh false, while
 * any other slot expands the sheet to show the metric list. inflateItemViews rebuilds the slot row
 * and list after each change. refreshValues copies MotionData readings into the shared
 * SportDataModelEnum constants and then into the slot views. Only saveSelectedItems writes the
 * choices back.
 */
package app.sport.dataview

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.base.ext.defaultSharedPreferences
import com.garvefen.base.ext.format
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.hourMinuteSecond
import com.garvefen.base.ext.toString
import com.garvefen.base.ext.visible
import com.garvefen.base.util.SpeedConversion
import com.garvefen.mobi.device.ResistanceConstant
import com.garvefen.mobi.device.TreadmillConstant
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.mobi.motionData.MotionStateMachine
import com.garvefen.mobi.sportstatemachineInterface.SportStateMachineBus
import com.garvefen.mobi.sportstatemachineInterface.event.MotionDataReFlash
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.jalmezo.base.ext.convertDistance
import com.jalmezo.base.ext.convertSpeed
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.ext.getUnitDistance
import com.jalmezo.base.ext.getUnitSpeed
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.SportDataModelEnum
import com.jalmezo.sport.data.api.response.SportDataModelEnum.*
import com.jalmezo.sport.ui.main.customview.SportDataViewInitData1
import com.jalmezo.sport.ui.main.customview.SportDataViewInitData2
import com.jalmezo.sport.ui.main.customview.SportDataViewInitData3
import com.jalmezo.sport.ui.main.customview.SportFView
import com.jalmezo.sport.ui.vm.SportViewModel
import unnamed.BottomSheetHideClickListener
import unnamed.SportValueObserver
import kotlin.math.roundToInt

/**
 * The metric panel of the workout screens: a bottom sheet (panelView, in a CoordinatorLayout)
 * with five slots of chosen metrics, the list to choose them from, a +/- control for the
 * resistance (speed and incline on a treadmill) and a force graph for the rowing machine; the
 * time shows in timeFrame while the sheet is hidden. The chosen metrics are kept per machine.
 */
class SportDataView(
    @JvmField val context: Activity,
    @JvmField val viewModel: ViewModel,
    @JvmField val panelView: LinearLayout,
    @JvmField val timeFrame: FrameLayout
) {
    /**
     * Read once at construction. The metric list, the available controls, the speed format and the
     * force-graph panel all branch on this value.
     */
    private val deviceType = MotionStateMachine.deviceType
    /**
     * Keeps one saved selection per machine type, for example sport_data_items_3.
     */
    private val prefKey = "sport_data_items_$deviceType"

    @JvmField val sheetBehavior: BottomSheetBehavior<LinearLayout> = BottomSheetBehavior.from(panelView)
    @JvmField val selectedItems: MutableList<SportDataModelEnum> = mutableListOf()
    /** The slot being edited, -1 for none. */
    @JvmField var selectedIndex = -1
    /**
     * False while a +/- control is open, which keeps refreshValues from redrawing the list.
     */
    @JvmField var autoRefresh = true
    @JvmField var resistanceValue = 0
    @JvmField var inclineValue = 0
    /**
     * Speed in km/h rounded to one decimal, taken when the speed control opens.
     */
    @JvmField var lastSpeedKmh = 0.0
    @JvmField var powerText: TextView? = null
    @JvmField var fView: SportFView? = null
    @JvmField var auxTextView: TextView? = null
    @JvmField var auxFView: SportFView? = null

    /**
     * With attachToRoot true, inflate returns panelView itself, so the lookups below search the
     * whole panel.
     */
    private val content: View = LayoutInflater.from(context).inflate(R.layout.sport_header_data_layout, panelView, true)
    @JvmField val itemContainer: LinearLayout = content.findViewById(R.id.linear_data)
    @JvmField val firstPanel: View = content.findViewById(R.id.linear_content_01)
    @JvmField val dataPanel: View = content.findViewById(R.id.linear_content_02)
    @JvmField val controlPanel: View = content.findViewById(R.id.linear_change)
    @JvmField val progressBar: ProgressBar = content.findViewById(R.id.progressBar)
    /**
     * Each machine type offers a different set of metrics. The first five of the chosen list are
     * the default slots.
     */
    private val allItems: List<SportDataModelEnum> = when (deviceType) {
        0 -> listOf(TIME, DISTANCE, CALORIES, SPEED, SPM, STROKES, HEART_RATE, POWER, RESISTANCE, TENSION)
        3 -> listOf(TIME, DISTANCE, CALORIES, SPEED, INCLINE, HEART_RATE, STEPS)
        else -> listOf(TIME, DISTANCE, CALORIES, SPEED, RPM, RESISTANCE, HEART_RATE, POWER)
    }
    /**
     * The adapter gets its own copy of the list.
     */
    private val adapter = SportDataAdapter(allItems.toMutableList())
    /**
     * Attached to timeFrame, so the lookup searches timeFrame for the time text.
     */
    private val timeText: TextView =
        LayoutInflater.from(context).inflate(R.layout.sport_oval_rect_layout, timeFrame, true).findViewById(R.id.text_time)

    init {
        // Labels and units are stored on the enum constants themselves, so every panel shares them
        // and overwrites them here. A resource id of 0 gives an empty string.
        SportDataModelEnum.values().forEach {
            it.lable = if (it.labelRes != 0) context.getString(it.labelRes) else ""
            it.unit = if (it.unitRes != 0) context.getString(it.unitRes) else ""
        }
        SPEED.speedUnit = getPreference().speedUnit()
        // the slots show the units that SportDataAdapter gives the list's rows
        SPEED.unit = if (SPEED.speedUnit == "km/h" || deviceType == 3) context.getUnitSpeed() else SPEED.speedUnit
        DISTANCE.unit = context.getUnitDistance()
        (viewModel as? SportViewModel)?.sportDataModelEnums = allItems.toMutableList()
        val saved = context.defaultSharedPreferences.getString(prefKey, null)
        // Reads the ordinals written by saveSelectedItems. With nothing saved, the slots take the
        // first five metrics of allItems.
        val ordinals: List<Int> = saved?.let { Gson().fromJson<List<Int>>(it, IntListTypeToken().type) }
            ?: allItems.take(5).map { it.ordinal }
        // Drops saved metrics that this machine does not list but keeps EMPTY; a saved INCLINE on
        // a machine without it is removed.
        selectedItems.addAll(ordinals.map { SportDataModelEnum.values()[it] }.filter { it == EMPTY || it in allItems })
        // Pads the slots up to five; a longer saved list is not trimmed.
        while (selectedItems.size < 5) selectedItems.add(EMPTY)

        content.findViewById<RecyclerView>(R.id.sport_data_list).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        adapter.onItemSelected = SportDataViewInitData3(this)
        content.findViewById<View>(R.id.data_clear).setOnClickListener(ListCompactListener(0, this))
        content.findViewById<View>(R.id.tv_close).setOnClickListener(BottomSheetHideClickListener(0, this))
        controlPanel.setOnClickListener(BottomSheetHideClickListener(1, this))
        firstPanel.setOnClickListener(NoOpClickListener.primary)
        powerText = content.findViewById(R.id.text_power)
        fView = content.findViewById(R.id.fview)
        // The force-graph panel stays only for deviceType 0.
        if (deviceType != 0) dataPanel.gone()

        sheetBehavior.isHideable = true
        sheetBehavior.addBottomSheetCallback(SheetStateCallback(this))
        // The sheet peeks 140 dp, applied without animation, and is hideable so it can leave the
        // screen entirely.
        sheetBehavior.setPeekHeight(com.garvefen.base.ext.getDp(140), false)
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // The Activity must also be a LifecycleOwner, or this cast throws ClassCastException.
        val owner = context as LifecycleOwner
        (viewModel as? SportViewModel)?.let {
            @Suppress("UNCHECKED_CAST")
            it.totalDistance.observe(owner, SportValueObserver<Double>(0, this) as Observer<Double>)
            @Suppress("UNCHECKED_CAST")
            it.currentPower.observe(owner, SportValueObserver<Double>(1, this) as Observer<Double>)
        }
        val refresh = SportDataViewInitData1(this)
        SportStateMachineBus.receive(owner, MotionDataReFlash::class.java) { refresh(this, it) }
        // The slots are built before the first fill, since refreshValues writes into the slot
        // children by index.
        inflateItemViews()
        refreshValues()
    }

    /** Rebuilds the five slot views from selectedItems. */
    fun inflateItemViews() {
        itemContainer.removeAllViews()
        // Clears the aux references along with the old slot views.
        auxTextView = null
        auxFView = null
        selectedItems.forEachIndexed { index, item ->
            val slot = LayoutInflater.from(context).inflate(R.layout.sport_item_list_dialog_item, itemContainer, false)
            // A width of 0 with equal weights splits the row into equal shares.
            slot.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            val tension = slot.findViewById<View>(R.id.constraint_tension_view)
            slot.findViewById<TextView>(R.id.text_des).text = item.lable
            // An EMPTY slot shows + in place of a value.
            slot.findViewById<TextView>(R.id.text_content).text = if (item == EMPTY) "+" else item.content
            slot.findViewById<TextView>(R.id.text_unit).text = item.unit
            if (item == TENSION) {
                tension.visible()
                SportDataViewInitData2(this).invoke(slot.findViewById(R.id.text_lali), slot.findViewById(R.id.fview))
            } else {
                tension.gone()
            }
            // Marks the slot that is being edited.
            if (index == selectedIndex) slot.findViewById<View>(R.id.img_status).visible()
            val click = View.OnClickListener { onSlotClick(index) }
            slot.setOnClickListener(click)
            // The value text gets the same listener, so a tap on it also reaches onSlotClick.
            slot.findViewById<View>(R.id.text_content).setOnClickListener(click)
            itemContainer.addView(slot)
        }
        // Refreshes the list as well, so its marks match the new slots.
        fillAllItems()
    }

    /**
     * A RESISTANCE slot on deviceType 0 opens its control and collapses the sheet. A DISTANCE slot
     * hides any open control, resumes refresh and expands the sheet to show the list.
     */
    private fun onSlotClick(index: Int) {
        selectedIndex = index
        if (openControls(selectedItems[index])) {
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            controlPanel.gone()
            autoRefresh = true
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Rebuilds the row so the edit mark moves to the tapped slot.
        inflateItemViews()
    }

    /** Shows the +/- control of a resistance, speed or incline slot; false for the others. */
    private fun openControls(item: SportDataModelEnum): Boolean {
        val title = controlPanel.findViewById<TextView>(R.id.text_title)
        val percent = controlPanel.findViewById<TextView>(R.id.percent)
        val add1 = controlPanel.findViewById<View>(R.id.frame_add_1)
        val reduce1 = controlPanel.findViewById<View>(R.id.frame_reduce_1)
        val add2 = controlPanel.findViewById<View>(R.id.frame_add_2)
        val reduce2 = controlPanel.findViewById<View>(R.id.frame_reduce_2)
        // The first matching branch wins. RESISTANCE has no control on deviceType 3, and SPEED and
        // INCLINE have one only there.
        when {
            item == RESISTANCE && deviceType != 3 -> {
                resistanceValue = MotionData.resistance
                progressBar.max = ResistanceConstant.resistanceMax
                // secondaryProgress marks the machine's current value on the bar.
                progressBar.secondaryProgress = resistanceValue
                val controls = ResistanceControls(this, title, percent)
                add1.setOnClickListener(ResistanceStepListener(0, controls))
                reduce1.setOnClickListener(ResistanceStepListener(1, controls))
                add2.gone()
                reduce2.gone()
                percent.visible()
                title.text = context.getString(R.string.resistance_data, resistanceValue)
                percent.text = "${resistanceToPercent(resistanceValue)}%"
            }
            item == SPEED && deviceType == 3 -> {
                // Converted by ×3.6 as in refreshValues, then rounded to one decimal; a speed of
                // 2.78 gives 100.08, rounded to 100, so 10.0.
                lastSpeedKmh = (MotionData.speed * 3.6 * 10).roundToInt() / 10.0
                progressBar.max = TreadmillConstant.highSpeed
                // toInt drops the decimal, so 9.7 marks 9.
                progressBar.secondaryProgress = lastSpeedKmh.toInt()
                val controls = SpeedControls(this, title)
                add1.setOnClickListener(SpeedStepListener(0, controls))
                reduce1.setOnClickListener(SpeedStepListener(1, controls))
                // The second +/- pair is shown only for speed; the same listener type handles all
                // four buttons, told apart by the index.
                add2.setOnClickListener(SpeedStepListener(2, controls))
                reduce2.setOnClickListener(SpeedStepListener(3, controls))
                add2.visible()
                reduce2.visible()
                percent.gone()
                // Shown in the user's speed unit with one decimal.
                title.text = lastSpeedKmh.convertSpeed().toFloat().format(1)
            }
            item == INCLINE && deviceType == 3 -> {
                inclineValue = MotionData.incline
                progressBar.max = TreadmillConstant.inclineMax
                progressBar.secondaryProgress = inclineValue
                val controls = InclineControls(this, title)
                add1.setOnClickListener(InclineStepListener(0, controls))
                reduce1.setOnClickListener(InclineStepListener(1, controls))
                add2.gone()
                reduce2.gone()
                percent.gone()
                title.text = inclineValue.toString()
            }
            else -> return false
        }
        // Reached only when a control was opened; pauses list redraws until a non-control slot is
        // tapped.
        autoRefresh = false
        controlPanel.visible()
        return true
    }

    /**
     * Uses integer division: 7 of a maximum of 24 gives 700 / 24 = 29 percent. A maximum of 0 or
     * below gives 0.
     */
    fun resistanceToPercent(resistance: Int): Int =
        if (ResistanceConstant.resistanceMax > 0) resistance * 100 / ResistanceConstant.resistanceMax else 0

    /** Lists every metric of the machine, marking the chosen ones and the slot being edited. */
    fun fillAllItems() {
        adapter.selectedItems = selectedItems
        // getOrNull gives null while selectedIndex is -1.
        adapter.selectedItem = selectedItems.getOrNull(selectedIndex)
        adapter.notifyDataSetChanged()
    }

    /** Reads the current values into the metrics and shows them. */
    fun refreshValues() {
        TIME.content = hourMinuteSecond(MotionData.sportTime).trim()
        DISTANCE.content = MotionData.distance.convertDistance().toFloat().format(2)
        CALORIES.content = MotionData.calories.toString(0)
        // deviceType 0 formats speed through the saved speed unit. Other machines convert with
        // ×3.6 into the user's unit, with one decimal.
        SPEED.content = if (deviceType == 0) {
            SpeedConversion.calculateRowingSpeed(SPEED.speedUnit, MotionData.speed)
        } else {
            (MotionData.speed * 3.6).convertSpeed().toFloat().format(1)
        }
        // A heart rate of 0 or below shows --.
        HEART_RATE.content = if (MotionData.heartRate > 0) MotionData.heartRate.toString() else "--"
        RPM.content = MotionData.rpm.roundToInt().toString()
        SPM.content = MotionData.spm.roundToInt().toString()
        STROKES.content = MotionData.strokes.toString()
        POWER.content = MotionData.power.toString()
        RESISTANCE.content = MotionData.resistance.toString()
        INCLINE.content = MotionData.incline.toString()
        STEPS.content = MotionData.stepCount.toString()
        TENSION.content = MotionData.completeInstant.avgF.roundToInt().toString()
        // Only the slot texts change here, without rebuilding the row, and an EMPTY slot keeps its
        // +.
        selectedItems.forEachIndexed { index, item ->
            if (item != EMPTY) {
                // getChildAt gives null when that slot has not been built.
                itemContainer.getChildAt(index)?.findViewById<TextView>(R.id.text_content)?.text = item.content
            }
        }
        timeText.text = TIME.content
        // Skipped while a control is open.
        if (autoRefresh) adapter.notifyDataSetChanged()
    }

    /**
     * Shows the sheet collapsed and hides the separate time badge.
     */
    fun showPanel() {
        panelView.visible()
        timeFrame.gone()
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun collapseSheet() {
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /** Keeps the chosen metrics of this machine for the next session. */
    fun saveSelectedItems() {
        // Saved as JSON ordinals, so reordering SportDataModelEnum changes what a saved list
        // means.
        context.defaultSharedPreferences.edit()
            .putString(prefKey, Gson().toJson(selectedItems.map { it.ordinal }))
            .apply()
    }

    /**
     * Holds the texts that the resistance step listeners update.
     */
    class ResistanceControls(@JvmField val dataView: SportDataView, val resistanceText: TextView, val percentText: TextView)

    class SpeedControls(@JvmField val dataView: SportDataView, val speedText: TextView) {
        var resetFlag = false
        var scaleFlag = false
        var modelEnum: SportDataModelEnum? = null
        var modelEnumAlt: SportDataModelEnum? = null
    }

    /**
     * Holds the text that the incline step listeners update.
     */
    class InclineControls(@JvmField val dataView: SportDataView, val inclineText: TextView)

    companion object {
        /** Brings the metrics up to date after the sheet changed its state. */
        @JvmStatic
        fun updateModelState(view: SportDataView) {
            // Only rereads the values; the slot views are not rebuilt.
            view.refreshValues()
        }
    }
}
