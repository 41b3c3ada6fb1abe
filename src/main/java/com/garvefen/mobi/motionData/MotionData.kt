/*
 * Keeps the live figures of one workout session and turns device callbacks into them, while also
 * driving MotionStateMachine.sportStatus and posting refresh events on SportStateMachineBus. Most
 * current values are observable properties, and each assignment appends to a history list.
 * collectExerciseData reduces those lists to max and mean figures in a SportUpload. A timer
 * started by saveSportData rebuilds and stores that upload. settleExerciseSportData produces the
 * final one and then resets every figure, so a session runs from device events through periodic
 * snapshots to one settlement followed by clearData.
 */
package com.garvefen.mobi.motionData

import com.garvefen.base.Mobi
import com.garvefen.base.data.SportMode
import com.garvefen.base.event.RxBus
import com.garvefen.base.ext.getPreferences
import com.garvefen.base.ext.toastDebug
import com.garvefen.database.db.DeviceType
import com.garvefen.database.db.MobiDB
import com.garvefen.database.db.entity.MobiDeviceType
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.MobiDeviceModule
import com.garvefen.mobi.device.ResistanceConstant
import com.garvefen.mobi.device.TreadmillConstant
import com.garvefen.mobi.device.callback.DeviceMotionDataCallBack
import com.garvefen.mobi.device.data.DumbbellData
import com.garvefen.mobi.device.data.RowingInstantData
import com.garvefen.mobi.device.data.SkippingRopData
import com.garvefen.mobi.device.data.TreadmillData
import com.garvefen.mobi.device.data.TreadmillEntity
import com.garvefen.mobi.device.event.HeartRateData
import com.garvefen.mobi.device.event.PingEvent
import com.garvefen.mobi.sportstatemachine.calculateCalories
import com.garvefen.mobi.sportstatemachine.calculatePower
import com.garvefen.mobi.sportstatemachine.deleteSportData
import com.garvefen.mobi.sportstatemachine.format
import com.garvefen.mobi.sportstatemachine.upSportUploadData
import com.garvefen.mobi.sportstatemachine.data.SportUpload
import com.garvefen.mobi.sportstatemachine.data.UploadData
import com.garvefen.mobi.sportstatemachineInterface.GeneralSportData
import com.garvefen.mobi.sportstatemachineInterface.SportState
import com.garvefen.mobi.sportstatemachineInterface.SportStateMachineBus
import com.garvefen.mobi.sportstatemachineInterface.event.BikeEllipticalSportData
import com.garvefen.mobi.sportstatemachineInterface.event.InitMotionData
import com.garvefen.mobi.sportstatemachineInterface.event.JumpResultEvent
import com.garvefen.mobi.sportstatemachineInterface.event.MotionDataReFlash
import com.garvefen.mobi.sportstatemachineInterface.event.MotionDataUpdateEvent
import com.garvefen.mobi.sportstatemachineInterface.event.RowingSportData
import com.garvefen.mobi.sportstatemachineInterface.event.SportPingEvent
import com.garvefen.mobi.sportstatemachineInterface.event.TreadmillSportData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.jalmezo.base.ext.preference
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime

object MotionData {
    /**
     * Session start, formatted into each MotionDataUpdateEvent and into the upload's start time;
     * nothing in this object resets it, so it is set from outside before a session.
     */
    internal var startTime: LocalDateTime = LocalDateTime.now()
    /**
     * Latest upload snapshot: rebuilt on every saveSportData tick, replaced on settlement and
     * reset by clearAllData.
     */
    var lastSportUpload = SportUpload()
    /**
     * Only positive readings enter heartRateList, so the -1 and 0 resets and "no reading" values
     * never pull the mean or max down.
     */
    var heartRate: Int by Delegates.observable(-1) { _, _, newValue ->

        if (newValue > 0) {
            heartRateList.add(newValue)
        }
    }

    /**
     * History of positive heart-rate readings, reduced to max and mean in collectExerciseData;
     * copy-on-write lists allow reading while callbacks keep appending.
     */
    @get:JvmName("getHeartRateList\$sportstatemachine_release")
    internal var heartRateList = CopyOnWriteArrayList<Int>()
    /**
     * Session clock advanced once per startTiming call or copied from the treadmill's duration;
     * upGeneralSportData also uses it to measure elapsed time between packets.
     */
    var sportTime: Int = 0
    /**
     * Running total: bike, elliptical and rowing add to it in collectExerciseData unless general
     * data is in use; the treadmill and general paths overwrite it with device totals.
     */
    var calories: Double = 0.0
        private set
    /**
     * Running total: grown per bike or elliptical timer tick and per rowing stroke, or overwritten
     * by treadmill and general-protocol totals.
     */
    var distance: Double = 0.0
        private set
    @get:JvmName("getSpeedList\$sportstatemachine_release")
    internal var speedList = CopyOnWriteArrayList<Double>()
    /**
     * Every assignment, including repeated and zero values, appends to speedList, so the mean in
     * collectExerciseData is over assignments, not over time.
     */
    var speed: Double by Delegates.observable(0.0) { _, _, newValue ->
        speedList.add(newValue)
    }

