/*
 * Runs every Bluetooth LE link of the app inside a foreground service that holds the shared state
 * of the connected machine. A connect starts either from connectMobiBleDevice or from the
 * reconnect timer, with a ConnectMobiBleGattCallback stored per address. Once a link is up,
 * connectBleFtmsDevice, didConnectHuanTong or didConnectHeartRateDevice chooses the protocol and
 * hands small holder objects carrying the service to read, notify and write handlers. Those
 * handlers call back into the service, which updates fields such as machineStatus, intervalValue,
 * rowingAnalysis and treadmillEntity and forwards results to deviceMotionDataCallBack or RxBus.
 * The v0x02 path must unlock the box before reading it, and it subscribes to data only after
 * syncDevice sees both settings; resetDevice returns every field to its starting value for the
 * next device.
 */
package com.garvefen.mobi.device.bluetoothLe

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.garvefen.base.event.RxBus
import com.garvefen.database.db.DeviceType
import com.garvefen.database.db.MobiDB
import com.garvefen.database.db.entity.MobiDeviceEntity
import com.garvefen.database.db.entity.MobiDeviceType
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.MobiDeviceState
import com.garvefen.mobi.device.R
import com.garvefen.mobi.device.TreadmillConstant
import com.garvefen.mobi.device.bluetoothLe.bleTool.bleNotify
import com.garvefen.mobi.device.bluetoothLe.bleTool.bleRead
import com.garvefen.mobi.device.bluetoothLe.bleTool.bleWrite
import com.garvefen.mobi.device.bluetoothLe.bleTool.clearBleGattMangerQueue
import com.garvefen.mobi.device.callback.DeviceMotionDataCallBack
import com.garvefen.mobi.device.data.DeviceControl
import com.garvefen.mobi.device.data.RowingAnalysis
import com.garvefen.mobi.device.data.RowingInstantData
import com.garvefen.mobi.device.data.TreadmillEntity
import com.garvefen.mobi.device.event.HeartRateData
import com.garvefen.mobi.device.event.PingEvent
import com.garvefen.mobi.device.heart.HeartRateBandInterceptor
import com.garvefen.mobi.device.heart.HeartRateMonitorInterceptor
import com.garvefen.mobi.device.tools.bleVer
import com.garvefen.mobi.device.tools.getMobiDeviceTypeSimplify
import com.garvefen.mobi.device.tools.isNotNull
import com.garvefen.mobi.device.tools.launch
import com.garvefen.mobi.device.tools.saveDeviceName
import com.garvefen.mobi.device.tools.saveFTMSDeviceName
import com.garvefen.mobi.device.tools.unsignedByte
import com.garvefen.mobi.device.tools.RxTimerUtil
import com.garvefen.mobi.sportstatemachineInterface.SportStateMachineBus
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * The service that runs all Bluetooth work: connecting a fitness machine or a heart-rate strap,
 * choosing its protocol (FTMS, the "Mobi" private protocol v0x01/v0x02 on service 8800, HuanTong),
 * subscribing to its data, writing control commands and reconnecting the last device. The
 * protocols' handlers are the classes beside it; the small holder classes below hand them the
 * service (and the device or characteristic a step works on).
 */
class BluetoothLeService : Service() {

    /**
     * The single BleManager instance; onCreate must call init on it before any connect, read or
     * write goes through it.
     */
    val bleManager: BleManager = BleManager.getInstance()
    /**
     * Connection callbacks keyed by device address; connectMobiBleDevice replaces an entry, while
     * the reconnect timer keeps any entry that already exists.
     */
    val bleCallBackMap = HashMap<String, BleGattCallback>()
    /**
     * The link that control writes, unlocks and syncDevice use; each of them returns without
     * writing while it is null.
     */
    var currentBleDevice: BleDevice? = null
    /**
     * Holds the MTU request; it is null after onDestroy or LocalBinder.unInit, and initMtu then
     * does nothing.
     */
    var compositeDisposable: CompositeDisposable? = null

    /** Reconnect timer: while auto-connect is on and no device is current, retries the last one. */
    val rxTimer = RxTimerUtil()
    /**
     * Set true by both connect paths so the reconnect timer does not start a second attempt while
     * one is running.
     */
    var inBleConnecting = false
    /**
     * Read by renewFTMSDeviceType, which does not change it; resetDevice sets it back to true.
     */
    var firstConnect = true

    /**
     * Receives motion data for the UI or the session, and only setDeviceMotionDataUpdateListener
     * can set it; every forward in this class is skipped while it is null.
     */
    var deviceMotionDataCallBack: DeviceMotionDataCallBack? = null
        private set

    /** Last machine status: 0 stopped, 1 running, 2 paused. */
    var machineStatus: Byte = 0
    /**
     * resetDevice clears this FTMS flag back to false.
     */
    var mIsPowerFTMS = false

    // Private protocol v0x02 state, read from 8801 / 8803 / 8805 after connecting.
    var intervalValue: Byte = 0
    /**
     * Together with readDeviceType, gates syncDevice; both flags must be true before the data
     * characteristics are subscribed.
     */
    var readUpType = false
    var readDeviceType = false
    /**
     * Divisor of every rpm formula here; keeping it at 1 rather than 0 means rpm = 60000 /
     * interval / numberMagnets stays finite until 8805 is read.
     */
    var numberMagnets: Byte = 1
    /**
     * When true, controlDevice skips the unlock write and sends v0x02 commands directly.
     */
    var isUnlock0x02VerBLe = false
    /**
     * Collects rower intervals across frames; resetDevice replaces it so a new device starts from
     * an empty analysis.
     */
    var rowingAnalysis = RowingAnalysis()
    var treadmillEntity = TreadmillEntity()

    /**
     * The once-a-second HuanTong poll; it is disposed before a new one starts, in resetDevice and
     * in onDestroy.
     */
    private var huanTongTask: Disposable? = null
    /**
     * One binder is returned for every bind, so each client gets this same service.
     */
    private val localBinder = LocalBinder()

