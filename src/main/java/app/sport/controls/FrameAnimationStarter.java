/*
 * Loads two sets of drawable frames into a RowingWorkoutBackgroundSurfaceView and starts an
 * endless animator that drives its redraws. Wide frames are decoded, scaled to 200×80 dp and
 * appended to largeFireBitmaps. Square frames are scaled to 60×60 dp and appended to
 * largeLightningBitmaps. The animator's value is never read here: its update listener only
 * schedules an invalidate on the target. Both lists are filled before the animator is created and
 * started, so the first redraws already find the bitmaps.
 */
package app.sport.controls;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.animation.LinearInterpolator;

import com.garvefen.base.ext.ExtKt;
import com.garvefen.base.ext.ViewExtendsKt;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

public final class FrameAnimationStarter implements Runnable {
    public final RowingWorkoutBackgroundSurfaceView target;
    public final int[] wideFrameIds;
    public final Context context;
    public final int[] squareFrameIds;

    @Override
    public final void run() {
        // A frame whose decoded or scaled bitmap is null is skipped, so a list can end up shorter
        // than its id array. Each run appends again without clearing the lists.
        for (int it : this.wideFrameIds){
            Bitmap bitmap = ViewExtendsKt.scaleBitmap(BitmapFactory.decodeResource(this.context.getResources(), it), ExtKt.getDp(200), ExtKt.getDp(80));
            if (bitmap != null) {
                this.target.largeFireBitmaps.add(bitmap);
            }
        }
        for (int it : this.squareFrameIds){
            Bitmap bitmap = ViewExtendsKt.scaleBitmap(BitmapFactory.decodeResource(this.context.getResources(), it), ExtKt.getDp(60), ExtKt.getDp(60));
            if (bitmap != null) {
                this.target.largeLightningBitmaps.add(bitmap);
            }
        }
        // Replaces whatever animator the target held before; the calls below configure the new
        // one.
        this.target.animator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        if (this.target.animator != null) {
            ValueAnimator valueAnimator = this.target.animator;
            if (valueAnimator != null) {
                valueAnimator.setDuration(3000);
            }
            ValueAnimator valueAnimator2 = this.target.animator;
            if (valueAnimator2 != null) {
                valueAnimator2.setInterpolator(new LinearInterpolator());
            }
            ValueAnimator valueAnimator3 = this.target.animator;
            if (valueAnimator3 != null) {
                // -1 is ValueAnimator.INFINITE, so the 3000 ms linear 0→1 cycle repeats until the
                // animator is cancelled.
                valueAnimator3.setRepeatCount(-1);
            }
            ValueAnimator valueAnimator4 = this.target.animator;
            if (valueAnimator4 != null) {
                valueAnimator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                        // Each update only posts an invalidate 100 ms later, so redraws follow the
                        // animator's frames with that delay.
                        FrameAnimationStarter.this.target.postInvalidateDelayed(100);
                    }
                });
            }
        }
        // Reset the global animator duration scale to 1
        try {
            // This static field multiplies animator durations in the process. With the system
            // scale at 0, animators end at once, so forcing 1 keeps the 3000 ms cycle running.
            @SuppressLint("SoonBlockedPrivateApi") Field declaredField = ValueAnimator.class.getDeclaredField("sDurationScale");
            Intrinsics.checkNotNullExpressionValue(declaredField, "field");
            declaredField.setAccessible(true);
            declaredField.setFloat(null, 1.0f);
        } catch (Exception e) {
            // A failed reflective access is only logged; the animator is still started below.
            e.printStackTrace();
        }
        ValueAnimator valueAnimator5 = this.target.animator;
        if (valueAnimator5 != null) {
            valueAnimator5.start();
        }
    }

    public FrameAnimationStarter(RowingWorkoutBackgroundSurfaceView rowingWorkoutBackgroundSurfaceView, int[] iArr, Context context, int[] iArr2) {
        this.target = rowingWorkoutBackgroundSurfaceView;
        this.wideFrameIds = iArr;
        this.context = context;
        this.squareFrameIds = iArr2;
    }
}
