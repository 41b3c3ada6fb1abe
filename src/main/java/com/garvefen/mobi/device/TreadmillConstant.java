/*
 * Holds treadmill fold and run-state codes together with mutable static settings: speed and
 * incline limits, how each limit is adjusted, fold support, fold state and run state. Every
 * setting lives in a static field that callers share through the INSTANCE getters and setters. At
 * class load, incline max and high speed are set to 12, both adjustment methods to
 * ResistanceMode.ONLY_READ, and the fold state to expanded. The remaining fields keep the Java
 * defaults of 0 or false.
 */
package com.garvefen.mobi.device;

//跑步机常量
public final class TreadmillConstant {

    //跑步机折叠展开
    public static final int TREADMILL_EXPAND = 1;
    public static final int TREADMILL_FOLD = 0;

    //跑步机暂停
    public static final int Treadmill_PAUSE = 2;
    //跑步机开始
    public static final int Treadmill_START = 1;
    //跑步机停止
    public static final int Treadmill_STOP = 0;

    /**
     * Starts as TREADMILL_EXPAND (1) through the static initializer. TREADMILL_FOLD is 0.
     */
    public static int foldedState;
    public static int highSpeed;
    public static int inclineAdjustmentMethod;
    public static int inclineMax;
    public static int inclineMin;
    /**
     * lowSpeed and inclineMin are not set at class load, so they start at 0 until a setter runs.
     */
    public static int lowSpeed;
    public static int speedAdjustmentMethod;
    /**
     * Starts false even though foldedState starts as expanded, because the two fields are set
     * independently.
     */
    public static boolean supportFold;
    /**
     * Starts at 0, which equals Treadmill_STOP, since the initializer does not set it.
     */
    public static int treadmillState;

    public static final TreadmillConstant INSTANCE
            = new TreadmillConstant();

    private TreadmillConstant() {
    }

    public final int getFoldedState() {
        return foldedState;
    }

    public final int getHighSpeed() {
        return highSpeed;
    }

    public final int getInclineAdjustmentMethod() {
        return inclineAdjustmentMethod;
    }

    public final int getInclineMax() {
        return inclineMax;
    }

    public final int getInclineMin() {
        return inclineMin;
    }

    public final int getLowSpeed() {
        return lowSpeed;
    }

    public final int getSpeedAdjustmentMethod() {
        return speedAdjustmentMethod;
    }

    public final boolean getSupportFold() {
        return supportFold;
    }

    public final int getTreadmillState() {
        return treadmillState;
    }

    public final void setFoldedState(int foldedState) {
        TreadmillConstant.foldedState = foldedState;
    }

    public final void setHighSpeed(int highSpeed) {
        TreadmillConstant.highSpeed = highSpeed;
    }

    public final void setInclineAdjustmentMethod(int inclineAdjustmentMethod) {
        TreadmillConstant.inclineAdjustmentMethod = inclineAdjustmentMethod;
    }

    public final void setInclineMax(int inclineMax) {
        TreadmillConstant.inclineMax = inclineMax;
    }

    public final void setInclineMin(int inclineMin) {
        TreadmillConstant.inclineMin = inclineMin;
    }

    public final void setLowSpeed(int lowSpeed) {
        TreadmillConstant.lowSpeed = lowSpeed;
    }

    public final void setSpeedAdjustmentMethod(int speedAdjustmentMethod) {
        TreadmillConstant.speedAdjustmentMethod = speedAdjustmentMethod;
    }

    public final void setSupportFold(boolean supportFold) {
        TreadmillConstant.supportFold = supportFold;
    }

    public final void setTreadmillState(int treadmillState) {
        TreadmillConstant.treadmillState = treadmillState;
    }

    static {
        inclineAdjustmentMethod = ResistanceMode.ONLY_READ;
        inclineMax = 12;
        speedAdjustmentMethod = ResistanceMode.ONLY_READ;
        highSpeed = 12;
        // Because expanded is the starting value, code that reads foldedState before any setter
        // runs sees the treadmill as unfolded.
        foldedState = TREADMILL_EXPAND;
    }
}
