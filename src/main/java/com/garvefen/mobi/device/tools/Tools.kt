/*
 * Shared top-level helpers for the device module: null and boolean branching wrappers, range
 * checks against resistance and treadmill limits, branching on the connected device held in
 * MobiDeviceInfo.currentMobiDeviceEntity by type or BLE protocol, and byte and hex conversions.
 * Helpers that read the current entity do nothing when it is null, so it must be set before they
 * are called. Motion updates go through the DeviceMotionDataCallBack.isNotNull extension, which
 * runs the update on the main thread through onMain, or posts InitMotionData when there is no
 * callback.
 */
package com.garvefen.mobi.device.tools

import android.os.Looper
import com.garvefen.base.Mobi
import com.garvefen.base.event.RxBus
import com.garvefen.base.ext.getAuto
import com.garvefen.base.ext.toast
import com.garvefen.base.util.ExceptionUtil
import com.garvefen.database.db.DeviceType
import com.garvefen.database.db.entity.MobiDeviceType
import com.garvefen.mobi.device.MobiDeviceConstant
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.MobiDeviceModule
import com.garvefen.mobi.device.R
import com.garvefen.mobi.device.ResistanceConstant
import com.garvefen.mobi.device.TreadmillConstant
import com.garvefen.mobi.device.bluetoothLe.BLEConstant
import com.garvefen.mobi.device.callback.DeviceMotionDataCallBack
import com.garvefen.mobi.sportstatemachineInterface.ISportStateMachine
import com.garvefen.mobi.sportstatemachineInterface.event.InitMotionData
import com.clj.fastble.BleManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import app.util.ActivityStack
import kotlinx.coroutines.Dispatchers

/**
 * A null receiver becomes the text "null", so the result is 4 rather than 0.
 */
inline fun Any?.getLength() = toString().length

/**
 * Formats with the default locale, so the decimal separator can differ: 3.14159.toString(2) gives
 * "3.14" in an English locale.
 */
inline fun Double.toString(num: Int): String = java.lang.String.format("%." + num + "f", this)

fun Byte.unsignedByte(): Int {
    val s = this.toInt()
    // Adds 256 to negative values, giving 0..255: -1 becomes 255, -128 becomes 128.
    return if (s < 0) s + 256 else s
}

/**
 * The JvmName keeps this from clashing on the JVM with the extension above, because an extension
 * compiles to a static method that takes its receiver as the first parameter.
 */
@JvmName("unsignedByteOf")
fun unsignedByte(byte: Byte): Int = byte.unsignedByte()

inline fun <T> isNull(any: T?, block: () -> Unit) {
    if (any == null) block()
}

@JvmName("isNullExt")
inline fun <T> T?.isNull(block: () -> Unit) = isNull(this, block)

/**
 * Passes the smart-cast non-null value to the block, so callers need no "!!".
 */
inline fun <T> isNotNull(any: T?, block: (t: T) -> Unit) {
    if (any != null) block(any)
}

@JvmName("isNotNullExt")
inline fun <T> T?.isNotNull(block: (t: T) -> Unit) = isNotNull(this, block)

inline fun isTrue(boolean: Boolean, block: () -> Unit) {
    if (boolean) block()
}

inline fun isFalse(boolean: Boolean, block: () -> Unit) {
    if (!boolean) block()
}

/**
 * Exactly one of the two lambdas runs.
 */
inline fun trueOrFalse(boolean: Boolean, True: () -> Unit, False: () -> Unit) {
    if (boolean) True() else if (!boolean) False()
}

@JvmName("isTrueExt")
inline fun Boolean.isTrue(block: () -> Unit) = isTrue(this, block)

@JvmName("isFalseExt")
inline fun Boolean.isFalse(block: () -> Unit) = isFalse(this, block)

@JvmName("trueOrFalseExt")
inline fun Boolean.trueOrFalse(True: () -> Unit, False: () -> Unit) = trueOrFalse(this, True, False)

/**
 * Unlike updateResistance, which only accepts values from 1, this range includes 0; both ends are
 * inclusive.
 */
inline fun inTheResistanceRange(num: Int, yes: () -> Unit = {}) {
    var mMin = 0
    var mMax = ResistanceConstant.resistanceMax
    if (mMin <= num && mMax >= num) {
        yes.invoke()
    }
}

