/*
 * Runs a bound Android service that connects to a serial-port fitness machine through either the
 * Boqun or the Vantron library, with SerialPortTool.differentHardware choosing which, and turns
 * the machine's reports into shared app state and listener calls. onCreate opens the chosen
 * backend. Its device-info report fills TreadmillConstant, ResistanceConstant and MobiDeviceInfo
 * and marks the device connected. Treadmill data, machine status, resistance, heart rate and
 * sensor intervals then go through shared helpers to deviceMotionDataCallBack or to the event
 * buses. Clients get the instance through LocalBinder, set the listener with
 * setDeviceMotionDataUpdateListener and send commands through controlDevice, which builds the
 * command format of the active backend.
 */
package com.garvefen.mobi.device.serialPort

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.garvefen.base.event.RxBus
import com.garvefen.database.db.DeviceType
import com.garvefen.database.db.entity.MobiDeviceType
import com.garvefen.mobi.device.MobiDeviceBus
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.MobiDeviceState
import com.garvefen.mobi.device.MobiPadInfo
import com.garvefen.mobi.device.ResistanceConstant
import com.garvefen.mobi.device.TreadmillConstant
import com.garvefen.mobi.device.callback.DeviceMotionDataCallBack
import com.garvefen.mobi.device.data.DeviceControl
import com.garvefen.mobi.device.data.RowingAnalysis
import com.garvefen.mobi.device.data.RowingInstantData
import com.garvefen.mobi.device.data.TreadmillEntity
import com.garvefen.mobi.device.event.HeartRateData
import com.garvefen.mobi.device.event.PingEvent
import com.garvefen.mobi.device.event.UpBleConnectInfoEvent
import com.garvefen.mobi.device.heart.HeartRateMachineInterceptor
import com.garvefen.mobi.device.tools.getReadWriteMode
import com.garvefen.mobi.device.tools.inTheResistanceRange
import com.garvefen.mobi.device.tools.isNotNull
import com.garvefen.mobi.device.tools.isTrue
import com.garvefen.mobi.device.tools.saveDeviceName
import com.garvefen.mobi.device.tools.saveRowingSubType
import com.garvefen.mobi.device.tools.updateResistance
import com.garvefen.mobi.device.tools.upRpm
import com.garvefen.mobi.sportstatemachineInterface.SportState
import com.garvefen.mobi.sportstatemachineInterface.SportStateMachineBus
import com.garvefen.vantron.VantronDevice
import com.garvefen.vantron.VantronDeviceDataCallBack
import com.garvefen.vantron.dataBean.MagnetronSignalDataBean
import com.garvefen.vantron.dataBean.TreadmillSportDataBean
import com.garvefen.vantron.dataBean.TreadmillStatusBean
import com.garvefen.vantron.dataBean.VantronDeviceInfoBean
import com.lanritor.fly.uart.PortHolder
import app.serialport.BoqunDevice
import app.serialport.BoqunManager
import app.serialport.ReadTask
import app.device.CommandTable
import app.device.DeviceInitializer
import app.device.DeviceListener
import app.device.data.DeviceData
import app.device.data.ErrorCode
import app.device.data.InitData
import app.device.data.MachineStatus2
import app.device.data.Resistance
import app.device.data.SignalTime
import app.device.data.TreadmillData2
import timber.log.Timber
import java.io.File

class SerialPortDeviceService : Service() {
    /**
     * Stays null until setDeviceMotionDataUpdateListener is called. Every data path reads it when
     * a report arrives, so a listener set later only sees later reports.
     */
    private var deviceMotionDataCallBack: DeviceMotionDataCallBack? = null
    /**
     * Turns rowing-machine signal intervals into stroke metrics. A device report with type 9
     * switches its subtype through changeType, and processingSignalInterval reads its computed
     * fields after each append.
     */
    private var rowingAnalysis = RowingAnalysis()
    /**
     * Set from the Boqun intervalFlag and checked only by Boqun signal-time reports; Vantron
     * magnetron data ignores it. It starts true, so intervals that arrive before any device data
     * are still processed.
     */
    private var intervalData = true
    /**
     * Used as the divisor in the bike and elliptical rpm formula. It starts at 1 and is replaced
     * by the magnet count the device reports.
     */
    private var numberMagnets: Int = 1//外磁个数
    /**
     * The same binder instance is returned from every onBind, so all clients share this one
     * service object.
     */
    private val localBinder = LocalBinder()

