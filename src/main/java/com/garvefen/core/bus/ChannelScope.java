/*
 * Provides a CoroutineScope whose coroutines run on the main dispatcher, executing immediately
 * when already on the main thread, under a SupervisorJob so one failing child does not cancel its
 * siblings. The lifecycle constructors add an observer that cancels that job when the chosen event
 * arrives, with ON_DESTROY as the default, which also cancels coroutines launched in the scope as
 * children of the job. With the no-argument constructor, cancelling the scope is left to the
 * caller.
 */
package com.garvefen.core.bus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Coroutine 的作用域
 */
public class ChannelScope implements CoroutineScope {

  private final CoroutineContext coroutineContext;

  public ChannelScope() {
    // The context is Dispatchers.Main.immediate plus a SupervisorJob; the lifecycle constructor
    // relies on it holding a Job element.
    coroutineContext = Dispatchers.getMain().getImmediate().plus(SupervisorKt.SupervisorJob(null));
  }

  @Override
  public CoroutineContext getCoroutineContext() {
    return coroutineContext;
  }

  /**
   * 在指定的生命周期事件发生时取消作用域
   * @param lifecycleOwner 生命周期管理者
   * @param lifeEvent 取消作用域的生命周期事件
   */
  public ChannelScope(LifecycleOwner lifecycleOwner, Lifecycle.Event lifeEvent) {
    this();
    Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
    Intrinsics.checkParameterIsNotNull(lifeEvent, "lifeEvent");
    // The observer is not removed after it cancels, so a repeat of the matching event calls cancel
    // again, which has no further effect on a job that is already cancelled.
    lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
      @Override
      public void onStateChanged(LifecycleOwner source,
          Lifecycle.Event event) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Events other than the chosen one are ignored, so the scope stays active until that exact
        // event is delivered.
        if (lifeEvent == event) {
          CoroutineScope scope = ChannelScope.this;
          // The Job is read from the context rather than kept in a field; with the no-argument
          // constructor this is the SupervisorJob created there.
          Job job = scope.getCoroutineContext().get(Job.Key);
          // A context without a Job element fails loudly instead of silently ignoring the event.
          if (job == null) {
            throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope).toString());
          }
          job.cancel(null);
        }
      }
    });
  }

  /**
   * Cancelled at ON_DESTROY.
   */
  public ChannelScope(LifecycleOwner lifecycleOwner) {
    this(lifecycleOwner, Lifecycle.Event.ON_DESTROY);
  }

  public ChannelScope(LifecycleOwner lifecycleOwner, Lifecycle.Event lifeEvent, int i, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    // If bit value 2 is set in i, ON_DESTROY replaces lifeEvent; for example, i = 2 gives
    // ON_DESTROY and i = 0 keeps the lifeEvent that was passed in.
    this(lifecycleOwner, (i & 2) != 0 ? Lifecycle.Event.ON_DESTROY : lifeEvent);
  }
}
