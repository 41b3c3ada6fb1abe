/*
 * Draws a row of totalNumber stars from three bitmaps, empty, half and full. The constructor
 * builds them from styleable resources and can scale them to one square size. selectedNumber sets
 * how many stars are selected, and status picks the bitmap for the last selected one. When
 * indicator is true, a touch-down selects the star under the finger, redraws and reports a rating
 * to OnStarChangeListener. onMeasure sizes the view from the empty bitmap, the star spacing and
 * the padding.
 */
package com.jalmezo.sport.ui.main.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalmezo.sport.R;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import kotlin.jvm.internal.Intrinsics;

public final class CustomRatingBar extends View {
    /**
     * Defaults to 5 and is then replaced by the startTotalNumber attribute when one is set.
     */
    public int totalNumber = 5;
    /**
     * Count of selected stars. It can be fractional when read from XML, but touches and
     * setSelectedNumber store whole numbers.
     */
    public float selectedNumber = 1.0F;
    /**
     * Chooses whether the last selected star uses the full or the half bitmap. It also decides
     * whether the reported rating is whole or minus 0.5.
     */
    public Status status;
    /**
     * When true, touches are consumed and change the rating; the constructor sets it to true.
     */
    public boolean indicator;
    public CustomRatingBar.OnStarChangeListener listener;
    /**
     * Gap in pixels between neighbouring stars, truncated from the dimension attribute.
     */
    public final int starDistance;
    /**
     * starWidth and starHeight are used only for scaling. If the larger of the two is positive, it
     * becomes the side of the square bitmaps.
     */
    public final float starWidth;
    public final float starHeight;
    /**
     * Defaults to true. It forces FULL on touch and skips the HALF check at the end of the
     * constructor.
     */
    public final boolean starIsFull;
    public Bitmap starEmptyBitmap;
    /**
     * Is the same object as starFullBitmap when no half resource is given, until scaling makes a
     * separate copy.
     */
    public Bitmap starHalfBitmap;
    public Bitmap starFullBitmap;
    public final Paint paint;

    public final float getSelectedNumber() {
        return this.selectedNumber;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        int total = this.totalNumber;

        // Star i sits at paddingLeft + i * (bitmap width + starDistance). For example, with width
        // 40 and distance 8, star 2 starts 96 px in.
        for(int i = 0; i < total; ++i) {
            float left = (float)this.getPaddingLeft();
            if (i > 0) {
                Bitmap emptyBitmap = this.starEmptyBitmap;
                Intrinsics.checkNotNull(emptyBitmap);
                left += (float)(i * (emptyBitmap.getWidth() + this.starDistance));
            }

            float top = (float)this.getPaddingTop();
            // Star i is full when i < selectedNumber - 1, uses the status bitmap when it lies in
            // the last unit below selectedNumber, and is empty otherwise. For example, with 2.5
            // stars 0 and 1 are full and star 2 uses the status bitmap.
            if ((float)i < this.selectedNumber) {
                if ((float)i < this.selectedNumber - (float)1) {
                    Bitmap fullBitmap = this.starFullBitmap;
                    Intrinsics.checkNotNull(fullBitmap);
                    canvas.drawBitmap(fullBitmap, left, top, this.paint);
                } else {
                    Bitmap bitmap;
                    if (this.status == Status.FULL) {
                        bitmap = this.starFullBitmap;
                        Intrinsics.checkNotNull(bitmap);
                        canvas.drawBitmap(bitmap, left, top, this.paint);
                    } else {
                        bitmap = this.starHalfBitmap;
                        Intrinsics.checkNotNull(bitmap);
                        canvas.drawBitmap(bitmap, left, top, this.paint);
                    }
                }
            } else {
                Bitmap emptyBitmap = this.starEmptyBitmap;
                Intrinsics.checkNotNull(emptyBitmap);
                canvas.drawBitmap(emptyBitmap, left, top, this.paint);
            }
        }

    }

