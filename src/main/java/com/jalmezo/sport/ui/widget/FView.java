/*
 * Plots up to maxPoints recent values as a smoothed curve with a gradient-filled area beneath it.
 * The drawing area's width and height come from ExtKt.getDp rather than from layout. addValue
 * appends a value, drops the oldest past the limit, calls rebuildPath and invalidates. rebuildPath
 * rebuilds the curve, its closed copy for the fill, the gradient shader and the lastX and minX
 * markers. onDraw compares those markers to decide between drawing a marker line and applying the
 * stored background.
 */
package com.jalmezo.sport.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.garvefen.base.ext.ExtKt;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Sparkline of the most recent values with a gradient fill below the curve.
 */
public final class FView extends View {
    /**
     * Must be mutable, since addValue adds to and removes from whatever list is stored here.
     */
    public List<Double> graphValues = new ArrayList();
    public int maxPoints = 15;
    public final Paint linePaint;
    public Path curvePath;
    public final Paint fillPaint;
    public Path fillPath;
    public final float height;
    public final float width;
    public final float circleOffset;
    public float lastX;
    public float minX;
    public float minY;
    public int lineColor = Color.rgb(59, 202, 242);
    public int highlightColor = Color.argb(85, 59, 202, 242);
    public int gradientStartColor = Color.argb(85, 59, 202, 242);
    public int gradientEndColor = Color.argb(20, 59, 202, 242);
    public Bitmap bitmap;
    public Drawable background;

    public final float getViewWidth() {
        return this.width;
    }

    public final float getViewHeight() {
        return this.height;
    }

    /** The drawing of the last stroke, shown as the background until the next one starts. */
    public final Drawable getBitmapDrawable() {
        return this.background;
    }

    public final void setBitmapDrawable(Drawable drawable) {
        this.background = drawable;
    }

    public final List<Double> getGraphValues() {
        return this.graphValues;
    }

    /**
     * Replaces the list without rebuilding the path, so the new values appear only after the next
     * addValue.
     */
    public final void setGraphValues(List<Double> graphValues) {
        this.graphValues = graphValues;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.linePaint.setColor(this.lineColor);
        canvas.drawPath(this.curvePath, this.linePaint);
        canvas.drawPath(this.fillPath, this.fillPaint);
        // Draws a white vertical line and dot at the curve's end whenever lastX differs from
        // |minX|; -1 is the ARGB int for opaque white.
        if (this.lastX != Math.abs(this.minX)) {
            this.linePaint.setColor(-1);
            canvas.drawLine(this.lastX, this.height - this.circleOffset, this.lastX, this.height, this.linePaint);
            canvas.drawCircle(this.lastX, this.height - this.circleOffset, 0.1F, this.linePaint);
        }

        // Trace: the constructor's rebuild leaves lastX at -width / 30 and minX at 0. The first
        // addValue then sets minX to -width / 30 and lastX to width / 30, so after one value the
        // two match, no marker is drawn and the stored drawable becomes the background.
        if (this.background != null && this.lastX == Math.abs(this.minX)) {
            this.setBackground(this.background);
        }

    }

    public final void addValue(double value) {
        this.graphValues.add(value);
        if (this.graphValues.size() > this.maxPoints) {
            this.graphValues.remove(0);
        }

        this.rebuildPath();
        this.invalidate();
    }

    public final void rebuildPath() {
        this.curvePath.reset();
        PointF prev = new PointF(8.0F, this.height);
        this.curvePath.moveTo(prev.x, prev.y);
        // At least maxPoints slots are used for spacing, so a short list fills only the left part:
        // with width 111 and 15 slots the third point sits at x = 111 * 3 / 15 = 22.2.
        int max = Math.max(this.graphValues.size(), this.maxPoints);
        int i = 0;
        Iterator<Double> iterator = this.graphValues.iterator();

        while (iterator.hasNext()) {
            double graphValue = iterator.next().doubleValue();
            int next = i + 1;
            float x = this.width * (float) next / (float) max;
            // Values map with 1 at the top and 0 at the bottom edge: with height 100, 0.25 gives y
            // 75. Values above 1 are clamped to the top; values below 0 are not clamped and fall
            // below the bottom edge.
            float v = (float) 1 - (float) graphValue;
            float y = Math.max(0.0F, v * this.height);
            // The path starts at the bottom at x 8, and the first point's y becomes the control,
            // so the curve rises from the bottom towards the first value.
            if (i == 0) {
                prev.y = y;
            }

            PointF curr = new PointF(x, y);
            PointF mid = new PointF((curr.x + prev.x) / (float) 2, (curr.y + prev.y) / (float) 2);
            // The previous point is the control and the midpoint the endpoint, so the curve passes
            // through the midpoints between samples and bends at each sample.
            this.curvePath.quadTo(prev.x, prev.y, mid.x, mid.y);
            // Logs every segment at error level through Timber.
            Timber.e("%f-%f-%f-%f", new Object[]{prev.x, prev.y, mid.x, mid.y});
            prev = curr;
            i = next;
        }

        // With two or more values this is where the last quadTo ended, half a slot left of the
        // last point, so the path drops straight to the bottom edge; with no values it is
        // negative.
        float endX = ((float) this.graphValues.size() - 0.5F) * this.width / (float) max;
        this.curvePath.lineTo(endX, this.height);
        // Keeps the smallest final-point y seen across rebuilds, starting from 10000 so the first
        // rebuild takes prev.y; the gradient runs from there to the bottom.
        this.minY = prev.y < Math.abs(this.minY) ? prev.y : Math.abs(this.minY);
        this.fillPaint.setShader(new LinearGradient(this.lastX, this.minY, this.lastX, this.height, this.gradientStartColor, this.gradientEndColor, Shader.TileMode.CLAMP));
        // minX takes the smaller of the previous lastX and |minX| before lastX moves to endX;
        // onDraw compares the two.
        this.minX = this.lastX < Math.abs(this.minX) ? this.lastX : Math.abs(this.minX);
        this.lastX = endX;
        this.fillPath.reset();
        // The fill copies the curve, and close() joins the bottom end back to the start at the
        // bottom left, enclosing the area under the curve.
        this.fillPath.set(this.curvePath);
        this.fillPath.close();
    }

    public FView(Context context, AttributeSet attr) {
        super(context, attr, 0);
        this.linePaint = new Paint();
        this.curvePath = new Path();
        this.fillPaint = new Paint();
        this.fillPath = new Path();
        // Sizes are fixed from ExtKt.getDp, so the drawing ignores the measured view size.
        this.height = ExtKt.getDp(68.0F);
        this.width = ExtKt.getDp(111.0F);
        this.circleOffset = ExtKt.getDp(45.0F);
        this.minX = 10000.0F;
        this.minY = 10000.0F;
        Bitmap bitmap = Bitmap.createBitmap((int) this.width, (int) this.height, Bitmap.Config.ARGB_8888);
        this.bitmap = bitmap;
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setColor(this.lineColor);
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStrokeWidth(ExtKt.getDp(2.0F));
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(-1);
        this.fillPaint.setDither(true);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStrokeWidth(1.0F);
        // Builds an empty path so onDraw has a valid curve before any value arrives, and sets the
        // first lastX and minX.
        this.rebuildPath();
    }
}
