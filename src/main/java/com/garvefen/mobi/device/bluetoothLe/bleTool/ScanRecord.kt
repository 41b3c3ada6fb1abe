package com.garvefen.mobi.device.bluetoothLe.bleTool

import android.os.ParcelUuid
import java.util.UUID

/**
 * The parts of a BLE advertisement (a list of length-type-value structures) that the scan filter
 * reads: the advertised service UUIDs and the service data, keyed by service UUID.
 */
class ScanRecord private constructor(
    val serviceUuids: List<ParcelUuid>?,
    val serviceData: Map<ParcelUuid, ByteArray>
) {
    companion object {
        private const val BASE_UUID = "-0000-1000-8000-00805f9b34fb"

        /** Null when the bytes are missing or a structure runs past their end. */
        fun parseFromBytes(scanRecord: ByteArray?): ScanRecord? {
            scanRecord ?: return null
            val uuids = ArrayList<ParcelUuid>()
            val data = LinkedHashMap<ParcelUuid, ByteArray>()
            var index = 0
            while (index < scanRecord.size) {
                val length = scanRecord[index++].toInt() and 0xFF
                if (length == 0) break
                if (index + length > scanRecord.size) return null
                val type = scanRecord[index].toInt() and 0xFF
                val start = index + 1
                val end = index + length
                when (type) {
                    0x02, 0x03 -> for (i in start until end step 2) { if (i + 2 > end) return null; uuids.add(uuid(scanRecord, i, 2)) }
                    0x04, 0x05 -> for (i in start until end step 4) { if (i + 4 > end) return null; uuids.add(uuid(scanRecord, i, 4)) }
                    0x06, 0x07 -> for (i in start until end step 16) { if (i + 16 > end) return null; uuids.add(uuid(scanRecord, i, 16)) }
                    0x16, 0x20, 0x21 -> {
                        val size = when (type) { 0x16 -> 2; 0x20 -> 4; else -> 16 }
                        if (start + size > end) return null
                        data[uuid(scanRecord, start, size)] = scanRecord.copyOfRange(start + size, end)
                    }
                }
                index = end
            }
            return ScanRecord(if (uuids.isEmpty()) null else uuids, data)
        }

        /** Little-endian 16-, 32- or 128-bit UUID; the short forms sit in the Bluetooth base UUID. */
        private fun uuid(bytes: ByteArray, offset: Int, size: Int): ParcelUuid {
            if (size == 16) {
                var msb = 0L
                var lsb = 0L
                for (i in 0 until 8) lsb = lsb or ((bytes[offset + i].toLong() and 0xFF) shl (8 * i))
                for (i in 0 until 8) msb = msb or ((bytes[offset + 8 + i].toLong() and 0xFF) shl (8 * i))
                return ParcelUuid(UUID(msb, lsb))
            }
            var value = 0L
            for (i in 0 until size) value = value or ((bytes[offset + i].toLong() and 0xFF) shl (8 * i))
            return ParcelUuid(UUID.fromString(String.format("%08x", value) + BASE_UUID))
        }
    }
}
