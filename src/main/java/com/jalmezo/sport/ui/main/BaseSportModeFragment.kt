/*
 * Hosts each per-mode sport screen inside a shared frame whose top bar shows the device
 * connection, back, pause and a mode menu, and drives the global MotionStateMachine from those
 * controls. Pausing and resuming go through pauseSportStatus and playSportStatus, which swap the
 * pause icon, set the machine state and toggle a gray shade, while a reusable non-cancelable
 * dialog offers continue or end. Ending usually passes through jump, which sets STOP before
 * goResultPage, and isSettlement keeps the result screen from opening twice. Device bus events and
 * the workout view model feed these same paths, and they are registered only in onActivityCreated,
 * once the view exists.
 */
package com.jalmezo.sport.ui.main

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.constants.OrientationTypeEnum
import com.garvefen.base.data.SportMode
import com.garvefen.base.ext.defaultSharedPreferences
import com.garvefen.base.ext.dp
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.invisible
import com.garvefen.base.ext.preferences
import com.garvefen.base.ext.toast
import com.garvefen.base.ext.visible
import com.garvefen.database.db.DeviceType
import com.garvefen.mobi.device.MobiDeviceBus
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.MobiDeviceModule
import com.garvefen.mobi.device.event.MobiDeviceConnectState
import com.garvefen.mobi.device.event.TmallSportStateEvent
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.mobi.motionData.MotionStateMachine
import com.garvefen.mobi.sportstatemachine.hasDeviceConnect
import com.garvefen.mobi.sportstatemachineInterface.SportState
import com.garvefen.mobi.sportstatemachineInterface.SportStateMachineBus
import com.garvefen.mobi.sportstatemachineInterface.event.MotionDataReFlash
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.ext.regionCodes
import com.jalmezo.base.ext.showConfirmDialog
import com.jalmezo.base.ext.showEndExerciseDialog
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.TrainingRequest
import com.jalmezo.sport.ui.main.rowing.liveaction.RowingLiveActionFragment
import com.jalmezo.sport.ui.main.rowing.professional.ProfessionalPerspectiveFragment
import com.jalmezo.sport.ui.vm.SportViewModel
import com.jalmezo.sport.ui.vm.WorkoutViewModel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import app.inject.sport.main.GeneratedBaseSportModeFragment
import app.sport.controls.TopStatusPopup
import app.sport.dataview.PanelHideRunnable
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.abs

/**
 * @desc: 分模式基类
 */
abstract class BaseSportModeFragment : GeneratedBaseSportModeFragment() {
    /**
     * Scoped to the activity, so it is shared with the host and sibling fragments; being lazy, it
     * is first read after attachment, because requireActivity throws when the fragment is
     * detached.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(SportViewModel::class.java)
    }

    /**
     * Fragment-scoped. completeWorkout sends a request through it, and initObservable ends the
     * session when its completeResult emits.
     */
    private val workoutViewModel: WorkoutViewModel by viewModels()

    /**
     * Set in onAttach only when the context is a SportActivity, otherwise null; the ivMore click
     * handler does nothing while it is null.
     */
    var mActivity: Activity? = null

    /**
     * Becomes true once result navigation starts, and goResultPage returns early afterwards, so
     * repeated end signals from the dialog, the bus or the view model open the result page once.
     * This class never resets it.
     */
    private var isSettlement = false

    /**
     * Shared by switchMode mode 2, which looks up the stored download, and showDownloadPopupMenu,
     * which enqueues it.
     */
    private val downloadManager by lazy { mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager }

    /**
     * Inflated once and reused each time the dialog shows. Continue dismisses and resumes through
     * the overridable playSportStatus; End dismisses and finishes through jump.
     */
    private val pauseDialogView: View by lazy {
        View.inflate(activity, R.layout.sport_dialog_sport_pause_end_layout, null)
            .apply {
                findViewById<TextView>(R.id.tvGoOn).setOnClickListener {
                    pauseDialog?.dismiss()
                    playSportStatus()
                }
                findViewById<TextView>(R.id.tvEnd).setOnClickListener {
                    pauseDialog?.dismiss()
                    jump()
                }
            }
    }

