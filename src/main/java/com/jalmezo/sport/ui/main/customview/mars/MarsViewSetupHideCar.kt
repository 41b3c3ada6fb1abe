/*
 * Hides the MarsView's car view, then one second later runs ControllerStopRunnable with this
 * action.
 */
package com.jalmezo.sport.ui.main.customview.mars

import app.mars.view.ControllerStopRunnable
import app.mars.view.MarsView
import com.garvefen.base.ext.gone

class MarsViewSetupHideCar(val marsView: MarsView) : () -> Unit {
    override fun invoke() {
        marsView.carMarsView.gone()
        //停留1秒
        marsView.eventView.postDelayed(ControllerStopRunnable(this), 1000L)
    }
}
