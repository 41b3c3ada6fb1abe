/*
 * Finds serial devices by listing /dev once and keeping each entry whose absolute path starts with
 * the configured device root. The list is built lazily on the first getDevices call and cached in
 * a Vector, which later calls return unchanged. The name is only stored and returned, and the
 * companion holds no members.
 */
package com.garvefen.serialport.driver;

import android.util.Log;

import java.io.File;
import java.util.Vector;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SerialPortDriver {

    private static final String TAG = "SerialPortDriver";
    public static final Companion Companion = new Companion(null);

    private final String name;
    private final String deviceRoot;

    public SerialPortDriver(String name, String deviceRoot) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(deviceRoot, "deviceRoot");
        this.name = name;
        this.deviceRoot = deviceRoot;
    }

    /**
     * Stays null until the first getDevices call and is never rebuilt, so devices that appear
     * later are not seen.
     */
    private Vector<File> serialPortDevices;

    public final String getName() {
        return this.name;
    }

    /**
     * Not synchronized, so two threads making the first call at once may each build a list, and
     * one list replaces the other.
     */
    public final Vector<File> getDevices() {
        if (this.serialPortDevices == null) {
            this.serialPortDevices = new Vector();

            File folder = new File("/dev");
            // listFiles returns null when /dev can't be read. An empty list is then cached, and
            // later calls do not retry.
            File[] files = folder.listFiles();
            if (files != null) {
                int count = files.length;

                for (int index = 0; index < count; ++index) {
                    File file = files[index];
                    Intrinsics.checkExpressionValueIsNotNull(file, "file");
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkExpressionValueIsNotNull(absolutePath, "file.absolutePath");
                    // This is a plain prefix test. With deviceRoot "/dev/ttyS", both "/dev/ttyS1"
                    // and "/dev/ttyS10" match, while "/dev/ttyUSB0" does not.
                    if (absolutePath.startsWith(deviceRoot)) {
                        Log.d(TAG, "Found new device: " + file);
                        Vector devices = this.serialPortDevices;
                        // The field was set just above, so this branch can't run and only
                        // satisfies the null checks.
                        if (devices == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        devices.add(file);
                    }
                }
            }
        }

        // The field is non-null at this point on every path, so the throw below is unreachable.
        Vector devices = this.serialPortDevices;
        if (devices != null) {
            return devices;
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
