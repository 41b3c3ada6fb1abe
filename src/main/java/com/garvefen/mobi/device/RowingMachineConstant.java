/*
 * Defines rowing stroke phase codes 0 to 3 and string names for wind, water and magnetic
 * resistance, plus one mutable setting, rowingAnalysisBoat. That setting is loaded from Sp when
 * the class initializes. Its setter changes only the static field and does not write back to Sp.
 */
package com.garvefen.mobi.device;

import com.garvefen.mobi.device.tools.Sp;

//划船机常量
public final class RowingMachineConstant {

    public static final RowingMachineConstant INSTANCE
            = new RowingMachineConstant();
    /**
     * 推
     */
    public static final int BACK_OAR = 0;
    /**
     * 预备拉桨
     */
    public static final int START_PULL_OAR = 1;
    /**
     * 收桨继续拉桨
     */
    public static final int PULLING_OAR = 2;
    /**
     * 结束
     */
    public static final int END_PULL_OAR = 3;
    /**
     * 风阻
     */
    public static final String WIND = "wind";
    /**
     * 水阻
     */
    public static final String WATER = "water";
    /**
     * 磁阻
     */
    public static final String MAGNET = "magnet";

    public static int rowingAnalysisBoat;

    private RowingMachineConstant() {
    }

    public final int getRowingAnalysisBoat() {
        return rowingAnalysisBoat;
    }

    public final void setRowingAnalysisBoat(int rowingAnalysisBoat) {
        RowingMachineConstant.rowingAnalysisBoat = rowingAnalysisBoat;
    }

    static {
        // The int and String constants are inlined at compile time, so reading them does not run
        // this block. The first use of INSTANCE or rowingAnalysisBoat does run it.
        rowingAnalysisBoat = (new Sp()).getRowingAnalysisBoat();
    }
}
