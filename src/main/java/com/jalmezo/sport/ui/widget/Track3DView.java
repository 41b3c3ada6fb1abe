/*
 * Assembles a track scene from child views: a TrackProgressView filling the whole view, a row of
 * semi-transparent line views, and a BubbleUserView added last so it draws above the others. The
 * constructor builds and adds the children and posts a Track3DLayoutTask, which runs later on the
 * main thread instead of during construction. onLayout sizes only the track, and the lines and
 * bubble are not positioned by this class. autoMoveRange is forced to 0 unless the motion state
 * machine reports device type 0 or competition mode.
 */
package com.jalmezo.sport.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.garvefen.base.data.SportMode;
import com.garvefen.base.ext.ExtKt;
import com.garvefen.database.db.DeviceType;
import com.garvefen.mobi.motionData.MotionStateMachine;

import app.sport.controls.BubbleUserView;
import app.sport.controls.Track3DLayoutTask;
import app.sport.controls.TrackProgressView;

import java.util.ArrayList;
import java.util.List;

public class Track3DView extends ViewGroup {
    public List<View> lines = new ArrayList<>();

    public float targetProgress = 0.8f;

    public float currentProgress;

    public float maxScale = 0.8f;

    public float autoMoveRange = 0.2f;

    public float trackScale;

    public float fullDuration = 6.0f;

    public int bubbleWidth = ExtKt.getDp(200);

    public TrackProgressView track;

    public BubbleUserView bubble;

    /**
     * Quadratic ease-in-out on 0..1. The first half rises as 2x² and the second half mirrors it,
     * so 0.25 gives 0.125, 0.5 gives 0.5 and 0.75 gives 0.875.
     */
    public final float easeInOutQuad(float x) {
        if (x < 0.5) {
            float doubled = x * 2;
            return doubled * doubled / 2;
        }
        float remaining = 1 - (x - 0.5F) * 2;
        return (1 - remaining * remaining) / 2 + 0.5F;
    }

    public final float getAutoMoveRange() {
        return this.autoMoveRange;
    }

    public final void setAutoMoveRange(float value) {
        this.autoMoveRange = value;
    }

    public final float getFullDuration() {
        return this.fullDuration;
    }

    public final void setFullDuration(float value) {
        this.fullDuration = value;
    }

    public final TrackProgressView getDdd() {
        return this.track;
    }

    public final void setDdd(TrackProgressView value) {
        this.track = value;
    }

    public final BubbleUserView getBubble() {
        return this.bubble;
    }

    public final void setBubble(BubbleUserView value) {
        this.bubble = value;
    }

    public final List<View> getLines() {
        return this.lines;
    }

    public final void setLines(List<View> value) {
        this.lines = value;
    }

    public final float getTargetProgress() {
        return this.targetProgress;
    }

    public final void setTargetProgress(float value) {
        this.targetProgress = value;
    }

    public final float getTrackScale() {
        return this.trackScale;
    }

    public final void setTrackScale(float value) {
        this.trackScale = value;
    }

    public final int getBubbleWidth() {
        return this.bubbleWidth;
    }

    public final void setBubbleWidth(int value) {
        this.bubbleWidth = value;
    }

    /**
     * trackScale 3 is passed to the track before it is added. setWillNotDraw(false) lets this
     * ViewGroup's own drawing run, which is skipped by default.
     */
    public Track3DView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.maxScale = 0.8f;
        this.autoMoveRange = 0.2f;
        this.trackScale = 3.0f;
        this.fullDuration = 6.0f;
        this.bubbleWidth = ExtKt.getDp(200);
        this.track = new TrackProgressView(context);
        this.track.setTrackScale(this.trackScale);
        this.bubble = new BubbleUserView(context);
        this.addView(this.track);
        this.setWillNotDraw(false);
        this.post((Runnable)(new Track3DLayoutTask(this)));
        // The cast applies to fullDuration before doubling, so 6.0 gives 12. The do-while then
        // runs for i = 0 through 12 inclusive and adds 13 lines.
        int lineCount = (int) fullDuration * 2;
        if (lineCount >= 0) {
            int i = 0;
            do {
                View line = new View(context);
                int baseColor = Color.parseColor("#172331");
                // 178.5 truncates to 178, about 70% opacity, so the range check below never
                // throws.
                int newAlpha = (int) 178.5;
                if (newAlpha < 0 || 255 < newAlpha) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Replace the alpha channel of the base color
                line.setBackgroundColor(baseColor & 0xffffff | newAlpha << 24);
                this.lines.add(line);
                this.addView(line);
            } while (i++ != lineCount);
        }
        // Added after the lines so it draws on top of them.
        this.addView(this.bubble);
        MotionStateMachine machine = MotionStateMachine.INSTANCE;
        int deviceType = machine.getDeviceType();
        DeviceType rowingMachine = DeviceType.ROWING_MACHINE;
        if (deviceType != 0 && machine.getSportMode() != SportMode.COMPETITION) {
            this.autoMoveRange = 0.0f;
        }
    }

    /**
     * Gives the track the full width and height of this view.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        track.layout(0, 0, this.getWidth(), this.getHeight());
    }
}
