/*
 * Defines codes for how a setting such as resistance, incline or speed may be accessed: none 0,
 * write only 1, read only 2, read and write 3.
 */
package com.garvefen.mobi.device;

//阻力调整模式
public final class ResistanceMode {

    //无读写
    public static final int NO_READ_WRITE = 0;
    //仅仅写
    public static final int ONLY_WRITE = 1;
    //仅仅读
    public static final int ONLY_READ = 2;
    //读写
    public static final int READ_WRITE = 3;

    public static final ResistanceMode INSTANCE
            = new ResistanceMode();

    private ResistanceMode() {
    }
}
