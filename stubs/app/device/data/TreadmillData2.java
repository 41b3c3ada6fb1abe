// Stand-in for the Boqun fitness-console SDK (a vendor AAR that no registry serves): the members
// that SerialPortDeviceService calls. Serial machines are off by configuration
// (MobiDeviceModule.dataSourceSerialPort), and no Boqun console exists here, so nothing reports.
package app.device.data;

public class TreadmillData2 {
    /** Tenths of km/h. */
    public int speed;
    public double distance;
    public double calories;
    public int incline;
    public int duration;
    public double frequency;
}