    /**
     * Gives in-process clients the service itself, so they can register the motion listener and
     * call controlDevice.
     */
    inner class LocalBinder : Binder() {
        val service: SerialPortDeviceService
            get() = this@SerialPortDeviceService
    }

    /**
     * Builds the Boqun listener, configures the manager at 9600 baud, creates the BoqunDevice
     * once, opens the port if it is closed, starts the reader thread, and then schedules the first
     * command. Because it throws when the port cannot be opened, a failure propagates out of
     * onCreate.
     */
    private fun connectBoqunDevice() {
        val context = applicationContext
        val deviceListener = object : DeviceListener {
            override fun onFailure(info: String?) {
                Timber.e("onFailure: ${info ?: ""}")
            }

            // Copies the identity strings into MobiPadInfo. A null report is ignored.
            override fun onInitData(initData: InitData?) {
                initData?.apply {
                    MobiPadInfo.modelNumber = modelNumber
                    MobiPadInfo.manufacturerName = manufacturerName
                    MobiPadInfo.hardwareRevision = hardwareRevision
                    MobiPadInfo.firmwareRevision = firmwareRevision
                }
            }

            override fun onHeartbeatValue(heartbeatValue: Int) {
                filterHeartRateData(heartbeatValue)
            }

            // Forwards the reported level to updateResistance, but only once a listener is set.
            override fun onResistanceData(resistanceData: Resistance?) {
                resistanceData?.apply {
                    deviceMotionDataCallBack.isNotNull {
                        updateResistance(it, level)
                    }
                }
            }

            // Carries the main configuration step for the Boqun path. It sets the ranges, the
            // magnet count, the device type and the connected state in one report.
            override fun onDeviceData(deviceData: DeviceData?) {
                deviceData?.apply {
                    // Only an intervalFlag of exactly 1 enables signal-time processing. Any other
                    // value turns it off until the next device report.
                    intervalData = intervalFlag == 1
                    // Unknown type codes fall back to rowing, so code 13 is handled as a rowing
                    // machine. Only code 9 also updates the rowingAnalysis subtype.
                    val type: DeviceType = when (deviceType) {
                        9 -> {
                            rowingAnalysis.changeType(deviceSubType)
                            DeviceType.ROWING_MACHINE
                        }//划船机
                        10 -> DeviceType.BIKE//健身车
                        11 -> DeviceType.ELLIPTICAL_MACHINE//椭圆机
                        12 -> DeviceType.TREADMILL//跑步机
                        else -> DeviceType.ROWING_MACHINE
                    }
                    //将设备上报的阻力类型转换为ResistanceConstant使用的模式值
                    val resistanceMode = when (resistanceModeCode) {
                        // Any unlisted code, including a negative one, falls into the else branch
                        // and becomes mode 2. For example, a code of 5 gives mode 2.
                        0 -> 1
                        1 -> 3
                        2 -> 0
                        else -> 2
                    }
                    // Reads the first two entries of inclineRange and speedRange as minimum and
                    // maximum. Speeds are scaled down by ten, as the Vantron path does with
                    // lowSpeed and highSpeed.
                    TreadmillConstant.INSTANCE.apply {
                        inclineMin = inclineRange[0]
                        inclineMax = inclineRange[1]
                        lowSpeed = speedRange[0].div(10)
                        highSpeed = speedRange[1].div(10)
                    }
                    numberMagnets = this.magnetCount
                    ResistanceConstant.INSTANCE.apply {
                        this.resistanceMode = resistanceMode
                        resistanceMax = maxResistance
                    }

                    // Runs only when a current entity exists. This listener has no battery report,
                    // so battery is reset to 0 here.
                    MobiDeviceInfo.currentMobiDeviceEntity?.apply {
                        this.battery = 0
                        this.machineType = deviceData.machineType.toString()
                        // Builds the type from the DeviceType ordinal and the subtype truncated to
                        // a byte. processingSignalInterval later switches on this index.
                        this.deviceType = MobiDeviceType(type.ordinal, deviceData.deviceSubType.toByte())
                        MobiDeviceBus.send(UpBleConnectInfoEvent(1, name, this.deviceType.deviceSubtypeIndex))
                    }

                    // Persists the type by its ordinal and the subtype through the shared helpers,
                    // so a saved value depends on the enum order.
                    saveDeviceName(type.ordinal)
                    saveRowingSubType(type.ordinal, deviceSubType)
                    // The connected state is set only when device data arrives, not when the port
                    // opens.
                    MobiDeviceInfo.mobiDeviceConnectState = MobiDeviceState.CONNECTED
                    // Pushes the new type to an already registered listener, so it can adapt to
                    // the machine kind.
                    deviceMotionDataCallBack.isNotNull {
                        MobiDeviceInfo.currentMobiDeviceEntity?.let { entity -> it.updateDeviceType(entity.deviceType) }
                    }
                }
            }

            override fun onMachineStatus(machineStatus: MachineStatus2?) {
                machineStatus?.apply {
                    upMachineStatus(status, mode)
                }
            }

            override fun onTreadmillSportData(treadmillSportData: TreadmillData2?) {
                treadmillSportData?.apply {
                    deviceMotionDataCallBack.isNotNull {
                        // Raw speed is in tenths, and values above 20 are replaced by 5.0. For
                        // example, raw 85 gives 8.5, and raw 250 gives 25.0, which becomes 5.0.
                        val treadmillSpeed = if (speed.div(10.0) > 20f) 5.0 else speed.div(10.0)
                        val treadmillEntity = TreadmillEntity()
                        // Takes the state most recently stored by upMachineStatus, because these
                        // reports carry no state of their own.
                        treadmillEntity.state = TreadmillConstant.treadmillState
                        treadmillEntity.speed = treadmillSpeed
                        treadmillEntity.distance = distance
                        treadmillEntity.calories = calories
                        treadmillEntity.incline = incline
                        treadmillEntity.duration = duration
                        treadmillEntity.frequency = frequency
                        // The guard avoids dividing by a zero frequency. Stride is only set while
                        // moving. The 5/18 factor converts km/h to m/s, and ×60 ×100 ÷ steps per
                        // minute gives centimetres per step. Example: 9.0 and 150 give 2.5, then
                        // 150, then 15000, then 100.
                        if (treadmillSpeed != 0.0 && treadmillEntity.frequency != 0.0) {
                            treadmillEntity.stepDistance = treadmillSpeed.times(5).div(18).times(60).times(100)
                                .div(treadmillEntity.frequency)
                        }
                        it.updateTreadmillEntity(treadmillEntity)
                    }
                }
            }

            override fun onSignalTimeData(signalTimeData: SignalTime?) {
                signalTimeData?.apply {
                    // Signal times are dropped while the last device report set intervalFlag to
                    // something other than 1.
                    intervalData.isTrue {
                        processingSignalInterval(value)
                    }
                }
            }

            override fun onErrorCode(errorCode: ErrorCode?) {
                // Error codes are only logged and do not change the connection state.
                errorCode?.apply {
                    Timber.e("onErrorCode: $code")
                    Timber.e("onErrorCode: $subCode")
                }
            }
        }

        BoqunManager.getInstance()
        // The package config is set before any device is created or opened, so the port uses the
        // command table framing.
        PortHolder.setPackageConfig(CommandTable.PACKAGE_CONFIG)
        BoqunManager.getInstance().baudRate = 9600
        val manager = BoqunManager.getInstance()
        val initializer = DeviceInitializer(deviceListener)
        // Becomes true only if the port was already open or opens here. It stays false if the
        // context or portHolder is null, and the method then throws.
        var initialized = false
        if (context != null) {
            // The device is created only once. A device kept by the manager singleton is reused
            // when the service is created again.
            if (manager.device == null) {
                manager.device = BoqunDevice(deviceListener, initializer)
            }
            val baudRate = manager.baudRate
            if (baudRate > 0) {
                BoqunDevice.baudRate = baudRate
            }
            BoqunDevice.debug = false
            val device = manager.device
            val packageName = context.packageName
            val portHolder = device.portHolder
            if (portHolder != null) {
                if (!portHolder.isOpen) {
                    // Exceptions from open are swallowed on purpose. The isOpen check below is the
                    // only measure of success.
                    try {
                        portHolder.open(packageName, File(BoqunDevice.portPath), BoqunDevice.baudRate, 0, false)
                    } catch (e: Exception) {
                        //打开失败由下面的状态检查处理
                    }
                    if (!device.portHolder.isOpen) {
                        Log.e("BoQun", "init failure.")
                    } else {
                        Log.d("BoQun", "init success.")
                        // The read loop starts only in the branch that opened the port here, and
                        // it starts only if a reader exists.
                        device.reader?.let { reader ->
                            reader.running = true
                            Thread(ReadTask(reader)).start()
                        }
                        initialized = true
                    }
                } else {
                    initialized = true
                }
            }
        }
        if (!initialized) {
            throw Exception("BoQunBike.init() error")
        }
        //延迟100ms向设备发送初始指令
        BoqunManager.getInstance().device?.let { device ->
            device.handler?.let { handler ->
                val message = handler.obtainMessage(2)
                message.obj = "180A000022"
                device.handler.sendMessageDelayed(message, 100)
            }
        }
    }

