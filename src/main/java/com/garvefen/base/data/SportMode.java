/*
 * Eleven sport modes as plain constants, with no values or behaviour attached.
 */
package com.garvefen.base.data;

public enum SportMode {
    REST,
    EASE,
    WORKOUT,
    COMPETITION,
    ADVENTURE,
    COURSE,
    SMART,
    GAME,
    LIVE,
    PHYSICAL_TEST,
    SCENE
}