    @get:JvmName("getSpmList\$sportstatemachine_release")
    internal var spmList = CopyOnWriteArrayList<Double>()

    /**
     * Shared all-zero frame used whenever the stroke snapshots are reset.
     */
    private val emptyInstant = RowingInstantData(
        0,
        0.0,
        0.0,
        0.0,
        0.0,
        0.0,
        0.0,
        0.0,
        0.0,
        0.0,
        0.0,
        0.0,
        0.0
    )
    /**
     * Latest rower frame, including mid-stroke frames.
     */
    var nowInstant: RowingInstantData = emptyInstant
        private set

    /**
     * The frame of the stroke before completeInstant; each finished stroke shifts completeInstant
     * into this field.
     */
    var lastInstant: RowingInstantData = emptyInstant
        private set
    /**
     * Frame of the most recent finished stroke (state 3), whose speed, spm, power and
     * caloriePerSecond feed the totals.
     */
    var completeInstant: RowingInstantData = emptyInstant
        private set

    /**
     * Each assignment appends to spmList, the rower's cadence history.
     */
    var spm: Double by Delegates.observable(0.0) { _, _, newValue ->
        spmList.add(newValue)
    }
        private set

    /**
     * Counted up per finished stroke in setInstant; upGeneralSportData overwrites it with the
     * device's own count.
     */
    var strokes: Int = 0
        private set
    /**
     * Sum of strokeEnergy over finished strokes.
     */
    var strokeEnergy: Double = 0.0
        private set

    @get:JvmName("getRpmList\$sportstatemachine_release")
    internal var rpmList = CopyOnWriteArrayList<Double>()
    /**
     * Each assignment appends to rpmList; set by setRPM and by bike or elliptical general packets.
     */
    var rpm: Double by Delegates.observable(0.0) { _, _, newValue ->
        rpmList.add(newValue)
    }

    @get:JvmName("getResistanceList\$sportstatemachine_release")
    internal var resistanceList = CopyOnWriteArrayList<Int>()
    /**
     * Filled only through resistancePercentage, which is set whenever resistance is assigned.
     */
    private var resistancePercentageList = CopyOnWriteArrayList<Int>()

    var resistancePercentage: Int by Delegates.observable(0) { _, _, newValue ->
        resistancePercentageList.add(newValue)
    }
        private set
    /**
     * Assigning resistance appends to two lists: its own and, through resistancePercentage, the
     * normalized one. A value equal to half of ResistanceConstant.resistanceMax gives 50. The
     * initial 1 is not appended, since observers run only on assignment.
     */
    var resistance: Int by Delegates.observable(1) { _, _, newValue ->
        resistanceList.add(newValue)
        resistancePercentage = (newValue.toDouble() / ResistanceConstant.resistanceMax * 100.0).roundToInt()
    }

    @get:JvmName("getFrequencyList\$sportstatemachine_release")
    internal var frequencyList = CopyOnWriteArrayList<Double>()
    /**
     * Treadmill cadence; its history becomes the treadmill's spmHash in collectExerciseData.
     */
    var frequency: Double by Delegates.observable(0.0) { _, _, newValue ->
        frequencyList.add(newValue)
    }
        private set

    @get:JvmName("getInclineList\$sportstatemachine_release")
    internal var inclineList = CopyOnWriteArrayList<Int>()
    /**
     * Shared by treadmill, bike and elliptical; each assignment appends to inclineList.
     */
    var incline: Int by Delegates.observable(0) { _, _, newValue ->
        inclineList.add(newValue)
    }
        private set

    @get:JvmName("getStepDistanceList\$sportstatemachine_release")
    internal var stepDistanceList = CopyOnWriteArrayList<Double>()
    /**
     * Each assignment appends to stepDistanceList.
     */
    var stepDistance: Double by Delegates.observable(0.0) { _, _, newValue ->
        stepDistanceList.add(newValue)
    }
        private set

    /**
     * Device-reported duration, or sportTime when the device sends none.
     */
    var duration: Int = 0
        private set
    var stepCount: Int = 0
        private set

    internal var powerList = CopyOnWriteArrayList<Int>()
    var power: Int by Delegates.observable(0) { _, _, newValue ->
        powerList.add(newValue)
    }

