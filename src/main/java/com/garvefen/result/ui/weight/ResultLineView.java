/*
 * Draws a chart for a SettleAccountsData: dashed horizontal grid lines (one per Y label), Y labels
 * above those lines, X labels below the chart, a curve through the bean's curve values, and a
 * gradient fill under the curve. setViewData or setViewDataColor store the labels and data and
 * request a redraw; until then there is nothing to draw. Each onDraw converts the values to pixel
 * points for the current size and runs its steps in a fixed order on one shared Paint.
 */
package com.garvefen.result.ui.weight;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.garvefen.base.ext.ExtKt;
import com.garvefen.mobi.sportstatemachine.data.SettleAccountsData;
import com.garvefen.result.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 直线效果展示
 * 阴影渐变背景
 */
public final class ResultLineView extends View {

    /**
     * 坐标轴点集合
     */
    private List<PointF> mListPoint;
    /**
     * Raw values taken from bean.getCurveValue(). getPointList turns each one into one pixel
     * point.
     */
    private List<Double> mPointList;
    /**
     * Shared by the text, curve and fill steps. Each step sets only the style, color or shader it
     * needs, so changing one step's settings can change what later steps draw.
     */
    private Paint mPaint;
    /**
     * Used only for the grid. Its 1dp width and its 15px-on, 5px-off dash pattern are set once in
     * the constructor.
     */
    private Paint dashPaint;

    //边距
    private float mViewMargin;
    //可绘制高度
    private int mHeight;

    /**
     * Supplies getMaxValue, the value that maps to the top grid line.
     */
    private SettleAccountsData settleAccountsData;
    private int mLineColor;
    /**
     * Top color of the fill gradient, which fades to transparent at the bottom of the view.
     */
    private int mShadowColor;
    /**
     * Color of the X labels. Y labels get it too, because they draw with the paint as drawXScale
     * left it.
     */
    private int mTextColor;
    private float mTextSize;
    private int pathColor;
    //折线样式
    private int mLineType;
    /**
     * Y labels from top to bottom. Their count also sets how many grid lines are drawn and how far
     * apart they are.
     */
    private List<String> mYList;
    private List<String> mXList;

    /**
     * 绘制y轴刻度
     */
    private final void drawYScale(Canvas canvas) {
        // Sets no paint state itself and draws with the fill style and text color that drawXScale
        // left, so it must run after drawXScale. Label i sits 3dp above grid line i. Example at
        // density 1: height 300, margin 30 and five labels give a step of 240 / 4 = 60, so the
        // baselines are 27, 87, 147, 207 and 267.
        canvas.save();
        List<String> list = this.mYList;
        if (list != null) {
            int i = 0;
            int size = list.size();
            while (i < size) {
                if (i == 0) {
                    canvas.drawText(list.get(i), ExtKt.getDp(1), this.mViewMargin - ExtKt.getDp(3f), this.mPaint);
                }
                if (i != 0 && i != list.size()) {
                    canvas.drawText(list.get(i), ExtKt.getDp(1f),mViewMargin + (((float)getHeight() - mViewMargin*2) / (list.size() - 1)) * i - ExtKt.getDp(3f), this.mPaint);
                }
                if (i == list.size()) {
                    canvas.drawText(list.get(i), ExtKt.getDp(1f), mViewMargin + (((float)getHeight() - mViewMargin*2) / (list.size() - 1)) * (i + 1) - ExtKt.getDp(8f), this.mPaint);
                }
                i = i + 1;
            }
        }
        canvas.restore();
    }

    /**
     * 通过xList绘制x轴刻度
     */
    private final void drawXScale(Canvas canvas) {
        canvas.save();
        this.mPaint.setStyle(Paint.Style.FILL);
        this.mPaint.setColor(this.mTextColor);
        List<String> list = this.mXList;
        if (list != null) {
            int i = 0;
            int size = list.size();
            while (i < size) {
                if (i == 0) {
                    // Labels sit 10dp below the bottom grid line. The first one starts 3dp from
                    // the left edge.
                    canvas.drawText(list.get(i), ExtKt.getDp(3f), getHeight() - mViewMargin + ExtKt.getDp(10f), this.mPaint);
                }
                // The step is width / (count - 1) in integer arithmetic. For example, 401px with
                // five labels gives a step of 100, so label 2 starts at 200 - 10dp.
                if (i != 0 && i != list.size() - 1) {
                    canvas.drawText(list.get(i), ((float) (getWidth() / (list.size() - 1) * i) - ExtKt.getDp(10f)), getHeight() - mViewMargin + ExtKt.getDp(10f), this.mPaint);
                }
                // The last label is moved 15dp left of its step position. With a single label only
                // the first branch runs, so no division by zero happens here.
                if (i != 0 && i == list.size() - 1) {
                    List<String> list2 = this.mXList;
                    Intrinsics.checkNotNull(list2);
                    canvas.drawText(list2.get(i), ((float) (getWidth() / (list.size() - 1) * i) - ExtKt.getDp(15f)), getHeight() - mViewMargin + ExtKt.getDp(10f), this.mPaint);
                }
                i = i + 1;
            }
        }
        canvas.restore();
    }

