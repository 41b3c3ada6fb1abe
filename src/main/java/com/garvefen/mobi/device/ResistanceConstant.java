/*
 * Keeps the current resistance settings in shared static fields, which callers read and write
 * through the INSTANCE singleton. When the class loads, the range is set to 1 to 24 and the mode
 * to 2, the value of ResistanceMode.ONLY_READ.
 */
package com.garvefen.mobi.device;

//阻力常量
public final class ResistanceConstant {

    public static int resistanceMode;
    public static int resistanceMax;
    public static int resistanceMin;

    public static final ResistanceConstant INSTANCE = new ResistanceConstant();

    private ResistanceConstant() {
    }

    public final int getResistanceMax() {
        return resistanceMax;
    }

    public final int getResistanceMin() {
        return resistanceMin;
    }

    public final int getResistanceMode() {
        return resistanceMode;
    }

    /**
     * No check keeps min at or below max, so callers must keep the range in order themselves.
     */
    public final void setResistanceMax(int resistanceMax) {
        ResistanceConstant.resistanceMax = resistanceMax;
    }

    public final void setResistanceMin(int resistanceMin) {
        ResistanceConstant.resistanceMin = resistanceMin;
    }

    public final void setResistanceMode(int resistanceMode) {
        ResistanceConstant.resistanceMode = resistanceMode;
    }

    static {
        resistanceMode = 2;
        resistanceMin = 1;
        resistanceMax = 24;
    }
}
