/*
 * Immutable holder that pairs an event of any type with an optional tag string; neither value is
 * null-checked.
 */
package com.garvefen.core.bus;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * @param event 事件
 * @param tag tag
 */
public final class EventBus<T> {

  private final T event;

  private final String tag;

  public EventBus(T event, String tag) {
    this.event = event;
    this.tag = tag;
  }

  /**
   * If bit value 2 is set in mask, the tag becomes null whatever str holds; for example, mask = 2
   * gives tag null.
   */
  public EventBus(Object obj, String str, int mask, DefaultConstructorMarker marker) {
    this((T) obj,(mask & 2) != 0 ? null : str);
  }

  public final T getEvent() {
    return event;
  }

  public final String getTag() {
    return tag;
  }

  @Override
  public String toString() {
    // For example, event "a" with a null tag prints "event = a,tag = null".
    return new StringBuilder("event = ").append(event).append(",tag = ").append(tag).toString();
  }
}
