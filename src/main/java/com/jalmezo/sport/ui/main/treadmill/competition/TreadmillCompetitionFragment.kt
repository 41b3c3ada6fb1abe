/*
 * Drives a treadmill competition's start/pause button and pause dialog from the shared treadmill
 * state, and picks the race length from competitionType. Each resumeCount emission reads
 * TreadmillConstant.treadmillState. Until that state is first 1, nothing happens. After that, 1
 * shows the pause button and dismisses the dialog, 2 shows the start button and the pause dialog,
 * and 0 calls jump unless the sport state machine is already stopped. A tap is refused with a
 * toast when no device is connected and otherwise calls playSportStatus. A separate deviceConnect
 * observer switches the treadmill status when the value drops to zero or below while
 * hasDeviceConnect still reports a device.
 */
package com.jalmezo.sport.ui.main.treadmill.competition

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.sport.treadmill.competition.TreadmillCompetitionHiltBase
import com.garvefen.base.ext.toast
import com.garvefen.mobi.device.MobiDeviceModule
import com.garvefen.mobi.device.TreadmillConstant
import com.garvefen.mobi.device.tools.isTrue
import com.garvefen.mobi.motionData.MotionStateMachine
import com.garvefen.mobi.sportstatemachine.hasDeviceConnect
import com.garvefen.mobi.sportstatemachineInterface.SportState
import com.garvefen.sport.ui.widget.treadmill.TreadmillCompetitionViewGroup
import com.jalmezo.sport.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class TreadmillCompetitionFragment : TreadmillCompetitionHiltBase() {
    /**
     * Set true the first time state 1 is seen and never reset, so later 0 and 2 states are handled
     * from then on.
     */
    private var hasStarted = false
    override fun getLayoutId(): Int = R.layout.sport_fragment_treadmill_competition
    override fun initContentView() {
        requireView().findViewById<TreadmillCompetitionViewGroup>(R.id.competitionViewGroup).setBoat(userList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resumeCount.observe(viewLifecycleOwner) {
            val status = TreadmillConstant.treadmillState
            if (!hasStarted) {
                if (status == 1) {
                    hasStarted = true
                } else {
                    return@observe
                }
            }
            when (status) {
                1 -> {
                    requireView().findViewById<QMUIRoundButton>(R.id.tvStartPause).apply {
                        text = getString(R.string.pause)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.sport_ic_tr_pause, 0, 0, 0)
                    }
                    pauseDialog?.dismiss()
                }
                2 -> {
                    requireView().findViewById<QMUIRoundButton>(R.id.tvStartPause).apply {
                        text = getString(R.string.start)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.sport_ic_tr_start, 0, 0, 0)
                    }
                    pauseDialog?.let {
                        if (!it.isShowing) {
                            it.show()
                        }
                    } ?: showPauseDialog()
                }
                0 -> {
                    requireView().findViewById<QMUIRoundButton>(R.id.tvStartPause).apply {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.sport_ic_tr_start, 0, 0, 0)
                    }
                    if (MotionStateMachine.sportStatus != SportState.STOP) {
                        jump()
                    }
                }
            }
        }
        viewModel.deviceConnect.observe(viewLifecycleOwner, DeviceConnectObserver)
        requireView().findViewById<QMUIRoundButton>(R.id.tvStartPause).setOnClickListener {
            if (!hasDeviceConnect()) {
                toast(getString(R.string.please_connect_device))
                return@setOnClickListener
            }
            playSportStatus()
        }
    }

    override fun totalDistance(): Float {
        return when (competitionType) {
            // Any other competitionType gets the same 800 as type 1.
            1 -> 800f
            2 -> 1500f
            3 -> 3000f
            else -> 800f
        }
    }

    /**
     * Declared as an object, so every fragment that registers it shares one instance, and it keeps
     * no fragment state.
     */
    object DeviceConnectObserver : Observer<Int> {
        override fun onChanged(t: Int) {
            t?.let {
                if (it <= 0) {
                    isTrue(hasDeviceConnect()) {
                        MobiDeviceModule.switchTreadmillStatus()
                    }
                }
            }
        }
    }
}