    /**
     * Built lazily by showPauseDialog and dismissed in onDestroy.
     */
    var pauseDialog: AlertDialog? = null

    /**
     * Top padding used in portrait and part of the popup's x offset; this class never assigns it,
     * so it stays 0 unless set from outside.
     */
    var statusHeight = 0

    /**
     * The subclass layout that onCreateView inflates into the shared container frame.
     */
    abstract fun getLayoutId(): Int

    /**
     * Text shown on tvConnect while a device is connected; may be null.
     */
    abstract fun setTitle(): String?

    open fun playSportStatus() {
        view?.findViewById<ImageView>(R.id.ivPause)?.setImageResource(R.drawable.exo_icon_pause)
        MotionStateMachine.setSportStatus(SportState.START)
        view?.findViewById<View>(R.id.grayShadeView)?.gone()
    }

    /**
     * Mirror of playSportStatus, using MANUAL_PAUSE, so that autoManualPause later treats it as a
     * paused state.
     */
    fun pauseSportStatus() {
        view?.findViewById<ImageView>(R.id.ivPause)?.setImageResource(R.drawable.exo_icon_play)
        MotionStateMachine.setSportStatus(SportState.MANUAL_PAUSE)
        view?.findViewById<View>(R.id.grayShadeView)?.visible()
    }

    private fun dismissDialog() {
        if (pauseDialog != null && pauseDialog?.isShowing == true) {
            pauseDialog?.dismiss()
        }
    }

