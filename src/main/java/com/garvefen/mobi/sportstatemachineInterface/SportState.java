/*
 * Session states from before start through running and four cause-specific pauses to a normal
 * stop.
 */
package com.garvefen.mobi.sportstatemachineInterface;

public enum SportState {

    /**
     * 开始运动之前
     */
    PRE_START,

    /**
     * 正常运动状态
     */
    START,

    /**
     * 自动暂停状态
     */
    AUTO_PAUSE,

    /**
     * 手动暂停
     */
    MANUAL_PAUSE,

    /**
     * 只有跑步机才有的暂停状态
     */
    ONLY_TREADMILL_PAUSE,

    /**
     * 语音暂停
     */
    VOICE_PAUSE,

    /**
     * 运动正常结束状态
     */
    STOP
}
