/*
 * Draws a faint full ring with a gradient arc over it, whose sweep follows progress as a
 * percentage. The constructor posts an ArcRowingDrawStarter built with this view. onDraw never
 * reads ratio and never changes either field. Each pass recomputes the stroke width, bounds and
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

import app.sport.rowing.ArcRowingDrawStarter;

/**
 * Inner ring of the rowing scene: a faint full ring and a gradient arc of progress percent
 * (ratio * 100), both following the stroke position.
 */
public final class ArcGradientRowingView extends View {
    public float ratio;
    public float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ArcGradientRowingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        post(new ArcRowingDrawStarter(this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a sixteenth of the shorter side, so a 320 px square gets 20 px.
        float stroke = Math.min(getWidth(), getHeight()) / 16F;
        paint.setStrokeWidth(stroke);
        rect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // The gradient from the previous pass is still on this shared paint, so it is cleared
        // before the translucent background ring is drawn.
        paint.setShader(null);
        paint.setColor(0x3334A7FF);
        canvas.drawArc(rect, 0F, 360F, false, paint);
        paint.setShader(new SweepGradient(getWidth() / 2F, getHeight() / 2F,
                new int[]{0xFF34A7FF, 0xFF19DCC0, 0xFF34A7FF}, null));
        // The arc starts at 270°, the top, and runs clockwise. progress is clamped to 0..100, so
        // 25 gives a 90° sweep and 150 gives a full ring.
        canvas.drawArc(rect, 270F, 360F * Math.max(0F, Math.min(100F, progress)) / 100F, false, paint);
    }
}
