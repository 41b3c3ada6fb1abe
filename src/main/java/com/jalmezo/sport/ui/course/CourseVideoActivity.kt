/*
 * Plays a course video fullscreen while it tracks a workout session tied to a course record.
 * initData sends the join request and keeps the returned record_id. It also subscribes to
 * device-connection and sport-state bus events, builds a looping ExoPlayer for the first studio
 * URL, and creates the SportDataView. A manual pause stops playback, shows a non-cancellable
 * dialog and sets the motion state to MANUAL_PAUSE. STOP events, the back key and the home item
 * all end through finishSelf, which opens the result page. onDestroy sends the leave request with
 * the stored recordId and releases the player.
 */
package com.jalmezo.sport.ui.course

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.visible
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.mobi.device.MobiDeviceBus
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.TreadmillConstant
import com.garvefen.mobi.device.event.MobiDeviceConnectState
import com.garvefen.mobi.motionData.MotionStateMachine
import com.garvefen.mobi.sportstatemachineInterface.SportState
import com.garvefen.mobi.sportstatemachineInterface.SportStateMachineBus
import com.garvefen.mobi.sportstatemachineInterface.event.MotionDataReFlash
import com.garvefen.mobi.sportstatemachineInterface.event.SportStateChangeEvent
import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Util
import com.jalmezo.base.data.response.CheckoutInfo
import com.jalmezo.base.ext.showEndExerciseDialog
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.CourseJoinRequest
import com.jalmezo.sport.data.api.request.CourseLeaveRequest
import com.jalmezo.sport.data.api.response.CourseInfoResponse
import com.jalmezo.sport.ui.vm.CourseViewModel
import com.jalmezo.sport.ui.vm.SportViewModel
import app.build.BuildFlavor
import app.course.hilt.CourseModeObserver
import app.course.hilt.CourseVideoActivityBase
import app.course.hilt.CourseVideoPlayerListener
import app.course.hilt.ResourceObserver
import app.sport.dataview.SportDataView
import com.garvefen.base.ext.launch
import com.garvefen.base.ext.toast
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.jalmezo.sport.ui.vm.fetchCoursesJoin
import com.jalmezo.sport.ui.vm.fetchCoursesLeave
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.android.synthetic.main.activity_course_video.*
import unnamed.PauseDialogResumeClickListener

@Route(path = "/course/video")
class CourseVideoActivity: CourseVideoActivityBase() {
    private lateinit var customSportDataView: SportDataView
    /**
     * Stays 0 until a join response with status ordinal 0 carries data.
     */
    private var recordId: Int = 0
    /**
     * Set only by the pause button and cleared when the treadmill reports state 1. It decides
     * whether a state 2 refresh reopens the pause dialog.
     */
    private var isManualPaused = false
    /**
     * Created on the first showPauseDialog call and reused afterwards, so the null check there
     * runs the builder once.
     */
    @JvmField
    var pauseDialog: AlertDialog? = null

    private val sportViewModel: SportViewModel by viewModels()
    private val courseViewModel: CourseViewModel by viewModels()
    /**
     * The target type is non-null, so a missing extra makes this cast throw on first access.
     */
    private val courseInfo by lazy {
        intent.getSerializableExtra("COURSE_INFO") as CourseInfoResponse
    }

    /**
     * Falls back to 1 when the intent has no COURSE_ID.
     */
    private val courseId by lazy { intent.getIntExtra("COURSE_ID", 1) }

    override fun getLayoutId(): Int = R.layout.activity_course_video