    /**
     * Resets every figure for a new session. The scalar resets go through the observable setters
     * and append their reset values to the history lists, so the lists are cleared afterwards.
     * Clearing first would leave entries such as a 0.0 speed and a resistance of 1 in the next
     * session's statistics.
     */
    private fun clearData() {
        heartRate = -1
        sportTime = 0
        calories = 0.0
        speed = 0.0
        spm = 0.0
        strokes = 0
        strokeEnergy = 0.0
        rpm = 0.0
        resistancePercentage = 0
        resistance = 1
        nowInstant = emptyInstant
        lastInstant = emptyInstant
        completeInstant = emptyInstant
        frequency = 0.0
        incline = 0
        stepDistance = 0.0
        duration = 0
        distance = 0.0
        stepCount = 0
        power = 0
        heartRate = 0

        speedList.clear()
        spmList.clear()
        rpmList.clear()
        resistanceList.clear()
        resistancePercentageList.clear()
        frequencyList.clear()
        inclineList.clear()
        stepDistanceList.clear()
        heartRateList.clear()
        powerList.clear()
        heartRateList.clear()

        RowingInstantHelper.init()
    }

    /**
     * Builds a SportUpload from the current totals and history lists. Empty lists fall back to
     * 0.0, or to 1.0 for the resistance figures. For bike, elliptical and rowing without general
     * data, each call also advances the calorie total (and for bike and elliptical the distance)
     * by one step. Repeated calls from the saveSportData timer are therefore what accumulate these
     * totals, and any extra call adds one more step.
     */
    internal fun collectExerciseData(): SportUpload {
        val startTimeStr = startTime.format()
        val endTimeStr = LocalDateTime.now().format()

        // Subtype falls back to -1 when no device entity or subtype is known. Distance and
        // calories here are the values before this call's increment, which is why the branches
        // below set them again.
        val sportUpload = SportUpload(
            startTimeStr, endTimeStr, MotionStateMachine.deviceType,
            MobiDeviceInfo.currentMobiDeviceEntity?.deviceType?.deviceSubtypeIndex?.toInt() ?: -1,
            Mobi.currentDeviceTypeName,
            MobiDeviceInfo.DEVICE_TOKEN,
            MotionStateMachine.sportMode.ordinal,
            distance, sportTime, calories
        )
        // One DeviceSportData is filled and attached to the field for the current device type; the
        // speed and heart-rate figures are common to all types.
        val rowingMachineDeviceSportData = SportUpload.DeviceSportData()
        rowingMachineDeviceSportData.speedHash.max = speedList.maxOrNull() ?: 0.0
        rowingMachineDeviceSportData.speedHash.mean =
            if (speedList.isEmpty()) 0.0 else speedList.average()
        rowingMachineDeviceSportData.heartrateHash.max =
            heartRateList.maxOrNull()?.toDouble() ?: 0.0
        rowingMachineDeviceSportData.heartrateHash.mean =
            if (heartRateList.isEmpty()) 0.0 else heartRateList.average()
        when (MotionStateMachine.deviceType) {
            DeviceType.BIKE.ordinal,
            DeviceType.ELLIPTICAL_MACHINE.ordinal -> {
                // Example: speed 5.56 without general data adds 5.56 to distance, plus
                // calculateCalories for the current rpm, resistance and weight preference.
                if (!useGeneralSportData) {
                    distance += speed
                    calories += calculateCalories(
                        rpm,
                        resistance,
                        preference.weight,
                        MotionStateMachine.deviceType
                    )
                }
                sportUpload.calorie = calories
                sportUpload.distance = distance
                rowingMachineDeviceSportData.rpmHash.max = rpmList.maxOrNull() ?: 0.0
                rowingMachineDeviceSportData.rpmHash.mean =
                    if (rpmList.isEmpty()) 0.0 else rpmList.average()
                rowingMachineDeviceSportData.resistanceHash.max = if (resistanceList.isEmpty()) {
                    1.0
                } else {
                    resistanceList.maxOrNull()!!.toDouble()
                }
                rowingMachineDeviceSportData.resistanceHash.mean =
                    if (resistanceList.isEmpty()) 1.0 else resistanceList.average()
                rowingMachineDeviceSportData.normalizedResistanceHash.max =
                    if (resistancePercentageList.isEmpty()) {
                        1.0
                    } else resistancePercentageList.maxOrNull()!!.toDouble()
                rowingMachineDeviceSportData.normalizedResistanceHash.mean =
                    if (resistancePercentageList.isNotEmpty()) resistancePercentageList.average() else 1.0
                // 单车和椭圆使用
                rowingMachineDeviceSportData.inclineHash.max =
                    if (inclineList.isEmpty()) 0.0 else inclineList.maxOrNull()!!.toDouble()
                rowingMachineDeviceSportData.inclineHash.mean =
                    if (inclineList.isNotEmpty()) inclineList.average() else 0.0

                // Only bike or elliptical reach this point, so exactly one of the two fields is
                // set.
                when (MotionStateMachine.deviceType) {
                    DeviceType.BIKE.ordinal -> sportUpload.bikeData = rowingMachineDeviceSportData
                    DeviceType.ELLIPTICAL_MACHINE.ordinal -> sportUpload.ellipticalData =
                        rowingMachineDeviceSportData
                }
            }

            // Adds the last finished stroke's caloriePerSecond once per call; rowing distance is
            // accumulated in setInstant, not here.
            DeviceType.ROWING_MACHINE.ordinal -> {
                if (!useGeneralSportData) {
                    calories += completeInstant.caloriePerSecond
                }
                sportUpload.calorie = calories
                rowingMachineDeviceSportData.strokes = strokes
                rowingMachineDeviceSportData.spmHash.max = spmList.maxOrNull() ?: 0.0
                rowingMachineDeviceSportData.spmHash.mean =
                    if (spmList.isNotEmpty()) spmList.average() else 0.0
                rowingMachineDeviceSportData.resistanceHash.max =
                    if (resistanceList.isEmpty()) {
                        1.0
                    } else {
                        resistanceList.maxOrNull()!!.toDouble()
                    }
                rowingMachineDeviceSportData.resistanceHash.mean =
                    if (resistanceList.isEmpty()) 1.0 else resistanceList.average()
                rowingMachineDeviceSportData.normalizedResistanceHash.max =
                    if (resistancePercentageList.isEmpty()) 1.0 else resistancePercentageList.maxOrNull()!!.toDouble()
                rowingMachineDeviceSportData.normalizedResistanceHash.mean =
                    if (resistancePercentageList.isNotEmpty()) resistancePercentageList.average() else 1.0
                sportUpload.rowingData = rowingMachineDeviceSportData
            }

            // Treadmill totals come straight from the device, so nothing accumulates here; the
            // step cadence from frequencyList goes into spmHash.
            DeviceType.TREADMILL.ordinal -> {
                rowingMachineDeviceSportData.steps = stepCount
                rowingMachineDeviceSportData.spmHash.max = frequencyList.maxOrNull() ?: 0.0
                rowingMachineDeviceSportData.spmHash.mean =
                    if (frequencyList.isEmpty()) 0.0 else frequencyList.average()

                rowingMachineDeviceSportData.inclineHash.max =
                    if (inclineList.isEmpty()) 0.0 else inclineList.maxOrNull()!!.toDouble()
                rowingMachineDeviceSportData.inclineHash.mean =
                    if (inclineList.isNotEmpty()) inclineList.average() else 0.0

                sportUpload.treadmillData = rowingMachineDeviceSportData
            }
        }

        return sportUpload
    }

