/*
 * Draws a target of three filled concentric circles and, while the current user passes the speed
 * test for the chosen device type, plays an 18-frame lightning flipbook centered on it. The
 * constructor posts a task that decodes and scales the frames, then starts an endless
 * ValueAnimator whose only job is to request a redraw, delayed 100 ms, on each update. Each onDraw
 * that shows lightning draws one frame and advances mFireIndex, which wraps past currentMaxIndex.
 * setUser supplies the data that showLightning checks, and the window callbacks restart and cancel
 * the animator.
 */
package com.garvefen.sport.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.garvefen.base.ext.NormalExtendsKt;
import com.garvefen.base.ext.ViewExtendsKt;
import com.garvefen.database.db.DeviceType;
import com.garvefen.mobi.motionData.MotionData;
import com.garvefen.result.data.response.RoomSync;
import com.jalmezo.sport.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.garvefen.base.util.ScreenUtils;

public final class MiniLightningCircleView extends View {
    private final Paint circlePaint;
    private float dx;
    private float dy;
    private int mFireIndex;
    /**
     * Filled by the posted constructor task, so it stays empty until that task runs; it is shorter
     * than the resource list if any scaled decode comes back null.
     */
    private final ArrayList<Bitmap> mLargeFireBitmaps;
    private float mHeight;
    private float mWidth;
    private int currentMaxIndex;
    private ValueAnimator valueAnimator;
    private RoomSync.User user;

    /**
     * Mask bits pick defaults: bit 2 replaces the attribute set with null and bit 4 replaces the
     * style with 0, so the one-argument constructor passes 6 and the two-argument one passes 4.
     */
    public MiniLightningCircleView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker defaultMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    private final boolean showLightning() {
        // A positive end time turns lightning off; with a null user the end time reads as 0 and
        // the device checks still run.
        if ((this.user != null ? this.user.getEndTime() : 0) > 0) {
            return false;
        }
        DeviceType deviceType = DeviceType.ROWING_MACHINE;
        int deviceType_setting = NormalExtendsKt.getPreferences().getDeviceType();
        // 0: rowing machine
        if (deviceType_setting == 0) {
            // Rowing is judged by MotionData's current spm, above 30, not by the user, so a null
            // user can still show lightning here.
            return MotionData.INSTANCE.getCompleteInstant().getSpm() > 30;
        }
        DeviceType type = DeviceType.BIKE;
        // 1: bike
        if (deviceType_setting == 1) {
            if ((this.user != null ? user.getSpeed() : 0.0d) > 9.3) {
                return true;
            }
        }
        DeviceType deviceType2 = DeviceType.ELLIPTICAL_MACHINE;
        // 2: elliptical machine
        if (deviceType_setting == 2) {
            if ((this.user != null ? user.getSpeed() : 0.0d) > 1.16) {
                return true;
            }
        }
        DeviceType deviceType3 = DeviceType.TREADMILL;
        // 3: treadmill
        if (deviceType_setting != 3) {
            return false;
        }
        if ((this.user != null ? user.getSpeed() : 0.0d) > 2.22) {
            return true;
        }
        return false;
    }

    public final void setUser(RoomSync.User user) {
        this.user = user;
    }

    public final int getCurrentMaxIndex() {
        return this.currentMaxIndex;
    }

    public final void setCurrentMaxIndex(int i) {
        this.currentMaxIndex = i;
    }

    private final void setMFireIndex(int i) {
        // Wraps to frame 0 once the index passes currentMaxIndex: with the constructor's 17, the
        // last index of the 18 resources, passing 18 stores 0, so frames 0..17 loop.
        this.mFireIndex = i > this.currentMaxIndex ? 0 : i;
    }

    public final float getDx() {
        return this.dx;
    }

    /**
     * A value set here lasts only until the next onDraw, which resets dx and dy to the view's
     * center.
     */
    public final void setDx(float dx) {
        this.dx = dx;
    }

    public final float getDy() {
        return this.dy;
    }

