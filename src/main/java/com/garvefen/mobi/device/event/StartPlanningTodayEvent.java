/*
 * Stateless marker event whose meaning comes from its type alone.
 */
package com.garvefen.mobi.device.event;

public final class StartPlanningTodayEvent {
    public StartPlanningTodayEvent() {
    }
}