    override fun initData() {
        super.initData()

        courseViewModel.launch { courseViewModel.fetchCoursesJoin(CourseJoinRequest(courseId, false)) }

        // Copies record_id only when status ordinal is 0 and data is non-null; any other status
        // leaves recordId at 0.
        courseViewModel.courseJoinLiveData.observe(this, Observer {
            if (it.status.ordinal == 0) {
                it.data?.run { recordId = record_id }
            }
        })

        sportViewModel.countDownFinished.observe(this, CourseModeObserver.INSTANCE)

        // Ordinal 1 hides the connect prompt and shows the course title, ordinal 3 does the
        // reverse, and other states change nothing; initView makes the same choice once at
        // startup.
        MobiDeviceBus.receive(this, MobiDeviceConnectState::class.java) {
            when (it.mobiDeviceState.ordinal) {
                1 -> {
                    tv_connect.gone()
                    video_title.visible()
                    video_title.text = courseInfo.title
                }
                3 -> {
                    tv_connect.visible()
                    video_title.gone()
                }
                else -> {

                }
            }
        }

        // finishSelf sets selfFinished before it sends STOP, so a repeated STOP event does not
        // navigate to the result page a second time.
        SportStateMachineBus.receive(this, SportStateChangeEvent::class.java) { event ->
            when (event.nowSate) {
                SportState.STOP -> {
                    if (!selfFinished) finishSelf()
                }

                else -> {

                }
            }
        }

        // On every motion refresh, state 1 clears the manual-pause flag. State 2 reopens the
        // dialog only after a manual pause, and showPauseDialog skips dialogs that are already
        // showing.
        SportStateMachineBus.receive(this, MotionDataReFlash::class.java) {
            when (TreadmillConstant.INSTANCE.getTreadmillState()) {
                1 -> {
                    isManualPaused = false
                }

                2 -> {
                    if (isManualPaused) showPauseDialog()
                }
            }
        }

        sportViewModel.preStart(true)

        // Assigned here rather than at declaration, so onConfigurationChanged needs initData to
        // have run first, and onStop checks isInitialized.
        customSportDataView = SportDataView(
            this,
            sportViewModel,
            linear_behavior,
            frame_time
        )

        // Only the first studio entry is played; a null or empty list finishes the activity
        // without attaching a player, so the lifecycle player?.run blocks do nothing.
        if (!courseInfo.studio.isNullOrEmpty()) {
            val url = courseInfo.studio!!.first().url
            player_view.useController = true
            player_view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM

            val player = ExoPlayerFactory.newSimpleInstance(this@CourseVideoActivity)
            // Loops the course video for as long as the activity plays.
            player.repeatMode = Player.REPEAT_MODE_ALL

            val userAgent =
                Util.getUserAgent(
                    BaseApplication.instance(),
                    Utils.getApp().packageName
                )
            val dataSourceFactory = DefaultDataSourceFactory(BaseApplication.instance(), userAgent)
            val extractorsFactory = DefaultExtractorsFactory()
            val loadErrorPolicy = DefaultLoadErrorHandlingPolicy()

            val uri = Uri.parse(url)
            val mediaSource = ExtractorMediaSource(
                uri,
                dataSourceFactory,
                extractorsFactory,
                loadErrorPolicy,
                null,
                1048576,
                null
            )
            // Playback starts once the source is prepared and buffered, because playWhenReady is
            // set right after prepare.
            player.prepare(mediaSource)

            player.setPlayWhenReady(true)

            // The listener gets the player, this activity and the URL, and is attached before the
            // player is handed to the view.
            val listener =
                CourseVideoPlayerListener(player, this@CourseVideoActivity, url)
            player.addListener(listener)

            player_view.player = player
        } else {
            finish()
            toast("Has a problem with the course video!")
        }
    }

    override fun initView() {
        super.initView()

        // 保持屏幕常亮不锁屏、全屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // onConfigurationChanged later clears this flag in portrait and adds it again in
        // landscape.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // From API 28, short-edge cutout mode and the layout flags let the video draw behind a
        // display cutout and the status bar area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // 刘海屏全屏显示FLAG
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
            val decorView = window.decorView
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // The on-screen back icon asks for confirmation first; the hardware back key and the home
        // item finish at once.
        iv_back.setOnClickListener {
            showEndExerciseDialog(null) {
                finishSelf()
            }
        }

        tv_connect.setOnClickListener {
            ARouter.getInstance()
                .build("/device/home")
                .navigation(this)
        }

        // The flag is set before anything else so that treadmill state 2 refreshes keep the dialog
        // open; playback then stops and the state machine is told MANUAL_PAUSE.
        img_pause.setOnClickListener {
            isManualPaused = true
            showPauseDialog()
            player_view.player?.run {
                playWhenReady = false
            }
            MotionStateMachine.setSportStatus(SportState.MANUAL_PAUSE)
        }

        // Decides the initial prompt: hidden on always-connected builds, or on FTMS builds that
        // already have a current device entity.
        if (BuildFlavor.isAlwaysConnectedEnv() || (BuildFlavor.isFtmsEnv() && MobiDeviceInfo.getCurrentMobiDeviceEntity() != null)) {
            tv_connect.gone()
            video_title.visible()
            video_title.text = courseInfo.title
        } else {
            tv_connect.visible()
            video_title.gone()
        }
    }