    /**
     * Fills the region between the points and the bottom grid line (height - mViewMargin) with
     * getShadeColorPaint. It uses Bezier segments when mLineType is 1 and straight segments
     * otherwise. onDraw calls it after the curve, so the fill is painted over the line.
     */
    private final void drawShaderArea(Canvas canvas) {
        List<PointF> list = this.mListPoint;
        if (list != null && !list.isEmpty()) {
            if (this.mLineType == 1) {
                Path path = new Path();
                int i = 0;
                int size = list.size() - 1;
                while (i < size) {
                    PointF pointF = list.get(i);
                    i++;
                    PointF pointF2 = list.get(i);
                    PointF pointF3 = new PointF();
                    PointF pointF4 = new PointF();
                    // Both control points use the midpoint x and the y of their own endpoint. The
                    // segment therefore leaves and enters each point horizontally and stays
                    // between the two y values. For example, (0,100) and (80,40) give control
                    // points (40,100) and (40,40).
                    float f = (pointF.x + pointF2.x) / 2;
                    pointF3.x = f;
                    pointF3.y = pointF.y;
                    pointF4.x = f;
                    pointF4.y = pointF2.y;
                    // Each pair becomes its own contour: curve to the right point, drop to the
                    // bottom line, then return under the left point. A fill treats each open
                    // contour as closed.
                    path.moveTo(pointF.x, pointF.y);
                    path.cubicTo(pointF3.x, pointF3.y, pointF4.x, pointF4.y, pointF2.x, pointF2.y);
                    path.lineTo(pointF2.x, getHeight() - mViewMargin);
                    path.lineTo(pointF.x,getHeight() - mViewMargin);
                }
                path.close();
                canvas.drawPath(path, getShadeColorPaint());
            } else {
                Path path = new Path();
                // Straight variant: one polygon runs along all points, then down under the last
                // point, back under the first, and closes.
                path.moveTo(list.get(0).x, list.get(0).y);
                int size2 = list.size();
                for (int i = 1; i < size2; i++) {
                    List<PointF> list2 = this.mListPoint;
                    Intrinsics.checkNotNull(list2);
                    path.lineTo(list2.get(i).x, list.get(i).y);
                }
                int size3 = list.size() - 1;
                List<PointF> list3 = this.mListPoint;
                Intrinsics.checkNotNull(list3);
                path.lineTo(list3.get(size3).x, getHeight() - mViewMargin);
                List<PointF> list4 = this.mListPoint;
                Intrinsics.checkNotNull(list4);
                path.lineTo(list4.get(0).x, getHeight() - mViewMargin);
                path.close();
                canvas.drawPath(path, getShadeColorPaint());
            }
        }
    }

    /**
     * Sets the fill style and a vertical LinearGradient running from mShadowColor at y = 0 to
     * transparent at the full view height.
     */
    private final Paint getShadeColorPaint() {
        this.mPaint.setStyle(Paint.Style.FILL);
        this.mPaint.setColor(this.mShadowColor);
        LinearGradient linearGradient = new LinearGradient(0f, 0f, 0f, getHeight(), new int[]{this.mShadowColor, 0}, null, Shader.TileMode.CLAMP);
        this.mPaint.setShader(linearGradient);
        return this.mPaint;
    }

    /**
     * Strokes straight segments through the points in order. The color is pathColor; the stroke
     * style and 3px width come from onDraw.
     */
    private final void drawLineView(Canvas canvas) {
        List<PointF> list = this.mListPoint;
        if (list != null && !list.isEmpty()) {
            canvas.save();
            Path path = new Path();
            this.mPaint.setColor(this.pathColor);
            path.moveTo(list.get(0).x, list.get(0).y);
            int i = 1;
            int size = list.size();
            while (i < size) {
                path.lineTo(list.get(i).x, list.get(i).y);
                i = i + 1;
            }
            canvas.drawPath(path, this.mPaint);
            canvas.restore();
        }
    }