    /** Index of DeviceType of the current device, or -1 without one. */
    val deviceType: Int
        get() = MobiDeviceInfo.currentMobiDeviceEntity?.deviceType?.deviceTypeIndex ?: -1

    /**
     * Turns the stored index back into an enum; -1 (no device) or any index outside the enum gives
     * OTHER.
     */
    fun getDeviceType(): DeviceType = DeviceType.values().getOrElse(deviceType) { DeviceType.OTHER }

    /**
     * Lets bound clients reach the service in-process and shut it down.
     */
    inner class LocalBinder : Binder() {
        val service: BluetoothLeService
            get() = this@BluetoothLeService

        /**
         * Shuts the service down in a fixed order: the timer is stopped first so it cannot
         * reconnect right after the disconnect, then all links drop, the Rx work is disposed and
         * the service stops itself.
         */
        fun unInit() {
            stopConnectBleTimer()
            bleManager.disconnectAllDevice()
            compositeDisposable?.dispose()
            compositeDisposable = null
            stopSelf()
        }
    }

    /** One reconnect attempt of owner to device (see ReconnectAfterDelay). */
    inner class MobiBleDeviceConnector(val device: MobiDeviceEntity) {
        /**
         * Lets the ReconnectAfterDelay step reach the service that started the attempt.
         */
        val owner: BluetoothLeService
            get() = this@BluetoothLeService
    }

    /**
     * Sets up in the order the rest relies on: the BLE manager is initialised, the disposable
     * container is created, the service goes to the foreground, and only then does
     * connectAfterDelay run in a coroutine.
     */
    override fun onCreate() {
        super.onCreate()
        bleManager.init(application)
        compositeDisposable = CompositeDisposable()
        setNotification()
        launch { connectAfterDelay() }
    }

    /**
     * Every binder returned is the same LocalBinder.
     */
    override fun onBind(intent: Intent?): IBinder = localBinder

    /**
     * Refreshes the foreground note each start; START_STICKY asks the system to recreate the
     * service if it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        setNotification()
        return START_STICKY
    }

    /**
     * Stops the timer and both Rx streams; BLE links are not dropped here, which
     * LocalBinder.unInit does.
     */
    override fun onDestroy() {
        stopConnectBleTimer()
        huanTongTask?.dispose()
        compositeDisposable?.dispose()
        compositeDisposable = null
        super.onDestroy()
    }

