/*
 * Shows one course's details. It asks CourseViewModel for the course by id and watches its
 * LiveData, switching between loading, error and filled-in layouts. On success it fills in the
 * image, title, participant count, level, equipment, first coach, duration and optional extra
 * stats from the response. The start button then opens the video screen with the whole response
 * and the id, and closes this one. After the first failed load the error button retries once;
 * after any later failure it only closes the screen.
 */
package com.jalmezo.sport.ui.course

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.ext.checkOverseaBluetooth
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.hourMinuteSecond
import com.garvefen.base.ext.loadImageUrl
import com.garvefen.base.ext.setGone
import com.garvefen.base.ext.visible
import com.google.android.material.imageview.ShapeableImageView
import com.jalmezo.base.data.response.Status
import com.jalmezo.base.ext.getLevelName
import com.jalmezo.base.ext.setDebouncedClick
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.CourseInfoRequest
import com.jalmezo.sport.data.api.response.CourseInfoResponse
import com.jalmezo.sport.ui.vm.CourseViewModel
import com.jalmezo.sport.ui.widget.CustomRatingView
import app.course.hilt.CourseDetailsActivityBase

/**
 * Registered with ARouter under this path, so the screen can be opened by path; the start button
 * uses the same router to reach the video screen.
 */
@Route(path = "/course/detail")
class CourseDetailsActivity : CourseDetailsActivityBase() {

    override fun getLayoutId() = R.layout.activity_course_details

    /**
     * Read once, on first use, from the launching intent's "COURSE_ID" extra; a missing extra
     * gives 1. The same id is used for every fetch and passed on to the video screen.
     */
    private val courseId by lazy {
        intent.getIntExtra("COURSE_ID", 1)
    }

