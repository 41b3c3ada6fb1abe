/*
 * Fills a fixed trapezoid, wider at the bottom, in the black_08 colour. Corners and view size are
 * given in ExtKt.getDp units: the bottom edge runs from 10 to 183 and the top edge from 40 to 153,
 * inside a 193 by 40 box.
 */
package com.jalmezo.sport.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.garvefen.base.ext.ExtKt;
import com.jalmezo.sport.R;

import androidx.core.content.ContextCompat;

public final class CustomRectShape extends View {
    public Path path = new Path();
    public Paint paint = new Paint();

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the measure specs and always reports the fixed size, whatever the layout
        // requests.
        this.setMeasuredDimension(ExtKt.getDp(193), ExtKt.getDp(40));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is reused across draws, so it is cleared before the four corners are added
        // again.
        this.path.reset();
        this.path.moveTo(ExtKt.getDp(10.0F), ExtKt.getDp(40));
        this.path.lineTo(ExtKt.getDp(40.0F), 0.0F);
        this.path.lineTo(ExtKt.getDp(153.0F), 0.0F);
        this.path.lineTo(ExtKt.getDp(183.0F), ExtKt.getDp(40.0F));
        this.path.close();
        if (canvas != null) {
            canvas.drawPath(this.path, this.paint);
        }

    }

    public CustomRectShape(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(ContextCompat.getColor(context, R.color.black_08));
        this.paint.setDither(true);
        this.paint.setAntiAlias(true);
    }
}
