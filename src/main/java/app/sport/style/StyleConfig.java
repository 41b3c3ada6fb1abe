/*
 * Holds dp-converted spacing and stroke sizes as constants computed once when the class is
 * initialised, plus per-instance default padding and colours. The instance fields start from those
 * constants and can be changed per object.
 */
package app.sport.style;

import com.garvefen.base.ext.ExtKt;

/**
 * 默认的间距、描边尺寸和颜色
 */
public final class StyleConfig {
    public static final int spacingTiny = ExtKt.getDp(5);
    public static final int spacingMedium = ExtKt.getDp(7);
    public static final int spacingSmall = ExtKt.getDp(5);
    public int height;
    public static final int strokeSmall = ExtKt.getDp(3);
    public static final int strokeTiny = ExtKt.getDp(3);
    public int width;
    /**
     * Left and top use the 5dp values while right uses 7dp, so the default horizontal padding is
     * uneven.
     */
    public int defaultPaddingLeft = spacingSmall;
    public int defaultPaddingTop = spacingTiny;
    public int defaultPaddingRight = spacingMedium;
    /**
     * ARGB ints whose 0x88 alpha byte makes both colours partly transparent.
     */
    public int colorPrimary = 0x88FFFFFF;
    public int colorShadow = 0x88000000;


}
