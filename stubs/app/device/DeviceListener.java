// Stand-in for the Boqun fitness-console SDK (a vendor AAR that no registry serves): the members
// that SerialPortDeviceService calls. Serial machines are off by configuration
// (MobiDeviceModule.dataSourceSerialPort), and no Boqun console exists here, so nothing reports.
package app.device;

import app.device.data.DeviceData;
import app.device.data.ErrorCode;
import app.device.data.InitData;
import app.device.data.MachineStatus2;
import app.device.data.Resistance;
import app.device.data.SignalTime;
import app.device.data.TreadmillData2;

public interface DeviceListener {
    void onFailure(String info);

    void onInitData(InitData initData);

    void onHeartbeatValue(int heartbeatValue);

    void onResistanceData(Resistance resistanceData);

    void onDeviceData(DeviceData deviceData);

    void onMachineStatus(MachineStatus2 machineStatus);

    void onTreadmillSportData(TreadmillData2 treadmillSportData);

    void onSignalTimeData(SignalTime signalTimeData);

    void onErrorCode(ErrorCode errorCode);
}
