/*
 * Draws a circular gauge: a background arc, a gradient-colored progress arc, a filled inner
 * circle, and up to three centered text lines (hint above, value in the middle, unit below). The
 * constructor reads styled attributes into fields and builds the paints. onSizeChanged derives the
 * radius, arc bounds, text baselines and sweep-gradient shader from the view size, and onDraw only
 * reads those cached values. setValue stores the value and recomputes progressRatio, the only
 * input onDraw uses for arc lengths, so a new maxValue shows up only after the next setValue.
 */
package com.jalmezo.sport.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.garvefen.base.ext.ExtKt;
import com.jalmezo.sport.R;

import java.util.Objects;

public final class CircleProgress extends View {
    public Context context;
    public final Point center;
    public float radius;
    public RectF arcRect;
    /**
     * Any value other than 1 formats value as a plain number; the constructor starts it at 2.
     */
    public int mode;   // 1為時間
    /**
     * Default side length of 150 dp, handed to measureExt in onMeasure as the fallback size.
     */
    public int size;
    public TextPaint hintPaint;
    public TextPaint valuePaint;
    public TextPaint unitPaint;
    public Paint arcPaint;
    public Paint bgArcPaint;
    public SweepGradient shader;
    public int[] gradientColors;
    public float hintBaseline;
    public float valueBaseline;
    public float unitBaseline;
    public Paint bgCirclePaint;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mode = 2;
        this.arcRect = new RectF();
        // Default three-stop gradient, replaced only when the arcColors attribute names a
        // resource.
        this.gradientColors = new int[]{-16711936, -256, -65536};
        this.center = new Point();
        this.context = context;
        this.size = ExtKt.getDp(150);
        new ValueAnimator();
        Context ctx = this.context;
        Objects.requireNonNull(ctx);
        // Each attribute below falls back to the shown default when absent; the array is recycled
        // only after the gradient colors are resolved.
        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        this.antiAlias = ta.getBoolean(R.styleable.CircleProgressBar_antiAlias, true);
        this.hint = ta.getString(R.styleable.CircleProgressBar_hint);
        this.hintColor = ta.getColor(R.styleable.CircleProgressBar_hintColor, -16777216);
        this.hintSize = ta.getDimension(R.styleable.CircleProgressBar_hintSize, 15.0F);
        this.value = ta.getFloat(R.styleable.CircleProgressBar_value, 50.0F);
        this.maxValue = ta.getFloat(R.styleable.CircleProgressBar_maxProgressValue, 100.0F);
        this.precision = ta.getInt(R.styleable.CircleProgressBar_precision, 0);
        this.valueColor = ta.getColor(R.styleable.CircleProgressBar_valueColor, -16777216);
        this.valueSize = ta.getDimension(R.styleable.CircleProgressBar_valueSize, 15.0F);
        this.unit = ta.getString(R.styleable.CircleProgressBar_unit);
        this.unitColor = ta.getColor(R.styleable.CircleProgressBar_unitColor, -16777216);
        this.unitSize = ta.getDimension(R.styleable.CircleProgressBar_unitSize, 30.0F);
        this.arcWidth = ta.getDimension(R.styleable.CircleProgressBar_arcWidth, 15.0F);
        // With the defaults the arc starts at 270 degrees, which is the top in Android's
        // clockwise-from-3-o'clock convention, and spans a full turn.
        this.startAngle = ta.getFloat(R.styleable.CircleProgressBar_startAngle, 270.0F);
        this.sweepAngle = ta.getFloat(R.styleable.CircleProgressBar_sweepAngle, 360.0F);
        this.bgArcColor = ta.getColor(R.styleable.CircleProgressBar_bgArcColor, -1);
        this.bgCircleColor = ta.getColor(R.styleable.CircleProgressBar_bgCircleColor, 0);
        this.bgArcWidth = ta.getDimension(R.styleable.CircleProgressBar_bgArcWidth, 15.0F);
        this.circleType = ta.getInt(R.styleable.CircleProgressBar_circleType, 0);
        this.textOffsetPercentInRadius = ta.getFloat(R.styleable.CircleProgressBar_textOffsetPercentInRadius, 0.33F);
        this.animTime = (long) ta.getInt(R.styleable.CircleProgressBar_animTime, 1000);
        // arcColors may reference an integer array or a single color; 0 means the attribute is
        // absent and the default gradient stays.
        int gradientArcColors = ta.getResourceId(R.styleable.CircleProgressBar_arcColors, 0);
        int[] ints;
        int textType;
        if (gradientArcColors != 0) {
            try {
                ints = this.getResources().getIntArray(gradientArcColors);
                if (ints.length == 0) {
                    // Not an array resource: treat it as a single color
                    textType = this.getResources().getColor(gradientArcColors);
                    this.gradientColors = new int[]{textType, textType};
                } else if (ints.length == 1) {
                    // SweepGradient needs at least two colors, so a single entry is duplicated
                    // into a flat gradient.
                    this.gradientColors = new int[]{ints[0], ints[0]};
                } else {
                    this.gradientColors = ints;
                }
            } catch (Resources.NotFoundException e) {
                // The rethrow replaces the framework message and does not attach the caught
                // exception as its cause.
                throw new Resources.NotFoundException("the give resource not found.");
            }
        }