    override fun initView() {
        super.initView()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    /**
     * retried records whether the single retry offered on error has been used. It is never reset,
     * so after one failure any later failure shows the close-only message, even if a success came
     * in between.
     */
    private val viewModel by viewModels<CourseViewModel>()
    private var retried = false
    override fun initData() {
        super.initData()
        // The request is sent before the observer is attached; a LiveData observer still receives
        // the latest value once it is active, so a result posted in between is not lost.
        viewModel.fetchCoursesInfo(CourseInfoRequest(courseId))
        viewModel.courseInfoLiveData.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A SUCCESS with null data changes nothing, so the progress bar stays visible.
                    // Inside apply, bare names such as title and level are the response's own
                    // properties.
                    it.data?.apply {
                        findViewById<Button>(R.id.bt_start).visible()
                        findViewById<CoordinatorLayout>(R.id.page_info).visible()
                        findViewById<Button>(R.id.info_empty).gone()
                        findViewById<ProgressBar>(R.id.progressBar).gone()
                        findViewById<ImageView>(R.id.iv_course).loadImageUrl(course_image)
                        findViewById<TextView>(R.id.tv_course_name).text = title
                        // The count is put in front of the localized word, e.g. participated_user
                        // 120 gives "120 " followed by the completed string.
                        findViewById<TextView>(R.id.tv_completed).text =
                            ("%d " + getString(R.string.completed)).format(participated_user)

                        findViewById<CustomRatingView>(R.id.ratingBar).setRating(level)
                        // getLevelName gets level minus one while the rating view gets level as
                        // is, so level 1 maps to index 0.
                        findViewById<TextView>(R.id.tv_level).text = getLevelName(level - 1)

                        findViewById<TextView>(R.id.tv_info1_detail).text = description
                        findViewById<TextView>(R.id.tv_info2_detail).text = crowd
                        // Only types 0 to 3 are handled; any other value leaves the equipment icon
                        // and label as the layout defines them.
                        when (device_type) {
                            0 -> {
                                findViewById<ImageView>(R.id.iv_eq_info).setImageResource(R.drawable.sport_ic_device_type_rowing)
                                findViewById<TextView>(R.id.tv_eq_info).text =
                                    getString(R.string.rowing_machine)
                            }

                            1 -> {
                                findViewById<ImageView>(R.id.iv_eq_info).setImageResource(R.drawable.sport_ic_device_type_bike)
                                findViewById<TextView>(R.id.tv_eq_info).text =
                                    getString(R.string.cycling_bike)
                            }

                            2 -> {
                                findViewById<ImageView>(R.id.iv_eq_info).setImageResource(R.drawable.sport_ic_device_type_elliptical)
                                findViewById<TextView>(R.id.tv_eq_info).text =
                                    getString(R.string.elliptical_machine)
                            }

                            3 -> {
                                findViewById<ImageView>(R.id.iv_eq_info).setImageResource(R.drawable.sport_ic_device_type_treadmill)
                                findViewById<TextView>(R.id.tv_eq_info).text =
                                    getString(R.string.treadmill)
                            }
                        }
                        // Only the first coach is shown; with an empty list the coach views keep
                        // their layout contents.
                        if (coaches.isNotEmpty()) {
                            findViewById<ShapeableImageView>(R.id.iv_coach).loadImageUrl(coaches.first().avatar)
                            findViewById<TextView>(R.id.tv_coach_name).text =
                                coaches.first().nickname
                            findViewById<TextView>(R.id.tv_coach_info).apply {
                                // The coach description line is hidden when it is null or empty,
                                // and shown otherwise.
                                setGone(coaches.first().description.isNullOrEmpty())
                                text = coaches.first().description
                            }
                        }
                        // Integer division by 60 drops the remainder, e.g. 1830 gives "30".
                        findViewById<TextView>(R.id.tv_sport_duration).text =
                            "%d".format(duration / 60)
                        extras?.let { extras ->
                            // tv_sport_frequency tv_sport_frequency_unit
                            var freFlag = 0
                            extras.frequency_text?.let {
                                freFlag += 1
                            }
                            if (freFlag == 1) {
                                findViewById<TextView>(R.id.tv_sport_frequency).text =
                                    extras.frequency_text
                                // Types 0 and 3 use spm and types 1 and 2 use rpm; other types
                                // keep the layout's unit text.
                                when (device_type) {
                                    0 -> {
                                        findViewById<TextView>(R.id.tv_sport_frequency_unit).text =
                                            "spm"
                                    }

                                    1, 2 -> {
                                        findViewById<TextView>(R.id.tv_sport_frequency_unit).text =
                                            "rpm"
                                    }

                                    3 -> {
                                        findViewById<TextView>(R.id.tv_sport_frequency_unit).text =
                                            "spm"
                                    }
                                }
                            } else if (freFlag == 0) {
                                // With no frequency, its divider is hidden too, so no separator is
                                // left beside the missing value.
                                findViewById<TextView>(R.id.tv_sport_frequency).gone()
                                findViewById<TextView>(R.id.tv_sport_frequency_unit).gone()
                                findViewById<View>(R.id.v_middle_vertical_1).gone()
                            }
                            // resistanceFlag drops to 0 only when both max_pace and
                            // resistance_text are null.
                            var resistanceFlag = 1
                            if (extras.max_pace == null && extras.resistance_text == null) {
                                resistanceFlag -= 1
                            }
                            if (resistanceFlag == 1) {
                                // The third stat is hidden first, then shown again only by a
                                // branch that matches the device type. For example, max_pace on
                                // device_type 1 with no resistance_text leaves it hidden.
                                findViewById<TextView>(R.id.tv_sport_info_3).gone()
                                findViewById<TextView>(R.id.tv_sport_info_3_unit).gone()
                                findViewById<View>(R.id.v_middle_vertical_2).gone()
                                // max pace
                                if (extras.max_pace != null && device_type == 0) {
                                    findViewById<TextView>(R.id.tv_sport_info_3).visible()
                                    findViewById<TextView>(R.id.tv_sport_info_3_unit).visible()
                                    findViewById<View>(R.id.v_middle_vertical_2).visible()

                                    // max_pace is cut to an Int and formatted by hourMinuteSecond,
                                    // with a per-500m unit; this applies only to device_type 0.
                                    findViewById<TextView>(R.id.tv_sport_info_3).text =
                                        hourMinuteSecond(extras.max_pace!!.toInt())
                                    findViewById<TextView>(R.id.tv_sport_info_3_unit).text = "/500m"
                                }
                                // low resistance
                                if (extras.resistance_text != null) {
                                    // Resistance is shown only for types 1 and 2. Since max_pace
                                    // needs type 0, at most one of the two branches fills the
                                    // third stat.
                                    if (device_type == 1 || device_type == 2) {
                                        findViewById<TextView>(R.id.tv_sport_info_3).visible()
                                        findViewById<TextView>(R.id.tv_sport_info_3_unit).visible()
                                        findViewById<View>(R.id.v_middle_vertical_2).visible()

                                        findViewById<TextView>(R.id.tv_sport_info_3).text =
                                            extras.resistance_text
                                        findViewById<TextView>(R.id.tv_sport_info_3_unit).text =
                                            getString(R.string.lower_resistance)
                                    }
                                }
                            } else if (resistanceFlag == 0) {
                                findViewById<TextView>(R.id.tv_sport_info_3).gone()
                                findViewById<TextView>(R.id.tv_sport_info_3_unit).gone()
                                findViewById<View>(R.id.v_middle_vertical_2).gone()
                            }
                        } ?: run {
                            // Without extras, both optional stats and both dividers are hidden,
                            // leaving only the duration.
                            findViewById<TextView>(R.id.tv_sport_frequency).gone()
                            findViewById<TextView>(R.id.tv_sport_frequency_unit).gone()
                            findViewById<TextView>(R.id.tv_sport_info_3).gone()
                            findViewById<TextView>(R.id.tv_sport_info_3_unit).gone()

                            findViewById<View>(R.id.v_middle_vertical_1).gone()
                            findViewById<View>(R.id.v_middle_vertical_2).gone()
                        }

                        // The listener is set again on every success. Navigation waits for the
                        // checkOverseaBluetooth callback, and the response itself is passed as the
                        // serializable "COURSE_INFO" extra.
                        findViewById<Button>(R.id.bt_start).setDebouncedClick {
                            checkOverseaBluetooth {
                                ARouter.getInstance().build("/course/video").withSerializable("COURSE_INFO", this@apply)
                                    .withInt("COURSE_ID", this@CourseDetailsActivity.courseId)
                                    .navigation()
                                // Finishing after navigating keeps this details screen out of the
                                // back stack.
                                finish()
                            }
                        }
                    }
                }

                // bt_start is not touched here, so on a retry it keeps whatever visibility the
                // previous state gave it.
                Status.LOADING -> {
                    findViewById<ProgressBar>(R.id.progressBar).visible()
                    findViewById<CoordinatorLayout>(R.id.page_info).gone()
                    findViewById<Button>(R.id.info_empty).gone()
                }

                // On error the start button and page are hidden and the empty-state button becomes
                // the only control.
                Status.ERROR -> {
                    findViewById<Button>(R.id.bt_start).gone()
                    findViewById<CoordinatorLayout>(R.id.page_info).gone()
                    findViewById<Button>(R.id.info_empty).visible()
                    findViewById<ProgressBar>(R.id.progressBar).gone()
                    // The first failure turns the button into a retry with the same courseId; the
                    // result comes back through this same observer as LOADING and then SUCCESS or
                    // ERROR.
                    if (!retried) {
                        findViewById<Button>(R.id.info_empty).setOnClickListener {
                            viewModel.fetchCoursesInfo(CourseInfoRequest(courseId))
                        }
                        findViewById<Button>(R.id.info_empty).text =
                            getString(R.string.get_data_abnormal_click_me)
                        retried = true
                    } else {
                        // After the retry has been used, the button only closes the screen, and
                        // its text changes to the message without the click prompt.
                        findViewById<Button>(R.id.info_empty).setOnClickListener {
                            finish()
                        }
                        findViewById<Button>(R.id.info_empty).text =
                            getString(R.string.get_data_abnormal)
                    }
                }
            }
        }
    }
}
