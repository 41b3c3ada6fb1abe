/*
 * Draws a square ring view: a full background circle with a progress arc on top that starts at the
 * top and runs clockwise by sweepAngle degrees. Colors come from the custom_progressbar attributes
 * at construction and can be swapped later through the two refresh methods. circleWidth and
 * sweepAngle are read on every draw, but their setters do not invalidate, so a change shows only
 * on the next redraw.
 */
package com.garvefen.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garvefen.base.R;
import com.garvefen.base.util.ScreenUtils;

import androidx.core.content.ContextCompat;

public class CustomCircleView extends View {
    private Paint paintbg;
    private Paint paintSecond;
    private int secondColor;
    private int oneColor;

    private float radius ;
    private int indicatorHeight = ScreenUtils.dip2px(8.0F);


    /**
     * Outer diameter in pixels; onMeasure forces the view to exactly this square size.
     */
    public int circleWidth = ScreenUtils.dip2px(230.0F);

    /**
     * Arc length in degrees; 180 draws half the ring.
     */
    public float sweepAngle = 0f;

    public CustomCircleView(Context context) {
        this(context, null);
    }

    public CustomCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.custom_progressbar);
        secondColor = typedArray.getColor(R.styleable.custom_progressbar_Secondcolor, Color.RED);
        oneColor = typedArray.getColor(R.styleable.custom_progressbar_onecolor, ContextCompat.getColor(context, R.color.white_03));
        typedArray.recycle();
        initPaint(context);
    }


    private void drawCircle(Canvas canvas){
        canvas.save();
        canvas.drawCircle(0, 0, radius,  paintbg);
        canvas.restore();
    }

    private void drawProgressCircle(Canvas canvas){
        canvas.save();
        RectF rectF = new RectF(-radius,-radius,radius,radius);
        // A start of -90 degrees is twelve o'clock, and a positive sweep runs clockwise on an
        // Android canvas.
        canvas.drawArc(rectF,-90, sweepAngle,false,paintSecond);
        canvas.restore();
    }

    private void initPaint(Context context){
        paintbg = new Paint();
        paintbg.setAntiAlias(true);
        paintbg.setDither(true);
        paintbg.setStrokeWidth(indicatorHeight);
        paintbg.setStyle(Paint.Style.STROKE);
        paintbg.setColor(oneColor);
        // Copying paintbg keeps stroke width, style and anti-aliasing identical, so the arc lies
        // exactly over the background ring and only its color differs.
        paintSecond = new Paint(paintbg);
        paintSecond.setColor(secondColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the origin to the view center so both shapes are drawn around (0,0).
        canvas.translate(getWidth()/2, getHeight()/2);
        // Insets the radius by half the stroke so the stroke's outer edge stays within
        // circleWidth; with 690px and a 24px stroke, the radius is 333 and the outer edge is 345.
        // The integer division drops half a pixel when the difference is odd.
        radius = (circleWidth - indicatorHeight)/2;
        drawCircle(canvas);
        drawProgressCircle(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever size super measured, ignoring the parent's constraints.
        setMeasuredDimension(circleWidth, circleWidth);
    }


    public void reFreshBg(int bg_color){
        paintbg.setColor(bg_color);
        invalidate();
    }

    public void reFreshLayout(int color){
              paintSecond.setColor(color);
              invalidate();
    }

    public void setCircleWidth(int circleWidth) {
        this.circleWidth = circleWidth;
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }
}
