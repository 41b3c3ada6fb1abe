/*
 * Drives the start/pause button of an abstract treadmill workout screen from a global treadmill
 * state. Each resumeCount emission from the view model rereads TreadmillConstant.treadmillState,
 * then updates the button text and icon, shows or dismisses the pause dialog, or calls jump for
 * state 0. Nothing is handled until the state has first read 1. Taps on the same button ask the
 * base fragment to play or pause according to that state, but only while a device is connected.
 * Subclasses get this wiring through onViewCreated, so an override must call super.
 */
package sport.treadmill

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.garvefen.base.ext.toast
import com.garvefen.mobi.device.TreadmillConstant
import com.garvefen.mobi.device.tools.isTrue
import com.garvefen.mobi.sportstatemachine.hasDeviceConnect
import com.jalmezo.sport.R
import com.jalmezo.sport.ui.main.BaseSportModeFragment
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

abstract class TreadmillSportFragment : BaseSportModeFragment() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    private class DeviceConnectObserver private constructor() : Observer<Int> {
        companion object {
            val instance = DeviceConnectObserver()
        }

        override fun onChanged(integer: Int) {
            if (integer <= 0) {
                isTrue(hasDeviceConnect()) {
                }
            }
        }
    }

    /**
     * Stays false until an update sees state 1, so a stopped or paused state seen on entry does
     * not update the button, open the dialog or call jump.
     */
    var hasStarted = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The emitted count is ignored; each emission only triggers a fresh read of
        // treadmillState.
        viewModel.resumeCount
            .observe(
                viewLifecycleOwner,
                { integer: Int ->
                    val state = TreadmillConstant.treadmillState
                    if (!hasStarted) {
                        if (state != 1) {
                            return@observe
                        }
                        hasStarted = true
                    }
                    // 1 means running and shows pause, 2 means paused and shows start with the
                    // dialog, 0 shows the start icon and calls jump; other values change nothing.
                    when (state) {
                        1 -> {
                            requireView().findViewById<QMUIRoundButton>(
                                R.id.tvStartPause,
                            ).text = getString(R.string.pause)
                            requireView().findViewById<QMUIRoundButton>(
                                R.id.tvStartPause,
                            ).setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.sport_ic_tr_pause,
                                0,
                                0,
                                0,
                            )
                            pauseDialog?.dismiss()
                        }

                        2 -> {
                            requireView().findViewById<QMUIRoundButton>(
                                R.id.tvStartPause,
                            ).text = getString(R.string.start)
                            requireView().findViewById<QMUIRoundButton>(
                                R.id.tvStartPause,
                            ).setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.sport_ic_tr_start,
                                0,
                                0,
                                0,
                            )
                            // When no dialog exists, showPauseDialog is called; otherwise the
                            // existing one is shown again only if it is hidden.
                            if (pauseDialog == null) {
                                showPauseDialog()
                            } else {
                                if (!pauseDialog!!.isShowing) {
                                    pauseDialog!!.show()
                                }
                            }
                        }

                        0 -> {
                            requireView().findViewById<QMUIRoundButton>(
                                R.id.tvStartPause,
                            ).setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.sport_ic_tr_start,
                                0,
                                0,
                                0,
                            )
                            jump()
                        }
                    }
                },
            )
        viewModel.deviceConnect
            .observe(
                viewLifecycleOwner,
                DeviceConnectObserver.instance,
            )

        // 开始暂停
        requireView().findViewById<QMUIRoundButton>(
            R.id.tvStartPause,
        ).setOnClickListener {
            // States 2 and 0 both call playSportStatus, 1 calls pauseSportStatus, and any other
            // value does nothing; without a connection only the toast appears.
            if (hasDeviceConnect()) {
                when (TreadmillConstant.treadmillState) {
                    2 -> {
                        playSportStatus()
                    }

                    1 -> {
                        pauseSportStatus()
                    }

                    0 -> {
                        playSportStatus()
                    }
                }
            } else {
                toast(getString(R.string.please_connect_device))
            }
        }
    }
}