    /**
     * Registers one callback with MobiDeviceModule that routes each device event into this object.
     * InitMotionDataConsumer runs it when InitMotionData arrives.
     */
    internal fun initMobiDeviceListener() {
        Logger.e("MotionData-initMobiDeviceListener!!")
        MobiDeviceModule.setDeviceMotionDataUpdateListener(object : DeviceMotionDataCallBack {
            override fun updateMachineStatus(sportState: SportState) {
                upGeneralMachineStatus(sportState)
            }

            override fun updateDeviceType(mobiDeviceType: MobiDeviceType) {
                // collectExerciseData and every per-type branch key off this index.
                MotionStateMachine.deviceType = mobiDeviceType.deviceTypeIndex
            }

            override fun updateInstantData(rowingInstantData: RowingInstantData, needCalculate: Boolean) {
                MotionData.setInstant(rowingInstantData, needCalculate)
            }

            override fun updateResistance(resistance: Int) {
                // Resistance changes are pushed at once, with a refresh, instead of waiting for
                // the next data packet.
                MotionData.resistance = resistance
                SportStateMachineBus.send(MotionDataReFlash())
            }

            override fun updateTreadmillData(treadmillData: TreadmillData) {
                MotionData.setTreadmillData(treadmillData)
            }

            override fun upTreadmillStatus(state: Int) {
                MotionData.upTreadmillStatus(state)
            }

            override fun updateTreadmillEntity(treadmillEntity: TreadmillEntity) {
                MotionData.setTreadmillEntity(treadmillEntity)
            }

            override fun updateBikeOrEllipticalRPM(rpm: Double) {
                MotionData.setRPM(rpm)
            }

            /**
             * 通用接口类透传
             */
            override fun upGeneralSportData(generalSportData: GeneralSportData) {
                MotionData.upGeneralSportData(generalSportData)
            }

            override fun upDumbbellData(dumbbellData: DumbbellData) {
                TODO("Not yet implemented")
            }

            override fun upDumbbellWeight(weight: Double) {
                TODO("Not yet implemented")
            }

            override fun upSkippingRopeData(skippingRopData: SkippingRopData) {
                TODO("Not yet implemented")
            }
        })
    }

    /**
     * Packages the current figures for every device type at once, whichever is active. It then
     * sends a refresh, followed by the full MotionDataUpdateEvent.
     */
    private fun motionDataUpdate() {

        val rowingData = RowingSportData(speed, spm, strokes, strokeEnergy)
        val bikeData = BikeEllipticalSportData(speed, rpm, resistance, resistancePercentage)
        val treadmillData = TreadmillSportData(
            speed,
            frequency,
            incline,
            duration,
            stepDistance,
            stepCount
        )

        val equipSportData = MotionDataUpdateEvent(
            startTime.format(), sportTime, heartRate,
            calories, distance, rowingData, bikeData, treadmillData
        )
        SportStateMachineBus.send(MotionDataReFlash())
        SportStateMachineBus.send(equipSportData)
    }

