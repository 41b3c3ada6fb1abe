/*
 * Base SurfaceView that registers itself as the callback of its own surface holder and keeps
 * surface state in public fields, each with a getter and setter. surfaceCreated records the view's
 * width and height and sets threadFlag to true, and surfaceDestroyed sets threadFlag back to
 * false. run and surfaceChanged do nothing here beyond the holder null check. The paint, holder,
 * canvas, frame counter, scale factors and thread reference are plain shared state for whatever
 * code draws on the surface.
 */
package app.sport.controls;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

@SuppressLint("ViewConstructor")
public class AnimationSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    /**
     * Null until something calls setCanvas; nothing in this class assigns it.
     */
    public Canvas canvas;
    public int currentFrame;
    public SurfaceHolder holder;
    public float screenHeight;
    public float screenWidth;
    public Paint paint;
    public float scaleX;
    public float scaleY;
    public Thread thread;
    /**
     * Set to true by surfaceCreated and to false by surfaceDestroyed; setThreadFlag can also
     * change it directly.
     */
    public boolean threadFlag;

    @Override // java.lang.Runnable
    public void run() {
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        // Throws if the holder argument is null; the size fields are not refreshed here, so a
        // later surface resize leaves screenWidth and screenHeight as they were.
        Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
    }

    public final Canvas getCanvas() {
        return this.canvas;
    }

    public final int getCurrentFrame() {
        return this.currentFrame;
    }

    public final SurfaceHolder getMHolder() {
        return this.holder;
    }

    public final float getMScreenHeight() {
        return this.screenHeight;
    }

    public final float getMScreenWidth() {
        return this.screenWidth;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    public final float getScalex() {
        return this.scaleX;
    }

    public final float getScaley() {
        return this.scaleY;
    }

    public final Thread getThread() {
        return this.thread;
    }

    public final boolean getThreadFlag() {
        return this.threadFlag;
    }

    public final void setCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public final void setCurrentFrame(int i) {
        this.currentFrame = i;
    }

    public final void setMHolder(SurfaceHolder surfaceHolder) {
        // Only replaces the stored reference; this view stays registered as a callback on the
        // holder it got in the constructor, not on the new one.
        Intrinsics.checkNotNullParameter(surfaceHolder, "<set-?>");
        this.holder = surfaceHolder;
    }

    public final void setMScreenHeight(float f) {
        this.screenHeight = f;
    }

    public final void setMScreenWidth(float f) {
        this.screenWidth = f;
    }

    public final void setPaint(Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "<set-?>");
        this.paint = paint;
    }

    public final void setScalex(float f) {
        this.scaleX = f;
    }

    public final void setScaley(float f) {
        this.scaleY = f;
    }

    public final void setThread(Thread thread) {
        this.thread = thread;
    }

    public final void setThreadFlag(boolean z) {
        this.threadFlag = z;
    }

    public AnimationSurfaceView(Context context, AttributeSet attributeSet) {
        // Passes 0 as the default style attribute.
        this(context, attributeSet, 0);
    }

    public AnimationSurfaceView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        // The callback must be added to the view's own holder, or surfaceCreated and
        // surfaceDestroyed would never reach this object.
        SurfaceHolder holder = getHolder();
        Intrinsics.checkNotNullExpressionValue(holder, "this.holder");
        this.holder = holder;
        holder.addCallback(this);
        this.paint = new Paint();
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
        // The size is read once, when the surface is created, straight from the view's current
        // width and height.
        this.screenWidth = getWidth();
        this.screenHeight = getHeight();
        this.threadFlag = true;
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
        // Cleared before the surface goes away, so code that checks the flag can see that the
        // surface is gone.
        this.threadFlag = false;
    }
}
