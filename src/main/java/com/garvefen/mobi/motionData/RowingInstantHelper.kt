/*
 * Plays one rowing stroke as two timed phases taken from the current MotionData values. A state-1
 * record is posted and passed to onPull at once, a state-3 record from stopRowing reaches onBack
 * after half the stroke time, and the helper is free again after the other half. A call made
 * during a stroke is held back, and the stroke restarts once the current one ends.
 */
package com.garvefen.mobi.motionData

import com.garvefen.mobi.device.data.RowingInstantData
import com.garvefen.mobi.sportstatemachineInterface.SportStateMachineBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object RowingInstantHelper {
    private var isRowing: Boolean = false
    private var nextRowing: RowingInstantData? = null

    fun init(){
        isRowing = false
        nextRowing =null
    }

    fun startRowing(onPull: (RowingInstantData) -> Unit, onBack: (RowingInstantData) -> Unit) {
        synchronized(this) {
            // A zero spm would make t infinite, so no stroke is played.
            if (MotionData.spm == 0.0) {
                return
            }
            // For spm 30, t = 60 / 30 / 2 = 1.0, so each phase lasts 1000 ms.
            val t = 60.0 / MotionData.spm / 2
            val ref = RowingInstantData(
                1,
                MotionData.speed,
                MotionData.spm,
                power = MotionData.power.toDouble()
            )
            if (isRowing) {
                // Only the newest request is remembered. The follow-up call reads MotionData again
                // instead of reusing it.
                nextRowing = ref
                return
            }
            isRowing = true
            nextRowing = null
            SportStateMachineBus.send(ref)
            Observable.timer((t * 1000).toLong(), TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                .map {
                    onBack(stopRowing(ref))
                }.delay((t * 1000).toLong(),TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    isRowing = false
                    nextRowing?.run { startRowing(onPull, onBack) }
                },{
                    it.printStackTrace()
                })
            onPull.invoke(ref)
        }
    }

    fun stopRowing(rowing: RowingInstantData? = null): RowingInstantData {
        // A passed record is changed in place to state 3. Otherwise a new one is built from
        // MotionData.
        val ref = rowing?.apply {
            state = 3
        } ?: RowingInstantData(
            3,
            MotionData.speed,
            MotionData.spm,
            power = MotionData.power.toDouble()
        )
        SportStateMachineBus.send(ref)
        return ref
    }
}
