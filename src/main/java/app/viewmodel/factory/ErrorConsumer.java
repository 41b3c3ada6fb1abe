/*
 * RxJava Consumer for error callbacks that hands the received Throwable to a Kotlin function.
 */
package app.viewmodel.factory;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ErrorConsumer<T> implements Consumer {
   public final Function1 action;

   @Override
   public void accept(Object error) {
      // The cast throws ClassCastException if anything other than a Throwable is passed in, and
      // the next check throws on null before the function runs.
      Throwable it = (Throwable)error;
      Function1 action = this.action;
      Intrinsics.checkNotNullExpressionValue(it, "it");
      action.invoke(it);
   }

   public ErrorConsumer(Function1 action) {
      this.action = action;
   }
}
