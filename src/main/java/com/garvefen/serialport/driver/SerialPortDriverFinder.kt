/*
 * Reads /proc/tty/drivers, keeps each row whose last column is "serial" as a SerialPortDriver, and
 * lists those drivers' files either as absolute paths or as "name (driver)" labels. The parsed
 * list lives in the object and is filled only while it is empty, so later calls reuse it. Both
 * public methods catch IOException, print it and return whatever they collected.
 */
package com.garvefen.serialport.driver

import android.util.Log
import java.io.FileReader
import java.io.IOException
import java.io.LineNumberReader

object SerialPortDriverFinder {

    private const val TAG = "SerialPortDriverFinder"
    private val serialPortDrivers: MutableList<SerialPortDriver> = ArrayList()

    @Throws(IOException::class)
    private fun findSerialPortDriver(): List<SerialPortDriver> {
        if (serialPortDrivers.isEmpty()) {
            LineNumberReader(FileReader("/proc/tty/drivers")).forEachLine { line ->
                val driverName: String = line.substring(0, 0x15).trim()
                val w = Regex(" +").split(line)
                // For a row like "serial /dev/ttyS 4 64-111 serial", the split gives five tokens:
                // the last is the type, and w[size-4] is "/dev/ttyS", the device node prefix.
                if (w.size >= 5 && w[w.size - 1] == "serial") {
                    Log.d(TAG, "Found new driver " + driverName + " on " + w[w.size - 4])
                    serialPortDrivers.add(SerialPortDriver(driverName, w[w.size - 4]))
                }
            }
        }
        return serialPortDrivers
    }

    fun getAllDevicesPath(): List<String> {
        val devices: MutableList<String> = ArrayList()
        try {
            for (driver in findSerialPortDriver()) {
                for (file in driver.devices) {
                    devices.add(file.absolutePath)
                }
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return devices
    }

    fun getAllSerialPortDevices(): List<String> {
        val devices: MutableList<String> = ArrayList()
        try {
            for (driver in findSerialPortDriver()) {
                for (file in driver.devices) {
                    val value = String.format("%s (%s)", file.name, driver.name)
                    devices.add(value)
                }
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return devices
    }
}
