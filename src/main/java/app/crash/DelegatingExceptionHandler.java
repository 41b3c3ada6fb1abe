package app.crash;

import android.os.Looper;

import com.garvefen.crash.ExceptionHandler;

import y0.j.b.o;

public final class DelegatingExceptionHandler extends ExceptionHandler {
   public final Thread.UncaughtExceptionHandler defaultHandler;

   @Override
   public void onEnterSafeMode() {
   }

   @Override
   public void onMayBeBlackScreen(Throwable thr) {
      Looper mainLooper = Looper.getMainLooper();
      o.d(mainLooper, "Looper.getMainLooper()");
      Thread mainThread = mainLooper.getThread();
      o.d(mainThread, "Looper.getMainLooper().thread");
      String message = "--->onUncaughtExceptionHappened:" + mainThread + "<---";
      Object[] args = new Object[0];
      e1.a.a.c.e(thr, message, args);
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