@JvmName("inTheResistanceRangeExt")
inline fun Int.inTheResistanceRange(yes: () -> Unit = {}) = inTheResistanceRange(this, yes)

inline fun inTheSpeedRange(num: Int, yes: () -> Unit = {}) {
    var mMin = TreadmillConstant.lowSpeed
    var mMax = TreadmillConstant.highSpeed
    if (mMin <= num && mMax >= num) {
        yes.invoke()
    }
}

/**
 * The limits are truncated by toInt, so a fractional maximum such as 15.5 allows values only up to
 * 15.
 */
inline fun inTheInclineRange(num: Int, yes: () -> Unit = {}) {
    var mIncline = TreadmillConstant.inclineMin.toInt()
    var mInclineMax = TreadmillConstant.inclineMax.toInt()
    if (mIncline <= num && mInclineMax >= num) {
        yes.invoke()
    }
}

/**
 * If called off the main thread when no activity is on the stack, the block is not run at all.
 */
fun onMain(block: () -> Unit) {
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        block.invoke()
        return
    }
    if (Thread.currentThread() != Looper.getMainLooper().thread) {
        ActivityStack.topActivity()?.runOnUiThread {
            block.invoke()
        }
    }
}

inline fun bleVer(
    huanTong: () -> Unit = {},
    bleVer0x1: () -> Unit = {},
    bleVer0x2: () -> Unit = {},
    bleFtms: () -> Unit
) {
    // When the entity is null, no lambda runs; when second is true but the protocol version
    // matches none of the three constants, nothing runs either.
    MobiDeviceInfo.currentMobiDeviceEntity?.run {
        if (second) {
            when (this.bleProtocolVer) {
                BLEConstant.BLE_PROTOCOL_Ver_0x01 -> {
                    bleVer0x1.invoke()
                }
                BLEConstant.BLE_PROTOCOL_Ver_0x02 -> {
                    bleVer0x2.invoke()
                }
                BLEConstant.BLE_PROTOCOL_Ver_FTMS -> {
                    bleFtms.invoke()
                }
            }
        } else if (!second) {
            huanTong.invoke()
        }
    }
}

/**
 * The no branch runs only when an entity exists, so a missing entity runs neither lambda.
 */
inline fun isTreadmill(yes: () -> Unit, no: () -> Unit = {}) {
    MobiDeviceInfo.currentMobiDeviceEntity?.run {
        if (deviceType.deviceTypeIndex == DeviceType.TREADMILL.ordinal) {
            yes.invoke()
        } else no.invoke()
    }
}

inline fun distinguishElliptical(elliptical: () -> Unit, other: () -> Unit) {
    MobiDeviceInfo.currentMobiDeviceEntity?.run {
        if (deviceType.deviceTypeIndex == DeviceType.ELLIPTICAL_MACHINE.ordinal) {
            elliptical.invoke()
        } else other.invoke()
    }
}

inline fun saveDeviceName(deviceTypeIndex: Int) {
    // Writes to Mobi, while the FTMS variant below writes to MobiDeviceConstant; any unknown index
    // gets the rowing-machine name.
    Mobi.currentDeviceTypeName = when (deviceTypeIndex) {
         DeviceType.ROWING_MACHINE.ordinal -> "云帆智能划船机"
         DeviceType.BIKE.ordinal -> "云帆智能动感健身车"
         DeviceType.ELLIPTICAL_MACHINE.ordinal -> "云帆智能椭圆机"
         DeviceType.TREADMILL.ordinal -> "云帆智能跑步机"
        else -> "云帆智能划船机"
    }
}

fun saveFTMSDeviceName(deviceTypeIndex: Int) {
    MobiDeviceConstant.currentDeviceTypeName = when (deviceTypeIndex) {
        DeviceType.ROWING_MACHINE.ordinal -> "FTMS划船机"
        DeviceType.BIKE.ordinal -> "FTMS动感健身车"
        DeviceType.ELLIPTICAL_MACHINE.ordinal -> "FTMS椭圆机"
        DeviceType.TREADMILL.ordinal -> "FTMS跑步机"
        else -> "FTMS划船机"
    }
}