    /** Keeps the service in the foreground with a note of the connected device. */
    fun setNotification() {
        // Every call reuses one channel id and NOTIFICATION_ID, so a new call replaces the earlier
        // note instead of adding one.
        val channelId = "mobi_device_ble"
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist from API 26 on; earlier versions take the builder's channel
        // id without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(channelId, getString(R.string.my_device), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // The note shows the device alias while a device is current and the disconnected text
        // otherwise.
        val text = MobiDeviceInfo.currentMobiDeviceEntity?.let { getString(R.string.device_bluetooth, it.alias) }
            ?: getString(R.string.device_disconnected)
        val notification: Notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.base_bluetooth)
            .setContentTitle(getString(R.string.my_device))
            .setContentText(text)
            .setOngoing(true)
            .build()
        // Must run soon after start so the service is allowed to stay in the foreground.
        startForeground(NOTIFICATION_ID, notification)
    }

    fun setDeviceMotionDataUpdateListener(callBack: DeviceMotionDataCallBack) {
        deviceMotionDataCallBack = callBack
    }

    // ---------------------------------------------------------------- connecting

    fun connectMobiBleDevice(device: MobiDeviceEntity) {
        // The scan is cancelled first so that scanning does not run during the connect.
        bleManager.cancelScan()
        inBleConnecting = true
        // The false flag marks a connect asked for directly, where the reconnect timer passes
        // true.
        val callback = ConnectMobiBleGattCallback(this, device, false)
        bleCallBackMap[device.address] = callback
        bleManager.connect(device.address, callback)
    }

    /**
     * Starts the reconnect timer: every few seconds, while auto-connect is on, nothing is being
     * connected and no machine is current, the last device saved in the database is connected.
     */
    fun startConnectBle() {
        // Checks every RECONNECT_PERIOD_MS (5 s). An attempt starts only if auto-connect is on, no
        // connect is running, no device is current and Bluetooth is on.
        rxTimer.interval(RECONNECT_PERIOD_MS) {
            if (MobiDeviceInfo.autoConnect && !inBleConnecting &&
                MobiDeviceInfo.currentMobiDeviceEntity == null && bleManager.isBlueEnable
            ) {
                launch {
                    // The saved device is loaded on the IO dispatcher, and the code continues in
                    // the coroutine launch started.
                    val device = withContext(Dispatchers.IO) { loadLastDevice() }
                    // Heart-rate straps are never reconnected by this timer; no saved device means
                    // nothing is done.
                    if (device != null && device.deviceType.deviceTypeIndex != DeviceType.HEART_RATE.ordinal) {
                        inBleConnecting = true
                        // getOrPut keeps a callback already stored for the address and creates one
                        // with the reconnect flag only when none exists.
                        bleCallBackMap.getOrPut(device.address) { ConnectMobiBleGattCallback(this@BluetoothLeService, device, true) }
                        MobiBleDeviceConnector(device).ReconnectAfterDelay()
                    }
                }
            }
        }
    }

    fun stopConnectBleTimer() {
        rxTimer.cancel()
    }

    fun initMtu(bleDevice: BleDevice) {
        // The safe call skips the whole request, Observable included, once compositeDisposable is
        // null; take(1) keeps only the first result InitMtuCallback emits, and the subscription is
        // disposed along with the service.
        compositeDisposable?.add(
            Observable.create<Boolean> { emitter -> bleManager.setMtu(bleDevice, MTU, InitMtuCallback(emitter)) }
                .take(1)
                .subscribe({ Timber.i("BluetoothLeService-setMtu $it") }, ErrorPrintingConsumer)
        )
    }

    /** Forgets everything learnt from the last machine. */
    fun resetDevice() {
        // The pending GATT queue is cleared first, so no read or write meant for the old device
        // runs after the reset.
        bleManager.clearBleGattMangerQueue()
        huanTongTask?.dispose()
        currentBleDevice = null
        // Each value below is the field's starting value, so the next device starts as if the
        // service were new.
        firstConnect = true
        machineStatus = 0
        mIsPowerFTMS = false
        intervalValue = 0
        readUpType = false
        readDeviceType = false
        // Back to 1, not 0, because it divides every rpm calculation.
        numberMagnets = 1
        isUnlock0x02VerBLe = false
        rowingAnalysis = RowingAnalysis()
        treadmillEntity = TreadmillEntity()
        // Fold support is shared global state and is cleared with the device.
        TreadmillConstant.supportFold = false
    }

    fun notifyConnectDeviceSuccess(device: MobiDeviceEntity) {
        // The work is a suspend function, so it runs in a coroutine and this method returns at
        // once.
        launch { notifyConnectDeviceSuccessWork(device) }
    }

    // ---------------------------------------------------------------- heart-rate strap

    fun didConnectHeartRateDevice(bleDevice: BleDevice) {
        // The strap's rate is subscribed first; each notification goes through HeartRateHandler to
        // processingHeartRateData-style handling via the v0x02 holder.
        bleManager.bleNotify(
            bleDevice, BLEConstant.HEART_RATE_SERVICE, BLEConstant.HEART_RATE_TYPE,
            HeartRateHandler(DidConnectBleVer0x02Device3(this))
        )
        launch { DidConnectHeartRateDevice() }
    }

    /** Heart Rate Measurement (2A37): flags, then the rate as UINT8 or, with flag bit 0, UINT16. */
    fun processingHeartRateData(data: ByteArray) {
        // A frame needs the flags byte and at least one rate byte; shorter frames are dropped.
        if (data.size < 2) return
        // With flag bit 0 set the rate is UINT16 little-endian: flags 0x01, bytes 0x2C 0x01 give
        // 0x2C + 0x01 × 256 = 300. With the flag clear, [0x00, 72] gives 72. A UINT16 flag with
        // only two bytes falls back to the single byte.
        val heartRate = if (data[0].toInt() and 0x01 != 0 && data.size >= 3) {
            data[1].unsignedByte() or (data[2].unsignedByte() shl 8)
        } else {
            data[1].unsignedByte()
        }
        postHeartData(heartRate, true)
    }

    /** band: the strap's reading; otherwise the machine's own monitor. */
    fun postHeartData(heartRate: Int, band: Boolean = false) {
        // The interceptor class's simple name tags where the rate came from, so subscribers can
        // tell strap readings from the machine's monitor.
        val source = if (band) HeartRateBandInterceptor::class.java else HeartRateMonitorInterceptor::class.java
        RxBus.post(HeartRateData(heartRate, source.simpleName))
    }

    // ---------------------------------------------------------------- FTMS

    /**
     * Subscribes to an FTMS machine (service 1826); a machine with the private service 8800 goes
     * the v0x02 way, and one with the HuanTong services but no 1826 the v0x01 way.
     */
    fun connectBleFtmsDevice(bleDevice: BleDevice) {
        // Services are compared as lower-case UUID strings, the form UUID.toString gives.
        val services = bleManager.getBluetoothGattServices(bleDevice).map { it.uuid.toString() }
        val entity = MobiDeviceInfo.currentMobiDeviceEntity
        // Service 8800 is checked first and wins even when 1826 is also present.
        if (BLEConstant.SERVICE_8800 in services) {
            entity?.bleProtocolVer = BLEConstant.BLE_PROTOCOL_Ver_0x02
            didConnectBleVer0x02Device(bleDevice)
            return
        }
        // HuanTong/v0x01 is taken only without 1826: a box listing 1826 and fff0 goes the FTMS
        // way.
        if (BLEConstant.SERVICE_FTMS !in services &&
            (BLEConstant.HUANTONG_SERVICE in services || BLEConstant.UUID_FFE0 in services)
        ) {
            entity?.bleProtocolVer = BLEConstant.BLE_PROTOCOL_Ver_0x01
            didConnectHuanTongNotify(bleDevice, services)
            return
        }
        val ftms = BLEConstant.SERVICE_FTMS
        // Range reads and data subscriptions are queued together; each characteristic has its own
        // handler, and a machine lacking one simply never answers for it.
        bleManager.bleRead(bleDevice, ftms, BLEConstant.Fitness_Machine_Feature, ConnectBleFtmsDevice4_1(this))
        bleManager.bleRead(bleDevice, ftms, BLEConstant.Supported_Resistance_Level_Range, ConnectBleFtmsDevice13_1_1)
        bleManager.bleRead(bleDevice, ftms, BLEConstant.Supported_Heart_Rate_Range, ConnectBleFtmsDevice14_1)
        bleManager.bleRead(bleDevice, ftms, BLEConstant.Supported_Power_Range, ConnectBleFtmsDevice15_1)
        bleManager.bleRead(bleDevice, ftms, BLEConstant.Supported_Speed_Range, LowHighSpeedCallback)
        bleManager.bleRead(bleDevice, ftms, BLEConstant.Supported_Inclination_Range, InclineRangeCallback)
        bleManager.bleNotify(bleDevice, ftms, BLEConstant.Treadmill_Data, ConnectBleFtmsDevice5_1(this))
        // Each data kind goes to its own handler, so whichever of treadmill, cross trainer, rower
        // or bike data arrives decides the machine kind (see renewFTMSDeviceType).
        bleManager.bleNotify(bleDevice, ftms, BLEConstant.Cross_Trainer_Data, { ConnectBleFtmsDevice6Lambda(ConnectBleFtmsDevice6(this)).invoke(it) })
        bleManager.bleNotify(bleDevice, ftms, BLEConstant.Rower_Data, { ConnectBleFtmsDevice7Lambda(ConnectBleFtmsDevice7(this)).invoke(it) })
        bleManager.bleNotify(bleDevice, ftms, BLEConstant.Indoor_Bike_Data, { ConnectBleFtmsDevice8Lambda(ConnectBleFtmsDevice8(this)).invoke(it) })
        bleManager.bleNotify(bleDevice, ftms, BLEConstant.Training_Status, TrainingStatusCallback(FtmsTrainingConnect(this)))
        bleManager.bleNotify(bleDevice, ftms, BLEConstant.Fitness_Machine_Status, ConnectBleFtmsDevice16_1(this))
        // Control point indications are only logged, so responses to the writes below are not
        // checked.
        bleManager.bleNotify(bleDevice, ftms, BLEConstant.Fitness_Machine_Control_Point, FtmsCharacteristicLogger)
        // Request Control (op code 0x00) before any other control point write.
        bleManager.bleWrite(bleDevice, ftms, BLEConstant.Fitness_Machine_Control_Point, byteArrayOf(0x00), FtmsCharacteristicLogger)
        // Battery level is both read once and subscribed for later changes.
        bleManager.bleRead(bleDevice, BLEConstant.SERVICE_DEVICE_POWER, BLEConstant.BATTERY_TYPE, ConnectBleFtmsDevice2_1)
        bleManager.bleNotify(bleDevice, BLEConstant.SERVICE_DEVICE_POWER, BLEConstant.BATTERY_TYPE, ConnectBleFtmsDevice3_1)
        // A read callback is built for each Device Information characteristic found on the device.
        readDeviceInformation(bleDevice) { FirmwareInfoCallback(FtmsConnectCallback(this, it)) }
    }

    /** The machine kind shows from the kind of data it sends; a change renames and reports it. */
    fun renewFTMSDeviceType(type: Int) {
        // Nothing is done without a current device.
        val device = MobiDeviceInfo.currentMobiDeviceEntity ?: return
        if (device.deviceType.deviceTypeIndex != type) {
            // The new type keeps 0xff as its subtype byte, and the device is renamed and announced
            // again as connected.
            device.deviceType = MobiDeviceType(type, 0xff.toByte())
            saveFTMSDeviceName(type)
            notifyConnectDeviceSuccess(device)
            deviceMotionDataCallBack.isNotNull(RenewFtmsDeviceTypeLambda(device, this, type))
        } else if (firstConnect) {
            // An unchanged type is still reported to the callback while firstConnect is true, so
            // the listener learns the kind on the first connection.
            deviceMotionDataCallBack.isNotNull(RenewFtmsDeviceTypeLambda(device, this, type))
        }
    }

    /** Training Status (2AD3): flags, then the status code; only logged. */
    fun updateFTMSTrainingStatus(data: ByteArray) {
        Timber.i("FTMS training status: ${data.toList()}")
    }

    /** Strings of the Device Information service (180A). */
    fun getDeviceFirmwareInformation(data: ByteArray, uuid: String) {
        // The bytes are decoded with the platform charset and trimmed of padding or trailing
        // spaces.
        val value = String(data).trim()
        MobiDeviceInfo.currentMobiDeviceEntity?.apply {
            // Characters 4–8 of a full 128-bit UUID string are its 16-bit id, e.g.
            // "00002a24-0000-…" gives "2a24"; model, serial and firmware strings are kept, and
            // other ids are only logged.
            when (uuid.substring(4, 8)) {
                "2a24" -> modelNumber = value
                "2a25" -> serialNumber = value
                "2a26" -> firmwareVersion = value
            }
        }
        Timber.i("BluetoothLeService-device information $uuid: $value")
    }

    /**
     * callback is a factory called once per characteristic, so each read gets a handler that knows
     * its characteristic; with no 180A service nothing is read.
     */
    private fun readDeviceInformation(bleDevice: BleDevice, callback: (BluetoothGattCharacteristic) -> (ByteArray) -> Unit) {
        bleManager.getBluetoothGattServices(bleDevice)
            .firstOrNull { it.uuid.toString() == BLEConstant.SERVICE_DEVICE_INFO }
            ?.characteristics?.forEach {
                bleManager.bleRead(bleDevice, BLEConstant.SERVICE_DEVICE_INFO, it.uuid.toString(), callback(it))
            }
    }

    /** 0 = stop, 1 = start, 2 = pause; the echo of a state already held is dropped. */
    fun filterStatus(status: Int): Boolean = machineStatus.toInt() == status

    fun setMachineStatus(status: Int) {
        // The command goes to the device first and the local state changes after. HuanTong sends
        // nothing but still updates the state.
        bleVer(
            huanTong = {},
            bleVer0x2 = { controlDevice(DeviceControl(1, status)) },
            bleFtms = { writeFtmsControl(ftmsStatusCommand(status)) }
        )
        // machineStatus and the treadmill state are set even when no write was sent.
        machineStatus = status.toByte()
        TreadmillConstant.treadmillState = status
    }

    private fun ftmsStatusCommand(status: Int): ByteArray = when (status) {
        // FTMS op code 0x07 is Start or Resume; 0x08 is Stop or Pause, with parameter 0x02 pause
        // and 0x01 stop.
        1 -> byteArrayOf(0x07)
        2 -> byteArrayOf(0x08, 0x02)
        else -> byteArrayOf(0x08, 0x01)
    }

    /** FTMS control point (2AD9) commands of a DeviceControl; null for what FTMS cannot do. */
    private fun ftmsCommand(control: DeviceControl): ByteArray? = when (control.commandCode) {
        // Any status other than 1 or 2, including 0, becomes a stop command.
        1 -> ftmsStatusCommand(control.commandData)
        // speed in 0.1 km/h -> UINT16 in 0.01 km/h; incline in % -> SINT16 in 0.1 %;
        // resistance level -> SINT16 in 0.1
        2 -> int16(0x02, control.commandData * 10)
        // E.g. an incline of -3 gives -30, written as 0xE2 0xFF, the two's-complement SINT16.
        3 -> int16(0x03, control.commandData * 10)
        4 -> int16(0x04, control.commandData * 10)
        else -> null
    }

    /**
     * Little-endian: op 0x02 with speed 85 (8.5 km/h) gives value 850 = 0x0352 and bytes [0x02,
     * 0x52, 0x03].
     */
    private fun int16(opCode: Int, value: Int) =
        byteArrayOf(opCode.toByte(), (value and 0xFF).toByte(), (value shr 8 and 0xFF).toByte())

    private fun writeFtmsControl(command: ByteArray) {
        // Writes nothing while no device is current.
        val bleDevice = currentBleDevice ?: return
        bleManager.bleWrite(bleDevice, BLEConstant.SERVICE_FTMS, BLEConstant.Fitness_Machine_Control_Point, command, FtmsCharacteristicLogger)
    }

    // ---------------------------------------------------------------- control

    fun controlDevice(deviceControl: DeviceControl) {
        // bleVer picks the branch that matches the current protocol. HuanTong and v0x01 share one
        // writer, and an FTMS command with no mapping is dropped.
        bleVer(
            huanTong = { huanTongControl(deviceControl) },
            bleVer0x1 = { huanTongControl(deviceControl) },
            bleVer0x2 = {
                val step = ControlDeviceStep(this, deviceControl)
                if (isUnlock0x02VerBLe) ControlDeviceAction(step).invoke()
                else unlock0x02VerBle(UnlockWritePermissionAction { ControlDeviceAction(step).invoke() })
            },
            bleFtms = { ftmsCommand(deviceControl)?.let { writeFtmsControl(it) } }
        )
    }

    /**
     * v0x02 control (880F): [code, value]; code 6 writes the device type (8803) and then the
     * acquisition scale (8804), after which the box disconnects to restart as the new type.
     */
    fun bleVer0x02Control(deviceControl: DeviceControl) {
        // Both v0x02 writes need a current device; without one the command is dropped.
        val bleDevice = currentBleDevice ?: return
        val service = BLEConstant.SERVICE_8800
        if (deviceControl.commandCode == 6) {
            val info = deviceControl.deviceInfo
            // For code 6 the type and subtype go to 8803 first; BleVer0x02AcquisitionWriter
            // carries the scale byte so it is written to 8804 only after the first write.
            bleManager.bleWrite(
                bleDevice, service, BLEConstant.MACHINE_TYPE,
                byteArrayOf(info.deviceType.toByte(), info.deviceSubType.toByte()),
                BleVer0x02AcquisitionWriter(bleDevice, byteArrayOf(info.acquisitionScale.toByte()), this, info)
            )
            return
        }
        // Code 7 always sends 1 as its value, whatever commandData holds; e.g. code 4 with data 8
        // is written as [0x04, 0x08].
        val value = if (deviceControl.commandCode == 7) 1 else deviceControl.commandData
        bleManager.bleWrite(
            bleDevice, service, BLEConstant.CONTROL_INSTRUCT_TYPE,
            byteArrayOf(deviceControl.commandCode.toByte(), value.toByte()), WriteBleVer02Logger
        )
        // The new resistance is reported to the listener as soon as the write is queued, without
        // waiting for its result.
        if (deviceControl.commandCode == 4) {
            deviceMotionDataCallBack.isNotNull { it.updateResistance(deviceControl.commandData) }
        }
    }

    private fun unlock0x02VerBle(block: () -> Unit) {
        // Without a current device the unlock is not written, and block never runs.
        val bleDevice = currentBleDevice ?: return
        bleManager.bleWrite(
            bleDevice, BLEConstant.SERVICE_8800, BLEConstant.UNLOCK_GATT,
            BLEConstant.UNLOCK_INSTRUCTION, UnlockWriteCallback(this, block)
        )
    }

    // ---------------------------------------------------------------- private protocol v0x02

    /** Unlocks the box, reads its settings, then subscribes to its data (see syncDevice). */
    private fun didConnectBleVer0x02Device(bleDevice: BleDevice) {
        // Every read and subscription below is queued only after the unlock write completes,
        // inside the callback it hands to UnlockWriteCallback.
        unlock0x02VerBle(UnlockWritePermissionAction {
            val service = BLEConstant.SERVICE_8800
            // The 8801 and 8803 handlers set readUpType and readDeviceType, which syncDevice needs
            // before it subscribes.
            bleManager.bleRead(bleDevice, service, BLEConstant.UPLOAD_TYPE, IntervalHandler(DidConnectBleVer0x02Device4(this)))
            bleManager.bleRead(bleDevice, service, BLEConstant.MACHINE_TYPE, MachineTypeHandler)
            bleManager.bleRead(bleDevice, service, BLEConstant.DEGREE_TYPE, Characteristic8804Logger)
            // The magnet count read here becomes the numberMagnets divisor used by every rpm
            // formula.
            bleManager.bleRead(bleDevice, service, BLEConstant.MAGNET_TYPE, MagnetsHandler(DidConnectBleVer0x02Device8(this)))
            bleManager.bleRead(bleDevice, service, BLEConstant.RESISTANCE_TYPE, ResistanceModeHandler)
            bleManager.bleRead(bleDevice, service, BLEConstant.SPEED_TYPE, SpeedAdjustmentCallback)
            bleManager.bleRead(bleDevice, service, BLEConstant.INCLINE_TYPE, InclineAdjustmentCallback)
            bleManager.bleRead(bleDevice, service, BLEConstant.ALL_DEVICE_DATA_TYPE, DeviceTypeHandler(DidConnectBleVer0x02Device5(this)))
            bleManager.bleRead(bleDevice, BLEConstant.SERVICE_Interactive_Instruction, BLEConstant.USER_INTERACTION_TYPE, DidConnect18Callback)
            bleManager.bleNotify(bleDevice, BLEConstant.SERVICE_Interactive_Instruction, BLEConstant.USER_INTERACTION_INSTRUCTIONS_TYPE, CommandHandler)
            bleManager.bleNotify(bleDevice, BLEConstant.SERVICE_Interactive_Instruction, BLEConstant.GIVE_INSTRUCTIONS_TYPE, AppUserInteractionLogger)
            bleManager.bleNotify(bleDevice, BLEConstant.SERVICE_Data_transparent_transmission, BLEConstant.TRANSPARENT_DATA_TYPE, Characteristic8a01Logger)
            bleManager.bleNotify(bleDevice, service, BLEConstant.ERROR_GATT_TYPE, DidConnect17Callback)
            bleManager.bleRead(bleDevice, BLEConstant.SERVICE_DEVICE_POWER, BLEConstant.BATTERY_TYPE, BatteryHandler)
            readDeviceInformation(bleDevice) { CharacteristicDataCallback(DidConnectStep1(this, it)) }
        })
    }

    /** Once both the upload mode (8801) and the device type are known, the data is subscribed. */
    fun syncDevice() {
        // Returns until a device is current and both flags are true, so it can be called after
        // each of the two reads; the data characteristics are subscribed only once both are in.
        val bleDevice = currentBleDevice ?: return
        if (!readUpType || !readDeviceType) return
        val service = BLEConstant.SERVICE_8800
        bleManager.bleNotify(bleDevice, service, BLEConstant.SPORT_TYPE, DidConnect15Callback(DidConnect15(this)), NotifySuccessLogger)
        bleManager.bleNotify(bleDevice, service, BLEConstant.INTERVAL_DATA_TYPE, DidConnect13Callback(DidConnect13(this)))
        bleManager.bleNotify(bleDevice, service, BLEConstant.RESISTANCE_GEAR_TYPE, DidConnect14Callback(DidConnect14(this)))
        bleManager.bleNotify(bleDevice, service, BLEConstant.TREADMILL_SIGNAL_TYPE, DidConnect16Callback(DidConnect16(this)))
        bleManager.bleNotify(bleDevice, service, BLEConstant.MACHINE_STATE_TYPE, MotionPacketHandler(DidConnectStep12(this)))
    }

    /**
     * 8801 upload mode 3: the box sends only magnet intervals, and the app keeps the totals;
     * other modes go the first way.
     */
    fun judgmentIntervalValue(block: () -> Unit, other: () -> Unit) {
        // Any upload mode except 3 runs block; mode 3 runs other.
        if (intervalValue.toInt() != 3) block() else other()
    }

    /**
     * The one-argument form uses JudgmentIntervalValue1 as the mode-3 branch.
     */
    fun judgmentIntervalValue(block: () -> Unit) = judgmentIntervalValue(block, JudgmentIntervalValue1)

    /** 8814: big-endian milliseconds between two steps; gives steps per minute and stride. */
    fun upTreadmillCadence(high: Byte, low: Byte) {
        // Interval 0x01F4 = 500 ms gives 120 steps per minute. At 6 km/h the stride is 6 × 5/18
        // m/s × 60 × 100 / 120 ≈ 83.3 cm. Speed or frequency at zero leaves the last stride
        // unchanged.
        val interval = high.unsignedByte() * 256 + low.unsignedByte()
        treadmillEntity.frequency = if (interval == 0) 0.0 else 60000.0 / interval
        if (treadmillEntity.speed != 0.0 && treadmillEntity.frequency != 0.0) {
            treadmillEntity.stepDistance = treadmillEntity.speed * 5 / 18 * 60 * 100 / treadmillEntity.frequency
        }
        deviceMotionDataCallBack.isNotNull { it.updateTreadmillEntity(treadmillEntity) }
    }

    fun upRpm(callback: DeviceMotionDataCallBack, rpm: Double) {
        // Passes straight to the tools function of the same name.
        com.garvefen.mobi.device.tools.upRpm(callback, rpm)
    }

    fun updateResistance(value: Int) {
        deviceMotionDataCallBack?.let { com.garvefen.mobi.device.tools.updateResistance(it, value) }
    }

    /**
     * Read as unsigned, so a byte 0xFF becomes 255 rather than -1.
     */
    fun updateResistance(value: Byte) = updateResistance(value.unsignedByte())

    // ---------------------------------------------------------------- HuanTong and v0x01

    /**
     * HuanTong box (fff0/ffe0, named MOBI-*): its frames arrive on ffe1/ffe4/fff4, and a poll
     * written to it starts the timed data requests.
     */
    fun didConnectHuanTong(bleDevice: BleDevice) {
        // Subscribes to the frames first, then lets HuanTongEntityAction handle the current
        // entity, then writes the first poll; HuanTongWriteAction runs after that write.
        val services = bleManager.getBluetoothGattServices(bleDevice).map { it.uuid.toString() }
        didConnectHuanTongNotify(bleDevice, services)
        val owner = DidConnectHuanTong1(this, bleDevice)
        MobiDeviceInfo.currentMobiDeviceEntity?.let(HuanTongEntityAction(owner))
        huanTongWrite(bleDevice, HUANTONG_POLL, HuanTongWriteAction(owner))
    }

    private fun didConnectHuanTongNotify(bleDevice: BleDevice, services: List<String>) {
        // Set here, before any frame can arrive, so that control writes and the timed poll have a
        // device.
        currentBleDevice = bleDevice
        val owner = DidConnectHuanTong3(this, bleDevice)
        // A box with both services gets all three subscriptions.
        if (BLEConstant.UUID_FFE0 in services) {
            HuanTongNotifyFfe1(owner, BLEConstant.UUID_FFE0).invoke()
            HuanTongNotifyFfe4(owner, BLEConstant.UUID_FFE0).invoke()
        }
        if (BLEConstant.HUANTONG_SERVICE in services) {
            HuanTongNotifyFff4(owner, BLEConstant.HUANTONG_SERVICE).invoke()
        }
    }

    private fun huanTongWrite(bleDevice: BleDevice, data: ByteArray, written: (ByteArray) -> Unit) {
        // The HuanTong service is preferred; otherwise the write goes to WRITE_ELLIPTICAL on ffe0.
        val services = bleManager.getBluetoothGattServices(bleDevice).map { it.uuid.toString() }
        if (BLEConstant.HUANTONG_SERVICE in services) {
            bleManager.bleWrite(bleDevice, BLEConstant.HUANTONG_SERVICE, BLEConstant.HUANTONG_WRITE, data, written)
        } else {
            bleManager.bleWrite(bleDevice, BLEConstant.UUID_FFE0, BLEConstant.WRITE_ELLIPTICAL, data, written)
        }
    }

    /** Asks the box for data once a second while it stays connected. */
    fun huanTongTimedTask(bleDevice: BleDevice) {
        // The earlier poll is disposed first, so only one stream polls at a time.
        huanTongTask?.dispose()
        // First poll after one second, then each second; takeWhile ends the stream at the first
        // tick after the link drops, and errors are only printed.
        huanTongTask = Observable.interval(1, 1, TimeUnit.SECONDS)
            .takeWhile { bleManager.isConnected(bleDevice) }
            .subscribe({ huanTongWrite(bleDevice, HUANTONG_POLL, OnWriteSuccessLogger) }, ErrorPrintingConsumer)
    }

    private fun huanTongControl(deviceControl: DeviceControl) {
        // HuanTong and v0x01 control both need a current device.
        val bleDevice = currentBleDevice ?: return
        if (deviceControl.commandCode == 6) {
            val info = deviceControl.deviceInfo
            // Code 6 writes [0x06, type, subtype]; WriteDeviceTypeLambda gets the follow-up frames
            // [0x06] and [0x08, scale] to send after it.
            bleManager.bleWrite(
                bleDevice, BLEConstant.UUID_FFE0, BLEConstant.WRITE_ELLIPTICAL,
                byteArrayOf(0x06, info.deviceType.toByte(), info.deviceSubType.toByte()),
                WriteDeviceTypeLambda(bleDevice, byteArrayOf(0x06), byteArrayOf(0x08, info.acquisitionScale.toByte()), this, info)
            )
            return
        }
        val command = byteArrayOf(deviceControl.commandCode.toByte(), deviceControl.commandData.toByte())
        // Treadmill commands go to WRITE_TREADMILL on ffe0; every other kind goes through
        // huanTongWrite.
        if (deviceType == DeviceType.TREADMILL.ordinal) {
            bleManager.bleWrite(bleDevice, BLEConstant.UUID_FFE0, BLEConstant.WRITE_TREADMILL, command, WriteTreadmillSuccess)
        } else {
            huanTongWrite(bleDevice, command, WriteResistanceSuccess)
        }
        // As on v0x02, resistance changes are reported to the listener right after the write is
        // queued.
        if (deviceControl.commandCode == 4) {
            deviceMotionDataCallBack.isNotNull(HuanTongControlAction(deviceControl))
        }
    }

    /**
     * A frame of a HuanTong or v0x01 box: [0x01, type, subtype] device type, [0x02, interval
     * high, low] magnet interval in ms, [0x03, ...] the 17-byte treadmill frame. A v0x01 box
     * reports all of them through BleVer0x01DeviceNotifyProcessing.
     */
    fun huantongSendData(data: ByteArray) {
        // Every frame needs at least a code and two bytes.
        if (data.size < 3) return
        // A v0x01 device hands every frame to the shared parser and skips the HuanTong cases
        // below.
        if (MobiDeviceInfo.currentMobiDeviceEntity?.bleProtocolVer == BLEConstant.BLE_PROTOCOL_Ver_0x01) {
            BleVer0x01DeviceNotifyProcessing(this).invoke(data)
            return
        }
        when (data[0].toInt()) {
            0x01 -> {
                // Type and subtype bytes are read unsigned before the lookup.
                val type = getMobiDeviceTypeSimplify(data[1].unsignedByte(), data[2].unsignedByte())
                MobiDeviceInfo.currentMobiDeviceEntity?.let {
                    it.deviceType = type
                    saveDeviceName(type.deviceTypeIndex)
                }
                deviceMotionDataCallBack.isNotNull(HuanTongDeviceTypeAction(type))
            }
            0x02 -> {
                // Big-endian: bytes 0x03 0xE8 give 1000 ms, which is 60 rpm with one magnet or 30
                // with two.
                val interval = data[1].unsignedByte() * 256 + data[2].unsignedByte()
                // Rowers and zero intervals go to the shared parser, which runs stroke analysis or
                // sends a ping.
                if (deviceType != DeviceType.ROWING_MACHINE.ordinal && interval != 0) {
                    deviceMotionDataCallBack.isNotNull(HuanTongRpmAction(DidConnectHuanTong2(this), 60000.0 / interval / numberMagnets))
                } else {
                    BleVer0x01DeviceNotifyProcessing(this).invoke(data)
                }
            }
            else -> BleVer0x01DeviceNotifyProcessing(this).invoke(data)
        }
    }

    companion object {
        /**
         * Stays the same on every call so each startForeground replaces the same note.
         */
        private const val NOTIFICATION_ID = 0x88
        /**
         * Period of the reconnect check in startConnectBle.
         */
        private const val RECONNECT_PERIOD_MS = 5000L
        /**
         * MTU size that initMtu requests.
         */
        private const val MTU = 185
        /**
         * Written once when a HuanTong box connects and then each second by huanTongTimedTask.
         */
        private val HUANTONG_POLL = byteArrayOf(0x02, 0x00)
    }
}

