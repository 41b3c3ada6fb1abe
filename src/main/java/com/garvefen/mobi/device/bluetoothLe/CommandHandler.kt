/*
 * Sends commands from the device according to the first payload byte. Type 1 needs byte 1 to be
 * 0x03 and then sends byte 4 as a Tmall command event. For example, [1,3,0,0,5] sends 5. Type 2
 * sends byte 2 as a game pad event. Type 3 stores byte 2, unsigned, as the treadmill fold state.
 * Any other first byte is ignored.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.MobiDeviceBus
import com.garvefen.mobi.device.TreadmillConstant
import com.garvefen.mobi.device.event.GamePadEvent
import com.garvefen.mobi.device.event.TmallCommandsEvent
import com.garvefen.mobi.device.tools.unsignedByte

object CommandHandler : (ByteArray) -> Unit {

    override fun invoke(data: ByteArray) {
        val serviceType = data[0]
        // 指令类型:1.天猫指令;2.游戏手柄;3.折叠状态
        when (serviceType) {
            1.toByte() -> {
                if (data[1] == 0x03.toByte()) {
                    val type = data[4]
                    MobiDeviceBus.send(TmallCommandsEvent(type.toInt()))
                }
            }
            2.toByte() -> {
                MobiDeviceBus.send(GamePadEvent(data[2].toInt()))
            }
            3.toByte() -> {
                TreadmillConstant.foldedState = data[2].unsignedByte()
            }
        }
    }

}
