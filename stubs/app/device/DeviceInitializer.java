// Stand-in for the Boqun fitness-console SDK (a vendor AAR that no registry serves): the members
// that SerialPortDeviceService calls. Serial machines are off by configuration
// (MobiDeviceModule.dataSourceSerialPort), and no Boqun console exists here, so nothing reports.
package app.device;

public class DeviceInitializer {
    public final DeviceListener listener;

    public DeviceInitializer(DeviceListener listener) {
        this.listener = listener;
    }
}