fun saveRowingSubType(deviceTypeIndex: Int, subtypeIndex: Int) {
    // Any device that is not a rowing machine is stored as "Other", whatever its subtype.
    Mobi.currentRowingSubType = if (deviceTypeIndex == DeviceType.ROWING_MACHINE.ordinal) {
        when (subtypeIndex) {
            0, 2, 6 -> "water"
            1, 5 -> "magnet"
            3, 4 -> "wind"
            else -> "Other"
        }
    } else {
        "Other"
    }
}

// Maps a raw device type and subtype to a MobiDeviceType.
fun getMobiDeviceTypeSimplify(type: Int, subtype: Int): MobiDeviceType {
    // Raw type 1 splits by subtype, so type 1 with subtype 0 gives HEART_RATE; types 9 to 12
    // ignore the subtype when choosing the type.
    val deviceType = when (type) {
        0 -> DeviceType.OTHER
        1 -> when (subtype) {
            0 -> DeviceType.HEART_RATE
            1 -> DeviceType.GAME_PAD
            else -> DeviceType.OTHER
        }
        9 -> DeviceType.ROWING_MACHINE
        10 -> DeviceType.BIKE
        11 -> DeviceType.ELLIPTICAL_MACHINE
        12 -> DeviceType.TREADMILL
        else -> DeviceType.OTHER
    }
    // The subtype is narrowed to a byte, so 300 is stored as 44.
    return MobiDeviceType(deviceType.ordinal, subtype.toByte())
}

/**
 * Returns the input unchanged unless the current entity is an elliptical with subtype 17, in which
 * case 100.0 becomes 150.0.
 */
inline fun elliptical0B11(paramVal: Double): Double {
    var calories: Double = paramVal
    MobiDeviceInfo.currentMobiDeviceEntity?.run {
        if (this.deviceType.deviceTypeIndex == DeviceType.ELLIPTICAL_MACHINE.ordinal) {
            // Elliptical subtype 0x11 reports values scaled by 1.5
            when (this.deviceType.deviceSubtypeIndex) {
                17.toByte() -> {
                    calories *= 1.5
                }
                else -> {
                }
            }
        }
    }
    return calories
}

/**
 * A non-null callback is invoked through onMain; a null one causes an InitMotionData event to be
 * posted instead of an update.
 */
fun DeviceMotionDataCallBack?.isNotNull(block: (DeviceMotionDataCallBack) -> Unit) {
    if (this != null) {
        onMain {
            block.invoke(this)
        }
    } else {
        RxBus.post(InitMotionData())
    }
}

/**
 * The callback is non-null here, so this always takes the onMain path. rpm is truncated first:
 * 250.7 becomes 250 and sends 60.0 for a bike or 30.0 for an elliptical, while 0.5 becomes 0 and
 * sends nothing.
 */
inline fun upRpm(callback: DeviceMotionDataCallBack, rpm: Double) {
    callback.isNotNull {
        if (rpm.toInt() !in 1..200) {
            if (rpm.toInt() > 200) {
                if (getDeviceType() == DeviceType.BIKE.ordinal) {
                    it.updateBikeOrEllipticalRPM(60.0)
                }
                if (getDeviceType() == DeviceType.ELLIPTICAL_MACHINE.ordinal) {
                    it.updateBikeOrEllipticalRPM(30.0)
                }
            }
        } else {
            it.updateBikeOrEllipticalRPM(rpm)
        }
    }
}

/**
 * An update passes only if the value is above 0, the device is a bike or elliptical, and
 * resistanceMode is 2 or 3. A value above resistanceMax shows a warning toast instead of being
 * forwarded.
 */
fun updateResistance(callback: DeviceMotionDataCallBack, value: Int) {
    if (value > 0) {
        Timber.e("更新阻力:$value")
        MobiDeviceInfo.currentMobiDeviceEntity?.run {
            if (deviceType.deviceTypeIndex == DeviceType.BIKE.ordinal || deviceType.deviceTypeIndex == DeviceType.ELLIPTICAL_MACHINE.ordinal) {
                if (ResistanceConstant.resistanceMode == 2 || ResistanceConstant.resistanceMode == 3) {
                    if (value.toInt() in 1..ResistanceConstant.resistanceMax) {
                        callback.updateResistance(value)
                    } else if (value > ResistanceConstant.resistanceMax) {
                        Timber.e("阻力超过最大值:$value")
                        MobiDeviceModule.app.getString(R.string.course_max_resistance_warning).toast()
                    }
                }
            }
        }
    }
}

