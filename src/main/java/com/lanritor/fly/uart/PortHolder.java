/*
 * Opens a serial device node through a native library and exposes the result as paired input and
 * output streams. open first gets read and write access through su unless verification is
 * requested. It then asks the native verifyOpen for a descriptor, sets isOpen from the outcome and
 * wraps the descriptor.
 */
package com.lanritor.fly.uart;

import androidx.annotation.Keep;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PortHolder {
    static {
        // Loaded when the class initialises, so the native methods are bound before any call.
        System.loadLibrary("Fly_SerialPort");
    }

    public boolean isOpen;

    public FileInputStream inputStream;
    public FileOutputStream outputStream;

    public static native void setPackageConfig(String... packageNames);

    public static native FileDescriptor verifyOpen(String packageName, String path, int baudRate, int flags);

    public native void close();

    public final void open(String path, File device, int baudRate, int flags,
                     boolean isVerify) throws IOException, InterruptedException {
        // Without verification, grant read/write on the device node via su if needed
        if (!isVerify && (!device.canRead() || !device.canWrite())) {
            // The chmod and exit are written to su's stdin. A non-zero exit status or access still
            // missing ends the attempt with SecurityException, and finally kills the process
            // either way.
            Process process = Runtime.getRuntime().exec("/system/bin/su");
            try {
                String cmd = "chmod 666 " + device.getAbsolutePath() + "\n" + "exit\n";
                OutputStream suInput = process.getOutputStream();
                suInput.write(cmd.getBytes());
                suInput.flush();
                suInput.close();
                if (process.waitFor() != 0 || !device.canRead() || !device.canWrite()) {
                    throw new SecurityException("The system is not open to open the serial port permissions！");
                }
            } finally {
                process.destroy();
            }
        }
        // The path argument is passed as verifyOpen's first parameter.
        mDescriptor = verifyOpen(path, device.getAbsolutePath(), baudRate, flags);
        if (mDescriptor == null) {
            isOpen = false;
            throw new IOException();
        }
        isOpen=true;

        // Both streams share one descriptor, so reads and writes go to the same device.
        this.inputStream = new FileInputStream(mDescriptor);
        this.outputStream = new FileOutputStream(mDescriptor);
    }

    @Keep
    private FileDescriptor mDescriptor;
}
