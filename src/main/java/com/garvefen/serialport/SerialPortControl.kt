/*
 * Owns one fixed serial device: init stores the callback and opens the port, a background thread
 * reads incoming bytes and relays them through a main-looper Handler to acceptData, and
 * sendHexSerialPort writes commands. The volatile openFlag is shared by the reader thread and
 * callers; closeSerialPort clears it to stop reading, then closes the streams. init must come
 * first, since writes are skipped while openFlag is false.
 */
package com.garvefen.serialport

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object SerialPortControl {

    private const val Tag = "SerialPortControl"
    private const val SERIAL_DATA = 0x14
    private var serialPort: SerialPort? = null
    private var inputStream: InputStream? = null
    private var outputStream: OutputStream? = null
    private var callBack: SerialPortCallBack? = null
    @Volatile
    private var openFlag = false

    @SuppressLint("HandlerLeak")
    private fun openSerialPort(context: Context) {
        // 串口地址
        val file = File("/dev/ttyS4")
        val portNumber = 9600
        // Any exception from this constructor propagates out of init, with openFlag left false and
        // no failure callback.
        serialPort = com.garvefen.serialport.SerialPort(file, portNumber, 0, 8, 1, 0)
        inputStream = serialPort!!.inputStream
        outputStream = serialPort!!.outputStream
        openFlag = true
        Log.d(Tag, "串口关闭")
        receiveSerialPort(context)
        callBack?.openSerialPort(true)
    }

    @SuppressLint("HandlerLeak")
    private fun receiveSerialPort(context: Context) {
        // Bound to the main looper, so acceptData runs on the main thread whichever thread read
        // the data.
        val handler: Handler = object : Handler(context.mainLooper){
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == SERIAL_DATA) {
                    val str:ByteArray = msg.obj as ByteArray
                    callBack?.acceptData(str)
                }
            }
        }
        object : Thread() {
            override fun run() {
                while (openFlag) {
                    try {
                        // A fresh buffer each pass plus copyOf(read) give the callback exactly the
                        // bytes read, at most 20, safe from later reads.
                        val bytes = ByteArray(20)
                        if (inputStream == null) return
                        val read = inputStream!!.read(bytes)
                        if (read > 0) {
                            // Checked again after the blocking read so data arriving once closing
                            // has begun is not delivered.
                            if (openFlag) {
                                val msg = Message()
                                msg.what = SERIAL_DATA
                                msg.obj = bytes.copyOf(read)
                                handler.sendMessage(msg)
                                // Pauses 100 ms after each delivered chunk before reading again.
                                sleep(100)
                            }
                        }
                    } catch (e: IOException) {
                        // Errors go to failure and the loop keeps running while openFlag stays
                        // true.
                        callBack?.failure("$e")
                        e.printStackTrace()
                    } catch (e: InterruptedException) {
                        callBack?.failure("$e")
                        e.printStackTrace()
                    } catch (e: Exception) {
                        callBack?.failure("$e")
                        e.printStackTrace()
                    }
                }
            }
        }.start()
    }

    fun closeSerialPort() {
        Log.d(Tag, "串口关闭")
        // Cleared before the streams close so the reader loop stops and later writes are ignored.
        openFlag = false
        try {
            if (inputStream != null) inputStream!!.close()
            if (outputStream != null) outputStream!!.close()
            serialPort?.close()
        } catch (e: IOException) {
            Log.e(Tag, "关闭串口失败")
            callBack?.failure("$e")
            e.printStackTrace()
        } catch (e: Exception) {
            Log.e(Tag, "关闭串口失败")
            callBack?.failure("$e")
            e.printStackTrace()
        }
    }

    fun init(context: Context, callBack: SerialPortCallBack) {
        this.callBack = callBack
        openSerialPort(context)
    }

    /**
     * 用于向串口发送命令
     * @param data 发送命令
     */
    fun sendHexSerialPort(data: ByteArray){
        // Writes are dropped silently when the port is not open or outputStream is null.
        if (openFlag) {
            try {
                if (outputStream != null) {
                    outputStream!!.write(data)
                    outputStream!!.flush()
                }
            } catch (e: IOException) {
                Log.e(Tag, "写入串口数据失败")
                callBack?.failure("$e")
                e.printStackTrace()
            } catch (e: Exception) {
                Log.e(Tag, "写入串口数据失败")
                callBack?.failure("$e")
                e.printStackTrace()
            }
        }
    }
}
