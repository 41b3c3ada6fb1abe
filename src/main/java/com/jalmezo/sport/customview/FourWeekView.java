/*
 * Draws a weekly calorie chart. It has a dashed baseline 40dp above the bottom marked "cal" and
 * four dashed grid lines labelled with quarters of an axis maximum. Each entry of
 * calorieResponse's week list gets one bar, with its value above and its week label below. The
 * constructor reads colours and bar width from XML attributes into the paints; onDraw first finds
 * the largest calorie value to set the axis maximum and scale, then draws the grid and the bars.
 * Assigning calorieResponse does not by itself request a redraw.
 */
package com.jalmezo.sport.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garvefen.base.ext.ExtKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.CalorieInfo;
import com.jalmezo.sport.data.api.response.SportCalorieResponse;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class FourWeekView extends View {
    public int lineColor = -7829368;
    public int roundColor = -256;
    public int topTextColor = -16777216;
    public float roundWidth = ExtKt.getDp(10.0f);
    public final Paint gridPaint = new Paint();
    public final Paint roundPaint = new Paint();
    public final Paint topTextPaint = new Paint();
    public final Paint bottomTextPaint = new Paint();
    public final Paint calLabelPaint = new Paint();
    /**
     * When this is null, or its week list is null, onDraw draws only the baseline and a grid
     * scaled to 4000.
     */
    public SportCalorieResponse calorieResponse;

    public FourWeekView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Paint paint = this.gridPaint;
        // Attributes are read before the paints are set up, so each paint takes either the XML
        // value or the same default the field starts with.
        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.sport_user_FourWeekView);
        Intrinsics.checkNotNullExpressionValue(styledAttributes, "context.obtainStyledAttr….sport_user_FourWeekView)");
        this.lineColor = styledAttributes.getColor(R.styleable.sport_user_FourWeekView_lineColor, -7829368);
        this.roundColor = styledAttributes.getColor(R.styleable.sport_user_FourWeekView_viewRoundColor, -256);
        this.topTextColor = styledAttributes.getColor(R.styleable.sport_user_FourWeekView_topTextColor, -16777216);
        this.roundWidth = styledAttributes.getDimension(R.styleable.sport_user_FourWeekView_roundWidth, ExtKt.getDp(10.0f));
        // Released after the four reads and not touched again.
        styledAttributes.recycle();
        paint.setColor(this.lineColor);
        paint.setStrokeWidth(ExtKt.getDp(1.0f));
        // Dashes of 2dp drawn and 2dp skipped, with no phase offset; the baseline and every grid
        // line share this paint.
        paint.setPathEffect(new DashPathEffect(new float[]{ExtKt.getDp(2.0f), ExtKt.getDp(2.0f)}, ExtKt.getDp(0.0f)));
        this.roundPaint.setColor(this.roundColor);
        // Bars are drawn as stroked lines, so this width is each bar's thickness.
        this.roundPaint.setStrokeWidth(this.roundWidth);
        this.topTextPaint.setColor(this.topTextColor);
        this.topTextPaint.setTextSize(ExtKt.getSp(12.0f));
        // Centre alignment centres the value and week labels on each bar's x.
        this.topTextPaint.setTextAlign(Paint.Align.CENTER);
        this.bottomTextPaint.setColor(this.lineColor);
        this.bottomTextPaint.setTextSize(ExtKt.getSp(10.0f));
        this.bottomTextPaint.setTextAlign(Paint.Align.CENTER);
        this.calLabelPaint.setColor(this.lineColor);
        this.calLabelPaint.setTextSize(ExtKt.getSp(10.0f));
        this.calLabelPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // x of the first bar, 39dp in from the left.
        int dp = ExtKt.getDp(((int) 39.0f));
        // Baseline y, leaving 40dp below it for the week labels drawn 18dp under the line.
        float measuredHeight = ((float) getMeasuredHeight()) - ExtKt.getDp(40.0f);
        canvas.drawLine(ExtKt.getDp(0.0f), measuredHeight, (float) canvas.getWidth(), measuredHeight, this.gridPaint);
        canvas.drawText("cal", ExtKt.getDp(2.0f), measuredHeight - ExtKt.getDp(2), this.calLabelPaint);
        // highest calorie value of the week, 0 without data
        int maxCalorie = 0;
        SportCalorieResponse response = this.calorieResponse;
        if (response != null) {
            List<CalorieInfo> week = response.getWeek();
            if (week != null) {
                Iterator<CalorieInfo> it = week.iterator();
                CalorieInfo maxBy;
                if (!it.hasNext()) {
                    maxBy = null;
                } else {
                    // Starts from the first entry; only a strictly larger value replaces it, so on
                    // ties the earliest entry wins.
                    maxBy = it.next();
                    double maxValue = maxBy.getCalorie();
                    while (it.hasNext()) {
                        CalorieInfo candidate = it.next();
                        double calorie = candidate.getCalorie();
                        if (Double.compare(maxValue, calorie) < 0) {
                            maxBy = candidate;
                            maxValue = calorie;
                        }
                    }
                }
                if (maxBy != null) {
                    // The cast truncates, e.g. 3999.9 becomes 3999.
                    maxCalorie = (int) maxBy.getCalorie();
                }
            }
        }
        // axis maximum: next full thousand above the highest value, at least 4000
        int axisMax = Math.max(4000, (maxCalorie / 1000 + 1) * 1000);
        // Pixels per calorie, so axisMax would reach 131dp above the baseline. E.g. a highest
        // value of 5200 gives (5 + 1) * 1000 = 6000, and a 3000-cal bar rises 3000 / 6000 * 131 =
        // 65.5dp. A highest value of exactly 4000 gives 5000, while 2500 gives 3000, which is
        // raised to 4000.
        float scale = ExtKt.getDp(131.0f) / axisMax;

        Iterator<Integer> lines = new IntRange(1, 4).iterator();
        while (lines.hasNext()) {
            int valueOf = ((IntIterator) lines).nextInt();
            canvas.drawLine(ExtKt.getDp(0.0f), measuredHeight - ExtKt.getDp(32) * ((float) valueOf), (float) canvas.getWidth(), measuredHeight - ExtKt.getDp(((int) 32.0f)) * ((float) valueOf), this.gridPaint);
            canvas.drawText(String.valueOf((axisMax * valueOf) / 4), ExtKt.getDp(1.0f), (measuredHeight - ExtKt.getDp(((int) 32.0f)) * ((float) valueOf)) - ExtKt.getDp(2), this.calLabelPaint);
        }

        SportCalorieResponse barResponse = this.calorieResponse;
        if (barResponse != null) {
            List<CalorieInfo> week = barResponse.getWeek();
            if (week != null) {
                Iterator<CalorieInfo> it2 = week.iterator();
                int index = 0;
                int nextIndex = 0;
                // nextIndex is incremented before drawing and copied into index afterwards, so
                // index is the 0-based position and entry i sits at 39dp + 78dp * i.
                do {
                    if (!it2.hasNext()) {
                        break;
                    }
                    nextIndex++;
                    CalorieInfo calorieInfo = it2.next();
                    // The bar runs from the baseline up to the scaled value plus one more pixel,
                    // so a zero-calorie entry still draws a 1px stub.
                    canvas.drawLine(ExtKt.getDp(78.0f) * ((float) index) + ((float) dp), measuredHeight, ExtKt.getDp(78.0f) * ((float) index) + ((float) dp), (float) (measuredHeight - calorieInfo.getCalorie() * ((double) scale) - 1), this.roundPaint);
                    // Value label, truncated to an int, drawn 11dp above the bar's top.
                    canvas.drawText(String.valueOf((int) calorieInfo.getCalorie()), ExtKt.getDp(78.0f) * ((float) index) + ((float) dp), (float) (measuredHeight - calorieInfo.getCalorie() * ((double) scale) - ExtKt.getDp(((int) 11.0f))), this.topTextPaint);
                    // Week label drawn 18dp below the baseline, centred under the bar.
                    canvas.drawText(String.valueOf(calorieInfo.getWeek()), ExtKt.getDp(78.0f) * ((float) index) + ((float) dp), ExtKt.getDp(((int) 18.0f)) + measuredHeight, this.bottomTextPaint);
                    index = nextIndex;
                } while (true);
            }
        }
    }
}
