/*
 * Checks the checksum gate in VantronDevice.parsingFrame using a callback that records only
 * battery values. The callback is placed into the device's static callBack field by reflection.
 * Two frames with the same body are parsed, and only the one whose last byte makes the byte total
 * a multiple of 256 reaches batteryValue.
 */
package com.garvefen.vantron

import com.garvefen.vantron.dataBean.MagnetronSignalDataBean
import com.garvefen.vantron.dataBean.TreadmillSportDataBean
import com.garvefen.vantron.dataBean.TreadmillStatusBean
import com.garvefen.vantron.dataBean.VantronDeviceInfoBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A console frame AB 01 len data… sum is read only when all its bytes add up to 0 mod 256. */
@RunWith(RobolectricTestRunner::class)
class VantronFrameTest {

    @Test
    fun frameWithItsChecksumIsReadAndABadOneIsDropped() {
        val batteries = ArrayList<Int>()
        val callBack = object : VantronDeviceDataCallBack {
            override fun batteryValue(i: Int) { batteries.add(i) }
            override fun deviceInfo(vantronDeviceInfoBean: VantronDeviceInfoBean) {}
            override fun errorCode(i: Int) {}
            override fun failure(str: String) {}
            override fun heartbeatValue(i: Int) {}
            override fun magnetronSignalData(magnetronSignalDataBean: MagnetronSignalDataBean) {}
            override fun resistanceRefresh(i: Int) {}
            override fun treadmillSportData(treadmillSportDataBean: TreadmillSportDataBean) {}
            override fun treadmillStatus(treadmillStatusBean: TreadmillStatusBean) {}
        }
        VantronDevice::class.java.getDeclaredField("callBack").apply { isAccessible = true }.set(null, callBack)

        val body = byteArrayOf(0xAB.toByte(), 0x01, 0x02, 0x06, 0xC8.toByte())
        // Each byte is widened as unsigned: 171 + 1 + 2 + 6 + 200 = 380.
        val sum = body.sumOf { it.toInt() and 0xFF }
        // This is the two's-complement negation of the low byte, since infix and binds after +.
        // 380 and 0xFF is 124, 124 xor 255 is 131, and adding 1 gives 132. Then 380 + 132 = 512,
        // which is 0 mod 256.
        val check = ((sum and 0xFF) xor 0xFF) + 1 and 0xFF
        VantronDevice.parsingFrame(body + check.toByte())
        // With 133 as the last byte the total is 513, which is 1 mod 256, so this frame must not
        // reach the callback.
        VantronDevice.parsingFrame(body + (check + 1).toByte())
        // Exactly one entry, 200 (0xC8), and the bad frame added nothing.
        assertEquals(listOf(200), batteries)
    }
}