    /**
     * Ignores the parent's specs. Width is padding + total * star width + (total - 1) *
     * starDistance, and height is padding + bitmap height. For example, 5 stars of 40 px with an 8
     * px gap give 232 x 40.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int verticalPadding = this.getPaddingTop() + this.getPaddingBottom();
        Bitmap heightBitmap = this.starEmptyBitmap;
        Intrinsics.checkNotNull(heightBitmap);
        int measuredHeight = verticalPadding + heightBitmap.getHeight();
        int horizontalPadding = this.getPaddingLeft() + this.getPaddingRight();
        Bitmap widthBitmap = this.starEmptyBitmap;
        Intrinsics.checkNotNull(widthBitmap);
        int starWidthPx = widthBitmap.getWidth();
        int total = this.totalNumber;
        this.setMeasuredDimension(horizontalPadding + starWidthPx * total + (total - 1) * this.starDistance, measuredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // When indicator is true every event is consumed, but only action 0 (ACTION_DOWN) changes
        // the rating.
        if (this.indicator) {
            if (event.getAction() == 0) {
                float x = event.getX();
                int cellWidth = this.getWidth() / this.totalNumber;
                int position;
                // Example: width 250 with 5 stars gives a cell of 50; x = 120 yields (int)(2.4 +
                // 1) = 3.
                position = (int)(x / (float)cellWidth + (float)1);
                // The position is clamped to 0..totalNumber.
                position = position < 0 ? 0 : position;
                position = position > this.totalNumber ? this.totalNumber : position;
                // A touch past the middle of the cell is FULL, otherwise HALF. Continuing the
                // example, 2 * 50 + 25 = 125 is not below 120, so the result is HALF.
                Status newStatus = (float) (position - 1) * (float)cellWidth + (float)0.5 * (float)cellWidth < x ? CustomRatingBar.Status.FULL : CustomRatingBar.Status.HALF;
                // With starIsFull, touches never produce a half star.
                if (this.starIsFull) {
                    newStatus = CustomRatingBar.Status.FULL;
                }

                // The listener fires only when the position or status changes, so touching the
                // same half again is silent.
                if (this.selectedNumber != (float)position || newStatus != this.status) {
                    this.selectedNumber = (float)position;
                    this.status = newStatus;
                    this.invalidate();
                    if (this.listener != null) {
                        // Reports a zero-based star index, floored at 0, and a rating of
                        // selectedNumber or selectedNumber - 0.5. The example above reports 2.5 at
                        // index 2.
                        position = (int)(this.selectedNumber - (float)1) >= 0 ? (int) this.selectedNumber - 1 : 0;
                        float rating;
                        if (newStatus == CustomRatingBar.Status.FULL) {
                            rating = this.selectedNumber;
                        } else {
                            rating = this.selectedNumber - (float)0.5;
                        }

                        CustomRatingBar.OnStarChangeListener starListener = this.listener;
                        Intrinsics.checkNotNull(starListener);
                        starListener.onStarChange(rating, position);
                    }
                }
            }

            return true;
        } else {
            return false;
        }
    }

    public final void setIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    /**
     * Accepts 0..totalNumber inclusive and ignores other values; status is left unchanged.
     */
    public final void setSelectedNumber(int number) {
        if (number >= 0 && this.totalNumber >= number) {
            this.selectedNumber = (float)number;
            this.invalidate();
        }

    }

    /**
     * Ignores non-positive totals. requestLayout is needed because the measured width depends on
     * the count.
     */
    public final void setStartTotalNumber(int total) {
        if (total > 0) {
            this.totalNumber = total;
            this.requestLayout();
            this.invalidate();
        }

    }

