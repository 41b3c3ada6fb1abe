/*
 * Drives a fitness machine over a serial port with a small framed protocol. Outgoing commands are
 * wrapped as 0xAB, 0x02, a length byte, the payload and a checksum. Incoming frames must start
 * 0xAB, 0x01 and pass the same checksum before their payload is decoded. init hands a callback to
 * SerialPortControl, whose open event starts a repeating OK request; the first OK reply carrying 1
 * stops the timer, sets checkOk and asks for device info, and that reply in turn asks for heart
 * rate. Decoded payloads are dispatched on their first byte to the VantronDeviceDataCallBack, with
 * the callback, timer and checkOk shared as singleton state.
 */
package com.garvefen.vantron

import android.content.Context
import android.util.Log
import com.garvefen.serialport.SerialPortCallBack
import com.garvefen.serialport.SerialPortControl
import com.garvefen.vantron.dataBean.MagnetronSignalDataBean
import com.garvefen.vantron.dataBean.TreadmillSportDataBean
import com.garvefen.vantron.dataBean.TreadmillStatusBean
import com.garvefen.vantron.dataBean.VantronDeviceInfoBean

object VantronDevice {

    private const val Tag = "VantronDevice"

    /**
     * Set by init; replies decoded while it is still null reach no listener.
     */
    private var callBack: VantronDeviceDataCallBack? = null

    private var timerUtil = TimerUtil()

    /**
     * Becomes true once the device answers OK with 1. While false the timer keeps resending OK;
     * once true, later OK replies are ignored. unInit resets it.
     */
    private var checkOk = false

    internal fun initDevice() {
        // Resends OK every 800 ticks of TimerUtil.interval until the handshake succeeds; the check
        // inside covers a tick that fires after checkOk is already set.
        timerUtil.interval(800){
            if (!checkOk) {
                sendOk()
            }
        }
    }

    /**
     * Example: sendOk passes [0x01], so the frame becomes AB 02 01 01 followed by the checksum of
     * those four bytes.
     */
    private fun encapsulatedFrame(dataBegin: ByteArray) {
        var data = byteArrayOf(0xAB.toByte(), 0x02)
        val dataLength = dataBegin.size
        //添加数据域字节长度
        data = data.plus(byteArrayOf(dataLength.toByte()))
        //添加数据内容
        data = data.plus(dataBegin)
        //添加求和校验码
        data = data.plus(byteArrayOf(calculateCheckCode(data)))
        //发送数据
        SerialPortControl.sendHexSerialPort(data)
    }

    /**
     * Returns the two's complement of the byte sum, so all frame bytes plus the checksum add to 0
     * mod 256. For AB 02 01 01 the sum is 0xAF and the negation is 0x51.
     */
    private fun calculateCheckCode(data: ByteArray): Byte {
        var andCheck = 0.toByte()
        for (i in data) {
            // 累加数据位
            andCheck = ((andCheck + i) and 0xFF).toByte()
        }
        // 取反 && 转十进制
        val negation = ((andCheck.toInt() xor 0xFF) + 1) and 0xFF
        // negation is always in 0..255 because of the final and 0xFF, even when andCheck is
        // negative and sign-extends in toInt; the value then goes through HexTool's
        // decimal-to-hex-to-byte conversion.
        return HexTool.INSTANCE.hexToByte(HexTool.INSTANCE.dexToHex(negation))
    }

    internal fun sendOk() {
        val dataBegin = byteArrayOf(0x01)
        encapsulatedFrame(dataBeginCall@ dataBegin)
    }

    private fun getDeviceInfo() {
        val dataBegin = byteArrayOf(0x05)
        encapsulatedFrame(dataBeginCall@ dataBegin)
    }

    private fun getHeartRate() {
        val dataBegin = byteArrayOf(0x07)
        encapsulatedFrame(dataBeginCall@ dataBegin)
    }

