/*
 * A dialog where the user picks a workout type from tabs and edits that type's options, starting
 * from the OptionTypeBean passed in the "OPTION" argument. onCreateDialog registers the tab
 * listener and builds the tab titles from the stored device type. It then adds the tabs, selects
 * the tab for the initial type and attaches the Done and Cancel listeners. Each tab selection sets
 * workoutType, calls setupTypeView to build a fresh option view for that type and swaps it into
 * the frame. DoneCancelClickListener later reads workoutType, the matching view field and
 * callbacks, so these fields are the state shared between the three files.
 */
package com.jalmezo.sport.ui.workout

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.sport.controls.WorkoutOptionView
import app.sport.controls.WorkoutOptionView2
import app.sport.controls.WorkoutOptionView3
import app.sport.controls.WorkoutTypeView
import com.google.android.material.tabs.TabLayout
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.ext.getUnitDistance
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.OptionItemBean
import com.jalmezo.sport.data.api.request.OptionTypeBean

/**
 * 调整课程属性的一个弹窗页面
 */
class CreateWorkoutDialogFragment : DialogFragment() {

    /**
     * Inflated in onCreateDialog and used as the dialog's content; the tab listener looks up the
     * frame through it.
     */
    var rootView: View? = null
    /**
     * The four option views start null; each is created only when its tab is selected, and
     * DoneCancelClickListener reads the one matching workoutType.
     */
    var distanceView: WorkoutOptionView2? = null
    var timeView: WorkoutOptionView3? = null
    var strokeView: WorkoutOptionView? = null
    var easyView: WorkoutTypeView? = null

    /**
     * Set by the caller; while it is null, Done and Cancel only dismiss the dialog.
     */
    var callbacks: Callbacks? = null
    /**
     * Tab order in this list sets tab positions, which must match onTabSelected: 0 distance, 1
     * time, 2 easy, 3 stroke.
     */
    val tabTitles = arrayListOf<String>()
    /**
     * Starts as DISTANCE and is overwritten on every tab selection; Done reports whatever value it
     * holds at click time.
     */
    var workoutType = WorkoutTypeEnum.DISTANCE.type

