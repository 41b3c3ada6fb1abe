/*
 * Keeps a sliding window of up to maxSize values. Each addValue rebuilds the line path and a
 * closed fill path, then redraws. A value maps to y = (1 - value) * height, so 0 lies on the
 * bottom edge and 1 on the top, with y clamped at 0 above that. All sizes are fixed dp amounts
 * from the constructor, not the measured view size. cursorX follows the end of the line, and
 * onDraw either draws a cursor there or applies the background bitmap built by buildBackground.
 */
package com.jalmezo.sport.ui.main.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.garvefen.base.ext.ExtKt;

import kotlin.jvm.internal.Intrinsics;

// Smoothed line chart of the last maxSize values with a gradient fill below the line
public final class SportFView extends View {
    /**
     * Offscreen bitmap of the fixed width and height; buildBackground replaces it.
     */
    public Bitmap bitmap;
    public final Paint linePaint;
    public Path linePath;
    public final Paint fillPaint;
    public Path fillPath;
    /**
     * Length of the value window, and the least number of x steps the width is divided into.
     */
    public int maxSize = 15;
    public List<Double> values;
    public final float height;
    public final float width;
    /**
     * Length of the vertical cursor line measured up from the bottom edge.
     */
    public final float cursorRadius;
    /**
     * After each updatePath, cursorX holds the end x of the line. minX and minY keep the smallest
     * previous cursor x and line-end y; both start at 10000, so the first comparison takes the new
     * value.
     */
    public float cursorX;
    public float minX;
    public float minY;
    public Drawable backgroundDrawable;
    public int lineColor;
    public int fillColor;
    public int gradientStartColor;
    public int gradientEndColor;

    public final void addValue(double value) {
        this.values.add(value);
        // The oldest value is dropped once the list exceeds maxSize, so at most 15 values are kept
        // by default.
        if (this.values.size() > this.maxSize) {
            this.values.remove(0);
        }

        this.updatePath();
        this.invalidate();
    }