    //region vantron设备
    private fun connectVantronDevice() {
        // Mirrors the Boqun setup through the Vantron library's single callback. In deviceInfo,
        // Vantron also supplies the minimum resistance and the incline and speed adjustment modes.
        VantronDevice.init(applicationContext, object : VantronDeviceDataCallBack {
            override fun deviceInfo(deviceData: VantronDeviceInfoBean) {
                numberMagnets = deviceData.numberMagnets
                ResistanceConstant.INSTANCE.apply {
                    // Each raw mode goes through getReadWriteMode before being stored, unlike the
                    // fixed code table on the Boqun path.
                    this.resistanceMode = deviceData.resistanceMode.getReadWriteMode()
                    this.resistanceMax = deviceData.resistanceMAX
                    this.resistanceMin = deviceData.resistanceMIN
                }
                TreadmillConstant.INSTANCE.apply {
                    inclineMin = deviceData.inclineMin
                    inclineMax = deviceData.inclineMax
                    lowSpeed = deviceData.lowSpeed.div(10)
                    highSpeed = deviceData.highSpeed.div(10)
                    inclineAdjustmentMethod = deviceData.inclineAdjustmentMode.getReadWriteMode()
                    speedAdjustmentMethod = deviceData.speedAdjustmentMode.getReadWriteMode()
                }
                // Uses the same mapping as the Boqun path: 9 to 12 choose rowing, bike, elliptical
                // or treadmill, and anything else falls back to rowing.
                val type = when (deviceData.deviceType) {
                    9 -> {
                        rowingAnalysis.changeType(deviceData.deviceSubType)
                        DeviceType.ROWING_MACHINE
                    }//划船机
                    10 -> DeviceType.BIKE//健身车
                    11 -> DeviceType.ELLIPTICAL_MACHINE//椭圆机
                    12 -> DeviceType.TREADMILL//跑步机
                    else -> DeviceType.ROWING_MACHINE
                }
                // Unlike the Boqun path, the battery is left alone here because batteryValue
                // reports it separately.
                MobiDeviceInfo.currentMobiDeviceEntity?.apply {
                    this.machineType = deviceData.machineType.toString()
                    this.deviceType = MobiDeviceType(type.ordinal, deviceData.deviceSubType.toByte())
                    MobiDeviceBus.send(UpBleConnectInfoEvent(1, name, this.deviceType.deviceSubtypeIndex))
                }

                saveDeviceName(type.ordinal)
                saveRowingSubType(type.ordinal, deviceData.deviceSubType)
                MobiDeviceInfo.mobiDeviceConnectState = MobiDeviceState.CONNECTED
                deviceMotionDataCallBack.isNotNull {
                    MobiDeviceInfo.currentMobiDeviceEntity?.let { entity -> it.updateDeviceType(entity.deviceType) }
                }
            }

            override fun failure(msg: String) {
                Timber.e("VantronDevice:$msg")
            }

            override fun errorCode(code: Int) {
                Timber.e("VantronDevice:errorCode:$code")
            }

            // Resistance updates are dropped while no listener is set.
            override fun resistanceRefresh(resistance: Int) {
                deviceMotionDataCallBack.isNotNull {
                    updateResistance(it, resistance)
                }
            }

            override fun heartbeatValue(heartbeatValue: Int) {
                filterHeartRateData(heartbeatValue)
            }

            override fun treadmillSportData(treadmillSportDataBean: TreadmillSportDataBean) {
                deviceMotionDataCallBack.isNotNull {
                    // Applies the same tenths scaling and the same clamp above 20 to 5.0 as the
                    // Boqun treadmill path.
                    val speed = if (treadmillSportDataBean.speed.div(10.0) > 20f) 5.0 else treadmillSportDataBean.speed.div(10.0)
                    val treadmillEntity = TreadmillEntity()
                    treadmillEntity.state = TreadmillConstant.treadmillState
                    treadmillEntity.speed = speed
                    treadmillEntity.distance = treadmillSportDataBean.distance
                    treadmillEntity.calories = treadmillSportDataBean.calories
                    treadmillEntity.incline = treadmillSportDataBean.incline
                    treadmillEntity.duration = treadmillSportDataBean.duration
                    treadmillEntity.frequency = treadmillSportDataBean.frequency
                    // Uses the same stride formula and zero guards as the Boqun path. For example,
                    // 6.0 at 120 steps per minute gives 83.3 cm.
                    if (speed != 0.0 && treadmillEntity.frequency != 0.0) {
                        treadmillEntity.stepDistance =
                            speed.times(5).div(18).times(60).times(100).div(treadmillEntity.frequency)
                    }
                    it.updateTreadmillEntity(treadmillEntity)
                }
            }

            override fun treadmillStatus(treadmillStatus: TreadmillStatusBean) {
                // Maps the Vantron state and method onto the shared status handler, where method 2
                // is logged as an emergency stop.
                upMachineStatus(treadmillStatus.currentState, treadmillStatus.stateMethod)
            }

            override fun batteryValue(batteryValue: Int) {
                MobiDeviceInfo.currentMobiDeviceEntity?.apply {
                    this.battery = batteryValue
                }
            }

            // Unlike Boqun signal times, magnetron intervals are not gated by intervalData.
            override fun magnetronSignalData(magnetronSignalDataBean: MagnetronSignalDataBean) {
                processingSignalInterval(magnetronSignalDataBean.signalInterval)
            }
        })
    }

