/*
 * Draws a gradient stroke over the half of an oval that runs from the left edge through the top to
 * the right edge, with a sweep set by ratio. The constructor sets a round-capped stroke and posts
 * an ArcBikeDrawStarter built with this view. Each onDraw recomputes the stroke width, bounds and
 * shader from the current size.
 */
package com.jalmezo.sport.ui.widget.rowing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import app.sport.rowing.ArcBikeDrawStarter;

/**
 * Half ring under the rower: a gradient arc whose sweep follows ratio (the stroke position, 0..1,
 * published by the boat each frame).
 */
public final class ArcGradientBikeView extends View {
    public float ratio;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ArcGradientBikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        post(new ArcBikeDrawStarter(this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a twelfth of the shorter side, so a 240×120 view gets 10 px.
        float stroke = Math.min(getWidth(), getHeight()) / 12F;
        paint.setStrokeWidth(stroke);
        // The bounds are inset by a whole stroke width, so the centred stroke and its round caps
        // stay inside the view.
        rect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setShader(new SweepGradient(getWidth() / 2F, getHeight() / 2F,
                new int[]{0xFF19DCC0, 0xFF34A7FF, 0xFF19DCC0}, null));
        // The arc starts at 180°, the left, and runs clockwise. ratio is clamped to 0..1, so 0.25
        // sweeps 45° and anything outside the range gives an empty or a full half.
        canvas.drawArc(rect, 180F, 180F * Math.max(0F, Math.min(1F, ratio)), false, paint);
    }
}
