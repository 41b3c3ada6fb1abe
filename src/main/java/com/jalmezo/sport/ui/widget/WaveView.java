package com.jalmezo.sport.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Water filled to heightRatio of the view (cadence over the maximum), its surface a wave that
 * drifts while the view is shown.
 */
public final class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float heightRatio;
    private float phase;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x8034A7FF);
    }

    public final float getHeightRatio() {
        return heightRatio;
    }

    /** Ratios outside 0..1 show an empty or a full view. */
    public final void setHeightRatio(float ratio) {
        heightRatio = Math.max(0F, Math.min(1F, ratio));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float level = height * (1F - heightRatio);
        float amplitude = Math.min(height / 20F, 12F) * (heightRatio > 0 ? 1 : 0);
        path.reset();
        path.moveTo(0, height);
        for (int x = 0; x <= width; x += 8) {
            path.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / Math.max(width, 1F) * 2 + phase));
        }
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
        phase += 0.1F;
        if (heightRatio > 0) postInvalidateDelayed(50);
    }
}