    /**
     * Codes 1 to 3 pass commandData straight to the library, and code 4 sends it only when
     * inTheResistanceRange accepts it. Any other code is ignored.
     */
    private fun vantronControlDevice(control: DeviceControl) {
        when (control.commandCode) {
            1 -> VantronDevice.setState(control.commandData)
            2 -> VantronDevice.setSpeed(control.commandData)
            3 -> VantronDevice.setIncline(control.commandData)
            4 -> control.commandData.inTheResistanceRange {
                VantronDevice.setResistance(control.commandData)
            }
        }
    }
    //endregion

    //region 博群设备
    private fun boqunControlDevice(control: DeviceControl) {
        // Commands become the Boqun format: state codes are remapped, and speed, incline and
        // resistance become three-byte frames holding a selector, 0x01 and the value.
        when (control.commandCode) {
            //跑步机
            1 -> {
                // The app's state codes are translated for Boqun: 0 is sent as 1, 1 as 0 and 2 as
                // 2. Any other value sends nothing.
                when (control.commandData) {
                    0 -> {
                        BoqunManager.getInstance().changeState(1)
                    }
                    1 -> {
                        BoqunManager.getInstance().changeState(0)
                    }
                    2 -> {
                        BoqunManager.getInstance().changeState(2)
                    }
                }
            }
            //速度控制
            2 -> {
                // toByte keeps only the low 8 bits, so 200 goes out as 0xC8 and 300 goes out as
                // 44.
                val readCommand = byteArrayOf(0x00, 0x01, control.commandData.toByte())
                BoqunManager.getInstance().sendCommand(readCommand)
            }
            //坡度控制
            3 -> {
                val readCommand = byteArrayOf(0x01, 0x01, control.commandData.toByte())
                BoqunManager.getInstance().sendCommand(readCommand)
            }
            //阻力控制
            4 -> control.commandData.inTheResistanceRange {
                val readCommand = byteArrayOf(0x02, 0x01, control.commandData.toByte())
                BoqunManager.getInstance().sendCommand(readCommand)
            }
        }
    }
    //endregion

