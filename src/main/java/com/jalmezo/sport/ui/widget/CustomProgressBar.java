/*
 * Draws a progress value as a flat bar (type 0), a pill-shaped bar (type 1), a stroked arc over a
 * ring track (type 2) or a filled pie over a ring track (type 3). The constructor reads styled
 * attributes and calls initPaints to set paint styles for the type. onMeasure stores the content
 * size and updateBounds turns it into a background rectangle or a circle centre and radius.
 * setProgress only records an animation target and duration; each onDraw then interpolates
 * progress from elapsed time, posts progressUpdater and requests another frame until the target is
 * reached, when animationTarget returns to -1. A ProgressTextGenerator, if set, supplies the
 * centred label from the current progress on every draw.
 */
package com.jalmezo.sport.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.garvefen.base.ext.ExtKt;
import com.jalmezo.sport.R;

import app.sport.controls.ProgressBarRunnable;

public final class CustomProgressBar extends View {
    public final Paint backgroundPaint = new Paint();
    public final Paint progressPaint;
    public final Paint textPaint;
    public final RectF arcRect;
    public String text;
    public final Runnable progressUpdater;

    /**
     * Chooses the drawing mode: 0 and 1 are bars, 3 is a pie, and 2 or any other value takes the
     * stroked-ring branches of initPaints and onDraw.
     */
    public int type = 0;
    public CustomProgressBar.ProgressTextGenerator progressBarTextGenerator;
    public int progressColor;
    public int backgroundColor;
    /**
     * Divisor for the animation duration, the bar width and the arc sweep, so it needs to stay
     * above zero.
     */
    public int maxValue;
    public int progress = 0;
    public boolean strokeRoundCap;
    public int textSize;
    public int textColor;
    public int strokeWidth;
    /**
     * Content width and height without padding, set by onMeasure; both are 0 until the first
     * measure.
     */
    public int width;
    public int height;
    /**
     * Ring radius measured to the middle of the stroke, so the stroke's outer edge stays inside
     * the smaller content side.
     */
    public float radius;
    public Point center;
    public RectF backgroundRect;
    public RectF progressRect;
    /**
     * Length of the running animation in milliseconds; it starts at animationStartTime and moves
     * progress by animationDelta towards animationTarget.
     */
    public int animationDuration;
    public long animationStartTime;
    public int animationDelta;
    /**
     * Target of the running animation, or -1 when none runs; onDraw treats any other value as an
     * animation to advance.
     */
    public int animationTarget;
    public static int defaultStrokeWidth;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.progressPaint = new Paint();
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.arcRect = new RectF();
        this.text = "";
        // Posted to the view's message queue after each animated progress change in onDraw.
        this.progressUpdater = new ProgressBarRunnable(this);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar);
        this.type = arr.getInt(R.styleable.CustomProgressBar_progressbar_type, 0);
        this.progressColor = arr.getColor(R.styleable.CustomProgressBar_progressbar_progress_color, Color.BLUE);
        this.backgroundColor = arr.getColor(R.styleable.CustomProgressBar_progressbar_background_color, Color.GRAY);
        this.maxValue = arr.getInt(R.styleable.CustomProgressBar_progressbar_max_value, 100);
        this.progress = arr.getInt(R.styleable.CustomProgressBar_progressbar_value, 0);
        this.strokeRoundCap = arr.getBoolean(R.styleable.CustomProgressBar_progressbar_stroke_round_cap, false);
        this.textSize = 20;
        if (arr.hasValue(R.styleable.CustomProgressBar_android_textSize)) {
            this.textSize = arr.getDimensionPixelSize(R.styleable.CustomProgressBar_android_textSize, 20);
        }

        this.textColor = Color.BLACK;
        if (arr.hasValue(R.styleable.CustomProgressBar_android_textColor)) {
            this.textColor = arr.getColor(R.styleable.CustomProgressBar_android_textColor, Color.BLACK);
        }

        // Only the ring and pie types read a stroke width; the bar types keep 0, which their fill
        // paints do not use.
        if (this.type == 2 || this.type == 3) {
            this.strokeWidth = arr.getDimensionPixelSize(R.styleable.CustomProgressBar_progressbar_stroke_width, defaultStrokeWidth);
        }

        // Recycle only after the last attribute read, since the TypedArray can't be used
        // afterwards.
        arr.recycle();
        this.initPaints(this.textColor, this.textSize, this.strokeRoundCap, this.strokeWidth);
        // progress already holds the attribute value and animationTarget is still 0 here. For a
        // start value of 40 of 100, the call records a 0 ms animation with delta 0 and target 40,
        // which the first onDraw completes at once; a start value of 0 equals the target and
        // records nothing.
        this.setProgress(this.progress);
    }

    /**
     * Bars fill both rectangles; type 3 fills the progress wedge but strokes the background ring;
     * other types stroke both with strokeWidth and follow the round-cap flag. The text paint is
     * centred horizontally, so drawText takes the centre x rather than a left edge.
     */
    public final void initPaints(int textColor, int textSize, boolean strokeRoundCap, int strokeWidth) {
        this.progressPaint.setColor(this.progressColor);
        this.backgroundPaint.setColor(this.backgroundColor);
        if (this.type != 0 && this.type != 1) {
            if (this.type == 3) {
                this.progressPaint.setStyle(Paint.Style.FILL);
                this.progressPaint.setAntiAlias(true);
                this.progressPaint.setStrokeCap(Paint.Cap.BUTT);
                this.backgroundPaint.setStyle(Paint.Style.STROKE);
                this.backgroundPaint.setStrokeWidth((float) strokeWidth);
                this.backgroundPaint.setAntiAlias(true);
            } else {
                this.progressPaint.setStyle(Paint.Style.STROKE);
                this.progressPaint.setStrokeWidth((float) strokeWidth);
                this.progressPaint.setAntiAlias(true);
                if (strokeRoundCap) {
                    this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
                } else {
                    this.progressPaint.setStrokeCap(Paint.Cap.BUTT);
                }

                this.backgroundPaint.setStyle(Paint.Style.STROKE);
                this.backgroundPaint.setStrokeWidth((float) strokeWidth);
                this.backgroundPaint.setAntiAlias(true);
            }
        } else {
            this.progressPaint.setStyle(Paint.Style.FILL);
            this.progressPaint.setStrokeCap(Paint.Cap.BUTT);
            this.backgroundPaint.setStyle(Paint.Style.FILL);
        }

        this.textPaint.setColor(textColor);
        this.textPaint.setTextSize((float) textSize);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public final void updateBounds() {
        if (this.type == 0 || this.type == 1) {
            float left = (float) this.getPaddingLeft();
            float top = (float) this.getPaddingTop();
            float right = (float) (this.width + this.getPaddingLeft());
            float bottom = (float) (this.height + this.getPaddingTop());
            this.backgroundRect = new RectF(left, top, right, bottom);
            // Left empty here; onDraw sets its bounds from the current progress on every frame.
            this.progressRect = new RectF();
        } else {
            // Example: a 200 x 120 content area with a 20 px stroke gives (120 - 20) / 2 - 0.5 =
            // 49.5, and the stroke's outer edge reaches 59.5 from the centre.
            this.radius = ((float) Math.min(this.width, this.height) - (float) this.strokeWidth) / (float) 2 - 0.5F;
            // The centre is half the content size and is not shifted by padding.
            int centerX = this.width / 2;
            int centerY = this.height / 2;
            this.center = new Point(centerX, centerY);
        }

    }

    public final RectF getMBgRect() {
        return this.backgroundRect;
    }

    public final void setMBgRect(RectF rect) {
        this.backgroundRect = rect;
    }

    public final RectF getMProgressRect() {
        return this.progressRect;
    }

    public final void setMProgressRect(RectF rect) {
        this.progressRect = rect;
    }

    public final int getMaxValue() {
        return this.maxValue;
    }

    public final void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public final int getProgress() {
        return this.progress;
    }

    /**
     * Starts an animation from the current progress to the given value; values outside 0..maxValue are ignored.
     */
    public final void setProgress(int progress) {
        int maxValue = this.maxValue;
        if (progress <= maxValue && progress >= 0) {
            int target = this.animationTarget;
            // Starts a new animation only if something changes: with none running, it skips a
            // value equal to the shown progress; with one running, it skips a value it already
            // targets.
            if ((target != -1 || this.progress != progress) && (target == -1 || target != progress)) {
                // A full sweep from 0 to maxValue takes 1000 ms, scaled by distance; e.g. 20 to 70
                // of 100 gives |-50 * 1000 / 100| = 500 ms.
                this.animationDuration = Math.abs((int) ((float) ((this.progress - progress) * 1000) / maxValue));
                this.animationStartTime = System.currentTimeMillis();
                // Measured from the progress currently shown, so retargeting mid-animation
                // continues from the displayed value rather than jumping.
                this.animationDelta = progress - this.progress;
                this.animationTarget = progress;
                this.invalidate();
            }
        }
    }

    public final CustomProgressBar.ProgressTextGenerator getProgressBarTextGenerator() {
        return this.progressBarTextGenerator;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.animationTarget != -1) {
            long timePassed = System.currentTimeMillis() - this.animationStartTime;
            // Once the duration has elapsed, the value snaps to the target and -1 ends the
            // animation, so no further frame is requested.
            if (timePassed >= (long) this.animationDuration) {
                this.progress = this.animationTarget;
                this.post(this.progressUpdater);
                this.animationTarget = -1;
            } else {
                // Linear interpolation: target - (1 - elapsed / duration) * delta. For 20 to 70
                // over 500 ms, after 200 ms this gives 70 - 0.6 * 50 = 40.
                this.progress = (int) ((float) this.animationTarget - (1.0F - (float) timePassed / (float) this.animationDuration) * (float) this.animationDelta);
                this.post(this.progressUpdater);
                // Schedules the next frame so onDraw keeps running until the duration is reached.
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        if (this.progressBarTextGenerator != null) {
            CustomProgressBar.ProgressTextGenerator generator = this.progressBarTextGenerator;
            // Runs on every draw, including each animation frame, so the generator sees
            // interpolated values; a null return leaves text null and skips the label.
            this.text = generator.generateText(this, this.progress, this.maxValue);
        }

        // Computes bounds on demand if the view is drawn before onMeasure has filled them; &&
        // binds tighter than ||, so each type group checks only its own geometry.
        if ((this.type == 0 || this.type == 1) && this.backgroundRect == null || (this.type == 2 || this.type == 3) && this.center == null) {
            this.updateBounds();
        }

        float halfStroke;
        if (this.type == 0) {
            if (this.backgroundRect != null && this.progressRect != null) {
                RectF bgRect = this.backgroundRect;
                canvas.drawRect(bgRect, this.backgroundPaint);
                RectF progressRect = this.progressRect;
                // The right edge is width * progress / maxValue in integer arithmetic, e.g. 300 *
                // 40 / 100 = 120 px past the left padding.
                progressRect.set((float) this.getPaddingLeft(), (float) this.getPaddingTop(), (float) this.getPaddingLeft() + this.width * this.progress / this.maxValue, (float) (this.getPaddingTop() + this.height));
                canvas.drawRect(progressRect, this.progressPaint);
                if (this.text != null) {
                    String text = this.text;
                    if (text.length() > 0) {
                        Paint.FontMetricsInt fontMetrics = this.textPaint.getFontMetricsInt();
                        RectF textRect = this.backgroundRect;
                        // Centres the font's full top-to-bottom box in the rectangle. With height
                        // 40, top -28 and bottom 8, the offset is (40 - 8 - 28) / 2 = 2, so the
                        // baseline lands 30 px below the rectangle top and the glyph box spans 2
                        // to 38.
                        float textYOffsetToBeVerticallyCentered = (textRect.height() - (float) fontMetrics.bottom + (float) fontMetrics.top) / (float) 2;
                        canvas.drawText(text, textRect.centerX(), textYOffsetToBeVerticallyCentered + textRect.top - (float) fontMetrics.top, this.textPaint);
                    }
                }
            }
        } else if (this.type == 1) {
            if (this.backgroundRect != null && this.progressRect != null) {
                // A corner radius of half the bar height gives semicircular ends on both the track
                // and the progress bar.
                halfStroke = (float) this.height / (float) 2;
                RectF bgRect = this.backgroundRect;
                canvas.drawRoundRect(bgRect, halfStroke, halfStroke, this.backgroundPaint);
                RectF progressRect = this.progressRect;
                progressRect.set((float) this.getPaddingLeft(), (float) this.getPaddingTop(), (float) this.getPaddingLeft() + this.width * this.progress / this.maxValue, (float) (this.getPaddingTop() + this.height));
                canvas.drawRoundRect(progressRect, halfStroke, halfStroke, this.progressPaint);
                if (this.text != null) {
                    String text = this.text;
                    if (text.length() > 0) {
                        Paint.FontMetricsInt fontMetrics = this.textPaint.getFontMetricsInt();
                        RectF textRect = this.backgroundRect;
                        float textYOffsetToBeVerticallyCentered = (textRect.height() - (float) fontMetrics.bottom + (float) fontMetrics.top) / (float) 2;
                        canvas.drawText(text, textRect.centerX(), textYOffsetToBeVerticallyCentered + textRect.top - (float) fontMetrics.top, this.textPaint);
                    }
                }
            }
        } else {
            // type 3 draws a filled pie, other circular types an arc
            boolean useCenter = this.type == 3;
            Point center = this.center;
            // Draws the full track circle; for the ring types the background paint is a stroke, so
            // this draws a ring rather than a disc.
            canvas.drawCircle((float) center.x, (float) center.y, this.radius, this.backgroundPaint);
            halfStroke = useCenter ? (float) this.strokeWidth / 2.0F : 0.0F;
            // For the pie, grows the radius by half a stroke, so the arc box has half-side
            // min(width, height) / 2 - 0.5, e.g. 74.5 for a 150 px side. The stroked arc keeps the
            // ring's radius so it lies on the track.
            this.arcRect.left = (float) center.x - this.radius - halfStroke;
            this.arcRect.right = (float) center.x + this.radius + halfStroke;
            this.arcRect.top = (float) center.y - this.radius - halfStroke;
            this.arcRect.bottom = (float) center.y + this.radius + halfStroke;
            int progress = this.progress;
            if (progress > 0) {
                // 270 degrees is the top of the circle in canvas angles, and the sweep runs
                // clockwise; 25 of 100 sweeps 90 degrees.
                canvas.drawArc(this.arcRect, (float) 270, progress * 360.0F / this.maxValue, useCenter, this.progressPaint);
            }

            if (this.text != null) {
                String text = this.text;
                if (text.length() > 0) {
                    Paint.FontMetricsInt fontMetrics = this.textPaint.getFontMetricsInt();
                    float arcTop = this.arcRect.top;
                    // Same centring as the bars, but inside arcRect, whose top and height include
                    // the pie's extra half stroke.
                    float textYOffsetToBeVerticallyCentered = (this.arcRect.height() - (float) fontMetrics.bottom + (float) fontMetrics.top) / (float) 2;
                    canvas.drawText(text, (float) this.center.x, textYOffsetToBeVerticallyCentered + arcTop - (float) fontMetrics.top, this.textPaint);
                }
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the content size without padding; the measured size adds the padding back.
        this.width = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
        this.height = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
        // Recomputes geometry on every measure so a size change moves the bar rectangle or the
        // circle.
        this.updateBounds();
        this.setMeasuredDimension(this.width + this.getPaddingLeft() + this.getPaddingRight(), this.height + this.getPaddingTop() + this.getPaddingBottom());
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overrides View's method: it recolours only the track paint and does not set the view's
        // own background.
        this.backgroundColor = color;
        this.backgroundPaint.setColor(color);
        this.invalidate();
    }

    public final void setProgressColor(int color) {
        this.progressColor = color;
        this.progressPaint.setColor(color);
        this.invalidate();
    }

    /**
     * Doesn't invalidate; the new generator is first used on the next draw.
     */
    public final void setProgressBarTextGenerator(CustomProgressBar.ProgressTextGenerator progressTextGenerator) {
        this.progressBarTextGenerator = progressTextGenerator;
    }

    /**
     * Changes only the paint; the strokeRoundCap field keeps its constructor value.
     */
    public final void setStrokeRoundCap(boolean strokeRoundCap) {
        this.progressPaint.setStrokeCap(strokeRoundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        this.invalidate();
    }

    public final void setTextColor(int color) {
        this.textPaint.setColor(color);
        this.invalidate();
    }

    public final void setTextSize(int textSize) {
        this.textPaint.setTextSize((float) textSize);
        this.invalidate();
    }

    /**
     * Rebuilds paints from the textColor, textSize, strokeRoundCap and strokeWidth fields, which
     * the individual setters don't update. A later setType therefore restores the constructor's
     * text colour, text size and cap style, and a view inflated as a bar still has strokeWidth 0
     * when switched to a ring type.
     */
    public final void setType(int type) {
        this.type = type;
        this.initPaints(this.textColor, this.textSize, this.strokeRoundCap, this.strokeWidth);
        this.invalidate();
    }

    static {
        // The value ExtKt.getDp(40) returns, used when the stroke-width attribute is missing.
        defaultStrokeWidth = ExtKt.getDp(40);
    }

    /**
     * Supplies the label for each draw; returning null or an empty string draws no text.
     */
    public interface ProgressTextGenerator {
        String generateText(CustomProgressBar progressBar, int progress, int maxValue);
    }
}
