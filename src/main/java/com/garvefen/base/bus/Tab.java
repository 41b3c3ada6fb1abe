/*
 * Five tab values, used as the payload type of BottomBus.
 */
package com.garvefen.base.bus;

public enum Tab {
    HOME,
    GAME,
    COURSE,
    MEDIA,
    CREDIT
}
