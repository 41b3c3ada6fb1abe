/*
 * RxJava Consumer that, when checkStatus is set, turns a Response whose status code is not 200
 * into a thrown RuntimeException carrying the response message.
 */
package app.viewmodel.factory;

import com.garvefen.net.bean.Response;

import io.reactivex.functions.Consumer;

public final class ResponseStatusConsumer<T> implements Consumer<T> {
   public final boolean checkStatus;

   @Override
   public final void accept(T t) {
      // Values that are not Response objects, and every value when checkStatus is false, pass
      // through without any effect.
      if (this.checkStatus && t instanceof Response) {
         Response response = (Response)t;
         if (response.getStatusCode() != 200) {
            throw new RuntimeException(response.getMessage());
         }
      }

   }

   public ResponseStatusConsumer(boolean checkStatus) {
      this.checkStatus = checkStatus;
   }
}
