/*
 * Hooks crash reporting into app startup. In the main process only, it subscribes to BooleanEvent
 * on RxBus. For each event it installs a CrashCaught handler that wraps the previous default
 * uncaught-exception handler, then initialises CrashReport with an app id that AppConfig derives
 * from the package name.
 */
package app.crash;

import android.app.Application;
import android.util.Log;

import com.garvefen.base.event.RxBus;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.garvefen.crash.CrashCaught;
import com.example.myapplication.AppConfig;
import com.tencent.bugly.crashreport.CrashReport;

import app.event.BooleanEvent;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class CrashApplication extends Application {
   @Override
   public void onCreate() {
      super.onCreate();
      String processName = ProcessUtils.getCurrentProcessName();
      // Other processes of the app also create this Application, but their names differ from the
      // package name, so they skip the subscription.
      if (processName != null && Intrinsics.areEqual(this.getPackageName(), processName)) {
         RxBus.INSTANCE.toObservable(BooleanEvent.class).subscribe(new Consumer() {
            @Override
            public final void accept(Object t) {
               BooleanEvent it = (BooleanEvent) t;
               // The event's value is ignored, so every emission, true or false, runs installBugly
               // again.
               CrashApplication.this.installBugly();
            }
         });
      }

   }

   private void installBugly() {
      // This is read before CrashCaught.install so that the delegating handler keeps the handler
      // that was in place beforehand.
      Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
      CrashCaught.INSTANCE.install(this, new DelegatingExceptionHandler(this, defaultHandler));
      Log.e("123", "initBugly");
      Application application = this;
      AppConfig config = new AppConfig();
      Application app = Utils.getApp();
      Intrinsics.checkNotNullExpressionValue(app, "Utils.getApp()");
      String packageName = app.getPackageName();
      Intrinsics.checkNotNullExpressionValue(packageName, "Utils.getApp().packageName");
      CrashReport.initCrashReport(application, config.getBugLyAppId(packageName), false, new CrashReport.UserStrategy(application));
   }
}
