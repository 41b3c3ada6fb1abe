package app.livedata;

import androidx.lifecycle.Observer;

import y0.j.a.l;

public final class CallbackObserver<T> implements Observer<T> {
   public final l callback;

   @Override
   public final void onChanged(T t) {
      if (t != null) {
         this.callback.invoke(t);
      }

   }

   public CallbackObserver(l callback) {
      super();
      this.callback = callback;
   }
}