    //region 公共处理方法
    //处理心率数据
    private fun filterHeartRateData(heartRate: Int) {
        // Readings from 30 to 300 are posted unchanged, and readings below 30 give 0 and are
        // dropped. Readings above 300 are reduced modulo 300, so 450 becomes 150, and 600 becomes
        // 0 and is dropped.
        var hr = if (heartRate > 300) heartRate % 300 else 0
        if (30 <= heartRate && 300 >= heartRate) {
            hr = heartRate
        }
        // Posts to RxBus tagged with the interceptor's simple class name, so subscribers can tell
        // where the reading came from.
        if (hr != 0) RxBus.post(HeartRateData(hr, HeartRateMachineInterceptor::class.java.simpleName))
    }

    //处理传感器信号间隔周期
    private fun processingSignalInterval(signalInterval: Int) {
        // Index 0 is handled as rowing, and 1 and 2 as bike and elliptical. Any other index,
        // including the treadmill, and a missing entity do nothing.
        val deviceType = MobiDeviceInfo.currentMobiDeviceEntity?.deviceType?.deviceTypeIndex
        when (deviceType) {
            //划船机
            0 -> {
                // Each interval is appended first, so the snapshot below holds the analysis after
                // this interval.
                rowingAnalysis.append(signalInterval)
                rowingAnalysis.apply {
                    val instantData = RowingInstantData(
                        state = state,
                        speed = speed,
                        spm = spm,
                        caloriePerSecond = caloriePerSecond,
                        graphValue = graphValue,
                        backTime = backTime,
                        pullTime = pullTime,
                        power = power,
                        strokeEnergy = strokeEnergy,
                        strokeDistance = strokeDistance,
                        pullLength = pullLength,
                        maxF = maxF,
                        avgF = avgF
                    )
                    deviceMotionDataCallBack.isNotNull {
                        it.updateInstantData(instantData)
                    }
                }
            }
            //自行车//椭圆机
            1, 2 -> {
                if (signalInterval != 0) {
                    // Treats the interval as milliseconds per magnet pass. For example, 500 ms
                    // with 1 magnet gives 60/500×1000 = 120 rpm, and with 2 magnets it gives 60
                    // rpm.
                    val rpm = 60.0 / signalInterval * 1000 / numberMagnets
                    deviceMotionDataCallBack.isNotNull {
                        upRpm(it, rpm)
                    }
                } else {
                    // A zero interval produces no rpm. A PingEvent goes to the sport state machine
                    // instead.
                    SportStateMachineBus.send(PingEvent)
                }
            }
        }
    }