/** Cleanup after a device has gone (see ConnectMobiBleDeviceDisconnect). */
suspend fun onDisConnectedWork(callback: ConnectMobiBleGattCallback) {
    // A suspend function, so it must be called from a coroutine.
    ConnectMobiBleDeviceDisconnect(callback).run()
}

// Holders that hand the service (and the step's device or characteristic) to the handlers.
class DidConnect13(val service: BluetoothLeService)
class DidConnect14(val service: BluetoothLeService)
class DidConnect15(val service: BluetoothLeService)
class DidConnect16(val service: BluetoothLeService)
class DidConnectStep1(val bluetoothLeService: BluetoothLeService, val characteristic: BluetoothGattCharacteristic)
class DidConnectStep12(val bluetoothLeService: BluetoothLeService)
class DidConnectBleVer0x02Device3(val service: BluetoothLeService)
class DidConnectBleVer0x02Device4(val service: BluetoothLeService)
class DidConnectBleVer0x02Device5(val service: BluetoothLeService)
class DidConnectBleVer0x02Device8(val service: BluetoothLeService)
class DidConnectHuanTong1(val owner: BluetoothLeService, val bleDevice: BleDevice)
class DidConnectHuanTong2(val owner: BluetoothLeService)
class ConnectBleFtmsDevice6(val service: BluetoothLeService)
class ConnectBleFtmsDevice7(val service: BluetoothLeService)
class ConnectBleFtmsDevice8(val service: BluetoothLeService)
/**
 * Holds the service for a handler.
 */
