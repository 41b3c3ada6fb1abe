/*
 * Shows sport records as a horizontal summary list for distance, duration or calories per day,
 * week, month or year, and as a vertical, paged record list below it. onCreate wires the views in
 * initTitle, then initModeData observes the two LiveData streams of SportDataViewModel and fires
 * the first summary and record requests. Paging state lives in page, type and filter. A change to
 * type or filter resets page to 0, clears the adapter and calls loadSportData again. Each full
 * page of 20 installs an endless-scroll listener that fetches the next page, and the summary is
 * rebuilt whenever the metric tab or date tab changes.
 */
package com.garvefen.result.sportdata

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvefen.base.ext.getDp
import com.garvefen.base.ext.getPreferences
import com.garvefen.base.ext.visible
import com.garvefen.base.util.ScreenUtils
import com.garvefen.result.R
import com.garvefen.result.customview.EndLessRecycleOnScrollListener
import com.garvefen.result.data.request.SportRecordListRequest
import com.garvefen.result.data.response.SportRecordResponse
import com.garvefen.result.utils.LoadMoreWrapper
import app.settings.UnitHelper
import com.jalmezo.base.data.response.Status
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.R as BaseR
import com.blankj.utilcode.util.Utils

@Route(path = "/result/sportData")
class SportDataActivity : Hilt_SportDataActivity() {

    /**
     * Sent unchanged as the mode field of every record request; nothing here reassigns it.
     */
    private var mode = 99
    /**
     * Record filter flag: 1 when the switcher is checked, 0 otherwise. It starts from the stored
     * oneMinFilter preference and is written back on each toggle.
     */
    private var filter = getPreferences().oneMinFilter

    /**
     * Time-range option chosen in the condition popup, from 0 (all) to 4 (this month), set by
     * handleCondition.
     */
    private var type = 0
    /**
     * Zero-based page index sent with each request; the endless-scroll listener increments it, and
     * filter or range changes reset it to 0.
     */
    var page = 0
    private val mViewModel by viewModels<SportDataViewModel>()
    private var dataListAdapter: ResultDataListAdapter? = null
    var sportDataListAdapter: SportDataListAdapter? = null

    /**
     * Wraps sportDataListAdapter and is the adapter set on recycler_item, so notifyDataSetChanged
     * and setLoadState go through it; showErrorPage replaces it with a new instance.
     */
    var loadMoreWrapper: LoadMoreWrapper? = null

    /**
     * The last endless-scroll listener installed, kept so it can be removed before a new one is
     * added.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    private var popupWindow: PopupWindow? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sport_data)
        findViewById<TextView>(R.id.tv_hide).text = getString(R.string.one_minutes)

        // initTitle must run first because it creates sportDataListAdapter and loadMoreWrapper,
        // which the record observer in initModeData writes into.
        initTitle()
        initModeData()
    }

    /**
     * Rebuilds the summary list in the given color, choosing the series index from the checked
     * date tab: 1 day, 2 week, 3 month, otherwise 4 year. The background view is hidden when the
     * matching series in the response is null or empty.
     */
    private fun detailsDataList(it: SportRecordResponse, color: Int) {
        var index = 1;
        when {
            findViewById<RadioButton>(R.id.radioBtn1_date).isChecked -> {
                findViewById<View>(R.id.view_data_bg).visibility =
                    if (it.day.isNullOrEmpty()) View.GONE else View.VISIBLE
                index = 1
            }
            findViewById<RadioButton>(R.id.radioBtn2_date).isChecked -> {
                findViewById<View>(R.id.view_data_bg).visibility =
                    if (it.week.isNullOrEmpty()) View.GONE else View.VISIBLE
                index = 2
            }
            findViewById<RadioButton>(R.id.radioBtn3_date).isChecked -> {
                findViewById<View>(R.id.view_data_bg).visibility =
                    if (it.month.isNullOrEmpty()) View.GONE else View.VISIBLE
                index = 3
            }
            else -> {
                findViewById<View>(R.id.view_data_bg).visibility =
                    if (it.year.isNullOrEmpty()) View.GONE else View.VISIBLE
                index = 4
            }
        }
        dataListAdapter =
            ResultDataListAdapter(this, it, color, index)
        // With more than three items the list smooth-scrolls to position itemCount, so 7 items
        // scroll to 7; three or fewer stay at the start.
        findViewById<RecyclerView>(R.id.recycle_view).apply {
            adapter = dataListAdapter
            if ((dataListAdapter?.itemCount ?: 0) > 3)
                smoothScrollToPosition(dataListAdapter?.itemCount ?: 0)
        }
    }

