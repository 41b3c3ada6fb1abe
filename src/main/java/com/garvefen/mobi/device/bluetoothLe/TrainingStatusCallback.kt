/*
 * Forwards each training-status payload to the owner service's updateFTMSTrainingStatus.
 */
package com.garvefen.mobi.device.bluetoothLe

class TrainingStatusCallback(private val owner: FtmsTrainingConnect) : (ByteArray) -> Unit {
    override fun invoke(bytes: ByteArray) {
        owner.service.updateFTMSTrainingStatus(bytes)
    }
}
