// Stand-in for the Boqun fitness-console SDK (a vendor AAR that no registry serves): the members
// that SerialPortDeviceService calls. Serial machines are off by configuration
// (MobiDeviceModule.dataSourceSerialPort), and no Boqun console exists here, so nothing reports.
package app.serialport;

import android.os.Handler;

import com.lanritor.fly.uart.PortHolder;

import app.device.DeviceInitializer;
import app.device.DeviceListener;

public class BoqunDevice {
    public static int baudRate = 9600;
    public static boolean debug;
    public static String portPath = "/dev/ttyS1";

    public final DeviceListener listener;
    public final DeviceInitializer initializer;
    /** The console's serial port; none exists here. */
    public PortHolder portHolder;
    public Reader reader;
    public Handler handler;

    public BoqunDevice(DeviceListener listener, DeviceInitializer initializer) {
        this.listener = listener;
        this.initializer = initializer;
    }

    public static class Reader {
        public boolean running;
    }
}
