/*
 * Animates a scrolling cosine wave with a vertically mirrored copy and two filled circles marking
 * the newest point. Each onDraw appends one point, drops the oldest and shifts the canvas left by
 * the same step, so the wave scrolls while its head stays put, then calls postInvalidate to
 * request the next frame. onSizeChanged supplies the first period from the view width, and setData
 * sets the period to switch to. That switch, and the choice between wave and flat line, happens
 * only when a full period has been drawn. Both drawWave calls work from the same points list.
 */
package com.jalmezo.sport.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.garvefen.mobi.motionData.MotionData;
import com.garvefen.mobi.motionData.MotionStateMachine;
import com.garvefen.mobi.sportstatemachineInterface.SportState;
import com.jalmezo.sport.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.math.MathKt;

import kotlin.collections.CollectionsKt;

/**
 * 曲线run
 */
public final class WaveCurveView extends View {
    /**
     * Cycle length in pixels, and the number of points seeded on the first frame; it stays 0 until
     * onSizeChanged sets it.
     */
    public float wavePeriod;
    public final int minDataCount;
    public float normalWaveWidth;
    public float targetWaveWidth;
    public float waveHeight;
    public float minWaveWidth;
    public float scrollStep;
    public int dataScale;
    public float outerCircleWidth;
    public float innerCircleWidth;
    public int outerCircleColor;
    public int waveLineColor;
    public int innerCircleColor;
    /**
     * Trail drawn each frame; after the first frame every frame adds one point and removes one, so
     * its size stays fixed.
     */
    public List<PointF> points;
    public Path wavePath;
    public Path mirrorPath;
    public Paint paint;
    public final int[] gradientColors;
    public LinearGradient gradient;
    public float offsetX;
    public float phase;
    public boolean firstFrame;
    /**
     * When true, new points stay on the baseline at 2 * waveHeight instead of following the
     * cosine.
     */
    public boolean flatWave;
    public float strokeWidth;
    public float defaultWaveWidth;
    public boolean fakeWave;

    public WaveCurveView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        waveHeight = 200f;
        dataScale = 30;
        minDataCount = 10;
        normalWaveWidth = 300f;
        minWaveWidth = 100f;
        targetWaveWidth = 100f;
        defaultWaveWidth = 200f;
        strokeWidth = 10f;
        points = new ArrayList<PointF>();
        gradientColors = new int[]{0x193FE29E, 0x323FE29E, 0xFF3FE29E};
        scrollStep = 5f;
        firstFrame = true;
        flatWave = true;

        // Missing attributes fall back to these defaults, replacing the values set above, so
        // waveHeight ends at 100, not 200.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.WaveLineView);
        waveHeight = obtainStyledAttributes.getDimension(R.styleable.WaveLineView_waveHeight, 100f);
        normalWaveWidth = obtainStyledAttributes.getDimension(R.styleable.WaveLineView_normalWaveWidth, 300f);
        minWaveWidth = obtainStyledAttributes.getDimension(R.styleable.WaveLineView_minWaveWidth, 100f);
        strokeWidth = obtainStyledAttributes.getDimension(R.styleable.WaveLineView_strokeWidth, 10f);
        waveLineColor = obtainStyledAttributes.getColor(R.styleable.WaveLineView_waveLineColor, 0xFF00FF00);
        innerCircleColor = obtainStyledAttributes.getColor(R.styleable.WaveLineView_innerCircleColor, 0xFF00FF00);
        outerCircleColor = obtainStyledAttributes.getColor(R.styleable.WaveLineView_outerCircleColor, 0xFF00FF00);
        innerCircleWidth = obtainStyledAttributes.getDimension(R.styleable.WaveLineView_innerCircleWidth, 100f);
        outerCircleWidth = obtainStyledAttributes.getDimension(R.styleable.WaveLineView_outerCircleWidth, 100f);
        fakeWave = obtainStyledAttributes.getBoolean(R.styleable.WaveLineView_fakeWave, false);
        obtainStyledAttributes.recycle();

