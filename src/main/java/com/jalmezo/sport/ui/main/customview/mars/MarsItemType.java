/*
 * Names each kind of item that can appear on the Mars track, from rocks and holes to gems.
 */
package com.jalmezo.sport.ui.main.customview.mars;

public enum MarsItemType {
    ROCK,
    ROCK2,
    HOLE_S,
    HOLE_M,
    HOLE_L,
    ROBOT,
    HP,
    HP_G,
    GEM1,
    GEM2,
    GEM3,
    CREDIT,
    SILVERY,
    GOLD,
    DIAMOND,
    FALLING_STONE
}