    /**
     * Inflated once; the go-on button gets listener code 0 and the end button gets code 1, both
     * bound to this activity.
     */
    private val pauseDialogView by lazy {
        val suspendDialigView =
			View.inflate(this, R.layout.sport_dialog_sport_pause_end_layout, null)

        suspendDialigView.findViewById<TextView>(R.id.tvGoOn).setOnClickListener(PauseDialogResumeClickListener(0, this))

        suspendDialigView.findViewById<TextView>(R.id.tvEnd).setOnClickListener(PauseDialogResumeClickListener(1, this))

        return@lazy suspendDialigView
    }

    /**
     * Not cancellable, so only the dialog's own buttons close it. The transparent window
     * background lets the custom layout supply its own shape.
     */
    private fun showPauseDialog() {
        if (null == pauseDialog) {
            val builder = AlertDialog.Builder(this)
            builder.setView(pauseDialogView)
			builder.setCancelable(false)
            pauseDialog = builder.create()
            pauseDialog?.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        }
        if (pauseDialog!!.isShowing.not()) {
            pauseDialog?.show()
        }
    }

    /**
     * 跳转到结果页并结束当前Activity
     */
    fun finishSelf() {
        // Set first so that the STOP event produced by the next line does not call finishSelf
        // again.
        selfFinished = true
        MotionStateMachine.setSportStatus(SportState.STOP)
        // Passes a course CheckoutInfo with the title and image to the result page before this
        // activity finishes.
        ARouter.getInstance()
            .build("/result/finish")
            .withParcelable(
                "CheckoutInfo",
                CheckoutInfo("COURSE", courseInfo.title, courseInfo.course_image)
            )
            .navigation()
        finish()
    }

    /**
     * 处理手机返回键返回后续操作
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returns false for other keys without calling super, so this activity handles no other
        // key through the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishSelf()
            return true
        }
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item finishes the activity but still returns the superclass result.
        if (item.itemId == android.R.id.home) {
            finishSelf()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        player_view.player?.run {
            // Playback resumes only while the pause dialog is closed, so coming back from the
            // background keeps a manual pause in place.
            if (pauseDialog?.isShowing != true) playWhenReady = true
        }
    }

    override fun onPause() {
        super.onPause()
        player_view.player?.run {
            playWhenReady = false
        }
    }

    override fun onDestroy() {
        // recordId is still 0 here if the join response never arrived or did not have ordinal 0
        // status.
        // The view model's scope has already ended here, so the leave request runs on its own.
        GlobalScope.launch { courseViewModel.fetchCoursesLeave(CourseLeaveRequest(recordId, courseId)) }
        // The leave observer is attached only now, after the request has already been launched.
        courseViewModel.courseLeaveLiveData.observe(this, ResourceObserver.INSTANCE)
        player_view.player?.run {
            playWhenReady = false
            // The player is stopped and released here; after release it cannot be used again.
            release()
        }
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the data item views on rotation; lateinit throws here if initData never
        // assigned the view.
        customSportDataView.inflateItemViews()
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onStop() {
        if (::customSportDataView.isInitialized) {
            // Saves the selected data items only when the view exists, such as after the no-video
            // path finished early.
            customSportDataView.saveSelectedItems()
        }
        super.onStop()
    }

    private var selfFinished = false

	companion object {
		const val DEFAULT_INDEX = 0
	}
}
