/*
 * Shows one workout's detail with a header view and lets the user start it or collect it; if the
 * loaded workout's user_id matches the signed-in user, an attached popup also offers edit and
 * delete. Detail, delete and collect results come from three WorkoutViewModel LiveData streams,
 * each observed by a WorkoutDetailObserver built with its own code 0, 1 or 2. initView wires the
 * clicks, attaches the adapter, registers the observers and then calls onRefresh for the first
 * load.
 */
package com.jalmezo.sport.ui.workout

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import sport.workout.ui.DeleteWorkoutConfirmListener
import sport.workout.ui.HiltWorkoutDetailActivity
import sport.workout.ui.WorkoutDetailAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.data.SportMode
import com.garvefen.base.ext.checkOverseaBluetooth
import com.lxj.xpopup.XPopup
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.ext.setDebouncedClick
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.PAGE_SIZE
import com.jalmezo.sport.data.api.request.TrainingRequest
import com.jalmezo.sport.ui.vm.WorkoutViewModel
import com.jalmezo.sport.ui.widget.WorkoutTopAttachPopup
import kotlinx.android.synthetic.main.activity_workout_detail.*
import unnamed.WorkoutDetailObserver

@Route(path = "/sport/workout_detail")
class WorkoutDetailActivity : HiltWorkoutDetailActivity(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read once on first use; a missing intent or a missing "id" extra both give 0, which is then
     * sent in every detail and collect request.
     */
    val workoutId by lazy { intent?.getIntExtra("id", 0) ?: 0 }
    /**
     * Starts empty and is compared with the stored user id in updateCollectIcon; nothing in this
     * class assigns it.
     */
    var ownerId: String = ""
    var headView: View? = null
    val adapter = WorkoutDetailAdapter()
    val viewModel: WorkoutViewModel by viewModels()
    override fun getLayoutId(): Int? {
        return R.layout.activity_workout_detail
    }

    var isCollected:Boolean = false


    override fun initView() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.ivCollect).setOnClickListener {
            // Ownership is checked against the currently loaded detail; before it loads, value is
            // null, the comparison fails and the tap just collects.
            if(viewModel.workoutDetailLiveData.value?.data?.user_id == getPreference().getUserId()){
                XPopup.Builder(this)
                    .atView(it)
                    .asCustom(
                        WorkoutTopAttachPopup(this,isCollected){position->
                              if(position == 0){
                                  collectWorkout(this)
                              }else if(position == 1){
                                  // apply sets training_id on the same object the LiveData holds
                                  // and returns it, so the edit screen gets the workout tagged
                                  // with this page's id, or null if no detail has loaded.
                                  val workout = viewModel.workoutDetailLiveData.value?.data?.apply {
                                      this.training_id = workoutId
                                  }
                                  // Started with request code 0, so a RESULT_OK return from
                                  // editing makes onActivityResult reload the detail.
                                  ARouter.getInstance()
                                      .build("/sport/create_workout")
                                      .withTransition(0, 0)
                                      .withParcelable("extra_workout", workout)
                                      .navigation(this, 0)
                              }else if(position == 2){
                                  //删除回调
                                  XPopup.Builder(this).asConfirm(
                                      "",
                                      getString(R.string.delete_workout),
                                      getString(R.string.cancel),
                                      getString(R.string.delete),
                                      DeleteWorkoutConfirmListener(this),
                                      null, false
                                  ).show()
                              }
                        }
                    ).show()
            }else{
                collectWorkout(this)
            }
        }
        tvConfirm.setDebouncedClick {
            // Navigation to the sport screen happens only inside the block handed to
            // checkOverseaBluetooth.
            checkOverseaBluetooth {
                ARouter.getInstance().build("/sport/main")
                    .withParcelable("extra_workout", viewModel.workoutDetailLiveData.value?.data?.apply {
                        this.training_id = workoutId
                    })
                    .withInt(
                        "extra_sport_mode",
                        SportMode.WORKOUT.ordinal
                    )
                    .navigation(this)
            }
        }
        // Inflated with no parent and added as a header before the adapter is attached to the
        // RecyclerView.
        headView = View.inflate(this,R.layout.workout_detail_head_layout,null)
        adapter.addHeaderView(headView!!)
        recyclerView.adapter = adapter
        swipeRefreshLayout.setOnRefreshListener(this)
        viewModel.workoutDetailLiveData.observe(this, WorkoutDetailObserver(0,this))
        viewModel.deleteResult.observe(this,WorkoutDetailObserver(1,this))
        viewModel.collectResult.observe(this,WorkoutDetailObserver(2,this))
        // This XPopup colour setting is global, so it also affects popups built later.
        XPopup.setPrimaryColor(Color.RED)
        onRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(RESULT_OK == resultCode){
            if(0 == requestCode){
                onRefresh()
            }
        }
    }

    override fun onRefresh() {
        // Always asks for page 0 of size PAGE_SIZE, with an empty type string, this workout's id
        // and the stored device type.
        viewModel.fetchWorkoutDetail(TrainingRequest("", workoutId, 0, PAGE_SIZE, getPreference().getDeviceType()))
    }

    /**
     * The owner sees the more icon whatever isCollected is; everyone else sees the collected or
     * uncollected icon.
     */
    fun updateCollectIcon(){
        if(ownerId == getPreference().getUserId())
            ivCollect.setImageResource(R.drawable.sport_top_more)
        else {
            if (isCollected)
                ivCollect.setImageResource(R.drawable.sport_workout_collected)
            else
                ivCollect.setImageResource(R.drawable.sport_workout_collect)
        }
    }

    companion object {
        /**
         * Takes the activity as a parameter so the popup callback can pass it in; it sends the
         * same request shape as onRefresh, but to fetchCollect.
         */
        fun collectWorkout(activity: WorkoutDetailActivity){
            activity.viewModel.fetchCollect(TrainingRequest("", activity.workoutId, 0, PAGE_SIZE, getPreference().getDeviceType()))
        }
        const val REQUEST_CODE = 0
    }

}