    /**
     * Strokes the Bezier curve used when mLineType is 1, with one cubic segment per neighboring
     * pair of points, in pathColor.
     */
    private final void drawScrollLine(Canvas canvas) {
        List<PointF> list = this.mListPoint;
        if (list != null && !list.isEmpty()) {
            canvas.save();
            Path path = new Path();
            this.mPaint.setColor(this.pathColor);
            int size = list.size() - 1;
            int i = 0;
            while (i < size) {
                PointF pointF = list.get(i);
                i++;
                PointF pointF2 = list.get(i);
                PointF pointF3 = new PointF();
                PointF pointF4 = new PointF();
                // Same control-point rule as in drawShaderArea, so the stroked curve matches the
                // edge of the fill.
                float f = (pointF.x + pointF2.x) / 2;
                pointF3.x = f;
                pointF3.y = pointF.y;
                pointF4.x = f;
                pointF4.y = pointF2.y;
                path.moveTo(pointF.x, pointF.y);
                path.cubicTo(pointF3.x, pointF3.y, pointF4.x, pointF4.y, pointF2.x, pointF2.y);
                canvas.drawPath(path, this.mPaint);
            }
            canvas.restore();
        }
    }

    /**
     * Draws one dashed line per Y label, spaced evenly from mViewMargin down to height -
     * mViewMargin. drawYScale places its labels at the same heights, shifted 3dp up.
     */
    private final void drawLine(Canvas canvas) {
        canvas.save();
        this.dashPaint.setColor(this.mLineColor);
        List<String> list = this.mYList;
        if (list != null) {
            int i = 0;
            int size = list.size();
            while (i < size) {
                canvas.drawLine(0f, mViewMargin + (((float)getHeight() - mViewMargin*2) / (list.size() - 1)) * i, getWidth(), mViewMargin + (((float)getHeight() - mViewMargin*2) / (list.size() - 1)) * i, this.dashPaint);
                i = i + 1;
            }
        }
        canvas.restore();
    }