    public final void setDy(float dy) {
        this.dy = dy;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animator is null until the posted constructor task builds and starts it, so this
        // only restarts an animator cancelled by a detach.
        if (this.valueAnimator != null && !this.valueAnimator.isStarted()) {
            this.valueAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (this.valueAnimator != null) {
            this.valueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        this.mWidth = (float) i;
        this.mHeight = (float) i2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ArrayList<Bitmap> arrayList = this.mLargeFireBitmaps;
        Collection arrayList2 = arrayList;
        boolean z = true;
        if (arrayList2 == null || arrayList2.isEmpty()) {
            z = false;
        }
        // Nothing, not even the circles, is drawn until the frame list is non-empty and mFireIndex
        // points inside it.
        if (!z || this.mFireIndex >= this.mLargeFireBitmaps.size()) {
            return;
        }
        if (canvas != null) {
            this.circlePaint.setColor(getContext().getColor(R.color.color_3234A7FF));
            // The center is recomputed on every draw. The radii are half, a third and a sixth of
            // the width, e.g. 60, 40 and 20 px for a 120 px wide view, drawn outer to inner so
            // each smaller circle covers the middle of the last.
            this.dx = this.mWidth / 2.0f;
            this.dy = this.mHeight / 2.0f;
            canvas.drawCircle(this.dx, this.dy, this.mWidth / 2.0f, this.circlePaint);
            this.circlePaint.setColor(getContext().getColor(R.color.color_cyan));
            canvas.drawCircle(this.dx, this.dy, this.mWidth / 3.0f, this.circlePaint);
            this.circlePaint.setColor(Color.BLACK);
            canvas.drawCircle(this.dx, this.dy, this.mWidth / 6.0f, this.circlePaint);
            if (showLightning()) {
                ArrayList<Bitmap> arrayList3 = this.mLargeFireBitmaps;
                int i = this.mFireIndex;
                Bitmap bitmap = arrayList3.get(i);
                Bitmap bitmap2 = bitmap;
                canvas.drawBitmap(bitmap2, this.dx - ((float) (bitmap2.getWidth() / 2)), this.dy - ((float) (bitmap2.getHeight() / 2)), this.circlePaint);
                // The index advances only when a frame is drawn, so the flipbook holds its current
                // frame while lightning is hidden.
                setMFireIndex(i + 1);
            }
        }
    }

    public MiniLightningCircleView(final Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.circlePaint = new Paint();
        this.dx = ((float) ScreenUtils.getScreenWidth()) / 2.0f;
        this.dy = ((float) ScreenUtils.getScreenHeight()) / 2.0f;
        this.mLargeFireBitmaps = new ArrayList<>();
        this.circlePaint.setDither(true);
        this.circlePaint.setAntiAlias(true);
        this.circlePaint.setStrokeWidth(ScreenUtils.dip2px(1.0f));
        this.circlePaint.setColor(-1);
        final int[] iArr = {R.drawable.lightning_00000, R.drawable.lightning_00001, R.drawable.lightning_00002, R.drawable.lightning_00003, R.drawable.lightning_00004, R.drawable.lightning_00005, R.drawable.lightning_00006, R.drawable.lightning_00007, R.drawable.lightning_00008, R.drawable.lightning_00009, R.drawable.lightning_00010, R.drawable.lightning_00011, R.drawable.lightning_00012, R.drawable.lightning_00013, R.drawable.lightning_00014, R.drawable.lightning_00015, R.drawable.lightning_00016, R.drawable.lightning_00017};
        this.currentMaxIndex = kotlin.collections.ArraysKt.getLastIndex(iArr);
        post(new Runnable() {
            @Override
            public final void run() {
                for (int resId : iArr) {
                    // Frames are scaled to mWidth by mHeight as they stand when the task runs;
                    // both are still 0 during construction, so posting defers that read.
                    Bitmap decodeResource = ViewExtendsKt.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), resId), (int) MiniLightningCircleView.this.mWidth, (int) MiniLightningCircleView.this.mHeight);
                    if (decodeResource != null) {
                        MiniLightningCircleView.this.mLargeFireBitmaps.add(decodeResource);
                    }
                }
                MiniLightningCircleView miniLightningCircleView = MiniLightningCircleView.this;
                ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                ofFloat.setDuration(3000);
                ofFloat.setInterpolator(new LinearInterpolator());
                // A repeat count of -1 loops forever; the animated value itself goes unused, and
                // each update just schedules an invalidate 100 ms later.
                ofFloat.setRepeatCount(-1);
                ofFloat.addUpdateListener(animation -> MiniLightningCircleView.this.postInvalidateDelayed(100));
                miniLightningCircleView.valueAnimator = ofFloat;
                // Reset the global animator duration scale to 1 via reflection
                try {
                    Field declaredField = ValueAnimator.class.getDeclaredField("sDurationScale");
                    declaredField.setAccessible(true);
                    // If the reflective lookup or write throws, the trace is printed and the
                    // animator below still starts.
                    declaredField.setFloat(null, 1.0f);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ValueAnimator animator = MiniLightningCircleView.this.valueAnimator;
                if (animator != null) {
                    animator.start();
                }
            }
        });
    }

    public MiniLightningCircleView(Context context) {
        this(context, null, 0, 6, null);
    }

    public MiniLightningCircleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