    public final void setmOnStarChangeListener(CustomRatingBar.OnStarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Scales to a square of startWidth by startWidth with filtering, so non-square sources are
     * stretched.
     */
    public final Bitmap scaleBitmap(Bitmap bitmap, int startWidth) {
        Intrinsics.checkNotNull(bitmap);
        Intrinsics.checkNotNull(bitmap);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, startWidth, startWidth, true);
        Intrinsics.checkNotNullExpressionValue(scaled, "Bitmap.createScaledBitma\u2026tWidth, startWidth, true)");
        return scaled;
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.status = CustomRatingBar.Status.FULL;
        this.paint = new Paint();
        this.indicator = true;
        Intrinsics.checkNotNullParameter(context, "context");
        // The same TypedArray serves every attribute read and is recycled only after the last one.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr\u2026s, R.styleable.RatingBar)");
        int resourceId = array.getResourceId(R.styleable.RatingBar_starEmptyRes, 0);
        resourceId = resourceId != 0 ? resourceId : array.getResourceId(resourceId, R.drawable.sport_icon_star_nd03);
        // Vector drawables are rendered into a bitmap, other resources are decoded directly
        Drawable drawable = ContextCompat.getDrawable(context, resourceId);
        if (!(drawable instanceof VectorDrawable) && !(drawable instanceof VectorDrawableCompat)) {
            this.starEmptyBitmap = BitmapFactory.decodeResource(this.getResources(), resourceId);
        } else {
            // The bitmap takes the drawable's intrinsic size before any scaling.
            this.starEmptyBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Bitmap emptyBitmap = this.starEmptyBitmap;
            Intrinsics.checkNotNull(emptyBitmap);
            Canvas emptyCanvas = new Canvas(emptyBitmap);
            drawable.setBounds(0, 0, emptyCanvas.getWidth(), emptyCanvas.getHeight());
            drawable.draw(emptyCanvas);
        }

        // A half resource is optional; 0 means the attribute is unset.
        int halfResourceId = array.getResourceId(R.styleable.RatingBar_starHalfRes, 0);
        if (halfResourceId != 0) {
            drawable = ContextCompat.getDrawable(context, halfResourceId);
            if (!(drawable instanceof VectorDrawable) && !(drawable instanceof VectorDrawableCompat)) {
                this.starHalfBitmap = BitmapFactory.decodeResource(this.getResources(), halfResourceId);
            } else {
                this.starHalfBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Bitmap halfBitmap = this.starHalfBitmap;
                Intrinsics.checkNotNull(halfBitmap);
                Canvas halfCanvas = new Canvas(halfBitmap);
                drawable.setBounds(0, 0, halfCanvas.getWidth(), halfCanvas.getHeight());
                drawable.draw(halfCanvas);
            }
        }

        resourceId = array.getResourceId(R.styleable.RatingBar_starSelectedRes, 0);
        if (resourceId == 0) {
            resourceId = array.getResourceId(resourceId, R.drawable.sport_icon_star_nd01);
        }

        drawable = ContextCompat.getDrawable(context, resourceId);
        if (!(drawable instanceof VectorDrawable) && !(drawable instanceof VectorDrawableCompat)) {
            this.starFullBitmap = BitmapFactory.decodeResource(this.getResources(), resourceId);
        } else {
            this.starFullBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Bitmap fullBitmap = this.starFullBitmap;
            Intrinsics.checkNotNull(fullBitmap);
            Canvas fullCanvas = new Canvas(fullBitmap);
            drawable.setBounds(0, 0, fullCanvas.getWidth(), fullCanvas.getHeight());
            drawable.draw(fullCanvas);
        }

        // Without a half star resource the full star is used
        if (halfResourceId == 0) {
            this.starHalfBitmap = this.starFullBitmap;
        }

        // These reads keep the field initializers as defaults: 5 stars and 1.0 selected.
        this.totalNumber = array.getInt(R.styleable.RatingBar_startTotalNumber, this.totalNumber);
        this.selectedNumber = array.getFloat(R.styleable.RatingBar_selectedNumber, this.selectedNumber);
        this.starDistance = (int) array.getDimension(R.styleable.RatingBar_starDistance, (float)0);
        this.starWidth = array.getDimension(R.styleable.RatingBar_starWidth, (float)0);
        this.starHeight = array.getDimension(R.styleable.RatingBar_starHeight, (float)0);
        this.starIsFull = array.getBoolean(R.styleable.RatingBar_starIsFull, true);
        array.recycle();
        // Example: starWidth 60 and starHeight 40 scale all three bitmaps to 60 x 60. Scaling runs
        // after the half fallback, so the half star then gets its own copy.
        int size = (int)Math.max(this.starWidth, this.starHeight);
        if (size > 0) {
            this.starEmptyBitmap = this.scaleBitmap(this.starEmptyBitmap, size);
            this.starFullBitmap = this.scaleBitmap(this.starFullBitmap, size);
            this.starHalfBitmap = this.scaleBitmap(this.starHalfBitmap, size);
        }

        if (!this.starIsFull) {
            // The sum is the whole part + 0.5, and a value at or below it becomes HALF. So 2.3
            // becomes HALF, 2.7 stays FULL, and a whole 3.0 also becomes HALF.
            float minus = (float)((int) this.selectedNumber) + (float)0.5;
            if (this.selectedNumber <= minus) {
                this.status = CustomRatingBar.Status.HALF;
            }
        }

    }

    /**
     * Picks the bitmap for the last selected star and whether a touch reports a whole or a half
     * rating.
     */
    public enum Status {
        FULL,
        HALF;
    }

    /**
     * Receives the new rating and the zero-based index of the touched star.
     */
    public interface OnStarChangeListener {
        void onStarChange(float rating, int position);
    }
}