    /**
     * 计算坐标点
     */
    private final List<PointF> getPointList() {
        // Returns an empty list when the values or the bean are missing. Every curve and fill step
        // treats an empty list as nothing to draw.
        List<PointF> list2 = new ArrayList<>();
        List<Double> list = this.mPointList;
        if (list != null) {
            SettleAccountsData settleAccountsData = this.settleAccountsData;
            if (settleAccountsData != null) {
                double maxValue = settleAccountsData.getMaxValue();
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    PointF pointF2 = new PointF();
                    // Points are spaced width / count apart and offset 20dp from the left. For
                    // example, 400px and five values give 0, 80, 160, 240 and 320, each plus 20dp.
                    pointF2.x = (((float)getWidth()) / ((float)list.size())) * i2 + ExtKt.getDp(20);
                    // Maps a value linearly between the grid lines: maxValue lands on mViewMargin
                    // and 0 lands on height - mViewMargin. Example: height 300, margin 30 and
                    // maxValue 200 put the value 50 at 30 + 240 × 0.75 = 210. Values outside 0 to
                    // maxValue fall outside the grid.
                    pointF2.y = (float) (((double) mViewMargin) + ((double) (((float) getHeight())- mViewMargin*2) * (1.0d - (list.get(i2).doubleValue() / maxValue))));
                    list2.add(pointF2);
                }
            }
        }
        return list2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.mHeight == 0) {
            this.mHeight = (int) ((((float) getHeight()) - mViewMargin*2));
        }
        if (canvas != null) {
            // The grid and the axis labels go under the curve; the last draw's shade shader is
            // taken off the shared paint first.
            this.mPaint.setShader(null);
            drawLine(canvas);
            drawXScale(canvas);
            drawYScale(canvas);
            // Stroke settings for the curve. The draw methods only switch the color to pathColor,
            // so the 3px width and the smoothing flags come from here.
            this.mPaint.setStyle(Paint.Style.STROKE);
            this.mPaint.setColor(this.mTextColor);
            this.mPaint.setStrokeWidth(3.0f);
            this.mPaint.setAntiAlias(true);
            this.mPaint.setDither(true);
            // Points are rebuilt on every draw from the current size, so new data or a resize is
            // picked up automatically.
            List<PointF> pointList = getPointList();
            this.mListPoint = pointList;
            if (this.mLineType == 1) {
                drawScrollLine(canvas);
            } else {
                drawLineView(canvas);
            }
            drawShaderArea(canvas);
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    public ResultLineView(Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ResultLineView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ResultLineView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        // Defaults that apply when the XML omits them: a 30dp margin and the Bezier curve type.
        // Colors that are not set stay 0, which is fully transparent, and the text size stays 0.
        this.mViewMargin = ExtKt.getDp(30f);
        this.mLineType = 1;
        this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setDither(true);
        dashPaint.setStyle(Paint.Style.FILL);
        dashPaint.setStrokeWidth(ExtKt.getDp(1f));
        dashPaint.setPathEffect(new DashPathEffect(new float[]{15f, 5f}, 0f));
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.LineView, i, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl\u2026ineView, defStyleAttr, 0)");
        int indexCount = obtainStyledAttributes.getIndexCount();
        // Only attributes actually present are visited.
        for (int i2 = 0; i2 < indexCount; i2++) {
            // The nested checks act as a switch on the attribute index, and each match overwrites
            // the corresponding default.
            int index = obtainStyledAttributes.getIndex(i2);
            if (index != R.styleable.LineView_viewMargin) {
                if (index != R.styleable.LineView_lineColor) {
                    if (index != R.styleable.LineView_shadowColor) {
                        if (index != R.styleable.LineView_lineTextColor) {
                            if (index != R.styleable.LineView_pathColor) {
                                if (index != R.styleable.LineView_lineType) {
                                    if (index == R.styleable.LineView_lineTextSize) {
                                        Resources resources = getResources();
                                        Intrinsics.checkNotNullExpressionValue(resources, "resources");
                                        this.mTextSize = obtainStyledAttributes.getDimensionPixelSize(index, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.getDisplayMetrics()));
                                    }
                                } else {
                                    // Any value other than 1 makes onDraw and drawShaderArea use
                                    // straight segments.
                                    this.mLineType = obtainStyledAttributes.getInt(index, 0);
                                }
                            } else {
                                this.pathColor = obtainStyledAttributes.getColor(index, Color.BLACK);
                            }
                        } else {
                            this.mTextColor = obtainStyledAttributes.getColor(index, Color.BLACK);
                        }
                    } else {
                        this.mShadowColor = obtainStyledAttributes.getColor(index, Color.BLACK);
                    }
                } else {
                    this.mLineColor = obtainStyledAttributes.getColor(index, Color.BLACK);
                }
            } else {
                Resources resources2 = getResources();
                Intrinsics.checkNotNullExpressionValue(resources2, "resources");
                this.mViewMargin = (float) obtainStyledAttributes.getDimensionPixelSize(index, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources2.getDisplayMetrics()));
            }
        }
        obtainStyledAttributes.recycle();
        // Starting paint state. onDraw and the draw steps replace the style, color and width
        // before use, so only the text size and the flags carry through.
        this.mPaint.setColor(this.mLineColor);
        this.mPaint.setTextSize(this.mTextSize);
        this.mPaint.setAntiAlias(true);
        this.mPaint.setDither(true);
        this.mPaint.setStyle(Paint.Style.STROKE);
        this.mPaint.setStrokeWidth(6.0f);
    }

    /**
     * Stores the labels and the bean, takes the values from bean.getCurveValue(), and schedules a
     * redraw. postInvalidate may be called from a non-UI thread. A null yList skips the grid and
     * the Y labels, and a null xList skips the X labels. The bean must not be null.
     */
    public final void setViewData(List<String> yList, List<String> xList, SettleAccountsData bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        this.mYList = yList;
        this.mXList = xList;
        this.settleAccountsData = bean;
        this.mPointList = bean.getCurveValue();
        postInvalidate();
    }

    /**
     * Same as setViewData, but also replaces the curve color and the gradient's top color that
     * came from XML.
     */
    public final void setViewDataColor(int lineColor, int shadowColor, List<String> yList, List<String> xList, SettleAccountsData bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        this.pathColor = lineColor;
        this.mShadowColor = shadowColor;
        this.mYList = yList;
        this.mXList = xList;
        this.settleAccountsData = bean;
        this.mPointList = bean.getCurveValue();
        postInvalidate();
    }
}