    //上传设备状态
    private fun upMachineStatus(stateCode: Int, stateMethod: Int) {
        // Method 2 is only logged. The state code below is still handled in the usual way.
        if (stateMethod == 2) {
            Timber.e("跑步机已急停")
        }
        // Nothing is updated without a listener, including the stored treadmill state.
        deviceMotionDataCallBack.isNotNull {
            when (MobiDeviceInfo.currentMobiDeviceEntity?.deviceType?.deviceTypeIndex) {
                // Treadmill states 0 to 2 are only stored and reach the listener inside the next
                // treadmill sport report. Other codes leave the stored state unchanged.
                DeviceType.TREADMILL.ordinal -> {
                    when (stateCode) {
                        0, 1, 2 -> TreadmillConstant.treadmillState = stateCode
                    }

                }
                else -> {
                    // For other machines, 0 maps to STOP, 1 to START and 2 to MANUAL_PAUSE, and
                    // other codes are ignored.
                    when (stateCode) {
                        0 -> {
                            it.updateMachineStatus(SportState.STOP)
                        }
                        1 -> {
                            it.updateMachineStatus(SportState.START)
                        }
                        2 -> {
                            it.updateMachineStatus(SportState.MANUAL_PAUSE)
                        }
                    }
                }
            }
        }
    }

    /**
     * boqun handles Boqun hardware and vantron handles Vantron, matching the split in
     * onCreate and onDestroy.
     */
    internal fun controlDevice(deviceControl: DeviceControl) {
        SerialPortTool.differentHardware(
            boqun = {
                boqunControlDevice(deviceControl)
            },
            vantron = {
                vantronControlDevice(deviceControl)
            }
        )
    }
    //endregion


    //region service 生命周期
    override fun onBind(intent: Intent): IBinder {
        return localBinder
    }

    override fun onCreate() {
        super.onCreate()
        Timber.e("SerialPortDeviceService!!onCreate!!")
        // The connection starts as soon as the service is created. On Boqun hardware, an unopened
        // port makes onCreate throw.
        SerialPortTool.differentHardware(boqun = {
            connectBoqunDevice()
        }, vantron = {
            connectVantronDevice()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases whichever backend onCreate opened. The listener reference is not cleared here.
        SerialPortTool.differentHardware(boqun = {
            BoqunManager.getInstance().release()
        }, vantron = {
            VantronDevice.unInit()
        })
    }
    //endregion

    //region 对外暴露api
    fun setDeviceMotionDataUpdateListener(deviceMotionDataCallBack: DeviceMotionDataCallBack) {
        // Replaces any earlier listener, because only one is kept.
        this.deviceMotionDataCallBack = deviceMotionDataCallBack
    }
    //endregion
}
