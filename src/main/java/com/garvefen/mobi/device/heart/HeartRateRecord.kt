/*
 * Collects heart rate from three interceptor sources and publishes a combined value once a second.
 * init() subscribes the dispatcher to the event bus, starts Huawei Health real-time reading (which
 * writes into the band interceptor), and starts a one-second timer. On each tick, heartRate is set
 * from the interceptor chain. Every heartRate assignment is posted back on the bus, and unInit()
 * reverses all three steps.
 */
package com.garvefen.mobi.device.heart

import com.garvefen.base.event.RxBus
import com.garvefen.mobi.device.event.HeartRateData
import com.garvefen.mobi.device.tools.RxTimerUtil
import com.huawei.hihealthkit.data.store.HiHealthDataStore
import com.huawei.hihealthkit.data.store.HiRealTimeListener
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlin.properties.Delegates
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

object HeartRateRecord {
    private val compositeDisposable = CompositeDisposable()

    private val tickTimer = RxTimerUtil()

    internal val heartRateBandInterceptor = HeartRateBandInterceptor()

    internal val heartRateMonitorInterceptor = HeartRateMonitorInterceptor()

    internal val heartRateMachineInterceptor = HeartRateMachineInterceptor()

    /**
     * Built on first use from the three shared interceptors in this order, starting at index 0.
     * The dispatcher and the Huawei listener write into these same instances, so the chain reads
     * their latest values.
     */
    internal val heartRateChain by lazy {
        RealHeartInterceptorChain(
            arrayListOf(
                heartRateBandInterceptor,//手环
                heartRateMonitorInterceptor,//心率带
                heartRateMachineInterceptor
            ),
            0
        )
    }
    /**
     * Starts at -1 and posts a HeartRateData on every assignment, even when the value is
     * unchanged. Inside the lambda, javaClass resolves to HeartRateRecord, so the dispatcher drops
     * these posts.
     */
    var heartRate by Delegates.observable(-1) { _, old, new ->
        RxBus.post(HeartRateData(new, javaClass.simpleName))
    }
    /**
     * The subscription starts when this object is first initialized, and init() subscribes again
     * if unInit() disposed it. init() registers it so that unInit() can dispose it.
     */
    private var heartRateDataListener = subscribeHeartRateData()

    private fun subscribeHeartRateData() =
        RxBus.toObservable(HeartRateData::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HeartRateDispatcher)

    fun init() {
        Timber.e("HeartRateRecord---init")
        if (heartRateDataListener.isDisposed) heartRateDataListener = subscribeHeartRateData()
        compositeDisposable.add(heartRateDataListener)
        HiHealthDataStore.startReadingHeartRate(Utils.getApp(), hiHealthListener)
        tickTimer.interval(1000L, HeartRateTickAction)
    }

    fun unInit() {
        Timber.e("HeartRateRecord---unInit")
        compositeDisposable.clear()
        tickTimer.cancel()
        HiHealthDataStore.stopReadingHeartRate(Utils.getApp(), hiHealthListener)
    }

    private val hiHealthListener = object : HiRealTimeListener {
        override fun onResult(state: Int) {
            // A non-zero start state sets the band reading to 0, so a failed start leaves the band
            // at 0.
            if (state != 0) heartRateBandInterceptor.heartRate = 0
            Timber.e("startReadingHeartRate onResult state:${state}")
        }

        override fun onChange(errCode: Int, value: String) {
            //"value":"[{\"hr_info\":118,\"intelligent_interval\":20}]","data_type":7}
            when (errCode) {
                0, 100000 -> {
                    try {//value may be a JSON array or a single object
                        // With the sample above, the array's first element is the object string,
                        // and setHeart reads hr_info as 118.
                        setHeart(JSONArray(value).getString(0))
                    } catch (e: JSONException) {
                        // If value is not an array, it is parsed as a single object. A
                        // JSONException from this second parse is not caught here.
                        setHeart(value)
                    }
                }
                else -> {
                    // Any other error code sets the band reading to 0.
                    heartRateBandInterceptor.heartRate = 0
                }
            }
            Timber.e("startReadingHeartRate onChange value:${value}")
        }

        private fun setHeart(it: String) {
            val jsonObject = JSONObject(it)
            heartRateBandInterceptor.heartRate = jsonObject.getInt("hr_info")
        }
    }

}
