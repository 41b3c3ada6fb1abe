/*
 * A timer callback that, on each tick, passes 30 to the view, which must be a WaveCurveView.
 */
package app.ease

import android.view.View
import com.garvefen.mobi.device.tools.RxTimerUtil
import com.jalmezo.sport.ui.widget.WaveCurveView

class WaveDataAction(private val view: View):RxTimerUtil.RxAction {
    override fun action(number: Long) {
        (view as WaveCurveView).setData(30)
    }
}
