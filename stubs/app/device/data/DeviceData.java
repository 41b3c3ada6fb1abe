// Stand-in for the Boqun fitness-console SDK (a vendor AAR that no registry serves): the members
// that SerialPortDeviceService calls. Serial machines are off by configuration
// (MobiDeviceModule.dataSourceSerialPort), and no Boqun console exists here, so nothing reports.
package app.device.data;

public class DeviceData {
    public int intervalFlag;
    public int deviceType;
    public int deviceSubType;
    public int machineType;
    public int resistanceModeCode;
    public int maxResistance;
    public int magnetCount = 1;
    /** Minimum and maximum. */
    public int[] inclineRange = new int[2];
    /** Minimum and maximum, in tenths of km/h. */
    public int[] speedRange = new int[2];
}
