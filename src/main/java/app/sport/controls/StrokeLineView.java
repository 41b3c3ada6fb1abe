/*
 * Draws a single horizontal line whose length and thickness follow the view's own width and
 * height, so the layout size alone sets the stroke.
 */
package app.sport.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jalmezo.sport.R;

/**
 * 功能作用：绘制横线的视图
 **/
public final class StrokeLineView extends View {

    public final Paint paint;

    /**
     * Defaults to color_cyan in the constructor, and onDraw applies it on every draw.
     */
    public int lineColor;

    /**
     * This value and strokeWidth are set only in onSizeChanged, so until the first layout both are
     * 0 and nothing visible is drawn.
     */
    public float lineLength;

    public float strokeWidth;

    public StrokeLineView(Context context) {
        this(context, null, 0, 4);
    }

    public StrokeLineView(Context context, AttributeSet attributeSet, int i, int i2) {
        // i2 为默认参数掩码：第 3 位置位时 defStyleAttr 取 0；属性集不传给父类
        super(context, null, (i2 & 4) != 0 ? 0 : i);
        paint = new Paint();
        lineColor = context.getColor(R.color.color_cyan);
        paint.setDither(true);//设置防抖动
        paint.setAntiAlias(true);//设置抗锯齿
        paint.setStyle(Paint.Style.STROKE);//设置是否为空心，这个跟setStrokeWidth有关系 STROKE空心 FILL实心
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(lineColor);
        if (canvas != null) {
            // A stroke is centred on its path, so drawing at y = h/2 fills rows 0 to h. For
            // example, a 300x4 view gets a 4-pixel line from x 0 to x 300.
            canvas.drawLine(0.0f, strokeWidth / 2, lineLength, strokeWidth / 2, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        lineLength = w;
        strokeWidth = h;
    }
}
