/*
 * LiveData observer that passes each non-null value to the wrapped callback and drops nulls, so
 * the callback never receives null.
 */
package app.livedata;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver<T> implements Observer<T> {
   public final Function1 callback;

   @Override
   public final void onChanged(T t) {
      if (t != null) {
         this.callback.invoke(t);
      }

   }

   public CallbackObserver(Function1 callback) {
      super();
      this.callback = callback;
   }
}