class ConnectBleFtmsDevice9(val service: BluetoothLeService)
class FtmsConnectCallback(val service: BluetoothLeService, val characteristic: BluetoothGattCharacteristic)
class FtmsTrainingConnect(val service: BluetoothLeService)
class ControlDeviceStep(val bluetoothLeService: BluetoothLeService, val deviceControl: DeviceControl)

/**
 * Carries the box for the ffe1, ffe4 and fff4 subscriptions made in didConnectHuanTongNotify.
 */
class DidConnectHuanTong3(val owner: BluetoothLeService, val bleDevice: BleDevice)

/**
 * Frames of a v0x01 box, laid out as in BluetoothLeService.huantongSendData: device type, magnet
 * interval (rpm, or the stroke analysis for a rower) and the 17-byte treadmill frame.
 */
class BleVer0x01DeviceNotifyProcessing(val service: BluetoothLeService) : (ByteArray) -> Unit {
    /**
     * Lets steps built on this parser, such as IntervalStep and RowingStep, reach the service
     * through parent links.
     */
    val parent: BluetoothLeService
        get() = service

    override fun invoke(data: ByteArray) {
        // Frames shorter than three bytes are dropped, as in huantongSendData.
        if (data.size < 3) return
        when (data[0].toInt()) {
            0x01 -> {
                val type = getMobiDeviceTypeSimplify(data[1].unsignedByte(), data[2].unsignedByte())
                // The type is put in a Ref so that the DeviceTypeUpdate object can read it after
                // this point.
                val deviceType = Ref.ObjectRef<DeviceType>()
                // The index comes straight from getMobiDeviceTypeSimplify and is used as an
                // ordinal of DeviceType.
                deviceType.element = DeviceType.values()[type.deviceTypeIndex]
                MobiDeviceInfo.currentMobiDeviceEntity?.let {
                    it.deviceType = type
                    saveDeviceName(type.deviceTypeIndex)
                    // The state becomes CONNECTED only when a current device exists, because the
                    // device-type frame is what completes a v0x01 connection.
                    MobiDeviceInfo.mobiDeviceConnectState = MobiDeviceState.CONNECTED
                }
                service.deviceMotionDataCallBack.isNotNull(DeviceTypeUpdate(this, deviceType, data[2]))
            }
            0x02 -> {
                val interval = data[1].unsignedByte() * 256 + data[2].unsignedByte()
                // A zero interval carries no rate, and only a PingEvent goes to the sport state
                // machine.
                if (interval == 0) {
                    SportStateMachineBus.send(PingEvent)
                } else if (service.deviceType == DeviceType.ROWING_MACHINE.ordinal) {
                    // Rower intervals go to stroke analysis instead of a plain rpm.
                    RowingStep(IntervalStep(this)).invoke(interval)
                } else {
                    // RpmHalving and RpmUpdate share this Ref, so any change RpmHalving makes to
                    // the entity's rpm is seen by RpmUpdate, which runs after it.
                    val rpm = Ref.DoubleRef()
                    rpm.element = 60000.0 / interval / service.numberMagnets
                    MobiDeviceInfo.currentMobiDeviceEntity?.let(RpmHalving(rpm))
                    service.deviceMotionDataCallBack.isNotNull(RpmUpdate(this, rpm))
                }
            }
            // Treadmill frames shorter than 17 bytes are ignored, and other codes are dropped.
            0x03 -> if (data.size >= 17) service.deviceMotionDataCallBack.isNotNull(TreadmillDataUpdate(this, data))
        }
    }
}