        wavePath = new Path();
        mirrorPath = new Path();

        paint = new Paint(1);
        if (paint != null) {
            paint.setColor(waveLineColor);
        }
        if (paint != null) {
            paint.setStrokeWidth(strokeWidth);
        }
        if (paint != null) {
            paint.setStyle(Paint.Style.STROKE);
        }
        if (paint != null) {
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        targetWaveWidth = defaultWaveWidth;
    }

    /**
     * Strokes the path with the current gradient, then fills an outer and an inner circle, with
     * radii outerCircleWidth and innerCircleWidth, at the last point. points must be non-empty,
     * since CollectionsKt.last throws on an empty list.
     */
    public final void drawWave(Path path, Canvas canvas) {
        if (paint != null) {
            paint.setStyle(Paint.Style.STROKE);
        }
        if (paint != null) {
            paint.setShader(gradient);
        }
        if (canvas != null) {
            canvas.drawPath(path, paint);
        }

        if (paint != null) {
            paint.setStyle(Paint.Style.FILL);
        }
        // Clearing the shader makes the circles use their solid colours.
        if (paint != null) {
            paint.setShader(null);
        }
        if (paint != null) {
            paint.setColor(outerCircleColor);
        }
        if (canvas != null) {
            float lastX = CollectionsKt.last(points).x;
            float lastY = CollectionsKt.last(points).y;
            float radius = outerCircleWidth;
            canvas.drawCircle(lastX, lastY, radius, paint);
        }
        if (paint != null) {
            paint.setShader(null);
        }
        if (paint != null) {
            paint.setColor(innerCircleColor);
        }
        if (canvas != null) {
            float lastX = CollectionsKt.last(points).x;
            float lastY = CollectionsKt.last(points).y;
            float radius = innerCircleWidth;
            canvas.drawCircle(lastX, lastY, radius, paint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        float step = this.scrollStep;
        // With step 5, a head at x 300 under offset -5 and the next head at 305 under offset -10
        // both land at screen x 295, so the newest point stays still while older points move left.
        this.offsetX -= step;
        if (canvas != null) {
            canvas.translate(this.offsetX, this.outerCircleWidth);
        }
        if (canvas != null) {
            canvas.save();
        }
        // Baseline: the cosine below yields y from 0 to 2 * waveHeight, and each cycle starts here
        // since cos(0) is 1.
        float pointY = this.waveHeight * ((float) 2);
        // Seeds one point per pixel, x 1 to (int) wavePeriod, on the baseline; nothing is added
        // while wavePeriod is below 1.
        if (this.firstFrame) {
            int x = 1;
            int count = (int) this.wavePeriod;
            if (1 <= count) {
                while (true) {
                    this.points.add(new PointF((float) x, pointY));
                    if (x == count) {
                        break;
                    }
                    x++;
                }
            }
            this.firstFrame = false;
            this.targetWaveWidth = this.normalWaveWidth;
        } else {
            int phaseIndex = (int) this.phase;
            int periodIndex = (int) this.wavePeriod;
            // A cycle ends when the integer parts of phase and wavePeriod differ by less than one
            // step, e.g. after 60 frames for period 300 at step 5. Only then does targetWaveWidth
            // take effect, so a cycle is never cut short.
            if (Math.abs(phaseIndex - periodIndex) < step) {
                this.wavePeriod = this.targetWaveWidth;
                this.phase = 0f;
                this.flatWave = false;
                // Without fakeWave, the next cycle is flat unless the sport state is START and the
                // rpm rounds to a nonzero value.
                if (!this.fakeWave) {
                    if (MotionStateMachine.INSTANCE.getSportStatus() == SportState.START) {
                        if (MathKt.roundToInt(MotionData.INSTANCE.getRpm()) == 0) {
                            this.flatWave = true;
                        }
                    } else {
                        this.flatWave = true;
                    }
                }
            }
            float newPhase = this.phase += this.scrollStep;
            if (!this.flatWave) {
                double height = (double) this.waveHeight;
                // With waveHeight 100, period 300 and phase 75 this is cos(π/2) * 100 + 100 = 100,
                // the midline.
                pointY = (float) ((Math.cos(((Math.PI * 2.0d) / ((double) this.wavePeriod)) * ((double) newPhase)) * height) + height);
            }
            float nextX = CollectionsKt.last(this.points).x + this.scrollStep;
            this.points.add(new PointF(nextX, pointY));
            this.points.remove(0);
        }
        // The gradient spans one view width ending at the newest point, running from the first
        // colour at the old end to the last at the head; CLAMP extends the end colours beyond that
        // range.
        this.gradient = new LinearGradient(CollectionsKt.last(this.points).x - ((float) getWidth()), CollectionsKt.first(this.points).y, CollectionsKt.last(this.points).x, CollectionsKt.last(this.points).y, this.gradientColors, null, Shader.TileMode.CLAMP);
        Path path = this.wavePath;
        if (path != null) {
            path.reset();
        }
        Path mirror = this.mirrorPath;
        if (mirror != null) {
            mirror.reset();
        }
        Iterator<PointF> iterator = this.points.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            PointF next = iterator.next();
            int nextIndex = index + 1;
            if (index >= 0) {
                PointF point = next;
                if (index == 0) {
                    Path target = this.wavePath;
                    if (target != null) {
                        target.moveTo(point.x, point.y);
                    }
                } else {
                    Path target = this.wavePath;
                    if (target != null) {
                        target.lineTo(point.x, point.y);
                    }
                }
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        int mirrorIndex = 0;
        for (PointF element : this.points) {
            int nextMirrorIndex = mirrorIndex + 1;
            if (mirrorIndex >= 0) {
                PointF point = element;
                if (mirrorIndex == 0) {
                    Path target = this.mirrorPath;
                    if (target != null) {
                        target.moveTo(point.x, point.y);
                    }
                } else {
                    Path target = this.mirrorPath;
                    if (target != null) {
                        target.lineTo(point.x, point.y);
                    }
                }
                mirrorIndex = nextMirrorIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        drawWave(this.wavePath, canvas);
        if (canvas != null) {
            canvas.restore();
        }
        if (canvas != null) {
            canvas.save();
        }
        // Reflects each y to 2 * waveHeight - y, so the baseline maps to y 0 and the copy mirrors
        // the wave about its midline.
        if (canvas != null) {
            canvas.scale(1.0f, -1.0f, 0.0f, this.waveHeight);
        }
        drawWave(this.mirrorPath, canvas);
        if (canvas != null) {
            canvas.restore();
        }
        // Schedules the next frame, so the wave keeps scrolling.
        postInvalidate();
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Set once, while still 0: two thirds of the measured width by integer division, minus
        // outerCircleWidth; width 900 with radius 20 gives 580.
        if (this.wavePeriod == 0.0f) {
            this.wavePeriod = ((float) ((getMeasuredWidth() * 2) / 3)) - this.outerCircleWidth;
        }
    }

    /**
     * Maps value to the period used from the next cycle: normalWaveWidth * dataScale / max(value,
     * minDataCount), floored at minWaveWidth. With 300, 30, 10 and 100, value 60 gives 150, value
     * 4 counts as 10 and gives 900, and value 200 gives 45, which is raised to 100. Larger values
     * thus give shorter periods.
     */
    public final void setData(int value) {
        this.targetWaveWidth = (this.normalWaveWidth * ((float) this.dataScale)) / ((float) Math.max(value, this.minDataCount));
        float width = this.targetWaveWidth;
        float minWidth = this.minWaveWidth;
        if (width < minWidth) {
            this.targetWaveWidth = minWidth;
        }
    }
}