    open fun showPauseDialog() {
        // isFinishing != false also returns when activity is null, because null != false.
        if (!isAdded || (activity?.isFinishing != false)) return
        if (pauseDialog == null) {
            pauseDialog = AlertDialog.Builder(requireActivity()).setView(pauseDialogView).apply {
                setCancelable(false)
            }.create().apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        // The show check stops repeated calls, such as autoManualPause on each paused state, from
        // stacking shows.
        if (!pauseDialog!!.isShowing) {
            pauseDialog?.show()
        }
    }

    /**
     * Synchronized per instance so two end signals cannot both pass the isSettlement check.
     */
    @Synchronized
    private fun goResultPage() {
        if (isSettlement) return
        // For a rowing-machine workout away from rowingWorkoutsFragment, it only pops back there
        // and returns with isSettlement still false, so a later call made from that destination
        // can settle.
        if (MotionStateMachine.sportMode == SportMode.WORKOUT && MotionStateMachine.deviceType == DeviceType.ROWING_MACHINE.ordinal) {
            if (findNavController().currentDestination?.id != R.id.rowingWorkoutsFragment) {
                findNavController().popBackStack(R.id.rowingWorkoutsFragment, false)
                return
            }
        }
        isSettlement = true
        // Opens the result route with the subclass bundle and finishes the host activity once the
        // route arrives.
        ARouter.getInstance().build("/result/finish")
            .with(resultBundle())
            .navigation(
                mContext,
                object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        activity?.finish()
                    }
                }
            )
    }

    /**
     * Empty by default; subclasses override it to pass their results.
     */
    open fun resultBundle() = Bundle()

    private fun initDeviceStatus() {
        // Renders the current state immediately, then again on every connection-state event, also
        // posting the current sport time to deviceConnect.
        setDeviceStatus()
        MobiDeviceBus.receive(
            this,
            MobiDeviceConnectState::class.java
        ) {
            setDeviceStatus()
            viewModel.deviceConnect.postValue(MotionData.sportTime)
        }
    }

    private fun initObservable() {
        // On each refresh event, posts the elapsed sport time to resumeCount.
        SportStateMachineBus.receive(this, MotionDataReFlash::class.java) {
            viewModel.resumeCount.postValue(MotionData.sportTime)
        }
        MobiDeviceBus.receive(this, TmallSportStateEvent::class.java) { event ->
            // Tmall sport states by position: 1 starts, 5 toggles pause, 6 ends
            when (event.state.ordinal) {
                1 -> MotionStateMachine.setSportStatus(SportState.START)
                // When the pause button is shown, clicking it runs the same dialog-and-pause path
                // as a tap; when it is hidden (competition or treadmill), the toggle goes to
                // switchTreadmillStatus.
                5 -> {
                    view?.findViewById<ImageView>(R.id.ivPause)?.apply {
                        if (isShown) {
                            performClick()
                        } else {
                            MobiDeviceModule.switchTreadmillStatus()
                        }
                    }
                }
                6 -> jump()
                else -> {}
            }
        }
        // Bound to the view lifecycle; any emission ends the session.
        workoutViewModel.completeResult.observe(viewLifecycleOwner) {
            jump()
        }
    }

    /**
     * STOP must be set before goResultPage so the machine has stopped before the result page
     * opens; open for subclasses.
     */
    open fun jump() {
        MotionStateMachine.setSportStatus(SportState.STOP)
        goResultPage()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.sport_fragment_base_mode, container, false)
        // Inflated with no parent, so the child's root layout attributes are dropped and the
        // FrameLayout's default params apply when it is added.
        val child = inflater.inflate(getLayoutId(), null)
        v.findViewById<FrameLayout>(R.id.container).addView(child)
        return v
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that is not a SportActivity leaves mActivity null instead of
        // throwing.
        mActivity = context as? SportActivity
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving the fragment.
        dismissDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skipped entirely when there is no activity. Otherwise it clears padding, goes
        // fullscreen, wires the top bar and subscribes to events, in that order.
        activity?.let {
            requireView().findViewById<CoordinatorLayout>(R.id.rootView)
                .setPadding(0, 0, 0, 0)
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            initTopStatus()
            initObservable()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait caps tvConnect at 200dp and pads the root by statusHeight; landscape lets it
        // span the screen width and removes the padding.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            view?.findViewById<TextView>(R.id.tvConnect)?.let {
                it.maxWidth = 200.dp
            }
            requireView().findViewById<CoordinatorLayout>(R.id.rootView)
                .setPadding(0, statusHeight, 0, 0)
        } else {
            view?.findViewById<TextView>(R.id.tvConnect)?.let {
                it.maxWidth = ScreenUtils.getScreenWidth()
            }
            requireView().findViewById<CoordinatorLayout>(R.id.rootView)
                .setPadding(0, 0,0, 0)
        }
    }

    private fun setDeviceStatus() {
        // Returns when there is no view or the layout lacks tvConnect, so every later requireView
        // lookup is guaranteed to find it.
        if (view?.findViewById<TextView>(R.id.tvConnect) == null) {
            return
        }
        // Disconnected shows the bluetooth icon, watermelon colour and a connect prompt; connected
        // clears the icon and shows setTitle in white.
        if (!hasDeviceConnect()) {
            requireView().findViewById<TextView>(R.id.tvConnect)
                .setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.sport_ic_icon_tc_04
                    ),
                    null,
                    null,
                    null
                )
            requireView().findViewById<TextView>(R.id.tvConnect)
                .setTextColor(ContextCompat.getColor(mContext, R.color.watermelon))
            requireView().findViewById<TextView>(R.id.tvConnect).text =
                mContext.getText(R.string.connect_bluetooth)
        } else {
            requireView().findViewById<TextView>(R.id.tvConnect)
                .setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            requireView().findViewById<TextView>(R.id.tvConnect)
                .setTextColor(ContextCompat.getColor(mContext, R.color.white))
            requireView().findViewById<TextView>(R.id.tvConnect).text = setTitle()
        }
    }

    private fun initTopStatus() {
        initDeviceStatus()

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            showWhenBackPressed()
        }

        requireView().findViewById<TextView>(R.id.tvConnect).setOnClickListener {
            // Opens device setup only while no device entity is current; otherwise the tap does
            // nothing.
            if (MobiDeviceInfo.currentMobiDeviceEntity == null) {
                ARouter.getInstance().build("/device/home").navigation(mContext)
            }
        }

        // The pause button is hidden in competition mode and on a treadmill. invisible, not gone,
        // keeps its space in the bar.
        if (MotionStateMachine.sportMode != SportMode.COMPETITION && MotionStateMachine.deviceType != DeviceType.TREADMILL.ordinal) {
            view?.findViewById<ImageView>(R.id.ivPause)?.visible()
            view?.findViewById<ImageView>(R.id.ivPause)?.setOnClickListener {
                showPauseDialog()
                pauseSportStatus()
            }
        } else {
            view?.findViewById<ImageView>(R.id.ivPause)?.invisible()
        }
        // ivMore is hidden in free orientation and for the four listed device types; any other
        // device type keeps it visible.
        if (preferences.orientationTypeIndex == OrientationTypeEnum.FREE_ORIENTATION.mode) {
            requireView().findViewById<ImageView>(R.id.ivMore).gone()
        } else {
            when (MotionStateMachine.deviceType) {
                DeviceType.ROWING_MACHINE.ordinal -> {
                    requireView().findViewById<ImageView>(R.id.ivMore).gone()
                }

                DeviceType.BIKE.ordinal -> {
                    requireView().findViewById<ImageView>(R.id.ivMore).gone()
                }

                DeviceType.ELLIPTICAL_MACHINE.ordinal -> {
                    requireView().findViewById<ImageView>(R.id.ivMore).gone()
                }

                DeviceType.TREADMILL.ordinal -> {
                    requireView().findViewById<ImageView>(R.id.ivMore).gone()
                }
            }
        }
        requireView().findViewById<ImageView>(R.id.ivMore).setOnClickListener { v ->
            mActivity ?: return@setOnClickListener
            // The popup starts with the current rowingMode, or 0, and forwards the chosen mode to
            // switchMode.
            v?.let { anchor ->
                val popup = TopStatusPopup(
                    mContext,
                    viewModel.rowingMode.value ?: 0
                )
                val listenerBuilder = popup.ListenerHolder()
                listenerBuilder.callback = { mode: Int ->
                    switchMode(mode)
                }
                popup.listener = listenerBuilder
                // Shifts the popup left by the app width, less statusHeight, from the anchor.
                popup.showAsDropDown(anchor, -ScreenUtils.getAppScreenWidth() + statusHeight, 0)
            }
        }
    }

    /**
     * For example, diff -3 gives abs 3 > 2, which turns it amaranth, while diff 2 stays tango.
     */
    fun changeTargetValueBackground(diff: Int) {
        if (abs(diff) > SPORT_TARGET_DIF) {
            view?.findViewById<QMUIRoundButton>(R.id.tvCurrentValue)?.let {
                it.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_amaranth))
            }
        } else {
            view?.findViewById<QMUIRoundButton>(R.id.tvCurrentValue)?.let {
                it.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_tango))
            }
        }
    }

    /**
     * Brings the UI in line with the machine: both pause states show play, the shade and the
     * dialog, and any other state restores them. STOP takes the else branch first, so the dialog
     * is dismissed before the result page opens.
     */
    fun autoManualPause() {
        if (!isAdded || activity == null || activity?.isFinishing == true) return
        if (MotionStateMachine.sportStatus == SportState.AUTO_PAUSE || MotionStateMachine.sportStatus == SportState.MANUAL_PAUSE
        ) {
            view?.findViewById<ImageView>(R.id.ivPause)?.setImageResource(R.drawable.exo_icon_play)
            view?.findViewById<View>(R.id.grayShadeView)?.visible()
            showPauseDialog()
        } else {
            view?.findViewById<ImageView>(R.id.ivPause)?.setImageResource(R.drawable.exo_icon_pause)
            view?.findViewById<View>(R.id.grayShadeView)?.gone()
            pauseDialog?.dismiss()
        }
        if (MotionStateMachine.sportStatus == SportState.STOP && activity?.isFinishing == false) {
            goResultPage()
        }
    }

    /**
     * The host must be a SportActivity for modes 0 to 2, since they cast it directly; any other
     * mode value is ignored.
     */
    open fun switchMode(mode: Int) {
        activity ?: return
        when (mode) {
            0 -> {
                viewModel.rowingMode.value = 0
                // Pops back to the activity's start destination only when the fragment is
                // somewhere else.
                if (findNavController().currentDestination?.id != (activity as SportActivity).navigationId) {
                    findNavController().popBackStack((activity as SportActivity).navigationId, false)
                }
                (activity as SportActivity).sportLayoutController?.showPanel()
            }
            1 -> {
                viewModel.rowingMode.value = 1
                // Compares the destination label with the fragment's simple class name, so a
                // repeated selection does not stack another copy.
                if (findNavController().currentDestination?.label != ProfessionalPerspectiveFragment::class.java.simpleName) {
                    findNavController().navigate(R.id.professionalPerspectiveFragment)
                }
                (activity as SportActivity).sportLayoutController?.let { controller ->
                    controller.panelView.setOnClickListener(null)
                    // 5: hidden state
                    controller.sheetBehavior.setState(5)
                    // Posted 500 ms later, after the sheet has been set to hidden.
                    controller.panelView.postDelayed(PanelHideRunnable(controller), 500L)
                }
            }
            2 -> {
                (activity as SportActivity).sportLayoutController?.showPanel()
                // Looks up the stored download id, or -1 when none is stored; a null URI means no
                // finished file is there.
                val id = downloadManager.getUriForDownloadedFile(
                    mContext.defaultSharedPreferences.getLong(
                        "rowing_id",
                        -1L
                    )
                )
                // rowingMode changes only when the video exists, so a failed selection leaves the
                // previous mode showing.
                if (null != id) {
                viewModel.rowingMode.value = 2
                    if (findNavController().currentDestination?.label != RowingLiveActionFragment::class.java.simpleName) {
                        findNavController().navigate(R.id.rowingLiveActionFragment)
                    }
                } else {
                    // commit writes synchronously, so the stale id is gone before the download
                    // offer can store a new one.
                    mContext.defaultSharedPreferences.edit()
                        .remove("rowing_id")
                        .commit()
                    showDownloadPopupMenu()
                }
            }
        }
    }

    private fun showDownloadPopupMenu() {
        showConfirmDialog(
            getString(R.string.download_video),
            getString(R.string.start_download_now),
            {
                // Picks the download host from the stored region code.
                val region = getPreference().regionCode
                val downloadUrl = if (region==regionCodes[0] || region==regionCodes[1]) {
                    "http://static.na-api.sportvideo.example/scenery/rowing.mp4"
                } else if (region==regionCodes[2]){
                    "http://static.kr-api.sportvideo.example/scenery/rowing.mp4"
                } else {
                    "http://static.na-api.sportvideo.example/scenery/rowing.mp4"
                }
                val request = DownloadManager.Request(Uri.parse(downloadUrl))
                // Stores the enqueue id under the same key that switchMode reads in mode 2; apply
                // writes it asynchronously.
                mContext.defaultSharedPreferences.edit()
                    .putLong(
                        "rowing_id",
                        downloadManager.enqueue(request)
                    )
                    .apply()
                toast(getString(R.string.start_download))
            },
            null
        )
    }

    override fun onResume() {
        super.onResume()
        // Focus is needed so hardware key events reach this listener. Only the ACTION_DOWN of back
        // is consumed, opening the end dialog; all other events pass on.
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        showWhenBackPressed()
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
    }

    fun showWhenBackPressed(): Unit? {
        // When attached, confirming the end dialog runs jump; otherwise the activity just
        // finishes. The return value is whatever the chosen call returns.
        return if (isAdded && activity != null) {
            showEndExerciseDialog(null) {
                jump()
            }
        } else {
            activity?.finish()
        }
    }

    fun completeWorkout(trainingId: Int) {
        // The outcome comes back through completeResult, which initObservable turns into jump.
        workoutViewModel.completeWorkout(TrainingRequest("", trainingId, 0, 20, MotionStateMachine.deviceType))
    }

    companion object {
        /**
         * The largest absolute target difference that keeps the normal tango background.
         */
        const val SPORT_TARGET_DIF = 2
    }
}