fun getDeviceType(): Int {
    var dType = 0
    // When uninitializedBox is true, the type comes from the ISportStateMachine found by getAuto.
    // When it is false, the type comes from the entity. A null entity leaves the result at 0.
    when (MobiDeviceInfo.currentMobiDeviceEntity?.uninitializedBox) {
        true -> {
            dType = getAuto<ISportStateMachine>()?.deviceType() ?: 0
        }
        false -> {
            dType = MobiDeviceInfo.currentMobiDeviceEntity?.deviceType?.deviceTypeIndex ?: 0
        }
        null -> {}
    }
    return dType
}

inline fun disconnectAllDevice() {
    BleManager.getInstance().disconnectAllDevice()
}

inline fun cancelScan() {
    BleManager.getInstance().cancelScan()
}

inline fun blueEnable(): Boolean {
    return BleManager.getInstance().isBlueEnable
}

/**
 * An empty array returns "" with no "0x" prefix. Otherwise each byte becomes two lower-case
 * digits: [1, -1] gives "0x01ff", or "0x01 ff" with blank, because trim removes the final space.
 */
inline fun formatHexString(data: ByteArray, blank: Boolean = false): String {

    if (data.isEmpty()) {
        return ""
    }
    val builder = StringBuilder()
    builder.append("0x")
    for (aData in data) {
        val valueOf = aData.toInt()
        var strHex = Integer.toHexString(valueOf and 0xFF)
        if (strHex.length == 1) {
            strHex = "0$strHex"
        }
        builder.append(strHex)
        if (blank) {
            builder.append(" ")
        }
    }
    return builder.toString().trim()
}

// Values above 128 encode a negative incline.
fun getIncline(num: Int): Int {
    // Traced: 130 gives -2, 129 gives -1, and 128 or less is returned as is.
    return if(num > 128){
        128 - num
    }else{
        num
    }
}

@JvmName("getReadWriteModeOf")
fun getReadWriteMode(mode: Byte): Int = getReadWriteMode(mode.unsignedByte())

@JvmName("getReadWriteModeExt")
fun Byte.getReadWriteMode(): Int = getReadWriteMode(this)

@JvmName("getReadWriteModeIntExt")
fun Int.getReadWriteMode(): Int = getReadWriteMode(this)

/**
 * Codes 0x00 and 0x02 give 0, 0x01 and 0x03 give 2, 0x04 gives 1, 0x05 gives 3, and any other code
 * gives 0.
 */
fun getReadWriteMode(mode: Int): Int {
    return when (mode) {
        0x00 -> 0
        0x01 -> 2
        0x02 -> 0
        0x03 -> 2
        0x04 -> 1
        0x05 -> 3
        else -> 0
    }
}

inline fun launch(
    crossinline onError: (e: Throwable) -> Unit = {},
    crossinline onComplete: () -> Unit = {},
    crossinline block: suspend CoroutineScope.() -> Unit?
) {
    // A new scope on Dispatchers.Default is created for each call and no Job is returned, so the
    // coroutine cannot be cancelled from outside.
    CoroutineScope(Dispatchers.Default).launch(CoroutineExceptionHandler { _, e ->
        ExceptionUtil.catchException(e)
        onError.invoke(e)
    }) {
        // The finally runs before the exception reaches the handler, so on failure onComplete runs
        // before onError; on success only onComplete runs.
        try {
            block()
        } finally {
            onComplete.invoke()
        }
    }
}

inline fun treadmillState(state: Int): String {

    // States 0, 1 and 2 get fixed labels; any other value gets the unknown label followed by the
    // raw number.
    return  when (state) {
         0 -> "停止"
        1 -> "开始"
        2 -> "暂停"
        else -> "未知 :$state"
    }
}

/**
 * Upper-case hex of each byte, separated by spaces when space is set: [1, -1] gives "01 FF".
 */
fun ByteArray.toHexString(space: Boolean = false): String =
    joinToString(if (space) " " else "") { String.format("%02X", it) }