    /**
     * The current paths are drawn into the new bitmap before a 0 value is added and the list
     * cleared. After the call the values list is empty, the paths show the rebuilt 0 sample and
     * minY is reset.
     */
    public final void buildBackground() {
        Bitmap created = Bitmap.createBitmap((int)this.width, (int)this.height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(created, "Bitmap.createBitmap(widt\u2026 Bitmap.Config.ARGB_8888)");
        this.bitmap = created;
        Canvas canvas = new Canvas(this.bitmap);
        this.linePaint.setColor(this.fillColor);
        canvas.drawPath(this.linePath, this.linePaint);
        canvas.drawPath(this.fillPath, this.fillPaint);
        this.backgroundDrawable = new BitmapDrawable(this.getResources(), this.bitmap);
        this.addValue(0.0);
        this.minY = 10000.0F;
        this.values.clear();
    }

    public final void updatePath() {
        this.linePath.reset();
        PointF previous = new PointF(8.0F, this.height);
        this.linePath.moveTo(previous.x, previous.y);
        // With addValue trimming the list, count is normally maxSize. For example, width 333 px
        // and maxSize 15 give a 22.2 px step.
        int count = Math.max(this.values.size(), this.maxSize);
        int index = 0;

        for(Iterator<Double> iterator = this.values.iterator(); iterator.hasNext(); ++index) {
            double value = ((Number)iterator.next()).doubleValue();
            float x = this.width * (float)(index + 1) / (float)count;
            // Example: height 204 and value 0.25 give y = 153. A value above 1 gives a negative y,
            // which is clamped to the top.
            float y = ((float)1 - (float)value) * this.height;
            if (0.0F > y) {
                y = 0.0F;
            }

            // The first control point is raised to the first value's y, so the curve rises from
            // the bottom-left start at x = 8.
            if (index == 0) {
                previous.y = y;
            }

            PointF current = new PointF(x, y);
            // Each segment curves through the previous point and ends halfway to the next one,
            // which smooths the line. The last point is never reached.
            PointF middle = new PointF((current.x + previous.x) / (float)2, (current.y + previous.y) / (float)2);
            this.linePath.quadTo(previous.x, previous.y, middle.x, middle.y);
            Timber.i("%f-%f-%f-%f", previous.x, previous.y, middle.x, middle.y);
            previous = current;
        }

        // The line drops to the bottom half a step before the last point. With 3 values and a 22.2
        // px step, endX = 2.5 * 22.2 = 55.5, while the last point is at 66.6.
        float endX = ((float)this.values.size() - (float)0.5) * this.width / (float)count;
        this.linePath.lineTo(endX, this.height);
        this.minY = previous.y < Math.abs(this.minY) ? previous.y : Math.abs(this.minY);
        Paint paint = this.fillPaint;
        // A vertical gradient runs from the start colour at minY to the end colour at the bottom,
        // clamped beyond both ends. It uses the cursorX from before this update.
        LinearGradient gradient = new LinearGradient(this.cursorX, this.minY, this.cursorX, this.height, this.gradientStartColor, this.gradientEndColor, Shader.TileMode.CLAMP);
        paint.setShader((Shader)gradient);
        this.minX = this.cursorX < Math.abs(this.minX) ? this.cursorX : Math.abs(this.minX);
        this.cursorX = endX;
        this.fillPath.reset();
        // close() links the copied contour back to its start at (8, height), so the area under the
        // curve can be filled.
        this.fillPath.set(this.linePath);
        this.fillPath.close();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        this.linePaint.setColor(this.lineColor);
        canvas.drawPath(this.linePath, this.linePaint);
        canvas.drawPath(this.fillPath, this.fillPaint);
        // The white (-1) cursor and its tiny circle are drawn only while cursorX differs from
        // |minX|. When they are equal and a background has been built, it is set as the view
        // background instead.
        if (this.cursorX != Math.abs(this.minX)) {
            this.linePaint.setColor(-1);
            canvas.drawLine(this.cursorX, this.height - this.cursorRadius, this.cursorX, this.height, this.linePaint);
            canvas.drawCircle(this.cursorX, this.height - this.cursorRadius, 0.1F, this.linePaint);
        }

        Drawable background = this.backgroundDrawable;
        if (background != null && this.cursorX == Math.abs(this.minX)) {
            this.setBackground(background);
        }

    }

    public SportFView(Context ctx, AttributeSet attributeSet) {
        super(ctx, attributeSet);
        this.linePaint = new Paint();
        this.linePath = new Path();
        this.fillPaint = new Paint();
        this.fillPath = new Path();
        this.values = new ArrayList<>();
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        // Height 68 dp, width 111 dp and cursor length 45 dp are converted once to pixels by
        // ExtKt.getDp.
        this.height = (float)ExtKt.getDp(68);
        this.width = ExtKt.getDp(111.0F);
        this.cursorRadius = (float)ExtKt.getDp(45);
        this.cursorX = (float)ExtKt.getDp(0);
        this.minX = 10000.0F;
        this.minY = 10000.0F;
        this.lineColor = Color.rgb(59, 202, 242);
        // The fill and gradient colours share the line's RGB with lower alpha; the gradient fades
        // from alpha 85 to 20.
        this.fillColor = Color.argb(85, 59, 202, 242);
        this.gradientStartColor = Color.argb(85, 59, 202, 242);
        this.gradientEndColor = Color.argb(20, 59, 202, 242);
        Bitmap created = Bitmap.createBitmap((int)this.width, (int)this.height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(created, "Bitmap.createBitmap(widt\u2026 Bitmap.Config.ARGB_8888)");
        this.bitmap = created;
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setColor(this.lineColor);
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStrokeWidth((float)ExtKt.getDp(2));
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(-1);
        this.fillPaint.setDither(true);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStrokeWidth(1.0F);
        // Called with no values so both paths exist before the first addValue. With an empty list
        // the line only drops to the bottom edge.
        this.updatePath();
    }
}
