package app.viewmodel.factory;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import y0.j.a.l;

public final class ErrorConsumer<T> implements Consumer {
   public final l action;

   @Override
   public void accept(Object error) {
      // Input that is not a Throwable fails here with ClassCastException before the action runs.
      Throwable it = (Throwable)error;
      l action = this.action;
      Intrinsics.checkNotNullExpressionValue(it, "it");
      action.invoke(it);
   }

   public ErrorConsumer(l action) {
      this.action = action;
   }
}
