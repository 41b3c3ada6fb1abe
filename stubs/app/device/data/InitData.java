// Stand-in for the Boqun fitness-console SDK (a vendor AAR that no registry serves): the members
// that SerialPortDeviceService calls. Serial machines are off by configuration
// (MobiDeviceModule.dataSourceSerialPort), and no Boqun console exists here, so nothing reports.
package app.device.data;

public class InitData {
    public String modelNumber;
    public String manufacturerName;
    public String hardwareRevision;
    public String firmwareRevision;
}
