/*
 * Draws a small ring indicator: a stroked circle of radius outRadius in insideColor, overlaid by
 * an arc in outsideColor covering progress / maxProgress of a full turn. Both shapes use one
 * paint, built in the constructor with a round-capped stroke, and onDraw switches its color
 * between them. direction picks the arc's starting point through DirectionEnum, and the setters
 * store a value and request a redraw.
 */
package com.jalmezo.sport.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalmezo.sport.R;

import com.garvefen.base.ext.ExtKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CircleProgressBar extends View {
    public Paint paint;
    public int insideColor;
    public float maxProgress;
    public float outRadius;
    public float progress;
    public int outsideColor;
    public float progressWidth;
    public int direction;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PlanCircleProgress);
        this.outsideColor = a.getColor(R.styleable.PlanCircleProgress_outside_color, Color.GRAY);
        this.outRadius = a.getDimension(R.styleable.PlanCircleProgress_outside_radius, ExtKt.getDp(10));
        this.insideColor = a.getColor(R.styleable.PlanCircleProgress_inside_color, Color.GREEN);
        this.progressWidth = a.getDimension(R.styleable.PlanCircleProgress_progress_width, ExtKt.getDp(4));
        // progress and max_progress are read as dimensions, so both are scaled like sizes; only
        // their ratio reaches the drawing.
        this.progress = a.getDimension(R.styleable.PlanCircleProgress_progress, ExtKt.getDp(0));
        this.maxProgress = a.getDimension(R.styleable.PlanCircleProgress_max_progress, ExtKt.getDp(100));
        // The default 3 maps to BOTTOM.
        this.direction = a.getInt(R.styleable.PlanCircleProgress_direction, 3);
        a.recycle();
        Paint paint = this.paint;
        paint.setColor(this.insideColor);
        paint = this.paint;
        paint.setStrokeWidth(this.progressWidth);
        paint = this.paint;
        paint.setStyle(Paint.Style.STROKE);
        Paint capPaint = this.paint;
        capPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Both center coordinates come from the width, so the circle sits width/2 from the left
        // and from the top.
        float center = (float) (this.getWidth() / 2);
        if (canvas != null) {
            this.paint.setColor(this.insideColor);
            canvas.drawCircle(center, center, this.outRadius, this.paint);
            this.paint.setColor(this.outsideColor);
            RectF oval = new RectF(center - this.outRadius, center - this.outRadius, center + this.outRadius, center + this.outRadius);
            // Falls back to RIGHT when no direction matches
            DirectionEnum startDirection = DirectionEnum.RIGHT;
            DirectionEnum[] values = DirectionEnum.values();
            int currentDirection = this.direction;
            int index = 0;

            // Linear search for the entry whose code equals direction.
            for (int count = values.length; index < count; ++index) {
                DirectionEnum directionEnum = values[index];
                if (directionEnum.matchesDirection(currentDirection)) {
                    startDirection = directionEnum;
                    break;
                }
            }

            // Sweep is progress / maxProgress * 360: 25 of 100 draws 90 degrees clockwise from the
            // start angle.
            canvas.drawArc(oval, startDirection.getDegree(), this.progress / this.maxProgress * 360.0F, false, this.paint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int finalWidth;
        int finalHeight;
        // When the width mode equals this constant the parent's size is used; otherwise the size
        // is the diameter plus one stroke width, e.g. radius 30 and stroke 12 give 72.
        if (specMode == 1073741824) {
            finalWidth = specSize;
        } else {
            finalHeight = (int) (this.outRadius * (float) 2 + this.progressWidth);
            finalWidth = finalHeight;
        }

        specSize = MeasureSpec.getSize(heightMeasureSpec);
        specMode = MeasureSpec.getMode(heightMeasureSpec);
        // Height follows the same rule as the width.
        if (specMode == 1073741824) {
            finalHeight = specSize;
        } else {
            finalHeight = (int) (this.outRadius * (float) 2 + this.progressWidth);
        }

        this.setMeasuredDimension(finalWidth, finalHeight);
    }

    public final void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        this.invalidate();
    }

    /**
     * Only redraws; the measured size follows the new radius at the next layout pass.
     */
    public final void setOutRadius(float outRadius) {
        this.outRadius = outRadius;
        this.invalidate();
    }

    public final void setProgress(float progress) {
        float max = this.maxProgress;
        // Values above maxProgress are clamped to it; values below zero are stored as given.
        if (progress > max) {
            progress = max;
        }

        this.progress = progress;
        this.invalidate();
    }

    public final void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
        // The paint is built once, so the new width must be pushed into it directly.
        this.paint.setStrokeWidth(progressWidth);
        this.invalidate();
    }

    /**
     * Maps each direction code to a start angle in Android's convention, where 0 degrees is 3
     * o'clock and angles grow clockwise, so TOP is 270 and BOTTOM is 90.
     */
    public static enum DirectionEnum {
        LEFT(0, 180.0F),
        TOP(1, 270.0F),
        RIGHT(2, 0.0F),
        BOTTOM(3, 90.0F);


        private final int direction;
        private final float degree;
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

        public final boolean matchesDirection(int direction) {
            return this.direction == direction;
        }

        private DirectionEnum(int direction, float degree) {
            this.direction = direction;
            this.degree = degree;
        }

        public final float getDegree() {
            return this.degree;
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
            }
        }
    }
}