    /**
     * Handles one rower frame, and drops it entirely during MANUAL_PAUSE. With needCalculate, the
     * frame's speed and spm are replaced by the values already held here. A finished stroke then
     * leaves speed, spm, power and distance untouched. Every frame that is not dropped ends by
     * posting the frame itself and a refresh.
     */
    fun setInstant(newInstant: RowingInstantData, needCalculate: Boolean = false) {
        Logger.e("newInstant:${newInstant.state}:--:${newInstant.spm}")
        if (MotionStateMachine.sportStatus == SportState.MANUAL_PAUSE) {
            return
        }

        if (needCalculate) {
            // 使用当前的速度和桨频
            newInstant.speed = speed
            newInstant.spm = spm
        }
        nowInstant = newInstant
        // 状态 3 表示一桨完成
        if (newInstant.state == 3) {
            SportStateMachineBus.send(SportPingEvent())
            // PRE_START is left as is; any other state reaching here, including AUTO_PAUSE,
            // becomes START.
            if (MotionStateMachine.sportStatus != SportState.PRE_START) {
                MotionStateMachine.sportStatus = SportState.START
            }
            //在最后一跳数据时做些更新操作
            lastInstant = completeInstant
            completeInstant = newInstant
            strokes += 1
            strokeEnergy += newInstant.strokeEnergy

            if (!needCalculate) {
                //直接更新
                speed = completeInstant.speed
                spm = completeInstant.spm
                power = completeInstant.power.toInt()
                // Example: a strokeDistance of 0.0 with speed 3.2 adds 3.2; a strokeDistance of
                // 9.5 adds 9.5 instead.
                distance += if(completeInstant.strokeDistance != 0.0){
                    completeInstant.strokeDistance
                } else {
                    completeInstant.speed
                } //计算距离
            }
            // Auto-pause is checked only after a finished stroke has updated the state.
            MotionStateMachine.checkAutoPause()
        } else {
            // A mid-stroke frame sends PingEvent rather than SportPingEvent and leaves the state
            // unchanged.
            SportStateMachineBus.send(PingEvent)
        }

        SportStateMachineBus.send(nowInstant)
        SportStateMachineBus.send(MotionDataReFlash())
    }

    /**
     * Handles a bike or elliptical cadence reading. Zero or negative rpm only sends PingEvent and
     * keeps rpm, speed and power as they were.
     */
    fun setRPM(rpm: Double) {
        if (MotionStateMachine.sportStatus == SportState.MANUAL_PAUSE) {
            return
        }
        if (rpm > 0) {
            SportStateMachineBus.send(SportPingEvent())
            if (MotionStateMachine.sportStatus != SportState.PRE_START) {
                MotionStateMachine.sportStatus = SportState.START
            }
            this.rpm = rpm

            // Example: 53.6 rpm gives 20.0. Bike speed is then 20.0 / 3.6 ≈ 5.56, and elliptical
            // speed 20.0 / 4 / 3.6 ≈ 1.39.
            val speed =
                this.rpm / 2.68
            this.speed =
                (if (MotionStateMachine.deviceType == DeviceType.ELLIPTICAL_MACHINE.ordinal) speed / 4 else speed) / 3.6
            // Uses the resistance held at this moment, so a later resistance update only affects
            // the next reading.
            power = calculatePower(this.rpm, resistance).toInt()

            SportStateMachineBus.send(MotionDataReFlash())
            MotionStateMachine.checkAutoPause()
        } else {
            SportStateMachineBus.send(PingEvent)
        }
    }

    /**
     * Re-queues sessions left in the database. The optional 10 000 ms delay runs inside the
     * coroutine, so the caller is not blocked, and the database read runs on the IO dispatcher.
     */
    fun checkSportData(needDelay: Boolean = false) {
        GlobalScope.launch {
            if (needDelay)
                delay(10 * 1000L)
            val sportInfoList = withContext(Dispatchers.IO) {
                MobiDB.database.sportDataDao().loadAllSportData()
            }
            if (sportInfoList.isNotEmpty()) {
                Logger.i("数据库内有未上传的运动数据 : SIZE:${sportInfoList.size}")
                for (v in sportInfoList) {
                    val data: SportUpload = Gson().fromJson(
                        v.uploadData,
                        object : TypeToken<SportUpload>() {}.type
                    )
                    // Stored sessions with distance above 1 are sent for upload again. Shorter
                    // ones are deleted by start time, the same threshold settleExerciseSportData
                    // uses.
                    if (data.distance > 1) {
                        SportStateMachineBus.send(UploadData(data))
                    } else {
                        deleteSportData(data.startTime)
                    }
                }
            }
        }
    }

