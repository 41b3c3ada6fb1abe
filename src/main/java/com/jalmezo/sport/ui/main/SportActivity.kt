/*
 * Hosts a sport session screen: on first creation it picks a navigation start destination,
 * inflates the sport navigation graph with it and keeps the controller in LiveData, then builds a
 * SportDataView over two layout containers. Jump results from the state machine bus are forwarded
 * into the view model, and each countdown-finished signal moves the motion state machine to START.
 * A download-complete receiver, registered in initData and unregistered in onDestroy, posts a
 * completion event, sets the mode state and navigates. Orientation changes re-inflate the data
 * views and toggle fullscreen.
 */
package com.jalmezo.sport.ui.main

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvefen.base.event.RxBus
import com.garvefen.base.ext.orientationMode
import com.garvefen.mobi.motionData.MotionStateMachine
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.garvefen.mobi.sportstatemachineInterface.SportState
import com.garvefen.mobi.sportstatemachineInterface.SportStateMachineBus
import com.garvefen.mobi.sportstatemachineInterface.event.JumpResultEvent
import com.jalmezo.sport.R
import com.jalmezo.sport.data.event.RealCompleteEvent
import com.jalmezo.sport.ui.vm.SportViewModel
import app.inject.sport.main.GeneratedSportActivity
import app.inject.sport.main.SportModeRegistry
import app.sport.dataview.SportDataView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.regex.Pattern

@Route(path = "/sport/main")
class SportActivity : GeneratedSportActivity() {

    val viewModel: SportViewModel by viewModels()
    /**
     * Set only when onCreate installs a graph; after recreation from saved state it stays empty,
     * so the receiver's navigate call is skipped by the safe call.
     */
    private val navControllerLiveData = MutableLiveData<NavController>()
    /**
     * Read once on first access; yields null when there is no intent, which onCreate treats as
     * false.
     */
    private val autoSportModeLazy = lazy { intent?.getBooleanExtra("auto_sport", false) }

    var sportLayoutController: SportDataView? = null
    var navigationId: Int = 0

    companion object {
        const val DEFAULT_ZERO = 0
    }

    override fun initData() {
        // The receiver property is initialized during construction, so it is already non-null here
        // even though it is declared below.
        registerReceiver(downloadCompleteReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    private val downloadCompleteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The event is posted before the mode state changes and before navigation.
            RxBus.post(RealCompleteEvent())
            viewModel.sportModeState.value = 2
            navControllerLiveData.value?.navigate(R.id.rowingLiveActionFragment)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Null until onCreate has built the controller, in which case nothing is re-inflated.
        sportLayoutController?.inflateItemViews()
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 当前为竖屏
            this.window.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        } else {
            // 当前为横屏
            this.window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sport_activity_sport)
        // Translucent status bar, with QMUI's workarounds for devices that handle it badly (Essential,
        // Flyme below 8, ZUK Z1, ZTE C2016)
        QMUIStatusBarHelper.translucent(window)
        SportStateMachineBus.receive(
            this@SportActivity,
            JumpResultEvent::class.java
        ) { event ->
            viewModel.jumpResult.postValue(event)
        }
        viewModel.countDownFinished.observe(this) {
            // countDownload suspends, so its one-second delay does not block the main thread that
            // delivers the observer callback.
            GlobalScope.launch {
                countDownload()
            }
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        orientationMode()

        navigationId = intent.getIntExtra("sport_navigation_id", 0)
        // Only on first creation: preStart runs once, and on recreation the NavHostFragment is
        // left to restore its own graph.
        if (savedInstanceState == null) {
            viewModel.preStart(autoSportModeLazy.value ?: false)
            if (navigationId == 0) {
                // The registry key is the sport mode name followed by the device type; a missing
                // entry yields 0, so no graph is set.
                navigationId = SportModeRegistry.modeRegistry[MotionStateMachine.sportMode.name + MotionStateMachine.deviceType]?.getViewType() ?: 0
            }
            // A positive id from either the intent or the registry becomes the graph's start
            // destination.
            if (navigationId > 0) {
                val navHostFragment = supportFragmentManager
                    .findFragmentById(R.id.navHostFragment) as NavHostFragment
                val controller = navHostFragment.navController
                val navGraph = controller.navInflater.inflate(R.xml.sportnavigation)
                controller.apply {
                    navGraph.setStartDestination(navigationId)
                    graph = navGraph
                    navControllerLiveData.value = this
                }
            }
        }
        sportLayoutController = SportDataView(
            this,
            viewModel,
            findViewById<LinearLayout>(R.id.linear_behavior),
            findViewById<FrameLayout>(R.id.frame_time)
        )
    }

    override fun onDestroy() {
        // Selections are saved before the receiver is unregistered and the activity is torn down.
        sportLayoutController?.saveSelectedItems()
        unregisterReceiver(downloadCompleteReceiver)
        super.onDestroy()
    }

    private suspend fun countDownload() {
        // From PRE_START or STOP the status goes straight to START; from any other state it is
        // first forced to STOP and held there for one second.
        if (MotionStateMachine.sportStatus != SportState.PRE_START && MotionStateMachine.sportStatus != SportState.STOP) {
            MotionStateMachine.sportStatus = SportState.STOP
            delay(1000)
        }
        MotionStateMachine.sportStatus = SportState.START
    }
}
