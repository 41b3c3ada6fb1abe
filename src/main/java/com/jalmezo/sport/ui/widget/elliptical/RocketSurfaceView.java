/*
 * A transparent SurfaceView drawn above its window. It registers itself as its own holder callback
 * and submits itself as a task to a shared thread pool when its surface is first created. When the
 * surface size becomes known it creates a RocketBitmapLoader sized to it, and on later size
 * changes it resizes that loader and restacks its rockets vertically.
 */
package com.jalmezo.sport.ui.widget.elliptical;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jalmezo.sport.data.api.response.RocketBean;
import com.jalmezo.sport.util.ThreadPool;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import app.sport.effects.MessageHandler;
import app.sport.effects.RocketBitmapLoader;

import kotlin.jvm.internal.Intrinsics;

public final class RocketSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
   public ISurfaceRocketState state;
   public final Paint paint;
   public RocketBitmapLoader rocketScene;
   public Future<?> renderTask;

   @Override
   public void surfaceCreated(SurfaceHolder holder) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      // Submission happens once per view: surfaceDestroyed keeps renderTask, so a recreated
      // surface does not submit again.
      if (this.renderTask == null) {
         Future<?> future = ((ExecutorService) ((ThreadPool) ThreadPool.mInstance.getValue()).mThreadPool.getValue())
                   .submit(this);
         Intrinsics.checkExpressionValueIsNotNull(future, "mThreadPool.submit(command)");
         this.renderTask = future;
      }

   }

   @Override
   public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      RocketBitmapLoader scene = this.rocketScene;
      if (scene == null) {
         Context context = this.getContext();
         Intrinsics.checkExpressionValueIsNotNull(context, "context");
         // The first size callback builds the scene at the given dimensions; later ones reuse it.
         this.rocketScene = new RocketBitmapLoader(context, width, height);
      } else if (scene != null) {
         scene.width = width;
         scene.height = height;
         // Spread the rockets evenly over the new surface height.
         Iterator<RocketBean> iterator = scene.rockets.iterator();
         int index = 0;
         while (iterator.hasNext()) {
            RocketBean rocket = iterator.next();
            int position = index + 1;
            // The height is split into slot count plus one equal gaps, and the float cast avoids
            // integer division; with height 1000 and three slots, rockets land at 250, 500 and
            // 750.
            rocket.setCurY((float) scene.height * position / (scene.rocketSlots.length + 1));
            index = position;
         }
      }

   }

   @Override
   public void surfaceDestroyed(SurfaceHolder holder) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
   }

   /**
    * The body is empty, so the pooled task finishes as soon as it starts.
    */
   @Override
   public void run() {
   }

   public RocketSurfaceView(Context context,  AttributeSet attrs) {
      super(context, attrs, 0);
      Intrinsics.checkParameterIsNotNull(context, "context");
      new MessageHandler();
      this.state = ISurfaceRocketState.READY;
      this.getHolder().addCallback(this);
      this.setZOrderOnTop(true);
      // This value is PixelFormat.TRANSLUCENT, which together with setZOrderOnTop lets views
      // beneath show through undrawn areas.
      this.getHolder().setFormat(-3);
      this.setFocusable(true);
      this.setKeepScreenOn(true);
      this.paint = new Paint();
   }
}