    /**
     * Set by any general-protocol packet, it stops collectExerciseData from adding its own
     * distance and calorie steps; nothing in this object clears it.
     */
    private var useGeneralSportData = false
    /**
     * sportTime at the previous bike or elliptical general packet without duration; the difference
     * from the current sportTime is the elapsed time for distance and calorie steps.
     */
    private var mLastGeneralSportTime = 0
    /**
     * Discards the session without uploading: it resets the upload snapshot, every figure and the
     * curve CSV data.
     */
    internal fun clearAllData() {
        lastSportUpload = SportUpload()
        clearData()
        CalculateCurveData.INSTANCE.clearCsvData()
    }

    /**
     * Initializes the state machine first. It then subscribes both consumers on the main thread
     * and finally schedules the delayed database check.
     */
    fun init() {
        Logger.e("MotionData.init")
        MotionStateMachine.init()
        CompositeDisposable().add(
            RxBus.toObservable(InitMotionData::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InitMotionDataConsumer.instance)
        )
        CompositeDisposable().add(
            RxBus.toObservable(HeartRateData::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HeartRateConsumer.instance)
        )
        checkSportData(true)
    }

    /**
     * Drives the periodic snapshot; settleExerciseSportData cancels it before the final
     * collection.
     */
    internal var sportDataTimer = RxTimer()
    /**
     * Each tick rebuilds lastSportUpload, which also advances the bike, elliptical and rowing
     * totals. The snapshot is stored through upSportUploadData only once distance exceeds the
     * keepDistance preference.
     */
    internal fun saveSportData() {
        sportDataTimer.interval(1) {
            lastSportUpload = collectExerciseData()
            if (distance > getPreferences().keepDistance) {
                upSportUploadData(lastSportUpload)
            }
        }
    }

    /**
     * Applies a full treadmill packet. The status is applied first, so the state is current before
     * the figures refresh. Distance and calories overwrite the totals, because the device keeps
     * them.
     */
    fun setTreadmillData(data: TreadmillData) {
        upTreadmillStatus(data.state)
        incline = data.incline
        frequency = data.frequency
        distance = data.distance
        stepDistance = data.stepDistance
        calories = data.calories
        // Example: 10.8 from the device becomes 3.0.
        speed = data.speed / 3.6
        // A zero heart rate keeps the previous reading; a negative one resets to -1, which the
        // observer leaves out of heartRateList.
        when {
            data.heartRate > 0 -> heartRate = data.heartRate
            data.heartRate < 0 -> heartRate = -1
            else -> {}
        }
        // A zero duration means the device sends no time, so duration follows the locally counted
        // sportTime; otherwise sportTime is pulled to the device value.
        if (data.duration != 0) {
            duration = data.duration
            sportTime = data.duration
        } else {
            duration = sportTime
        }
        SportStateMachineBus.send(MotionDataReFlash())
    }

    /**
     * Applies a treadmill entity: the state code updates TreadmillConstant and the state machine,
     * then the figures are copied. Unlike setTreadmillData, it leaves heart rate and sportTime
     * unchanged. For state 0 it sends JumpResultEvent instead of setting STOP.
     */
    fun setTreadmillEntity(entity: TreadmillEntity) {
        TreadmillConstant.treadmillState = entity.state
        when (TreadmillConstant.treadmillState) {
            1 -> {
                //开始运动、继续运动会引起状态变化
                MotionStateMachine.sportStatus = SportState.START
            }
            2 -> {
                if (MotionStateMachine.sportStatus == SportState.START) {
                    // Only a running session is paused. Competition mode uses
                    // ONLY_TREADMILL_PAUSE, which upGeneralSportData, unlike with MANUAL_PAUSE,
                    // does not reject.
                    MotionStateMachine.sportStatus = if (MotionStateMachine.sportMode == SportMode.COMPETITION) {
                        SportState.ONLY_TREADMILL_PAUSE
                    } else {
                        SportState.MANUAL_PAUSE
                    }
                }
            }
            0 -> {
                if (MotionStateMachine.sportStatus == SportState.START || MotionStateMachine.sportStatus == SportState.MANUAL_PAUSE) {
                    // 表示会停止当前跑步机锻炼
                    SportStateMachineBus.send(JumpResultEvent())
                }
            }
        }

        incline = entity.incline
        frequency = entity.frequency
        distance = entity.distance
        stepDistance = entity.stepDistance
        calories = entity.calories
        speed = entity.speed / 3.6
        duration = entity.duration
        SportStateMachineBus.send(MotionDataReFlash())
    }

