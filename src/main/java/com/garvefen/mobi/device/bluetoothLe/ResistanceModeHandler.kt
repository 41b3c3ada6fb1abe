/*
 * Logs the payload, then sets the resistance mode from byte 0. Byte 1 becomes the minimum and byte
 * 2 the maximum, both read as signed bytes. The payload needs at least three bytes. For example,
 * [m,1,32] gives a minimum of 1 and a maximum of 32.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.ResistanceConstant
import com.garvefen.mobi.device.tools.getReadWriteMode
import timber.log.Timber
import com.clj.fastble.utils.HexUtil

object ResistanceModeHandler : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        val sb = StringBuilder("BluetoothLeService 8806: ")
        val bytes = sb.append(HexUtil.formatHexString(data, true)).toString()
        Timber.i(bytes)
        //读取阻力模式
        ResistanceConstant.resistanceMode = data[0].getReadWriteMode()
        ResistanceConstant.resistanceMax = data[2].toInt()
        ResistanceConstant.resistanceMin = data[1].toInt()
    }

}
