package com.garvefen.core.bus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import k.m.a.b.x.h;

import y0.g.e;
import kotlin.jvm.internal.Intrinsics;

import z0.a.a0;
import z0.a.h0;
import z0.a.y;
import z0.a.z0_2;
import z0.a.z1.m;

/**
 * Coroutine 的作用域
 */
public class ChannelScope implements a0{

  private final e coroutineContext;

  public ChannelScope() {
    y dispatcher = h0.a_4;
    // The context is built from m.b.l0() plus h.e(null, 1); the lifecycle constructor relies on it
    // holding a z0_2 element.
    coroutineContext = m.b.l0().plus(h.e(null, 1));
  }

  @Override
  public e getCoroutineContext() {
    return coroutineContext;
  }

  /**
   * 在指定的生命周期事件发生时取消作用域
   * @param lifecycleOwner 生命周期管理者
   * @param lifeEvent 取消作用域的生命周期事件
   */
  public ChannelScope(LifecycleOwner lifecycleOwner, Lifecycle.Event lifeEvent) {
    // this() runs first, so the context exists before the observer can fire.
    this();
    Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
    Intrinsics.checkParameterIsNotNull(lifeEvent, "lifeEvent");
    lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
      @Override
      public void onStateChanged(LifecycleOwner source,
          Lifecycle.Event event) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Only the chosen event triggers this. The observer is never removed, so it reacts to
        // every later match too.
        if (lifeEvent == event) {
          a0 scope = ChannelScope.this;
          z0_2 job = scope.getCoroutineContext().get(z0_2.S);
          // A context without a z0_2 element fails loudly instead of silently ignoring the event.
          if (job == null) {
            throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope).toString());
          }
          job.a(null);
        }
      }
    });
  }

  public ChannelScope(LifecycleOwner lifecycleOwner, Lifecycle.Event lifeEvent, int i, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    // If bit 2 of i is set, lifeEvent is ignored and ON_DESTROY is used. For example, i = 2 gives
    // ON_DESTROY.
    this(lifecycleOwner, (i & 2) != 0 ? Lifecycle.Event.ON_DESTROY : lifeEvent);
  }
}
