/*
 * Receives decoded device data through nine callbacks covering battery, device info, error codes,
 * failures, heart rate, magnetron signal, resistance, and treadmill sport and status data.
 * Implementers must provide every method.
 */
package com.garvefen.vantron;

import com.garvefen.vantron.dataBean.MagnetronSignalDataBean;
import com.garvefen.vantron.dataBean.TreadmillSportDataBean;
import com.garvefen.vantron.dataBean.TreadmillStatusBean;
import com.garvefen.vantron.dataBean.VantronDeviceInfoBean;

public interface VantronDeviceDataCallBack {
    void batteryValue(int i);

    void deviceInfo(VantronDeviceInfoBean vantronDeviceInfoBean);

    void errorCode(int i);

    /**
     * The only callback that carries text instead of a number or data bean.
     */
    void failure(String str);

    void heartbeatValue(int i);

    void magnetronSignalData(MagnetronSignalDataBean magnetronSignalDataBean);

    void resistanceRefresh(int i);

    void treadmillSportData(TreadmillSportDataBean treadmillSportDataBean);

    void treadmillStatus(TreadmillStatusBean treadmillStatusBean);
}
