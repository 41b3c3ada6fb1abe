// Stand-in for the Boqun fitness-console SDK (a vendor AAR that no registry serves): the members
// that SerialPortDeviceService calls. Serial machines are off by configuration
// (MobiDeviceModule.dataSourceSerialPort), and no Boqun console exists here, so nothing reports.
package app.serialport;

public class BoqunManager {
    private static final BoqunManager INSTANCE = new BoqunManager();

    private int baudRate;
    private BoqunDevice device;

    public static BoqunManager getInstance() {
        return INSTANCE;
    }

    public int getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public BoqunDevice getDevice() {
        return device;
    }

    public void setDevice(BoqunDevice device) {
        this.device = device;
    }

    /** Sends a command frame to the console; without a console it goes nowhere. */
    public void sendCommand(byte[] command) {
    }

    /** 0 start, 1 stop, 2 pause, as the console counts them. */
    public void changeState(int state) {
    }

    public void release() {
        device = null;
    }
}
