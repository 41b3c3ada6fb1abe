/*
 * Immutable LiveEvent that carries one message string, and a null message is rejected in the
 * constructor.
 */
package com.garvefen.core.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * 深度链接事件
 */
public final class DeepLinkEvent implements LiveEvent {

  private final String message;

  public DeepLinkEvent(String message) {
    Intrinsics.checkParameterIsNotNull(message, "message");
    this.message = message;
  }

  public final String getMessage() {
    return message;
  }
}