        ta.recycle();
        // Falls back to monospace when the bundled font cannot be loaded; the typeface is set on
        // the hint and value paints.
        Typeface typeface = ResourcesCompat.getFont(this.getContext(), R.font.poppins);
        if (typeface == null) {
            typeface = Typeface.MONOSPACE;
        }

        this.hintPaint = new TextPaint();
        TextPaint textPaint = this.hintPaint;
        textPaint.setAntiAlias(this.antiAlias);
        textPaint = this.hintPaint;
        textPaint.setTextSize(this.hintSize);
        textPaint = this.hintPaint;
        textType = this.hintColor;
        textPaint.setColor(textType);
        textPaint = this.hintPaint;
        // Center alignment lets every drawText call pass center.x as x.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint = this.hintPaint;
        textPaint.setTypeface(typeface);
        this.valuePaint = new TextPaint();
        textPaint = this.valuePaint;
        textPaint.setAntiAlias(this.antiAlias);
        textPaint = this.valuePaint;
        textPaint.setTextSize(this.valueSize);
        textPaint = this.valuePaint;
        textType = this.valueColor;
        textPaint.setColor(textType);
        textPaint = this.valuePaint;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint = this.valuePaint;
        textPaint.setTypeface(typeface);
        this.unitPaint = new TextPaint();
        textPaint = this.unitPaint;
        textPaint.setAntiAlias(this.antiAlias);
        textPaint = this.unitPaint;
        textPaint.setTextSize(this.unitSize);
        textPaint = this.unitPaint;
        textType = this.unitColor;
        textPaint.setColor(textType);
        textPaint = this.unitPaint;
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.arcPaint = new Paint();
        Paint paint = this.arcPaint;
        paint.setAntiAlias(this.antiAlias);
        paint = this.arcPaint;
        paint.setStyle(Paint.Style.STROKE);
        paint = this.arcPaint;
        paint.setStrokeWidth(this.arcWidth);
        textType = this.circleType;
        // circleType 0 gives flat arc ends and 1 rounded ends; any other value leaves the cap
        // untouched.
        if (textType == 0) {
            paint = this.arcPaint;
            paint.setStrokeCap(Paint.Cap.BUTT);
        } else if (textType == 1) {
            paint = this.arcPaint;
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        this.bgArcPaint = new Paint();
        paint = this.bgArcPaint;
        paint.setAntiAlias(this.antiAlias);
        paint = this.bgArcPaint;
        paint.setColor(this.bgArcColor);
        paint = this.bgArcPaint;
        paint.setStyle(Paint.Style.STROKE);
        paint = this.bgArcPaint;
        paint.setStrokeWidth(this.bgArcWidth);
        textType = this.circleType;
        if (textType == 0) {
            paint = this.bgArcPaint;
            paint.setStrokeCap(Paint.Cap.BUTT);
        } else if (textType == 1) {
            paint = this.bgArcPaint;
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        paint = this.bgArcPaint;
        paint.setTypeface(typeface);
        this.bgCirclePaint = new Paint();
        paint = this.bgCirclePaint;
        paint.setAntiAlias(this.antiAlias);
        paint = this.bgCirclePaint;
        paint.setColor(this.bgCircleColor);
        // Runs setValue once so progressRatio reflects the value and maxValue attributes read
        // above.
        this.setValue(this.value);
    }

    /**
     * Returns what to add to a vertical center to get a baseline that centers the glyphs on it:
     * half of the ascent magnitude minus the descent. For ascent -30 and descent 8 that is (30 -
     * 8) / 2 = 11.
     */
    public final float getBaselineOffset(Paint paint) {
        Objects.requireNonNull(paint);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / (float) 2;
    }

    /**
     * Rebuilds the gradient around the current center with evenly spaced colors (null positions),
     * so it must run after center is set; before the first onSizeChanged the center is (0, 0). The
     * shader lives in the canvas's local coordinates, so the rotation in onDraw turns the gradient
     * along with the arc.
     */
    public final void updateShader() {
        this.shader = new SweepGradient((float) this.center.x, (float) this.center.y, this.gradientColors, (float[]) null);
        Paint paint = this.arcPaint;
        Objects.requireNonNull(paint);
        paint.setShader(this.shader);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public final long getAnimTime() {
        return this.animTime;
    }

    public final int[] getGradientColors() {
        return this.gradientColors;
    }

    public final CharSequence getHint() {
        return this.hint;
    }

    public final boolean getMAntiAlias() {
        return this.antiAlias;
    }

    public final float getMaxValue() {
        return this.maxValue;
    }

    public final CharSequence getUnit() {
        return this.unit;
    }

    public final float getValue() {
        return this.value;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // progressRatio is (maxValue - value) / maxValue, so the colored arc covers the part not
        // yet reached: value 25 of 100 gives 0.75 and, with a 360 sweep, 270 degrees.
        float arcAngle = this.sweepAngle * this.progressRatio;
        float decorationAngle = 2.0F;
        // Rotating around the center puts angle 0 of both arcs at startAngle.
        canvas.rotate(this.startAngle, (float) this.center.x, (float) this.center.y);
        RectF arcRectF = this.arcRect;
        float offsetAngle = (float) 2;
        Paint paint = this.bgArcPaint;
        Objects.requireNonNull(paint);
        // The background arc starts at arcAngle and runs the rest of the sweep plus 2 degrees,
        // while the colored arc spans 2 to arcAngle + 2. With arcAngle 270 and a 360 sweep these
        // are 270 to 362 and 2 to 272. The background is drawn first, so the colored arc sits on
        // top where they overlap.
        canvas.drawArc(arcRectF, arcAngle, this.sweepAngle - arcAngle + offsetAngle, false, paint);
        paint = this.arcPaint;
        Objects.requireNonNull(paint);
        canvas.drawArc(this.arcRect, decorationAngle, arcAngle, false, paint);
        canvas.restore();
        canvas.save();
        float centerX = (float) this.center.x;
        float centerY = (float) this.center.y;
        float circleRadius = this.radius;
        paint = this.bgCirclePaint;
        Objects.requireNonNull(paint);
        // The inner circle is drawn after the arcs with radius, which is exactly where the inner
        // edge of the wider stroke lies.
        canvas.drawCircle(centerX, centerY, circleRadius, paint);
        canvas.restore();
        String number;
        int seconds;
        float x;
        if (this.mode == 1) {
            // Mode 1 treats value as whole seconds: 125 gives minutes 2 and seconds 5 for the
            // time_format string.
            seconds = (int) this.value;
            String timeFormat = this.getContext().getString(R.string.time_format);
            number = String.format(timeFormat, seconds / 60, seconds % 60);
            x = (float) this.center.x;
            float baseline = this.valueBaseline;
            paint = this.valuePaint;
            Objects.requireNonNull(paint);
            canvas.drawText(number, x, baseline, paint);
        } else if ((int) this.value == 0) {
            x = (float) this.center.x;
            float baseline = this.valueBaseline;
            paint = this.valuePaint;
            Objects.requireNonNull(paint);
            canvas.drawText("0", x, baseline, paint);
        } else {
            Number displayValue;
            if (String.valueOf(this.unit).equals("m")) {
                // A unit of exactly "m" forces two decimals, and since this writes the field,
                // later draws keep that precision; the value passes through convertDistance first.
                this.precision = 2;
                displayValue = com.jalmezo.base.ext.ExtKt.convertDistance(this.value);
            } else {
                displayValue = this.value;
            }

            // precision 1 builds "%.1f", so 3.456 prints as 3.5.
            String format = "%." + this.precision + 'f';
            number = String.format(format, displayValue);
            x = (float) this.center.x;
            float baseline = this.valueBaseline;
            paint = this.valuePaint;
            Objects.requireNonNull(paint);
            canvas.drawText(number, x, baseline, paint);
        }

        if (this.hint != null) {
            number = String.valueOf(this.hint);
            x = (float) this.center.x;
            float baseline = this.hintBaseline;
            TextPaint textPaint = this.hintPaint;
            Objects.requireNonNull(textPaint);
            canvas.drawText(number, x, baseline, textPaint);
        }

        if (this.unit != null) {
            // Same "m" test as above: the label comes from getUnitDistance instead of the stored
            // unit text.
            if (String.valueOf(this.unit).equals("m")) {
                Context unitContext = this.getContext();
                number = com.jalmezo.base.ext.ExtKt.getUnitDistance(unitContext);
            } else {
                number = String.valueOf(this.unit);
            }

            x = (float) this.center.x;
            float baseline = this.unitBaseline;
            paint = this.unitPaint;
            Objects.requireNonNull(paint);
            canvas.drawText(number, x, baseline, paint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both dimensions go through measureExt with the 150 dp size as the fallback.
        this.setMeasuredDimension(ExtKt.measureExt(widthMeasureSpec, this.size), ExtKt.measureExt(heightMeasureSpec, this.size));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insetting by the wider of the two strokes keeps both arcs inside the view.
        float maxArcWidth = Math.max(this.arcWidth, this.bgArcWidth);
        // The int cast applies before doubling, so a 15.5 px stroke insets 30 px per axis.
        // Example: a 450x450 view with no padding and a 15 px stroke gives radius (450 - 30) / 2 =
        // 210.
        this.radius = Math.min(w - this.getPaddingLeft() - this.getPaddingRight() - (int) maxArcWidth * 2, h - this.getPaddingTop() - this.getPaddingBottom() - (int) maxArcWidth * 2) / 2.0F;
        this.center.x = w / 2;
        this.center.y = h / 2;
        // The rectangle sits half a stroke outside radius so the stroke's inner edge lies on
        // radius; in the example above it spans 7.5 to 442.5 around center 225.
        this.arcRect.left = (float) this.center.x - this.radius - maxArcWidth / 2.0F;
        this.arcRect.top = (float) this.center.y - this.radius - maxArcWidth / 2.0F;
        this.arcRect.right = (float) this.center.x + this.radius + maxArcWidth / 2.0F;
        this.arcRect.bottom = (float) this.center.y + this.radius + maxArcWidth / 2.0F;
        // The value is centered on center.y; hint and unit sit textOffsetPercentInRadius of the
        // radius above and below it, e.g. 0.33 * 210 ≈ 69 px.
        this.valueBaseline = (float) this.center.y + this.getBaselineOffset(this.valuePaint);
        this.hintBaseline = (float) this.center.y - this.radius * this.textOffsetPercentInRadius + this.getBaselineOffset(this.hintPaint);
        this.unitBaseline = (float) this.center.y + this.radius * this.textOffsetPercentInRadius + this.getBaselineOffset(this.unitPaint);
        // The shader depends on the new center, so it is rebuilt on every size change.
        this.updateShader();
        Log.d(TAG, "onSizeChanged: 控件大小 = (" + w + ", " + h + ')' + "圆心坐标 = " + this.center.toString() + ";圆半径 = " + this.radius + ";圆的外接矩形 = " + this.arcRect.toString());
    }

    public final void setAnimTime(long animTime) {
        this.animTime = animTime;
    }

    /**
     * Rebuilds the shader right away but does not invalidate, so the new colors appear on the next
     * redraw. An array with fewer than two colors makes the SweepGradient constructor throw.
     */
    public final void setGradientColors(int[] value) {
        this.gradientColors = value;
        this.updateShader();
    }

    public final void setHint(CharSequence value) {
        this.hint = value;
    }

    /**
     * Besides the hint text, turns the progress arc into a flat gradient of this same color.
     */
    public final void setHintColor(int color) {
        TextPaint paint = this.hintPaint;
        if (paint != null) {
            paint.setColor(color);
        }

        this.setGradientColors(new int[]{color, color, color});
    }

    /**
     * Only stores the bound; progressRatio changes at the next setValue.
     */
    public final void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public final void setMaxValue(int maxValue) {
        setMaxValue((float) maxValue);
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setUnit(CharSequence unit) {
        this.unit = unit;
    }

    public final void setValue(float value) {
        this.value = value;
        // A maxValue of 0 gives a non-finite ratio.
        this.progressRatio = (this.maxValue - value) / this.maxValue;
        this.invalidate();
    }

    /**
     * Fraction of sweepAngle drawn with the gradient; written only by setValue.
     */
    public float progressRatio;
    public float valueSize;
    public int valueColor;
    public CharSequence unit;
    public int unitColor;
    public float unitSize;
    public float startAngle;
    public float arcWidth;
    public float maxValue;
    public boolean antiAlias;
    /**
     * Decimal places for non-time values; onDraw overwrites it with 2 when the unit is "m".
     */
    public int precision;
    public float hintSize;
    public CharSequence hint;
    public long animTime;
    public float sweepAngle;
    public float bgArcWidth;
    public int bgArcColor;
    /**
     * Fraction of the radius that separates the hint and unit baselines from the center.
     */
    public float textOffsetPercentInRadius;
    public int circleType;
    public int bgCircleColor;
    public float value;
    public int hintColor;


    /**
     * Log tag used by onSizeChanged.
     */
    public static final String TAG = CircleProgress.class.getSimpleName();
}
