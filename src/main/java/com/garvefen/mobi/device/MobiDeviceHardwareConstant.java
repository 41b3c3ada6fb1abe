/*
 * Groups integer codes for the hardware run state and for the control that a hardware command
 * targets. Run states are stop 0, start 1 and pause 2. Controls run from none at 0 to fold at 7.
 * The two groups reuse the same numbers, so a code only has meaning together with its group.
 */
package com.garvefen.mobi.device;

//设备硬件
public final class MobiDeviceHardwareConstant {
    //硬件暂停
    public static final int DEVICE_PAUSE = 2;
    //硬件开始
    public static final int DEVICE_START = 1;
    //硬件停止
    public static final int DEVICE_STOP = 0;
    //硬件控制设备信息
    public static final int CONTROL_DEVICE_INFO = 6;
    //硬件控制折叠
    public static final int CONTROL_FOLD = 7;
    //硬件控制坡度
    public static final int CONTROL_INCLINE = 3;
    //硬件控制阻力
    public static final int CONTROL_RESISTANCE = 4;
    //硬件控制速度
    public static final int CONTROL_SPEED = 2;
    //硬件控制状态
    public static final int CONTROL_STATUS = 1;
    //无硬件控制
    public static final int CONTROL_NONE = 0;

    public static final MobiDeviceHardwareConstant INSTANCE
            = new MobiDeviceHardwareConstant();

    private MobiDeviceHardwareConstant() {
    }
}