    internal fun parsingFrame(frame: ByteArray) {
        // Frame layout: [0] header 0xAB, [1] type 0x01, [2] payload length n, [3..2+n] payload,
        // [3+n] checksum over [0..2+n]. Anything shorter than the header is dropped.
        if (frame.size < 3) return
        //帧头校验
        checkCode(code = frame[0], checkCode = 0xAB.toByte()) {
            //解析类型
            val type = frame[1]
            //解析类型校验
            checkCode(code = type, checkCode = 0x01.toByte()) {
                //数据域长度
                val length = frame[2].toInt()
                // A length byte of 0x80 or more turns negative through toInt and ends parsing. A
                // frame must also hold header, payload and checksum, so n = 2 needs at least 6
                // bytes; bytes after index 3+n are ignored.
                if (length < 0 || frame.size < 4 + length) return@checkCode
                //帧头至数据域，参与校验
                val frameData: ByteArray =
                    frame.slice(IntRange(0, 2 + length)).toByteArray()
                //帧数据及校验码
                val frameCheck: ByteArray =
                    frame.slice(IntRange(0, 3 + length)).toByteArray()
                Log.e("VantronDevice", "frameDataAndCheck:${HexTool.INSTANCE.formatHexString(frameCheck, true)}")
                //校验码效验
                checkCheckCode(frameData, frameCheck.last()) {
                    //数据域
                    val dataBody: ByteArray =
                        frame.slice(IntRange(3, 2 + length)).toByteArray()
                    Log.e("VantronDevice", "dataBody:${HexTool.INSTANCE.formatHexString(dataBody, true)}")
                    //数据解析
                    analyticalData(dataBody)
                }
            }
        }
    }

    /**
     * Runs action only on an exact byte match; a mismatch silently drops the frame with no
     * callback.
     */
    internal fun checkCode(code: Byte, checkCode: Byte, action: () -> Unit) {
        if (code == checkCode) {
            action()
        }
    }

    /**
     * Recomputes the checksum over header plus payload and compares it with the received last
     * byte.
     */
    internal fun checkCheckCode(data: ByteArray, checkCode: Byte, action: () -> Unit) {
        if (calculateCheckCode(data) == checkCode) {
            action()
        }
    }

    /**
     * Dispatches on the payload's command byte. Each branch first checks the payload is long
     * enough for the bytes it reads, and unknown commands are ignored.
     */
    internal fun analyticalData(data: ByteArray) {
        if (data.isEmpty()) return
        when (data[0].toInt()) {
            0x01 -> {
                if (data.size < 2) return
                // Only the first successful OK reply is acted on.
                if (!checkOk) {
                    checkOk(data[1])
                }
            }
            0x05 -> {
                if (data.size < 4) return
                val device = VantronDeviceInfoBean()

                // These three fields are filled for every device type; types other than those
                // below get only these.
                device.deviceType = data[1].unsignedByte()
                device.deviceSubType = data[2].unsignedByte()
                device.machineType = data[3].unsignedByte()
                when (device.deviceType.toInt()) {
                    0x09, 0x0A, 0x0B -> {
                        // A short payload here returns before the heart-rate request and the
                        // callback.
                        if (data.size < 9) return
                        device.signalAcquisitionScale = data[4].unsignedByte()
                        device.numberMagnets = data[5].unsignedByte()
                        //阻力模式
                        device.resistanceMode = data[6].unsignedByte()
                        //阻力调节范围最小值
                        device.resistanceMIN = data[7].unsignedByte()
                        //阻力调节范围最大值
                        device.resistanceMAX = data[8].unsignedByte()
                    }
                    0x0C -> {//跑步机
                        // inclineMin goes through getIncline, so a raw value above 128 becomes
                        // negative, e.g. 0x83 gives -3; inclineMax keeps the raw value.
                        if (data.size < 10) return
                        //模式
                        device.speedAdjustmentMode = data[4].unsignedByte()
                        //速度调节范围最小值
                        device.lowSpeed = data[5].unsignedByte()
                        //速度调节范围最大值
                        device.highSpeed = data[6].unsignedByte()
                        //坡度调节模式
                        device.inclineAdjustmentMode = data[7].unsignedByte()
                        //坡度调节范围最小值
                        device.inclineMin = data[8].unsignedByte().getIncline()
                        //坡度调节范围最大值
                        device.inclineMax = data[9].unsignedByte()
                    }
                }
                // Heart rate is requested after each device-info reply that passed the length
                // checks, before the bean is handed to the callback.
                getHeartRate()
                callBack?.deviceInfo(device)
            }
            0x06 -> {
                if (data.size < 2) return
                callBack?.batteryValue(data[1].unsignedByte())
            }
            0x07 -> {
                if (data.size < 2) return
                callBack?.heartbeatValue(data[1].unsignedByte())
            }
            //磁控信号参数
            0x08 -> {
                if (data.size < 5) return
                // Two big-endian 16-bit values: bytes 01 F4 00 0A give 500 and 10.
                val bean = MagnetronSignalDataBean(
                    (data[1].unsignedByte() shl 8) or data[2].unsignedByte(),
                    (data[3].unsignedByte() shl 8) or data[4].unsignedByte()
                )
                callBack?.magnetronSignalData(bean)
            }
            0x09 -> {
                if (data.size < 2) return
                callBack?.resistanceRefresh(data[1].unsignedByte())
            }
            0x0C -> {
                if (data.size < 3) return
                val treadmill = TreadmillStatusBean(data[1].unsignedByte(), data[2].unsignedByte())
                callBack?.treadmillStatus(treadmill)
            }
            /**
             * 0x0D 跑步机返回 运动数据
             */
            0x0D -> {
                if (data.size < 10) return
                // Multi-byte fields are big-endian. Duration bytes 01 2C give 300, distance bytes
                // 00 0F give 15 * 10.0 = 150.0, and an incline byte of 0x82 maps to -2.
                val sportData = TreadmillSportDataBean()
                //速度
                sportData.speed = data[1].unsignedByte()
                //坡度
                sportData.incline = data[2].unsignedByte().getIncline()
                //Hz
                sportData.frequency = data[3].unsignedByte().toDouble()
                //运动时间
                sportData.duration = data[4].unsignedByte() * 256 + data[5].unsignedByte()
                //距离
                sportData.distance =
                    (data[6].unsignedByte() * 256 + data[7].unsignedByte()) * 10.0
                //热量
                sportData.calories = (data[8].unsignedByte() * 256 + data[9].unsignedByte()).toDouble()
                callBack?.treadmillSportData(sportData)
            }
            0x0F -> {
                if (data.size < 3) return
                // Big-endian: bytes 01 02 give 258.
                val errorCode: Int =
                    data[1].unsignedByte() * 256 + data[2].unsignedByte()
                callBack?.errorCode(errorCode)
            }
        }
    }

