/*
 * Builds a workout from a list of option entries, either a new one or an existing workout passed
 * in the intent under "extra_workout". Entries are added or edited through
 * CreateWorkoutDialogFragment, and its confirm callback goes to updateContent. That method
 * rebuilds selectedOptions from the adapter's data, refills the shared request through
 * WorkoutDescriber and refreshes the duration text. Done checks the name and entries, reduces each
 * entry to its options and type, then calls createWorkout or updateWorkout on the view model. Both
 * results are observed through CreateWorkoutFinishObserver.
 */
package com.jalmezo.sport.ui.workout

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvefen.base.ext.hourMinuteSecond
import com.garvefen.base.ext.setVisible
import com.garvefen.base.ext.toast
import com.jalmezo.base.ext.setDebouncedClick
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.CreateWorkoutRequest
import com.jalmezo.sport.data.api.request.OptionTypeBean
import com.jalmezo.sport.data.api.response.WorkoutDetailResponse
import com.jalmezo.sport.ui.vm.WorkoutViewModel
import sport.workout.ui.CreateWorkoutRemoveListener
import sport.workout.ui.HiltCreateWorkoutActivity
import sport.workout.ui.WorkoutDescriber
import sport.workout.ui.WorkoutNameWatcher
import sport.workout.ui.WorkoutSessionAdapter
import unnamed.CreateWorkoutFinishObserver

@Route(path = "/sport/create_workout")
class CreateWorkoutActivity : HiltCreateWorkoutActivity(), View.OnClickListener {
    private val viewModel by viewModels<WorkoutViewModel>()
    @JvmField
    val adapter = WorkoutSessionAdapter()
    /**
     * Working copy of the adapter's entries; updateContent clears and refills it from adapter.data
     * each time.
     */
    private val selectedOptions = ArrayList<OptionTypeBean>()
    private val request = CreateWorkoutRequest()
    /**
     * Lazy, so the intent is read once; a null value means the screen creates rather than edits.
     */
    private val workoutBean by lazy {
        intent?.getParcelableExtra<WorkoutDetailResponse>("extra_workout")
    }

    /**
     * Starting from adapter.data picks up removals made in the adapter. A null option only
     * recalculates. An option not yet in the list is appended to both lists. One already present,
     * matched by equals, was edited in place, so it only redraws.
     */
    fun updateContent(option: OptionTypeBean?) {
        selectedOptions.clear()
        selectedOptions.addAll(adapter.data)
        if (option == null) {
            WorkoutDescriber.instance.fillWorkoutRequest(selectedOptions, request)
        } else if (!selectedOptions.contains(option)) {
            selectedOptions.add(option)
            WorkoutDescriber.instance.fillWorkoutRequest(selectedOptions, request)
            adapter.addData(option)
        } else {
            WorkoutDescriber.instance.fillWorkoutRequest(selectedOptions, request)
            adapter.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.tvDuration).text = hourMinuteSecond(request.duration)
        // The add row stays visible up to 49 entries and hides at 50.
        findViewById<LinearLayout>(R.id.createLayout).setVisible(selectedOptions.size < 50)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvCancel -> finish()
            R.id.createLayout -> {
                val createWorkoutDialogFragment = CreateWorkoutDialogFragment()
                createWorkoutDialogFragment.arguments = Bundle().apply {
                    // A null OPTION opens the dialog for a new entry; item clicks pass the
                    // existing entry instead.
                    putParcelable("OPTION", null)
                }
                createWorkoutDialogFragment.callbacks = CreateWorkoutDialogFragment.Callbacks().apply {
                    onCancel = {}
                    onConfirm = { option ->
                        updateContent(option)
                    }
                }
                createWorkoutDialogFragment.show(supportFragmentManager, "workout_dialog")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_workout)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.createLayout).setOnClickListener(this)
        findViewById<TextView>(R.id.tvDone).setDebouncedClick {
            when {
                // The name is checked before the entries, so at most one toast appears per tap.
                findViewById<EditText>(R.id.etName).text.isNullOrEmpty() -> toast(getString(R.string.toast_name_not_be_empty))
                selectedOptions.isEmpty() -> toast(getString(R.string.toast_content_not_be_empty))
                else -> {
                    if (workoutBean == null) {
                        request.name = findViewById<EditText>(R.id.etName).text.toString()
                        // This assigns the same list object, so the rewrite below also replaces
                        // the entries in selectedOptions with the reduced copies.
                        request.content = selectedOptions
                        // Submit only the options and type of each entry
                        request.content.apply {
                            val list = arrayListOf<OptionTypeBean>()
                            // map is used only for its side effect; the copies are built before
                            // clear() so the source entries are still readable.
                            map {
                                list.add(OptionTypeBean(it.options, it.type))
                            }
                            clear()
                            addAll(list)
                        }
                        viewModel.createWorkout(request)
                    } else {
                        // In edit mode the request is refilled from the current entries before its
                        // name and id are set.
                        WorkoutDescriber.instance.fillWorkoutRequest(selectedOptions, request)
                        request.name = findViewById<EditText>(R.id.etName).text.toString()
                        // training_id ties the update to the workout being edited.
                        request.training_id = workoutBean?.training_id
                        // Submit only the options and type of each entry
                        request.content.apply {
                            val list = arrayListOf<OptionTypeBean>()
                            map {
                                list.add(OptionTypeBean(it.options, it.type))
                            }
                            clear()
                            addAll(list)
                        }
                        viewModel.updateWorkout(request)
                    }
                }
            }
        }
        findViewById<EditText>(R.id.etName).addTextChangedListener(WorkoutNameWatcher(this))
        // The first argument tells the observer which result it handles: 0 for create, 1 for
        // update.
        viewModel.createResult.observe(
            this,
            CreateWorkoutFinishObserver(0, this)
        )
        viewModel.updateResult.observe(
            this,
            CreateWorkoutFinishObserver(1, this)
        )
        // In create mode workoutBean is null and the field is left empty.
        findViewById<EditText>(R.id.etName).setText(workoutBean?.name)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setOnItemChildClickListener(
            CreateWorkoutRemoveListener(
                this
            )
        )
        // Tapping a row opens the dialog preloaded with that entry, and confirming it runs
        // updateContent.
        adapter.setOnItemClickListener { _, _, position ->
            val createWorkoutDialogFragment = CreateWorkoutDialogFragment()
            createWorkoutDialogFragment.arguments = Bundle().apply {
                putParcelable("OPTION", adapter.data[position])
            }
            createWorkoutDialogFragment.callbacks = CreateWorkoutDialogFragment.Callbacks().apply {
                onCancel = {}
                onConfirm = { option ->
                    updateContent(option)
                }
            }
            createWorkoutDialogFragment.show(supportFragmentManager, "workout_dialog")
        }
        // Seeds both lists from the stored workout; its saved duration is shown without
        // recalculating.
        if (workoutBean != null) {
            selectedOptions.addAll(workoutBean!!.content)
            adapter.setList(selectedOptions)
            findViewById<TextView>(R.id.tvDuration).text = hourMinuteSecond(workoutBean!!.duration)
            findViewById<LinearLayout>(R.id.createLayout).setVisible(selectedOptions.size < 50)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