    /**
     * Ends a session. The timer is cancelled first, so no tick rebuilds lastSportUpload during
     * settlement, and the final collectExerciseData call adds one last distance and calorie step.
     * A session with zero distance drops the curve statistics instead of uploading. In every case,
     * all figures and CSV data are cleared at the end.
     */
    internal fun settleExerciseSportData() {
        sportDataTimer.cancel()
        val sportUpload = collectExerciseData()
        if (sportUpload.distance != 0.0) {
            lastSportUpload = SportUpload()
            lastSportUpload = sportUpload
            // Curves are attached only when generateSettlementStatistics returns true.
            // frequencyCsv serves as rpm for bike and elliptical and as spm for rower and
            // treadmill.
            if (CalculateCurveData.INSTANCE.generateSettlementStatistics()) {
                when (MotionStateMachine.deviceType) {
                    DeviceType.ROWING_MACHINE.ordinal -> {
                        lastSportUpload.rowingData.spmHash.list =
                            CalculateCurveData.frequencyCsv
                        lastSportUpload.rowingData.speedHash.list =
                            CalculateCurveData.speedCsv
                        lastSportUpload.rowingData.heartrateHash.list =
                            CalculateCurveData.heartrateCsv
                    }

                    DeviceType.BIKE.ordinal -> {
                        lastSportUpload.bikeData.rpmHash.list =
                            CalculateCurveData.frequencyCsv
                        lastSportUpload.bikeData.speedHash.list =
                            CalculateCurveData.speedCsv
                        lastSportUpload.bikeData.resistanceHash.list =
                            CalculateCurveData.resistanceCsv
                        lastSportUpload.bikeData.heartrateHash.list =
                            CalculateCurveData.heartrateCsv
                    }

                    DeviceType.ELLIPTICAL_MACHINE.ordinal -> {
                        lastSportUpload.ellipticalData.rpmHash.list =
                            CalculateCurveData.frequencyCsv
                        lastSportUpload.ellipticalData.speedHash.list =
                            CalculateCurveData.speedCsv
                        lastSportUpload.ellipticalData.resistanceHash.list =
                            CalculateCurveData.resistanceCsv
                        lastSportUpload.ellipticalData.heartrateHash.list =
                            CalculateCurveData.heartrateCsv
                    }

                    DeviceType.TREADMILL.ordinal -> {
                        lastSportUpload.treadmillData.spmHash.list =
                            CalculateCurveData.frequencyCsv
                        lastSportUpload.treadmillData.speedHash.list =
                            CalculateCurveData.speedCsv
                        lastSportUpload.treadmillData.heartrateHash.list =
                            CalculateCurveData.heartrateCsv
                    }
                }
            }

            //距离大于1我们才更新
            if (lastSportUpload.distance > 1) {
                SportStateMachineBus.send(UploadData(lastSportUpload, true))
            }
        } else {
            // A zero-distance session leaves no statistics behind for the next one.
            CalculateCurveData.INSTANCE.clearStatistics()
        }
        clearData()
        CalculateCurveData.INSTANCE.clearCsvData()
    }

    /**
     * Advances the session clock and then publishes all figures. A treadmill in competition or
     * live mode counts locally; in other modes it mirrors the device's duration, so sportTime
     * stays 0 until a duration arrives.
     */
    fun startTiming() {
        if (MotionStateMachine.deviceType == DeviceType.TREADMILL.ordinal) {
            if (MotionStateMachine.sportMode == SportMode.COMPETITION || MotionStateMachine.sportMode == SportMode.LIVE) {
                sportTime++
            } else {
                sportTime = duration
            }
        } else {
            sportTime++
        }
        motionDataUpdate()
    }

    /**
     * Takes a general-protocol state as sent, without the checks the other paths apply, so even
     * STOP or START from PRE_START is accepted.
     */
    fun upGeneralMachineStatus(sportState: SportState) {
        MotionStateMachine.sportStatus = sportState
        SportStateMachineBus.send(MotionDataReFlash())
    }

