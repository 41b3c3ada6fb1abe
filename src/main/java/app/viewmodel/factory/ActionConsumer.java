/*
 * RxJava Consumer that hands each received value to a Kotlin function.
 */
package app.viewmodel.factory;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ActionConsumer implements Consumer {
   public final Function1 action;

   public ActionConsumer(Function1 action) {
      this.action = action;
   }

   @Override
   public final void accept(Object value) {
      // Throws if the function's result is null, so a function that returns null fails here.
      Intrinsics.checkNotNullExpressionValue(this.action.invoke(value), "invoke(...)");
   }
}