    /**
     * Read on first access; with no "OPTION" argument it falls back to an empty map with the
     * DISTANCE type, which then selects the first tab.
     */
    val optionTypeBean: OptionTypeBean by lazy {
        arguments?.getParcelable<OptionTypeBean>("OPTION") ?: OptionTypeBean(
            hashMapOf(),
            WorkoutTypeEnum.DISTANCE.type
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The plain Dialog from the superclass is configured below rather than replaced.
        val dialog = super.onCreateDialog(savedInstanceState)
        // Inflated with no parent, because it is attached through setContentView at the end of
        // this block.
        rootView = View.inflate(context, R.layout.sport_fragment_create_workout_dialog, null)
        rootView?.run {

            // Obtain the TabLayout view
            val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
            // Set up tab selection listener
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(view: TabLayout.Tab?) {
                }

                override fun onTabSelected(view: TabLayout.Tab?) {
                    // Positions follow the order of tabTitles; a null tab matches no branch and
                    // leaves the frame unchanged.
                    when (view?.position) {
                        // Select Distance
                        0 -> {
                            // workoutType must be set before setupTypeView, which reads it to
                            // decide which view to build; the new view must exist before addView
                            // adds it.
                            workoutType = WorkoutTypeEnum.DISTANCE.type
                            setupTypeView(this@CreateWorkoutDialogFragment)
                            rootView?.run {
                                val frameLayout = findViewById<FrameLayout>(R.id.frameLayout)
                                frameLayout?.run {
                                    // Clearing the frame first keeps exactly one option view
                                    // visible.
                                    removeAllViews()
                                    addView(distanceView)
                                }
                            }
                        }
                        // Select Time
                        1 -> {
                            workoutType = WorkoutTypeEnum.TIME.type
                            setupTypeView(this@CreateWorkoutDialogFragment)
                            rootView?.run {
                                val frameLayout = findViewById<FrameLayout>(R.id.frameLayout)
                                frameLayout?.run {
                                    removeAllViews()
                                    addView(timeView)
                                }
                            }
                        }
                        // Select Easy
                        2 -> {
                            workoutType = WorkoutTypeEnum.EASY.type
                            setupTypeView(this@CreateWorkoutDialogFragment)
                            rootView?.run {
                                val frameLayout = findViewById<FrameLayout>(R.id.frameLayout)
                                frameLayout?.run {
                                    removeAllViews()
                                    addView(easyView)
                                }
                            }
                        }
                        // Select Stroke
                        3 -> {
                            workoutType = WorkoutTypeEnum.STROKE.type
                            setupTypeView(this@CreateWorkoutDialogFragment)
                            rootView?.run {
                                val frameLayout = findViewById<FrameLayout>(R.id.frameLayout)
                                frameLayout?.run {
                                    removeAllViews()
                                    addView(strokeView)
                                }
                            }
                        }
                    }
                }

                // Reselecting the current tab does nothing, so its view is not rebuilt.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

            // Tab titles depend on the connected device type
            when (getPreference().getDeviceType()) {
                // Rowing
                0 -> {
                    // distance --- time --- easy --- stroke
                    tabTitles.addAll(
                        arrayOf(
                            getString(R.string.distance),
                            getString(R.string.time),
                            getString(R.string.easy),
                            getString(R.string.strokes)
                        )
                    )
                }
                // Cycling
                1 -> {
                    // distance --- time --- easy
                    tabTitles.addAll(
                        arrayOf(
                            getString(R.string.distance),
                            getString(R.string.time),
                            getString(R.string.easy)
                        )
                    )
                }
                // Elliptical
                2 -> {
                    // distance --- time --- easy
                    tabTitles.addAll(
                        arrayOf(
                            getString(R.string.distance),
                            getString(R.string.time),
                            getString(R.string.easy)
                        )
                    )
                }
                // Treadmill
                3 -> {
                    // distance --- time --- easy
                    tabTitles.addAll(
                        arrayOf(
                            getString(R.string.distance),
                            getString(R.string.time),
                            getString(R.string.easy)
                        )
                    )
                }
            }

            // Add tab options
            rootView?.run {
                // Only device types 0 to 3 fill tabTitles; any other value leaves it empty, so no
                // tabs are added and the frame stays empty. Because the listener is already
                // registered, TabLayout's automatic selection of the first added tab runs the
                // Distance branch here.
                val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
                tabLayout?.run {
                    tabTitles.forEachIndexed { index, _ ->
                        addTab(newTab().apply {
                            text = tabTitles[index]
                        })
                    }
                }
            }

            // Select the tab matching the initial option type
            when {
                // If the initial type matches no branch, the automatically selected first tab
                // stays selected.
                optionTypeBean.type == WorkoutTypeEnum.DISTANCE.type -> {
                    rootView?.run {
                        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
                        // Tab 0 is usually already selected, so this counts as a reselection and
                        // does not rebuild the view.
                        tabLayout?.getTabAt(0)?.select()
                    }
                }
                optionTypeBean.type == WorkoutTypeEnum.TIME.type -> {
                    rootView?.run {
                        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
                        tabLayout?.getTabAt(1)?.select()
                    }
                }
                optionTypeBean.type == WorkoutTypeEnum.EASY.type -> {
                    rootView?.run {
                        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
                        tabLayout?.getTabAt(2)?.select()
                    }
                }
                optionTypeBean.type == WorkoutTypeEnum.STROKE.type -> {
                    rootView?.run {
                        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
                        // Only device type 0 adds a fourth tab; otherwise getTabAt(3) is null, and
                        // both the Distance tab and workoutType stay as they are.
                        tabLayout?.getTabAt(3)?.select()
                    }
                }
            }


            rootView?.run {
                val tvCancel = findViewById<TextView>(R.id.tvCancel)
                // Action 0 means Cancel and 1 means Done in DoneCancelClickListener.
                tvCancel?.setOnClickListener(DoneCancelClickListener(0,this@CreateWorkoutDialogFragment,dialog))
                val tvDone = findViewById<TextView>(R.id.tvDone)
                tvDone?.setOnClickListener(DoneCancelClickListener(1,this@CreateWorkoutDialogFragment,dialog))
            }

            dialog.setContentView(this)
            // Together with the key listener, this means only Done or Cancel can close the dialog;
            // outside touches, Back and Menu are ignored.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnKeyListener(BackKeyBlocker())
        }

        return dialog
    }

    class Callbacks {
        var onCancel: (() -> Unit)? = null
        var onConfirm: ((OptionTypeBean) -> Unit)? = null
    }

    /**
     * Creates the option view for the current workout type.
     */
    fun setupTypeView(fragment: CreateWorkoutDialogFragment) {
        val list = arrayListOf<OptionItemBean>()

        // The local copy reads the field once for the whole when block.
        val workoutType = workoutType
        when {
            workoutType == WorkoutTypeEnum.DISTANCE.type -> {
                distanceView = WorkoutOptionView2(requireActivity())
                list.add(0, OptionItemBean(WorkoutTypeEnum.DISTANCE.type, 10000, 100.0, 100.0, 100.0, requireContext().getUnitDistance(), false))
                list.add(1, OptionItemBean(WorkoutTypeEnum.RESISTANCE_PERCENTAGE.type, 100, 5.0, 5.0, 5.0, "%", true))
                list.add(2, OptionItemBean(WorkoutTypeEnum.RPM.type, 100, 1.0, 1.0, 1.0, "", true))
                distanceView?.setData(optionTypeBean)
            }
            workoutType == WorkoutTypeEnum.TIME.type -> {
                timeView = WorkoutOptionView3(requireActivity())
                list.add(0, OptionItemBean(WorkoutTypeEnum.TIME.type, 20, 0.2, 0.1, 10.0, "min", false))
                list.add(1, OptionItemBean(WorkoutTypeEnum.RESISTANCE_PERCENTAGE.type, 100, 5.0, 5.0, 5.0, "%", true))
                list.add(2, OptionItemBean(WorkoutTypeEnum.RPM.type, 100, 1.0, 1.0, 1.0, "", true))
                timeView?.setData(optionTypeBean)
            }
            workoutType == WorkoutTypeEnum.STROKE.type -> {
                strokeView = WorkoutOptionView(requireActivity())
                list.add(0, OptionItemBean(WorkoutTypeEnum.STROKE.type, 1000, 10.0, 0.1, 10.0, "", false))
                list.add(1, OptionItemBean(WorkoutTypeEnum.SPM.type, 60, 1.0, 1.0, 1.0, "", true))
                strokeView?.setData(optionTypeBean)

            }
            workoutType == WorkoutTypeEnum.EASY.type -> {
                easyView = WorkoutTypeView(requireActivity())
                list.add(0, OptionItemBean(WorkoutTypeEnum.TIME.type, 20, 0.2, 0.1, 10.0, "min", false))
                list.add(1, OptionItemBean(WorkoutTypeEnum.RPM.type, 100, 1.0, 1.0, 1.0, "", true))
                easyView?.setData(optionTypeBean)

            }
        }

    }

    /**
     * The size is applied after super.onStart, where DialogFragment shows the dialog and its
     * window is in place.
     */
    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val width = dm.widthPixels
        // The width is 90% of the screen width, so a 1080 px display gives (1080 * 0.9f).toInt() =
        // 972 px; the height wraps the content.
        dialog?.window?.setLayout((width * 0.9f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