    private fun checkOk(code: Byte) {
        // Any other status sends OK again at once, in addition to the timer's retries.
        if (code.toInt() == 1) {
            timerUtil.cancel()
            checkOk = true
            Log.e(Tag, "checkOk!!")
            getDeviceInfo()
        } else {
            sendOk()
        }
    }

    /**
     * 初始化 串口
     * @param context Context
     * @param callBack VantronDeviceDataCallBack
     */
    fun init(context: Context, callBack: VantronDeviceDataCallBack) {
        // Stored before the port opens so that replies arriving right after open reach it.
        this.callBack = callBack
        SerialPortControl.init(context, object : SerialPortCallBack {
            override fun acceptData(data: ByteArray) {
                parsingFrame(data)
            }

            override fun failure(msg: String) {
                callBack.failure(msg)
            }

            override fun openSerialPort(opened: Boolean) {
                // Starts the OK handshake when the port reports its open state.
                initDevice()
            }
        })
    }

    /**
     * 反初始化 设备
     */
    fun unInit() {
        timerUtil.cancel()
        // Clearing checkOk makes the next init repeat the full handshake.
        checkOk = false
        SerialPortControl.closeSerialPort()
    }

    /**
     * 设置 速度
     * @param speed Int
     */
    fun setSpeed(speed: Int) {
        // toByte keeps only the low 8 bits, so values above 255 wrap, e.g. 300 is sent as 44; the
        // same holds for the setters below.
        val dataBegin = byteArrayOf(0x0A, speed.toByte())
        encapsulatedFrame(dataBegin@ dataBegin)
    }

    /**
     * 调节 阻力值
     * @param resistance Int
     */
    fun setResistance(resistance: Int) {
        val dataBegin = byteArrayOf(0x09, resistance.toByte())
        encapsulatedFrame(dataBegin@ dataBegin)
    }

    /**
     * 调节 跑步机坡度值
     * @param incline Int
     */
    fun setIncline(incline: Int) {
        val dataBegin = byteArrayOf(0x0B, incline.toByte())
        encapsulatedFrame(dataBegin@ dataBegin)
    }

    /**
     * 调节 跑步机状态
     * @param state Int
     */
    fun setState(state: Int) {
        // Command byte 0x0C is also the code of the treadmill status reply decoded in
        // analyticalData.
        val dataBegin = byteArrayOf(0x0C, state.toByte())
        encapsulatedFrame(dataBegin@ dataBegin)
    }

    /**
     * Maps the signed byte to 0..255, e.g. -1 becomes 255.
     */
    private fun Byte.unsignedByte(): Int {
        return if (this < 0)
            this + 256
        else
            this.toInt()
    }

    // 高于 128 的值表示负坡度
    private fun Int.getIncline(): Int {
        // 128 itself is kept, while 129..255 map to -1..-127, e.g. 130 becomes -2.
        return if (this > 128) {
            128 - this
        } else {
            this
        }
    }

}
