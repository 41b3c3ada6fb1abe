/*
 * Draws a thick horizontal bar across the middle of the view and, while showFire accepts the
 * current user, a 30-frame fire flipbook rotated to trail leftward from the bar's right end. The
 * constructor posts a task that decodes the frames at a fixed 200 by 80 dp and starts an endless
 * ValueAnimator that only requests a delayed redraw on each update. Each onDraw that shows fire
 * draws one frame and advances mFireIndex, wrapping past currentMaxIndex. paintColor and setUser
 * feed the draw, and the window callbacks restart and cancel the animator.
 */
package com.garvefen.sport.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.garvefen.base.ext.ExtKt;
import com.garvefen.base.ext.NormalExtendsKt;
import com.garvefen.base.ext.ViewExtendsKt;
import com.garvefen.database.db.DeviceType;
import com.garvefen.result.data.response.RoomSync;
import com.jalmezo.sport.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TailFireLineView extends View {
    private final Paint paint;
    private final ArrayList<Bitmap> mLargeFireBitmaps;
    private float mHeight;
    private float mWidth;
    private int mFireIndex;
    /**
     * Highest frame index before wrapping; it starts at 29, the last of the 30 frames, and
     * setCurrentMaxIndex can shorten the loop, e.g. 11 loops frames 0..11.
     */
    private int currentMaxIndex;
    private ValueAnimator valueAnimator;
    private RoomSync.User user;
    /**
     * The bar color, cyan by default and replaced through paintColor; it is read on every draw.
     */
    private int mPainColor;

    /**
     * Mask bit 2 swaps in a null attribute set and bit 4 a zero style, as the one- and
     * two-argument constructors request with 6 and 4.
     */
    public TailFireLineView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker defaultMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public final int getCurrentMaxIndex() {
        return this.currentMaxIndex;
    }

    public final void setCurrentMaxIndex(int i) {
        this.currentMaxIndex = i;
    }

    private final void setMFireIndex(int i) {
        // Any index above currentMaxIndex becomes 0: with the default 29, passing 30 stores 0.
        this.mFireIndex = i > this.currentMaxIndex ? 0 : i;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animator is null until the posted constructor task builds and starts it, so this
        // only restarts one cancelled by a detach.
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
        // Stroke width and color are reapplied on each draw, so a paintColor call shows on the
        // next redraw; the bar's thickness is this 20 dp width.
        this.paint.setStrokeWidth(ExtKt.getDp(20));
        this.paint.setColor(this.mPainColor);
        if (canvas != null) {
            canvas.save();
            canvas.drawLine(0.0f, this.mHeight / 2.0f, this.mWidth, this.mHeight / 2.0f, this.paint);
            canvas.restore();
            if (showFire()) {
                ArrayList<Bitmap> arrayList = this.mLargeFireBitmaps;
                Collection arrayList2 = arrayList;
                // z ends up true only when the frame list is empty, so fire is drawn only once the
                // posted task has loaded at least one frame.
                boolean z = true;
                if (!(arrayList2 == null || arrayList2.isEmpty())) {
                    z = false;
                }
                if (!z) {
                    // Frames that failed to decode leave the list shorter than 30, so the index is
                    // checked against its size.
                    if (this.mFireIndex < this.mLargeFireBitmaps.size()) {
                        ArrayList<Bitmap> arrayList3 = this.mLargeFireBitmaps;
                        int i = this.mFireIndex;
                        Bitmap bitmap = arrayList3.get(i);
                        Bitmap bitmap2 = bitmap;
                        // Rotating 180° about (W - bw/4, H/2) maps the bitmap drawn over x = W -
                        // bw/2 .. W + bw/2 onto W - bw .. W, flipped, with its right edge on the
                        // view's right edge; e.g. W = 300 and bw = 200 give pivot 250 and a frame
                        // spanning 100..300, still centered vertically on the bar.
                        canvas.rotate(180.0f, this.mWidth - ((float) (bitmap2.getWidth() / 4)), this.mHeight / 2.0f);
                        canvas.drawBitmap(bitmap2, this.mWidth - ((float) (bitmap2.getWidth() / 2)), this.mHeight / 2.0f - ((float) (bitmap2.getHeight() / 2)), this.paint);
                        // The index advances only after a drawn frame, so the flipbook holds its
                        // frame while fire is hidden.
                        setMFireIndex(i + 1);
                    }
                }
            }
        }
    }

    public final void paintColor(int i) {
        this.mPainColor = i;
    }

    public final void setUser(RoomSync.User user2) {
        this.user = user2;
    }

    private final boolean showFire() {
        // No user, or a positive end time, means no fire.
        if (this.user == null) {
            return false;
        }
        if ((this.user != null ? this.user.getEndTime() : 0) > 0) {
            return false;
        }
        int deviceType_setting = NormalExtendsKt.getPreferences().getDeviceType();
        DeviceType deviceType = DeviceType.ROWING_MACHINE;
        // 0: rowing machine, 1: bike, 2: elliptical machine
        if (deviceType_setting == 0) {
            // Rowing shows fire above speed 3.7: 4.0 does and 3.7 does not. A bike never shows
            // fire.
            if ((this.user != null ? user.getSpeed() : 0.0d) > 3.7) {
                return true;
            }
        } else {
            DeviceType type = DeviceType.BIKE;
            if (deviceType_setting == 1) {
                return false;
            }
            DeviceType deviceType2 = DeviceType.ELLIPTICAL_MACHINE;
            if (deviceType_setting == 2) {
                if ((this.user != null ? user.getSpeed() : 0.0d) > 1.16) {
                    return true;
                }
            } else {
                // Treadmill and any setting outside 0 to 2 reach the final false, so only rowing
                // and elliptical can show fire.
                DeviceType deviceType3 = DeviceType.TREADMILL;
            }
        }
        return false;
    }

    private final void drawFire(Canvas canvas) {
        canvas.save();
        changeCurrentMaxIndex();
        ArrayList<Bitmap> arrayList = this.mLargeFireBitmaps;
        int i = this.mFireIndex;
        setMFireIndex(i + 1);
        Bitmap bitmap = arrayList.get(i);
        canvas.drawBitmap(bitmap, this.mWidth, this.mHeight / 2.0f, this.paint);
        canvas.restore();
    }

    private final void changeCurrentMaxIndex() {
        double d;
        RoomSync.User user2 = this.user;
        if (user2 != null) {
            d = user2.getSpeed();
        } else {
            d = 0.0d;
        }
        int i = 29;
        if (d < 5.0d || d > 7.0d) {
            if (d >= 4.0d && d <= 5.0d) {
                i = 23;
            } else if (d >= 3.0d && d <= 4.0d) {
                i = 17;
            } else if (d >= 1.0d && d <= 3.0d) {
                i = 11;
            } else if (d == 0.0d) {
                i = 5;
            }
        }
        this.currentMaxIndex = i;
    }

    public TailFireLineView(final Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.paint = new Paint();
        this.mPainColor = context.getColor(R.color.color_cyan);
        this.mLargeFireBitmaps = new ArrayList<>();
        this.currentMaxIndex = 29;
        this.paint.setDither(true);
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        final int[] iArr = {R.drawable.sport_fire_00000, R.drawable.sport_fire_00001, R.drawable.sport_fire_00002, R.drawable.sport_fire_00003, R.drawable.sport_fire_00004, R.drawable.sport_fire_00005, R.drawable.sport_fire_00006, R.drawable.sport_fire_00007, R.drawable.sport_fire_00008, R.drawable.sport_fire_00009, R.drawable.sport_fire_00010, R.drawable.sport_fire_00011, R.drawable.sport_fire_00012, R.drawable.sport_fire_00013, R.drawable.sport_fire_00014, R.drawable.sport_fire_00015, R.drawable.sport_fire_00016, R.drawable.sport_fire_00017, R.drawable.sport_fire_00018, R.drawable.sport_fire_00019, R.drawable.sport_fire_00020, R.drawable.sport_fire_00021, R.drawable.sport_fire_00022, R.drawable.sport_fire_00023, R.drawable.sport_fire_00024, R.drawable.sport_fire_00025, R.drawable.sport_fire_00026, R.drawable.sport_fire_00027, R.drawable.sport_fire_00028, R.drawable.sport_fire_00029};
        post(new Runnable() {
            @Override
            public final void run() {
                for (int resId : iArr) {
                    // Frames get a fixed 200 by 80 dp size whatever the view's own size, and a
                    // null result from scaleBitmap is skipped.
                    Bitmap decodeResource = ViewExtendsKt.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), resId), ExtKt.getDp(200), ExtKt.getDp(80));
                    if (decodeResource != null) {
                        TailFireLineView.this.mLargeFireBitmaps.add(decodeResource);
                    }
                }
                TailFireLineView tailFireLineView = TailFireLineView.this;
                ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                ofFloat.setDuration(3000);
                ofFloat.setInterpolator(new LinearInterpolator());
                // A repeat count of -1 loops forever; the animated value goes unused, and each
                // update only schedules an invalidate 100 ms later, which paces the frames.
                ofFloat.setRepeatCount(-1);
                ofFloat.addUpdateListener(animation -> TailFireLineView.this.postInvalidateDelayed(100));
                tailFireLineView.valueAnimator = ofFloat;
                // Reset the global animator duration scale to 1 via reflection
                try {
                    Field declaredField = ValueAnimator.class.getDeclaredField("sDurationScale");
                    declaredField.setAccessible(true);
                    // The null target is allowed because the field is static; if the lookup or
                    // write throws, the trace is printed and the animator below still starts.
                    declaredField.setFloat(null, 1.0f);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ValueAnimator animator = TailFireLineView.this.valueAnimator;
                if (animator != null) {
                    animator.start();
                }
            }
        });
    }

    public TailFireLineView(Context context) {
        this(context, null, 0, 6, null);
    }

    public TailFireLineView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