    /**
     * Handles a general-protocol packet. The flag is set before the pause check, so even a packet
     * ignored during MANUAL_PAUSE or STOP switches collectExerciseData to device-supplied totals.
     * Zero resistance or incline means "not sent" and keeps the previous value. With speed 0, only
     * PingEvent is sent and no other figure changes.
     */
    fun upGeneralSportData(generalSportData: GeneralSportData) {
        useGeneralSportData = true
        if (MotionStateMachine.sportStatus == SportState.MANUAL_PAUSE ||
            MotionStateMachine.sportStatus == SportState.STOP
        ) {
            return
        }
        if ((MotionStateMachine.sportStatus == SportState.STOP || MotionStateMachine.sportStatus == SportState.PRE_START) && generalSportData.speed > 0) {
            toastDebug("停止状态下 收到 有效数据  speed=${generalSportData.speed}")
        }
        if (generalSportData.resistance != 0) {
            resistance = generalSportData.resistance
        }
        if (generalSportData.incline != 0) {
            incline = generalSportData.incline
        }
        if (generalSportData.speed > 0) {
            SportStateMachineBus.send(SportPingEvent())
            if (MotionStateMachine.sportStatus != SportState.PRE_START) {
                MotionStateMachine.sportStatus = SportState.START
            }
            speed = generalSportData.speed
            if (generalSportData.distance > 0) {
                distance = generalSportData.distance
            }

            if (generalSportData.calories > 0) {
                calories = generalSportData.calories
            }
            if (generalSportData.duration > 0) {
                duration = generalSportData.duration
            }
            when (generalSportData.deviceType) {
                DeviceType.BIKE.ordinal, DeviceType.ELLIPTICAL_MACHINE.ordinal -> {
                    //在计算单车  椭圆机的功率时
                    power = (
                        if (generalSportData.power != 0) {
                            generalSportData.power
                        } else {
                            calculatePower(generalSportData.frequency, resistance).toInt()
                        }
                        )
                    rpm = generalSportData.frequency
                    // Only packets without duration trigger local integration; packets with a
                    // duration leave heart rate and mLastGeneralSportTime untouched.
                    if (generalSportData.duration == 0) {
                        duration = sportTime
                        // 没有距离时 , 速度*时间
                        if (generalSportData.distance == 0.0) {
                            (sportTime - mLastGeneralSportTime).takeIf { it > 0 }?.also {
                                // Example: speed 5.0, sportTime 120 and a previous packet at 117
                                // add 15.0. A packet in the same count, or after sportTime falls
                                // below the stored value, adds nothing.
                                distance += speed * it
                            }
                        }

                        if (generalSportData.calories == 0.0) {
                            (sportTime - mLastGeneralSportTime).takeIf { it > 0 }?.also { elapsed ->
                            calories += elapsed * if (power != 0) {
                                // Example: 100 W at 70 kg gives 100 / 1000 / 2 + 70 / 3600 ≈
                                // 0.0694 per second. An elliptical multiplies this by 1.5, giving
                                // ≈ 0.104.
                                val VO2 = power / 1000.0 / 2 + (preference.weight / 3600.0)
                                val changeRateVO2 = when (generalSportData.deviceType) {
                                    DeviceType.BIKE.ordinal -> 1.0
                                    DeviceType.ELLIPTICAL_MACHINE.ordinal -> 1.5
                                    else -> 1.0
                                }
                                VO2 * changeRateVO2
                            } else {
                                // Without power, the per-step calories come from
                                // calculateCalories, the same function collectExerciseData uses.
                                calculateCalories(
                                    rpm,
                                    resistance,
                                    preference.weight,
                                    generalSportData.deviceType
                                )
                            }
                            }
                        }
                        // Recorded after both steps so that the next packet measures from this
                        // one.
                        mLastGeneralSportTime = sportTime
                        // Taken as sent; only positive values enter heartRateList.
                        heartRate = generalSportData.heartRate
                    }
                }
                DeviceType.ROWING_MACHINE.ordinal -> {
                    spm = generalSportData.frequency
                    strokes = generalSportData.strokes
                    // Example: speed 2.0 gives 2.8 × 2.0³ = 22.4, stored as 22. Speed is positive
                    // in this branch, so 1 / speed never divides by zero.
                    power = if (generalSportData.power != 0) {
                        generalSportData.power
                    } else {
                        // k=2.8, v=划船速度
                        (2.8 / (1 / generalSportData.speed).pow(3.0)).toInt()
                    }

                    // Frames come from RowingInstantHelper. The first callback stores each one as
                    // nowInstant, and the second shifts the stroke snapshots as setInstant does on
                    // state 3.
                    RowingInstantHelper.startRowing(
                        { newInstant ->
                            nowInstant = newInstant
                        },
                        {
                            lastInstant = completeInstant
                            completeInstant = nowInstant
                        }
                    )
                }
            }
            SportStateMachineBus.send(MotionDataReFlash())
            MotionStateMachine.checkAutoPause()
        } else {
            SportStateMachineBus.send(PingEvent)
        }
    }

    /**
     * Maps treadmill status codes onto the state machine. 1 starts, 2 pauses only a running
     * session, and 0 stops an active or paused one while leaving PRE_START and STOP as they are.
     * Other codes change nothing, but every call still sends a refresh.
     */
    fun upTreadmillStatus(status: Int) {
        when (status) {
            1 -> {
                MotionStateMachine.sportStatus =
                    SportState.START
            }
            2 -> {
                if (MotionStateMachine.sportStatus == SportState.START) {
                    MotionStateMachine.sportStatus =
                        SportState.MANUAL_PAUSE
                }
            }
            0 -> {
                when (MotionStateMachine.sportStatus) {
                    SportState.START,
                    SportState.MANUAL_PAUSE,
                    SportState.AUTO_PAUSE,
                    SportState.ONLY_TREADMILL_PAUSE -> {
                        MotionStateMachine.sportStatus =
                            SportState.STOP
                    }
                    else -> {}
                }
            }
        }
        SportStateMachineBus.send(MotionDataReFlash())

    }

    /**
     * Zeros only the instantaneous figures and stroke snapshots; totals, counts and history lists
     * stay. The zero speed, rpm and spm are appended to their lists through the observers, so they
     * count toward the means.
     */
    internal fun zeroMovementData() {
        speed = 0.0
        rpm = 0.0
        spm = 0.0
        nowInstant = emptyInstant
        lastInstant = emptyInstant
        completeInstant = emptyInstant
    }
}
