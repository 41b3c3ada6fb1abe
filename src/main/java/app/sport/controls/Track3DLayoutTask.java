/*
 * Starts an endless, linear 0-to-1 animator. On each frame it lays out the track's cross lines and
 * the bubble by hand, using the track's projection of a 0..1 position onto the view. offset and
 * lastFraction carry over between frames, so the lines move by elapsed time and stand still while
 * MotionData reports no speed. The animator is cancelled once the view leaves its window.
 */
package app.sport.controls;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.garvefen.mobi.motionData.MotionData;
import com.jalmezo.sport.ui.widget.Track3DView;

/**
 * Runs the track once it is laid out: every frame the cross lines move down the track while the
 * runner moves (one pass per fullDuration seconds), and the bubble rides the track at
 * targetProgress, swinging by autoMoveRange.
 */
public final class Track3DLayoutTask implements Runnable {
    public final Track3DView view;
    private float offset;
    private float lastFraction;

    public Track3DLayoutTask(Track3DView view) {
        this.view = view;
    }

    @Override
    public void run() {
        ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
        // fullDuration is in seconds; 2.5 gives a 2500 ms cycle.
        animator.setDuration((long) (view.fullDuration * 1000));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> layoutFrame(a.getAnimatedFraction()));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Stops frame updates on detach; nothing restarts the animator if the view is
                // attached again.
                animator.cancel();
            }
        });
        animator.start();
    }

    private void layoutFrame(float fraction) {
        int width = view.getWidth();
        // Frames before the view has a width are skipped.
        if (width == 0) return;
        float step = fraction - lastFraction;
        // The fraction drops back near 0 at each repeat; 0.98 followed by 0.02 gives -0.96 + 1 =
        // 0.04.
        if (step < 0) step += 1F;
        lastFraction = fraction;
        // Lines advance only while speed is positive, and the modulo keeps offset within [0, 1).
        if (MotionData.INSTANCE.getSpeed() > 0) offset = (offset + step) % 1F;
        TrackProgressView track = view.track;
        int count = view.lines.size();
        for (int i = 0; i < count; i++) {
            float f = 1F - ((i + offset * count) % count) / count;
            Point p = track.projectPoint(f);
            int left = (int) (width * TrackProgressView.project(track.anchorX - track.trackWidth / 2, f, track.trackScale));
            int right = (int) (width * TrackProgressView.project(track.anchorX + track.trackWidth / 2, f, track.trackScale));
            view.lines.get(i).layout(left, p.y - 1, right, p.y + 1);
        }
        // Subtracting 0.5 from the eased fraction centres the swing on targetProgress.
        float progress = view.targetProgress + view.autoMoveRange * (view.easeInOutQuad(fraction) - 0.5F);
        view.currentProgress = progress;
        track.setProgress(progress);
        track.invalidate();
        Point p = track.projectPoint(progress);
        int size = view.bubbleWidth / 2;
        view.bubble.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        // The bubble is a square of half bubbleWidth, centred horizontally on the projected point,
        // with its bottom edge on that point.
        view.bubble.layout(p.x - size / 2, p.y - size, p.x + size / 2, p.y);
    }
}