    /**
     * Redraws the summary from the last sportListData value and does nothing if there is none or
     * its data is null. color_9B and color_time pass through unchanged; any other color becomes
     * color_rliang.
     */
    private fun detailsOneData(color: Int) {
        mViewModel.sportListData.value?.let {
            if (it.data != null) {
                when (color) {
                    R.color.color_9B -> {
                        detailsDataList(it.data!!, color)
                    }
                    R.color.color_time -> {
                        detailsDataList(it.data!!, color)
                    }
                    else -> {
                        detailsDataList(it.data!!, R.color.color_rliang)
                    }
                }
            }
        }
    }

    /**
     * Registers both observers before firing the first requests, so the responses are handled when
     * they arrive.
     */
    private fun initModeData() {
        mViewModel.sportListData.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // This adapter is shown at once, then toggleDateColor rebuilds it through
                    // detailsOneData with the checked date tab and color_9B, the color of the
                    // distance tab.
                    dataListAdapter = ResultDataListAdapter(this, it.data!!, R.color.color_time, 1)
                    toggleDateColor(R.color.color_9B)
                    findViewById<RecyclerView>(R.id.recycle_view).apply {
                        adapter = dataListAdapter
                        if ((dataListAdapter?.itemCount ?: 0) > 3)
                            smoothScrollToPosition(dataListAdapter?.itemCount ?: 0)
                    }
                }
                else -> {
                }
            }
        }
        mViewModel.recordListData.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // New records are appended to earlier pages rather than replacing them;
                    // clearing happens only in handleCondition and the switcher listener.
                    sportDataListAdapter?.loadMoreData(it.data!!)
                    loadMoreWrapper?.notifyDataSetChanged()
                    if (it.data!!.isEmpty()) {
                        showEmpty()
                    }
                    // A full page of 20, the size requested in loadSportData, means more may
                    // follow, so an endless-scroll listener is attached. A short page, such as 12
                    // records, sets LOAD_END instead.
                    if (it.data!!.size == 20) {
                        // The previous listener is removed first, so only one endless-scroll
                        // listener is attached at a time.
                        scrollListener?.let { old -> findViewById<RecyclerView>(R.id.recycler_item).removeOnScrollListener(old) }
                        findViewById<RecyclerView>(R.id.recycler_item).addOnScrollListener(object :
                            EndLessRecycleOnScrollListener() {
                            override fun onLoadMore() {
                                // The view model's isLoadMore decides whether the next page is
                                // fetched or the list is marked finished.
                                if (mViewModel.isLoadMore) {
                                    page += 1
                                    loadMoreWrapper?.apply { setLoadState(LOADING) }
                                    loadSportData()
                                } else {
                                    loadMoreWrapper?.apply { setLoadState(LOAD_END) }
                                }
                            }
                        }.also { l -> scrollListener = l })
                    } else {
                        loadMoreWrapper?.apply { setLoadState(LOAD_END) }
                    }
                }
                Status.ERROR -> {
                    showErrorPage()
                }
                else -> {
                }
            }
        }
        // Fires the summary request and the first record page, page 0, with the current type and
        // filter.
        mViewModel.getSportRecord()
        loadSportData()
    }

    /**
     * Sets up the action bar, both RecyclerViews, the filter switcher, the popup trigger and the
     * metric tabs, and creates the record adapter and its wrapper.
     */
    private fun initTitle() {
        findViewById<ImageView>(R.id.img_actionbar_left).setImageResource(R.drawable.ic_black_left_arrow)
        findViewById<ImageView>(R.id.img_right).setImageResource(R.drawable.ic_upload)
        findViewById<ImageView>(R.id.img_right).visible()
        // The right icon opens the upload route; the right frame gets the no-op listener.
        findViewById<ImageView>(R.id.img_right).setOnClickListener(ActionBarClickListener.uploadClick)
        findViewById<FrameLayout>(R.id.frame_actionbar_left).setOnClickListener(
            NavigationClickListener(
                0,
                this
            )
        )
        findViewById<FrameLayout>(R.id.frame_actionbar_right).setOnClickListener(ActionBarClickListener.noOpClick)
        findViewById<TextView>(R.id.text_title).text = getString(R.string.result_sport_records)
        findViewById<RecyclerView>(R.id.recycler_item).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycle_view).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<CheckBox>(R.id.switcher).apply {
            isChecked = filter == 1
            // Toggling restarts paging: filter flips between 1 and 0, page returns to 0, the shown
            // records are cleared and page 0 is fetched again before the new value is saved.
            setOnCheckedChangeListener { _, isChecked ->
                filter = if (isChecked) {
                    1
                } else {
                    0
                }
                page = 0
                sportDataListAdapter?.clearData()
                loadMoreWrapper?.notifyDataSetChanged()
                loadSportData()
                getPreferences().oneMinFilter = filter
            }
        }
        findViewById<TextView>(R.id.text_condition).setOnClickListener(
            NavigationClickListener(
                1,
                this
            )
        )
        sportDataListAdapter = SportDataListAdapter(arrayListOf(), this)
        loadMoreWrapper = LoadMoreWrapper(sportDataListAdapter)
        findViewById<RecyclerView>(R.id.recycler_item).adapter = loadMoreWrapper
        // the locale unit is cached after it is first read from preferences
        val unit = if (!UnitHelper.cachedUnit.isNullOrEmpty()) {
            UnitHelper.cachedUnit
        } else {
            // UnitHelper.prefs is created here on first need, so the !! below holds.
            if (UnitHelper.prefs == null) {
                UnitHelper.prefs = getSharedPreferences("locale_language", Context.MODE_PRIVATE)
            }
            // Falls back to the metric value when no unit is stored, and caches the result in
            // UnitHelper.cachedUnit.
            UnitHelper.prefs!!.getString("locale_unit", Utils.getApp().getString(BaseR.string.metric_value))
                .also { UnitHelper.cachedUnit = it }
        }
        // The label shows (mi.) when the unit equals the imperial value, and the km string in
        // brackets for any other unit.
        findViewById<RadioButton>(R.id.radio_old_course).text = getString(R.string.distance) +
                if (unit == this@SportDataActivity.getString(BaseR.string.imperial_value)) {
                    "(mi.)"
                } else {
                    "${'('}${getString(R.string.unit_km)}${')'}"
                }

        // Each metric tab picks the summary color and puts a unit on its own label only, removing
        // units from the other two labels.
        findViewById<RadioGroup>(R.id.radio_group_title).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_old_course -> {
                    toggleDateColor(R.color.color_9B)
                    // Repeats the unit lookup so the label reflects the unit at the moment the tab
                    // is chosen.
                    val currentUnit = if (!UnitHelper.cachedUnit.isNullOrEmpty()) {
                        UnitHelper.cachedUnit
                    } else {
                        if (UnitHelper.prefs == null) {
                            UnitHelper.prefs = getSharedPreferences("locale_language", Context.MODE_PRIVATE)
                        }
                        UnitHelper.prefs!!.getString("locale_unit", Utils.getApp().getString(BaseR.string.metric_value))
                            .also { UnitHelper.cachedUnit = it }
                    }
                    findViewById<RadioButton>(R.id.radio_old_course).text = getString(R.string.distance) +
                            if (currentUnit == this@SportDataActivity.getString(BaseR.string.imperial_value)) {
                                "(mi.)"
                            } else {
                                "${'('}${getString(R.string.unit_km)}${')'}"
                            }
                    findViewById<RadioButton>(R.id.radio_collected_course).text =
                        getString(R.string.duration)
                    findViewById<RadioButton>(R.id.radio_joined_course).text =
                        getString(R.string.calorie)
                }
                R.id.radio_collected_course -> {
                    toggleDateColor(R.color.color_time)
                    findViewById<RadioButton>(R.id.radio_old_course).text =
                        getString(R.string.distance)
                    findViewById<RadioButton>(R.id.radio_collected_course).text =
                        getString(R.string.duration_min)
                    findViewById<RadioButton>(R.id.radio_joined_course).text =
                        getString(R.string.calorie)
                }
                R.id.radio_joined_course -> {
                    toggleDateColor(R.color.color_rliang)
                    findViewById<RadioButton>(R.id.radio_old_course).text =
                        getString(R.string.distance)
                    findViewById<RadioButton>(R.id.radio_collected_course).text =
                        getString(R.string.duration)
                    findViewById<RadioButton>(R.id.radio_joined_course).text =
                        getString(R.string.calorie_kcal)
                }
            }
        }
    }

    /**
     * Requests one page of 20 records for the device type with the current page, mode, type and
     * filter; the results arrive through recordListData.
     */
    private fun loadSportData() {
        mViewModel.getSportRecordList(
            SportRecordListRequest(
                getPreference().getDeviceType(),
                page,
                20,
                mode,
                type,
                filter
            )
        )
    }

    /**
     * Applies a time-range choice from the popup. It stores type, restarts at page 0, clears the
     * shown records, copies the option's text to the calling TextView, dismisses the popup and
     * fetches page 0.
     */
    fun handleCondition(
        callingTextView: TextView?,
        popupView: View,
        textView: TextView,
        type: Int
    ) {
        this.type = type
        this.page = 0
        sportDataListAdapter?.clearData()
        loadMoreWrapper?.notifyDataSetChanged()
        callingTextView?.text = textView.text
        // All five options are reset to black_03 before the chosen one is set to black, so exactly
        // one stays highlighted.
        popupView.findViewById<TextView>(R.id.text_all)
            .setTextColor(ContextCompat.getColor(this@SportDataActivity, R.color.black_03))
        popupView.findViewById<TextView>(R.id.text_today)
            .setTextColor(ContextCompat.getColor(this@SportDataActivity, R.color.black_03))
        popupView.findViewById<TextView>(R.id.text_yesterday)
            .setTextColor(ContextCompat.getColor(this@SportDataActivity, R.color.black_03))
        popupView.findViewById<TextView>(R.id.text_this_week)
            .setTextColor(ContextCompat.getColor(this@SportDataActivity, R.color.black_03))
        popupView.findViewById<TextView>(R.id.text_this_month)
            .setTextColor(ContextCompat.getColor(this@SportDataActivity, R.color.black_03))
        textView.setTextColor(ContextCompat.getColor(this@SportDataActivity, R.color.black))
        popupWindow?.dismiss()
        loadSportData()
    }

    fun showEmpty() {
        loadMoreWrapper?.apply { setLoadState(LOAD_EMPTY) }
    }

    /**
     * Replaces the wrapper with one that carries an error image and message, sets it on
     * recycler_item and marks it LOAD_EMPTY. Later notifyDataSetChanged and setLoadState calls go
     * to this new wrapper.
     */
    fun showErrorPage() {
        loadMoreWrapper =
            LoadMoreWrapper(
                sportDataListAdapter,
                R.drawable.course_ic_icon_cirlce_zhuangtai_01,
                "Failed to load!!",
                1
            )
        findViewById<RecyclerView>(R.id.recycler_item).let {
            it.adapter = loadMoreWrapper
            // The itemDecorationCount check adds the vertical divider on the first error only, not
            // again on later ones.
            if (it.itemDecorationCount == 0) it.addItemDecoration(DividerItemDecoration(this, 1))
        }
        loadMoreWrapper?.apply { setLoadState(LOAD_EMPTY) }
    }

    /**
     * Shows the time-range popup under textView, shifted 22 dp to the left, and colors textView
     * black.
     */
    fun showPopupWindow(textView: TextView?) {
        // The first call inflates the layout and sizes the window to 145 dp wide with wrapped
        // height. It makes the window focusable and dismissable by outside touch, and binds the
        // five option listeners to this call's textView. Later calls only show the existing
        // window, so that first binding is kept.
        if (popupWindow == null) {
            @SuppressLint("InflateParams") val popupView =
                layoutInflater.inflate(R.layout.result_sport_record_condition_layout, null)
            popupWindow =
                PopupWindow(popupView, ScreenUtils.dip2px(145f), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply { this.isFocusable = true }
            popupWindow?.isOutsideTouchable = true
            popupWindow?.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.result_condition_bg));
            popupWindow?.showAsDropDown(textView, -getDp(22), 0)
            popupView.findViewById<TextView>(R.id.text_all)
                .setOnClickListener(ConditionFilterClickListener(0, this, textView, popupView))
            popupView.findViewById<TextView>(R.id.text_today)
                .setOnClickListener(ConditionFilterClickListener(1, this, textView, popupView))
            popupView.findViewById<TextView>(R.id.text_yesterday)
                .setOnClickListener(ConditionFilterClickListener(2, this, textView, popupView))
            popupView.findViewById<TextView>(R.id.text_this_week)
                .setOnClickListener(ConditionFilterClickListener(3, this, textView, popupView))
            popupView.findViewById<TextView>(R.id.text_this_month)
                .setOnClickListener(ConditionFilterClickListener(4, this, textView, popupView))
        } else {
            popupWindow?.showAsDropDown(textView, -getDp(22), 0)
        }
        textView?.setTextColor(ContextCompat.getColor(this@SportDataActivity, R.color.black))
    }

    /**
     * Redraws the summary in the given color, then rebinds the date tabs so each later date change
     * redraws in that same color.
     */
    private fun toggleDateColor(color: Int) {
        // Every branch makes the same call, so the redraw happens whichever date tab is checked;
        // detailsDataList reads the checked tab itself.
        when {
            findViewById<RadioButton>(R.id.radioBtn1_date).isChecked -> {
                detailsOneData(color)
            }
            findViewById<RadioButton>(R.id.radioBtn2_date).isChecked -> {
                detailsOneData(color)
            }
            findViewById<RadioButton>(R.id.radioBtn3_date).isChecked -> {
                detailsOneData(color)
            }
            else -> {
                detailsOneData(color)
            }
        }
        // Setting a new listener replaces the one bound by the previous metric tab, so the most
        // recent color is used.
        findViewById<RadioGroup>(R.id.radio_group_date).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioBtn1_date -> {
                    detailsOneData(color)
                }
                R.id.radioBtn2_date -> {
                    detailsOneData(color)
                }
                R.id.radioBtn3_date -> {
                    detailsOneData(color)
                }
                R.id.radioBtn4_date -> {
                    detailsOneData(color)
                }
            }
        }
    }
}
