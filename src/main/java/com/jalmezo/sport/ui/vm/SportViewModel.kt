/*
 * Holds the LiveData a workout screen observes: countdown values, live metrics, game values and
 * the upload result. preStart moves MotionStateMachine into PRE_START and picks a countdown length
 * for startCountDown. On its first call it also starts a blink ticker and a RealCompleteEvent
 * listener. Both subscriptions go through commit into the shared disposables, which onCleared
 * disposes. gameUpload runs GameUploadRequest under launch with GameUploadErrorHandler, so
 * gameUploadSuccess ends up true or false. startCountDown either posts countDownFinished at once
 * or shows a CountDownDialog over the top activity, whose callback posts it only while the machine
 * is still in PRE_START.
 */
package com.jalmezo.sport.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel.factory.ActionConsumer
import app.viewmodel.factory.ErrorConsumer
import app.viewmodel.factory.ResponseStatusConsumer
import app.mars.view.GameSprite
import com.blankj.utilcode.util.ActivityUtils
import com.garvefen.base.data.SportMode
import com.garvefen.base.event.RxBus
import com.garvefen.base.ext.launch
import com.garvefen.base.util.ExceptionUtil
import com.garvefen.base.util.SpeechUtil
import com.garvefen.base.widget.CountDownDialog
import com.garvefen.mobi.motionData.MotionStateMachine
import com.garvefen.mobi.sportstatemachineInterface.SportState
import com.garvefen.mobi.sportstatemachineInterface.event.JumpResultEvent
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.GamePlayUpload
import com.jalmezo.sport.data.api.response.SportDataModelEnum
import com.jalmezo.sport.data.api.service.SportService
import com.jalmezo.sport.data.event.RealCompleteEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class SportViewModel constructor(val sportService: SportService) : ViewModel() {

    val disposables: CompositeDisposable = CompositeDisposable()
    val countDownTime = MutableLiveData<Int>()
    val countDownFinished = MutableLiveData<Int>()
    val countDownSeconds = MutableLiveData<Int>()
    val durationSeconds = MutableLiveData<Int>()
    val remainingSeconds = MutableLiveData<Int>()
    val distance = MutableLiveData<Double>()
    val calories = MutableLiveData<Double>()
    val sportRecordId = MutableLiveData<Int?>()
    val speed = MutableLiveData<Double>()
    val pace = MutableLiveData<Double>()
    val isFinished = MutableLiveData<Boolean>()
    val sportDataModel = MutableLiveData<GameSprite>()
    val sportModeState = MutableLiveData<Int>()
    val totalDistance = MutableLiveData<Double>()
    val totalCalories = MutableLiveData<Double>()
    val targetValue = MutableLiveData<Int>()
    val progressValue = MutableLiveData<Int>()
    val currentPower = MutableLiveData<Double>()
    val blinkVisible = MutableLiveData<Boolean>()
    val resumeCount = MutableLiveData<Int>()
    val courseName = MutableLiveData<String>()
    val jumpResult = MutableLiveData<JumpResultEvent>()
    val gameUploadSuccess = MutableLiveData<Boolean>()
    var sportDataModelEnums = mutableListOf<SportDataModelEnum>()

    // the game: lives left, score, the rover's speed, and the machine's values while it plays
    val energy = MutableLiveData<Double>()
    val score = MutableLiveData<Int>()
    val marsSpeed = MutableLiveData<Int>()
    val sportTime = MutableLiveData<Int>()
    val heartRate = MutableLiveData<Int?>()
    val spm = MutableLiveData<Double>()
    val state = MutableLiveData<Int>()

    /** Uploads a game's result; gameUploadSuccess then says whether it went through. */
    fun gameUpload(upload: GamePlayUpload) {
        // The request posts true only after sportService.gameUpload returns, and the handler posts
        // false for any throwable it receives.
        launch(GameUploadErrorHandler(this)) { GameUploadRequest(this@SportViewModel, upload).run() }
    }

    /** The sport time, posted whenever the machine's connection changes. */
    val deviceConnect = MutableLiveData<Int>()
    /** Rowing view: 0 normal, 1 professional, 2 live action. */
    val rowingMode = MutableLiveData<Int>()
    /** The force curve's current sample; null ends a stroke. */
    val graphValue = MutableLiveData<Double?>()
    val finalItem = MutableLiveData<GameSprite?>()

    /**
     * Runs ResponseStatusConsumer(true) as a side effect on each item before onNext, and sends
     * errors to ExceptionUtil and the log. It adds the subscription to disposables so onCleared
     * ends it. An error terminates the stream, so a failed source stops delivering.
     */
    fun <T> Observable<T>.commit(onNext: (T) -> Unit) {
        doOnNext(ResponseStatusConsumer(true))
            .subscribe(
                ActionConsumer(onNext),
                ErrorConsumer<Throwable> { e: Any? ->
                    ExceptionUtil.catchException(e as Throwable)
                    e.printStackTrace()
                }
            ).apply {
                disposables.add(this)
            }
    }

    var defaultCountDown = 4

    /**
     * Guards the two long-lived subscriptions in preStart, so repeated calls such as restarts
     * don't stack extra timers or bus listeners.
     */
    private var streamsStarted = false

    /**
     * Posts the length both in seconds and in milliseconds, e.g. 5 gives 5 and 5000. postValue
     * means observers see the values later on the main thread, not when this returns.
     */
    fun startCountDown(countDownSeconds: Int) {
        this.countDownSeconds.postValue(countDownSeconds)
        countDownTime.postValue(countDownSeconds * 1000)
        // Zero or a negative count skips the dialog and reports the countdown as finished straight
        // away.
        if (countDownSeconds > 0) {
            CountDownDialog(
                ActivityUtils.getTopActivity(),
                countDownSeconds * 1000L
            ) {
                // If the state has left PRE_START by the time the dialog calls back, neither the
                // spoken start nor countDownFinished happens.
                if (MotionStateMachine.sportStatus == SportState.PRE_START) {
                    SpeechUtil.speak(
                        ActivityUtils.getTopActivity().getString(R.string.start),
                        ActivityUtils.getTopActivity()
                    )
                    countDownFinished.postValue(0)
                }
            }.show()
        } else {
            countDownFinished.postValue(0)
        }
    }

    fun preStart(isRestart: Boolean) {
        MotionStateMachine.apply {
            // 设备类型 3 为跑步机
            if (deviceType != 3 && sportStatus != SportState.STOP) { //运动开始前第一次必须设置为 PRE_START
                sportStatus = SportState.PRE_START
            }
            // Set with .value, so preStart must run on the main thread. LIVE gives 2 and any other
            // mode gives 0.
            sportModeState.value =
                if (sportMode == com.garvefen.base.data.SportMode.LIVE) 2 else 0
            // Taken together with the check above, any deviceType other than 3 always ends in
            // PRE_START. Type 3 moves to PRE_START only from STOP and otherwise keeps its state.
            if (deviceType != 3) {
                sportStatus = SportState.PRE_START
            } else {
                if (sportStatus == SportState.STOP) {
                    sportStatus = SportState.PRE_START
                }
            }
        }
        //preStart的时候加载倒计时的值
        val countDownValue = getPreference().preStartCountDown()
        // Competition always counts 5 seconds. Otherwise a restart or a stored value of 0 skips
        // the dialog, and a stored 3 counts 3 seconds.
        if (MotionStateMachine.sportMode == com.garvefen.base.data.SportMode.COMPETITION) {
            startCountDown(countDownSeconds = 5)
        } else {
            if (isRestart || countDownValue == 0) {
                startCountDown(countDownSeconds = 0)
            } else {
                startCountDown(countDownSeconds = countDownValue)
            }
        }
        // Ticks every 500 ms, and blinkVisible is true on even ticks only while in AUTO_PAUSE, so
        // it is on for 500 ms and off for 500 ms. Only the first call starts the timer, kept until
        // onCleared.
        if (!streamsStarted) Observable.interval(500, TimeUnit.MILLISECONDS)
            .apply {
                commit {
                    blinkVisible.postValue(MotionStateMachine.sportStatus == SportState.AUTO_PAUSE && it % 2 == 0L)
                }
            }
        courseName.postValue(getPreference().courseName())
        // Each RealCompleteEvent on the bus switches sportModeState to 2, the same value LIVE mode
        // gets above.
        if (!streamsStarted) RxBus.toObservable(RealCompleteEvent::class.java).commit { sportModeState.postValue(2) }
        streamsStarted = true
        // These are reset on every call, restarts included, so each run starts with zero duration,
        // distance and calories and no record id.
        durationSeconds.postValue(0)
        distance.postValue(0.0)
        calories.postValue(0.0)
        sportRecordId.postValue(null)
    }

    /**
     * Ends the blink ticker, the bus listener and every other subscription made through commit.
     */
    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) disposables.dispose()
    }
}
