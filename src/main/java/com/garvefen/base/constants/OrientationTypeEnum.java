/*
 * Three screen-orientation choices, each pairing a drawable resource, a display label and an
 * integer mode. The constructor takes the drawable, then the label, then the mode, which is not
 * the order the fields are declared in, so new constants must follow the constructor. The mode
 * values 0, 1 and 2 match declaration order.
 */
package com.garvefen.base.constants;

import com.garvefen.base.R;

public enum OrientationTypeEnum {
    LANDSCAPE_ORIENTATION(R.drawable.ic_landscape_mode, "横屏模式", 0),
    PORTRAIT_ORIENTATION(R.drawable.ic_portrait_mode, "竖屏模式", 1),
    FREE_ORIENTATION(R.drawable.ic_orientation_switch, "自由切换", 2);

    private final int drawable;
    private final int mode;
    private final String modeName;

    OrientationTypeEnum(int drawable, String modeName, int mode) {
        this.drawable = drawable;
        this.modeName = modeName;
        this.mode = mode;
    }

    public final int getDrawable() {
        return drawable;
    }

    public final int getMode() {
        return mode;
    }

    public final String getModeName() {
        return modeName;
    }
}
