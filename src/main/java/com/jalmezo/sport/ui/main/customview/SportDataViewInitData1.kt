/*
 * Handles sport state machine events for a SportDataView. On each MotionDataReFlash it redraws the
 * view's values. When the view is hosted in a SportActivity or CourseVideoActivity, it also copies
 * the current motion state into that screen's SportViewModel. Other events do nothing, and other
 * hosts get only the redraw.
 */
package com.jalmezo.sport.ui.main.customview

import app.sport.dataview.SportDataView
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.mobi.sportstatemachineInterface.event.MotionDataReFlash
import com.jalmezo.sport.ui.course.CourseVideoActivity
import com.jalmezo.sport.ui.main.SportActivity
import com.jalmezo.sport.ui.vm.SportViewModel
import kotlinx.coroutines.CoroutineScope

class SportDataViewInitData1(val dataView:SportDataView): Function2<CoroutineScope, Any, Unit> {
    override fun invoke(
        scope: CoroutineScope,
        event: Any
    ) {
        // MotionDataReFlash is the only event handled; anything else falls through without effect.
        when(event){
            is MotionDataReFlash->{
                dataView.refreshValues()
                // Both host branches apply the same updates. Each casts viewModel to
                // SportViewModel, so in these hosts it must be one.
                when(dataView.context){
                    is SportActivity ->{
                        // State 2 is the only one that publishes a live power value; states 1 and
                        // 3 clear it. State 3 also writes the completed instant's avgF into
                        // totalDistance. Any other state leaves both LiveData values unchanged.
                        when (MotionData.nowInstant.state) {
                            1 -> {
                                (dataView.viewModel as SportViewModel).currentPower.value = null
                            }
                            2 -> {
                                (dataView.viewModel as SportViewModel).currentPower.value = MotionData.nowInstant.graphValue
                            }
                            3 -> {
                                (dataView.viewModel as SportViewModel).currentPower.value = null
                                (dataView.viewModel as SportViewModel).totalDistance.value = MotionData.completeInstant.avgF
                            }
                        }
                    }
                    is CourseVideoActivity -> {
                        when (MotionData.nowInstant.state) {
                            1 -> {
                                (dataView.viewModel as SportViewModel).currentPower.value = null
                            }
                            2 -> {
                                (dataView.viewModel as SportViewModel).currentPower.value = MotionData.nowInstant.graphValue
                            }
                            3 -> {
                                (dataView.viewModel as SportViewModel).currentPower.value = null
                                (dataView.viewModel as SportViewModel).totalDistance.value = MotionData.completeInstant.avgF
                            }
                        }
                    }
                }
            }
        }
    }

}
