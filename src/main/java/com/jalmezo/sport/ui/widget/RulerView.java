/*
 * Draws a horizontally scrolling ruler whose fixed center line marks the selected value, and
 * reports that value to a listener. scrollOffset, in pixels, is the shared state. configure and
 * setCurrentValue derive it from a value. Finger moves, flings in computeScroll and releases
 * change it through applyScrollDelta, which clamps it between minScrollOffset and 0, and
 * onScrolledBy or snapToValue then turn it back into currentValue. Each tick stands for
 * smallestUnit / 10 and every tenth tick is a labelled major tick. configure must run before any
 * tick appears, because it is the only place that sets tickCount.
 */
package com.jalmezo.sport.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.core.content.res.ResourcesCompat;

import com.garvefen.base.ext.ExtKt;
import com.garvefen.base.ext.UIKt;
import com.jalmezo.sport.R;

import java.util.Objects;

import kotlin.math.MathKt;

public final class RulerView extends View {
    public int baseLineColor;
    /**
     * Horizontal position of the center line. It stays 0 until onSizeChanged gets a nonzero size,
     * because width is still 0 when the constructor computes it.
     */
    public int centerX;
    public float centerLineHeight;
    /**
     * Height of the tick being drawn in onDraw, reused right after to place that tick's label
     * below it.
     */
    public float currentTickHeight;
    public int height;
    public float maxScaleHeight;
    public float minScaleHeight;
    public float scaleWidth;
    public float tickX;
    public float textHeight;
    public float textMarginTop;
    public int textColor;
    public float textSize;
    public int width;
    
    public String currentText;
    public Paint textPaint;
    public Paint scalePaint;
    
    public float maxValue;
    public float minValue;
    public float currentValue;
    /**
     * Value step between two major ticks, with each small tick covering a tenth of it, so unit 1
     * from minValue 30 reads 30.0, 30.1, 30.2 along the ticks.
     */
    public float smallestUnit;
    public float scaleSpacing;
    public int scalesColor;
    /**
     * Number of ticks from minValue to maxValue inclusive. It is 0 after construction, so onDraw
     * draws no ticks until configure runs.
     */
    public int tickCount;
    public Paint fadePaint;
    public String rulerType;
    /**
     * Last x used for scroll deltas: the touch x during a gesture, or the Scroller's x during a
     * fling, which starts from 0.
     */
    public int lastTouchX;
    public Scroller scroller;
    /**
     * True while a finger move or a fling is running; onScrolledBy reports isStateChanged as its
     * negation.
     */
    public boolean dragging;
    /**
     * 0 puts minValue under the center line, and more negative offsets bring larger values there,
     * down to minScrollOffset.
     */
    public float scrollOffset;
    public int minScrollOffset;
    public RulerMode mode;
    public OnValueChangeListener valueChangeListener;
    public VelocityTracker velocityTracker;
    public int minFlingVelocity;
    /**
     * Y of the last down event, used by dispatchTouchEvent to detect a mostly vertical gesture.
     */
    public float lastTouchY;


