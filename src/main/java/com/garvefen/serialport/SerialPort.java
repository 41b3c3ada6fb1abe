/*
 * Opens a serial device through the native library and wraps the file descriptor it returns in
 * Java input and output streams. The constructor first checks read and write access on the device
 * file. If either is missing, it runs su to chmod the file, checks again, and throws
 * SecurityException if access is still missing. It then calls the native open with the line
 * settings and throws IOException if no descriptor comes back. Both streams share that one
 * descriptor, and close is declared native.
 */
package com.garvefen.serialport;

import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 串口封装类
 */

public class SerialPort {

    private static final String TAG = "SerialPort";

    private FileDescriptor fileDescriptor;//文件描述符
    private FileInputStream fileInputStream;//文件的输入流
    private FileOutputStream fileOutputStream;//文件的输出流

    private static final String XBIN_SU_PATH = "/system/xbin/su";//获取手机的串口权限

    /**
     * 打开串口
     *
     * @param device 需要打开的串口
     * @return 返回对应的串口文件的文件描述符
     */
    private static native FileDescriptor open(String device, int baudRateInt, int flowCon, int dataBits, int stopBits, int parity);

    /**
     * 关闭串口
     */
    public native void close();

    /**
     * 加载本地库 serial-port
     */
    static {
        // Runs once when the class loads, before any instance exists, so the native open and close
        // below are bound before the constructor can call them.
        System.loadLibrary("serial-port");
    }

    /**
     * Fails with SecurityException when access can't be gained and with IOException when the
     * native open yields no descriptor. On success both stream fields are non-null.
     */
    public SerialPort(File device, int baudRateInt, int flowCon, int dataBits, int stopBits, int parity) throws SecurityException, IOException {
        //检测是否有串口的读写权限
        if (!device.canRead() || !device.canWrite()) {
            //Missing read/write permission, trying to chmod the file
            Log.d(TAG, "Missing read/write permission, trying to chmod the file");
            try {
                // Starts an interactive su shell; the command is then fed to it through its
                // standard input rather than passed as an argument.
                Process process = Runtime.getRuntime().exec(XBIN_SU_PATH);
                try {
                    // The trailing exit ends the shell so that waitFor below can return instead of
                    // blocking on an open shell.
                    String cmd = "chmod 777 " + device.getAbsolutePath() + "\n"
                            + "exit\n";
                    OutputStream suInput = process.getOutputStream();
                    suInput.write(cmd.getBytes());
                    suInput.flush();
                    suInput.close();
                    // A zero exit code alone is not trusted: access is checked again on the file
                    // itself, so a chmod that changed nothing still fails here.
                    if ((process.waitFor() != 0) || !device.canRead()
                            || !device.canWrite()) {
                        throw new SecurityException();
                    }
                } finally {
                    // Runs on success and failure alike, releasing all three process pipes and
                    // destroying the process so no su shell is left behind.
                    closeQuietly(process.getOutputStream());
                    closeQuietly(process.getInputStream());
                    closeQuietly(process.getErrorStream());
                    process.destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Every failure in the block ends here, including the SecurityException from
                // above, an IOException when su can't be started, and an interrupted waitFor. Each
                // one surfaces as a SecurityException with no message.
                throw new SecurityException();
            }
        }


        //打开串口
        fileDescriptor = open(device.getAbsolutePath(), baudRateInt, flowCon, dataBits, stopBits, parity);
        //校验串口打开是否成功
        if (fileDescriptor == null) {
            // A null descriptor is the native side's only failure signal that this code checks.
            Log.e(TAG, "native open returns null");
            throw new IOException();
        }
        //获得该串口的输入流和输出流
        fileInputStream = new FileInputStream(fileDescriptor);
        // Input and output use the same descriptor, so closing either stream may affect the other.
        fileOutputStream = new FileOutputStream(fileDescriptor);
    }

    // Getters
    public InputStream getInputStream() {
        return fileInputStream;
    }

    public OutputStream getOutputStream() {
        return fileOutputStream;
    }

    /**
     * Only IOException is swallowed, so these cleanup calls can't mask the exception that is
     * already leaving the try block.
     */
    private static void closeQuietly(java.io.Closeable stream) {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }

}
