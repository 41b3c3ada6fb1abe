/*
 * Receives CrashCaught callbacks, and only the possible-black-screen callback acts. It logs the
 * throwable through Timber, then reports a new "black screen" RuntimeException for the main thread
 * to the handler captured at install time. The other three callbacks are empty.
 */
package app.crash;

import timber.log.Timber;

import android.os.Looper;

import com.garvefen.crash.ExceptionHandler;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingExceptionHandler extends ExceptionHandler {
   public final Thread.UncaughtExceptionHandler defaultHandler;

   @Override
   public void onEnterSafeMode() {
   }

   @Override
   public void onMayBeBlackScreen(Throwable thr) {
      Looper mainLooper = Looper.getMainLooper();
      Intrinsics.checkNotNullExpressionValue(mainLooper, "Looper.getMainLooper()");
      Thread mainThread = mainLooper.getThread();
      Intrinsics.checkNotNullExpressionValue(mainThread, "Looper.getMainLooper().thread");
      String message = "--->onUncaughtExceptionHappened:" + mainThread + "<---";
      Object[] args = new Object[0];
      Timber.e(thr, message, args);
      // The default handler gets a fresh RuntimeException, not thr; thr itself only reaches the
      // Timber log above.
      this.defaultHandler.uncaughtException(mainThread, new RuntimeException("black screen"));
   }

   @Override
   public void onUncaughtExceptionHappened(Thread thread, Throwable thr) {
   }

   @Override
   public void onBandageExceptionHappened(Throwable ex) {
   }

   public DelegatingExceptionHandler(CrashApplication application, Thread.UncaughtExceptionHandler defaultHandler) {
      super();
      this.defaultHandler = defaultHandler;
   }
}
