/*
 * Prepares the bike workout background when run. Each resource id is decoded, scaled to 100 by 100
 * dp and appended to the surface view's bitmap list. Then an endless three-second linear 0-to-1
 * animator is built, stored on the view and started. The animator's value is not used here; each
 * update only asks the view to redraw 100 ms later.
 */
package app.ui.bike;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.animation.LinearInterpolator;

import com.garvefen.base.ext.ExtKt;
import com.garvefen.base.ext.ViewExtendsKt;
import com.jalmezo.sport.ui.widget.bike.BikeWorkoutBackgroundSurfaceView;

import java.lang.reflect.Field;

public final class WorkoutBackgroundLoader implements Runnable {

    public final int[] bitmapIds;
    public final Context context;
    public final BikeWorkoutBackgroundSurfaceView surfaceView;

    public WorkoutBackgroundLoader(BikeWorkoutBackgroundSurfaceView bikeWorkoutBackgroundSurfaceView, int[] resIds, Context context) {
        this.surfaceView = bikeWorkoutBackgroundSurfaceView;
        this.bitmapIds = resIds;
        this.context = context;
    }

    @Override
    public final void run() {
        int length = this.bitmapIds.length;
        // Bitmaps are appended, not replaced, so running this twice doubles the list.
        for (int i = 0; i < length; i++) {
            Bitmap scaleBitmap = ViewExtendsKt.scaleBitmap(BitmapFactory.decodeResource(this.context.getResources(), this.bitmapIds[i]), ExtKt.getDp(100), ExtKt.getDp(100));
            // A null result from scaling is skipped, so the list may be shorter than the id array.
            if (scaleBitmap != null) {
                this.surfaceView.largeLightningBitmaps.add(scaleBitmap);
            }
        }
        BikeWorkoutBackgroundSurfaceView bikeWorkoutBackgroundSurfaceView = this.surfaceView;
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(3000L);
        animator.setInterpolator(new LinearInterpolator());
        // -1 is ValueAnimator.INFINITE.
        animator.setRepeatCount(-1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                // postInvalidateDelayed queues the redraw on the UI thread from any thread.
                WorkoutBackgroundLoader.this.surfaceView.postInvalidateDelayed(100L);
            }
        });
        bikeWorkoutBackgroundSurfaceView.animator = animator;
        // Force the global animator duration scale to 1 so the animation runs even if disabled in developer settings
        try {
            Field declaredField = ValueAnimator.class.getDeclaredField("sDurationScale");
            declaredField.setAccessible(true);
            declaredField.setFloat(null, 1.0f);
        } catch (Exception e) {
            // Failure to reach the field is only logged; the animator still starts.
            e.printStackTrace();
        }
        ValueAnimator valueAnimator = this.surfaceView.animator;
        if (valueAnimator != null) {
            valueAnimator.start();
        }
    }
}