    /**
     * Field defaults are set first and then replaced by XML attributes, whose fallbacks differ
     * (minValue 30, currentValue 80, smallestUnit 0.1, text margin 3dp). The paints are configured
     * only after the resolved values are known.
     */
    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        maxValue = 200.0F;
        minValue = 100.0F;
        currentValue = 50.0F;
        smallestUnit = 1.0F;
        centerLineHeight = ExtKt.getDp(18.0F);
        maxScaleHeight = ExtKt.getDp(14.0F);
        minScaleHeight = ExtKt.getDp(9.0F);
        scaleWidth = ExtKt.getDp(1.0F);
        scaleSpacing = ExtKt.getDp(6.0F);
        textMarginTop = ExtKt.getDp(10.0F);
        textSize = ExtKt.getSp(14.0F);
        textHeight = ExtKt.getDp(10.0F);
        textPaint = new Paint(1);
        scalePaint = new Paint(1);
        baseLineColor = -1;
        scalesColor = -7829368;
        textColor = -16777216;
        centerX = width / 2;
        mode = RulerMode.SmallScale;
        rulerType = "";
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.fitness_RulerView);
        float max = styledAttributes.getFloat(R.styleable.fitness_RulerView_maxValue, 200.0F);
        float min = styledAttributes.getFloat(R.styleable.fitness_RulerView_minValue, 30.0F);
        float current = styledAttributes.getFloat(R.styleable.fitness_RulerView_currentValue, 80.0F);
        float smallest = styledAttributes.getFloat(R.styleable.fitness_RulerView_smallestUnit, 0.1F);
        float betweenScales = styledAttributes.getDimension(R.styleable.fitness_RulerView_betweenScalesWidth, ExtKt.getDp(6.0F));
        float scalesWidth = styledAttributes.getDimension(R.styleable.fitness_RulerView_scalesWidth, ExtKt.getDp(1.0F));
        float scalesMaxHeight = styledAttributes.getDimension(R.styleable.fitness_RulerView_scalesMaxHeight, ExtKt.getDp(14.0F));
        float scalesMinHeight = styledAttributes.getDimension(R.styleable.fitness_RulerView_scalesMinHeight, ExtKt.getDp(9.0F));
        float marginTop = styledAttributes.getDimension(R.styleable.fitness_RulerView_textMarginTop, ExtKt.getDp(3.0F));
        float size = styledAttributes.getDimension(R.styleable.fitness_RulerView_textSize, ExtKt.getSp(14.0F));
        int scalesColor = styledAttributes.getColor(R.styleable.fitness_RulerView_scalesColor, -7829368);
        int textColor = styledAttributes.getColor(R.styleable.fitness_RulerView_textColor, -16777216);
        int baseLineColor = styledAttributes.getColor(R.styleable.fitness_RulerView_baseLineColor, -1);
        styledAttributes.getBoolean(R.styleable.fitness_RulerView_needSmallScale, false);
        String rullerType = styledAttributes.getString(R.styleable.fitness_RulerView_rulerType);
        if (rullerType == null) {
            rullerType = "";
        }
        maxValue = max;
        minValue = min;
        currentValue = current;
        smallestUnit = smallest;
        scaleSpacing = betweenScales;
        scaleWidth = scalesWidth;
        maxScaleHeight = scalesMaxHeight;
        minScaleHeight = scalesMinHeight;
        textMarginTop = marginTop;
        textSize = size;
        this.scalesColor = scalesColor;
        this.textColor = textColor;
        this.baseLineColor = baseLineColor;
        rulerType = rullerType;
        styledAttributes.recycle();
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        velocityTracker = VelocityTracker.obtain();
        Paint textPaint = this.textPaint;
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Real line height of the text paint, replacing the 10dp default; onDraw uses it to push
        // each label's baseline below its tick.
        textHeight = fontMetrics.descent - fontMetrics.ascent;
        Paint scalePaint = this.scalePaint;
        scalePaint.setStyle(Paint.Style.FILL);
        scalePaint.setStrokeWidth(scaleWidth);
        scalePaint.setColor(scalesColor);
        currentText = "0";
    }
    
    /**
     * Moves the ruler by deltaX pixels, where a positive deltaX moves toward larger values, and
     * clamps at either end. Reaching a bound stops any fling, clears dragging and notifies at
     * once, with the value computed before this move.
     */
    public final void applyScrollDelta(float deltaX)  {
        scrollOffset -= deltaX;
        if (scrollOffset <= minScrollOffset) {
            scrollOffset = (float) minScrollOffset;
            Scroller scroller = this.scroller;
            scroller.forceFinished(true);
            dragging = false;
            notifyValueChanged(true);
        } else if (scrollOffset >= 0) {
            dragging = false;
            scrollOffset = 0.0F;
            Scroller scroller = this.scroller;
            scroller.forceFinished(true);
            notifyValueChanged(true);
        }
    }

 
    /**
     * Applies a live scroll step and recomputes currentValue from the nearest tick. The tick index
     * is |scrollOffset| / scaleSpacing rounded, and each tick adds smallestUnit / 10. With spacing
     * 6, unit 1 and min 30, offset -45 gives 7.5, rounded to 8, so the value is 30.8, or 31 in
     * NoSmallScale mode.
     */
    public final void onScrolledBy(float deltaX)  {
        applyScrollDelta(deltaX);
        float resultValue = this.mode == RulerMode.SmallScale ? 
                MathKt.roundToInt(Math.abs(scrollOffset) * 1.0F / scaleSpacing) * smallestUnit / 10.0F + minValue : 
                MathKt.roundToInt(MathKt.roundToInt(Math.abs(scrollOffset) * 1.0F / scaleSpacing) * smallestUnit / 10.0F + minValue);
        currentValue = resultValue;
        // During a drag or fling the listener gets false; after a clamp in applyScrollDelta,
        // dragging is false and it gets true.
        notifyValueChanged(!dragging);
        postInvalidate();
    }

   
    /**
     * Applies a final delta and computes the value as onScrolledBy does. It then rebuilds
     * scrollOffset from that value so the nearest tick sits exactly under the center line: 30.8
     * maps back to (30 - 30.8) * 10 / 1 * 6 = -48. It does not notify the listener itself.
     */
    public final void snapToValue(float deltaX)  {
        applyScrollDelta(deltaX);
        // Resets the fling baseline. The fling started in onTouchEvent begins at x 0, so
        // computeScroll's lastTouchX - currX gives the distance moved since the previous frame.
        lastTouchX = 0;
        float resultValue = this.mode == RulerMode.SmallScale ? 
                MathKt.roundToInt(Math.abs(scrollOffset) * 1.0F / scaleSpacing) * smallestUnit / 10.0F + minValue : 
                MathKt.roundToInt(MathKt.roundToInt(Math.abs(scrollOffset) * 1.0F / scaleSpacing) * smallestUnit / 10.0F + minValue);
        currentValue = resultValue;
        scrollOffset = (minValue - currentValue) * 10.0F / smallestUnit * scaleSpacing;
        postInvalidate();
    }

    
    /**
     * Advances a running fling once per frame by feeding the change in Scroller x to onScrolledBy,
     * whose postInvalidate brings the next frame. A positive fling velocity gives negative deltas,
     * which move the ruler toward smaller values. On the frame where x reaches its final position,
     * the ruler snaps to a tick and the settled value is reported. If applyScrollDelta hits an
     * end, it stops the Scroller, and computeScrollOffset returns false from then on.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        Scroller scroller = this.scroller;
        if (scroller.computeScrollOffset()) {
            Scroller scroller2 = this.scroller;
            int currentX = scroller2.getCurrX();
            Scroller scroller3 = this.scroller;
            if (currentX == scroller3.getFinalX()) {
                snapToValue(0.0F);
                notifyValueChanged(true);
            } else {
                Scroller scroller4 = this.scroller;
                int currentX2 = scroller4.getCurrX();
                onScrolledBy((float) (lastTouchX - currentX2));
                lastTouchX = currentX2;
            }
        }
    }

   
    /**
     * Builds the edge fade as a horizontal gradient rising from a zero-alpha color at x = -200 to
     * opaque white at the center, mirrored past the center. Drawn with MULTIPLY over the layer in
     * onDraw, it keeps pixels near the center and fades those toward both edges.
     */
    public final void createFadeShader(int width)  {
        fadePaint = new Paint();
        Paint it = fadePaint;
        it.setShader(new LinearGradient(-200.0F, 0.0F, (float) width / 2.0F, 0.0F, 16777215, -1, Shader.TileMode.MIRROR));
        Paint it2 = fadePaint;
        it2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
    }

    /**
     * Keeps a parent from taking horizontal drags. On down, and on moves within 80 px vertically
     * of the down point, the parent is asked not to intercept. Past 80 px, interception is allowed
     * again so the parent can claim the vertical gesture.
     */
    @Override
    public boolean dispatchTouchEvent( MotionEvent event)  {
        if (event != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    event.getX();
                    lastTouchY = event.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(event.getY() - lastTouchY) > 80.0F) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }
    
    /**
     * Calls the listener, if one is set, with the current value.
     */
    public final void notifyValueChanged(boolean isStateChanged) {
        OnValueChangeListener listener = this.valueChangeListener;
        if (listener != null) {
            listener.onValueChanged(currentValue, isStateChanged);
        }
    }

    /**
     * Sets the range, value and mode together; a null smallestUnit keeps the current one. With min
     * 30, max 200, unit 1 and spacing 6 there are 1701 ticks and minScrollOffset is -1700 * 6 =
     * -10200. A currentValue of 80 then gives scrollOffset -3000. The listener is not notified.
     */
    public final void configure( float minValue,  float maxValue, float currentValue, RulerMode mode, Float smallestUnit)  {
        this.currentValue = currentValue;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.mode = mode;
        if (smallestUnit != null) {
            smallestUnit.floatValue();
            this.smallestUnit = smallestUnit;
        }
        // The offset is negative: scrolling to the last tick moves the ruler left by (tickCount - 1) spacings
        float tempMinScrollOffset = -((float) (tickCount = (int) ((this.maxValue * (float) 10 - this.minValue * (float) 10) / this.smallestUnit) + 1) - 1);
        minScrollOffset = (int) (tempMinScrollOffset * scaleSpacing);
        scrollOffset = (this.minValue - this.currentValue) / this.smallestUnit * this.scaleSpacing * (float) 10;
        invalidate();
    }

    
    /**
     * Draws into an offscreen layer so the final MULTIPLY rectangle fades only this view's own
     * pixels, and restoreToCount composites the result. Ticks outside 0..width are skipped, and
     * minor ticks appear only in SmallScale mode. Each visible tick draws a baseline segment along
     * y = 0 to the next tick.
     */
    @Override
    public void onDraw( Canvas canvas)  {
        int saveCount = canvas.saveLayer(null, null, 31);
        this.scalePaint.setColor(scalesColor);
        int ti = tickCount;
        for (int i = 0; i < ti; ++i) {
           // scrollOffset is normally clamped to at most 0, so this case applies only to a
           // positive offset and pins the first tick to the left edge.
           if (i == 0 && scrollOffset > 0) {
               tickX = 0;
           } else {
               tickX = centerX + scrollOffset + i *  scaleSpacing;
           }
           if (!(tickX < 0) && !(tickX > width)) {
               if (i % 10 == 0) {
                   currentTickHeight = maxScaleHeight;
                   canvas.drawLine((float) tickX, 0.0F, (float) tickX, currentTickHeight, this.scalePaint);
               } else {
                   currentTickHeight = minScaleHeight;
                   if (mode == RulerMode.SmallScale) {
                       canvas.drawLine(tickX, 0.0F, (float) tickX, currentTickHeight, this.scalePaint);
                   }
               }
               // The last tick has no following tick, so its baseline segment has zero length.
               if (i == tickCount - 1) {
                   canvas.drawLine(tickX, 0.0F, (float) tickX, 0.0F, this.scalePaint);
               } else {
                   canvas.drawLine(tickX, 0.0F, tickX + scaleSpacing,  0.0f, this.scalePaint);
               }
               if (i % 10 == 0) {
                   // Label for tick i is i * smallestUnit / 10 + minValue, so tick 20 with unit 1
                   // and min 30 reads 32.
                   double displayValue = i * smallestUnit / 10.0 + minValue;
                   // rulerType is compared with the localized weight and height strings to pick a
                   // formatter; any other type shows the value truncated to an int.
                   currentText = Objects.equals(rulerType, getContext().getString(R.string.weight))
                           ? UIKt.format(com.jalmezo.base.ext.ExtKt.convertBodyWeight(Double.valueOf(displayValue)), 1)
                           : Objects.equals(rulerType, getContext().getString(R.string.height))
                           ? com.jalmezo.base.ext.ExtKt.formatBodyHeight(Double.valueOf(displayValue))
                           : String.valueOf((int) displayValue);
                   // Falls back to monospace when the font lookup returns null.
                   Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.akrobat_light);
                   if (typeface == null) {
                       typeface = Typeface.MONOSPACE;
                   }
                   textPaint.setTypeface(typeface);
                   // Centers the text on the tick and puts its baseline textMarginTop plus one
                   // text height below the tick's bottom.
                   canvas.drawText(currentText, tickX - textPaint.measureText(currentText) / 2.0F, currentTickHeight + textMarginTop + textHeight, textPaint);
               }
           }
       }
        // Center marker at width / 2. Tick i lies under it when centerX + scrollOffset + i *
        // scaleSpacing equals centerX, which is the same index onScrolledBy derives.
        this.scalePaint.setColor(baseLineColor);
        this.scalePaint.setAlpha(255);
        canvas.drawLine((float) width / 2.0F, 0.0F, (float) width / 2.0F, centerLineHeight, this.scalePaint);
        // Normally built in onSizeChanged; this covers a draw before a nonzero size has been
        // reported.
        if (fadePaint == null) {
            createFadeShader(width);
        }
        Paint fade = fadePaint;
        canvas.drawRect(0.0f, 0.0f, this.width,this.height, fade);
        canvas.restoreToCount(saveCount);
    }

   
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

 
    /**
     * Ignores zero sizes. Otherwise it stores the size, moves the center line and rebuilds the
     * fade for the new width.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)  {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            width = w;
            height = h;
            centerX = w / 2;
            createFadeShader(w);
        }
    }

   
    /**
     * Velocity is computed before the event is added, so getXVelocity reflects events up to the
     * previous one. Up and cancel return false; every other action returns true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
        }
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
        switch (event.getAction()) {
            // Down stops any running fling so the finger takes over from the current position.
            case 0:
                Scroller scroller = this.scroller;
                if (scroller != null) {
                    scroller.forceFinished(true);
                }
                lastTouchX = (int) event.getX();
                lastTouchX = (int) event.getX();
                handled = true;
                break;
            case 1:
            case 3:
                float dx = lastTouchX - event.getX();
                snapToValue(dx);
                VelocityTracker tracker = velocityTracker;
                float velocityX = tracker.getXVelocity();
                if (Math.abs(velocityX) > minFlingVelocity) {
                    Scroller scroller2 = this.scroller;
                    // The fling starts at x 0 to match the lastTouchX reset in snapToValue, and it
                    // has no limits of its own. The ruler's ends are applied by applyScrollDelta
                    // as computeScroll feeds deltas, and the value is reported when the fling
                    // ends.
                    scroller2.fling(0, 0, (int) velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                    this.dragging = true;
                } else {
                    this.dragging = false;
                    // At either end, applyScrollDelta reported before the snap set currentValue, so
                    // the snapped value is sent here in every case.
                    notifyValueChanged(true);
                }
                handled = false;
                break;
            // Move events scroll the ruler only while tracked speed is above the minimum fling
            // velocity. Slower moves keep lastTouchX, so their distance is applied by the next
            // faster move or by the release.
            case 2:
                this.dragging = true;
                VelocityTracker moveTracker = velocityTracker;
                if (Math.abs(moveTracker.getXVelocity()) > minFlingVelocity) {
                    onScrolledBy((float)lastTouchX - event.getX());
                    lastTouchX = (int) event.getX();
                }
                handled = true;
                break;
            default:
                // Any other action only rebases lastTouchX.
                lastTouchX = (int)event.getX();
        }
        return handled;
    }
    
    /**
     * Moves the ruler to value without notifying, using the same formula as configure: min 30,
     * unit 1, spacing 6 and value 32.5 give -150.
     */
    public final void setCurrentValue(float value) {
        currentValue = value;
        scrollOffset = (minValue - value) / smallestUnit * scaleSpacing * 10;
        invalidate();
    }

    public final void setOnValueChangeListener(OnValueChangeListener listener) {
        valueChangeListener = listener;
    }
    
    /**
     * Passes null as the unit, so the view keeps its current smallestUnit.
     */
    public static void configureWithDefaults(RulerView view, float minValue, float maxValue, float currentValue, RulerMode mode, Float smallestUnit, int flags)  {
        view.configure(minValue, maxValue, currentValue, mode, null);
    }
   
    /**
     * isStateChanged is true for settled values: a release without fling, the end of a fling, or
     * reaching an end. It is false for updates while dragging or flinging.
     */
    public interface OnValueChangeListener {
        void onValueChanged(float value, boolean isStateChanged);
    }
   
    /**
     * SmallScale draws minor ticks and keeps fractional values. NoSmallScale hides minor ticks and
     * rounds values to whole numbers, so snapping lands on whole-number ticks.
     */
    public enum RulerMode {
           SmallScale,
           NoSmallScale;
            
            RulerMode() {
            }
       }
}
