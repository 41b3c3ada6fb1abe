// Stand-in for the Boqun fitness-console SDK (a vendor AAR that no registry serves): the members
// that SerialPortDeviceService calls. Serial machines are off by configuration
// (MobiDeviceModule.dataSourceSerialPort), and no Boqun console exists here, so nothing reports.
package app.device;

public class CommandTable {
    /** The package name list the console's serial driver opens its port for. */
    public static final String PACKAGE_CONFIG = "";
}