/** A magnet interval of a v0x01 frame. */
class IntervalStep(val parent: BleVer0x01DeviceNotifyProcessing)

/** The rowing branch: the interval goes through the stroke analysis. */
class RowingStep(val parent: IntervalStep) {
    /**
     * The interval is appended before the snapshot, so the values reported include this stroke.
     */
    fun invoke(interval: Int) {
        // The chain goes IntervalStep, then the parser, then the service.
        val service = parent.parent.parent
        val analysis = service.rowingAnalysis
        analysis.append(interval)
        // A snapshot of the analysis fields at this moment, so later appends do not change what
        // the listener received.
        val instant = RowingInstantData(
            analysis.state, analysis.speed, analysis.spm, analysis.caloriePerSecond, analysis.graphValue,
            analysis.backTime, analysis.pullTime, analysis.power, analysis.strokeEnergy,
            analysis.strokeDistance, analysis.pullLength, analysis.maxF, analysis.avgF
        )
        service.deviceMotionDataCallBack.isNotNull(RowingInstantUpdater(instant))
        val rpm = Ref.DoubleRef()
        // Same formula as the other paths: 500 ms with one magnet gives 120 rpm.
        rpm.element = 60000.0 / interval / service.numberMagnets
        service.deviceMotionDataCallBack.isNotNull(RowingRpmUpdater(this, rpm))
    }
}
