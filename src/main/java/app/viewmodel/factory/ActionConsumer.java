package app.viewmodel.factory;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import y0.j.a.l;

public final class ActionConsumer implements Consumer {
   public final l action;

   public ActionConsumer(l action) {
      this.action = action;
   }

   @Override
   public final void accept(Object value) {
      // Each value is passed to the action; the result is checked and then dropped.
      Intrinsics.checkNotNullExpressionValue(this.action.invoke(value), "invoke(...)");
   }
}
