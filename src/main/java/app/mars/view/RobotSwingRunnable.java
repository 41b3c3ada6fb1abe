/*
 * Posted by RobotView to start its idle motion. It adds a draw listener that, on every draw pass
 * of the view tree, poses the hand, head and wheel from the robot's frame counter and then
 * advances that counter. Because the motion is driven by draws, it advances only as often as the
 * tree redraws. On detach, the listener is removed in a later main-looper post.
 */
package app.mars.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.garvefen.base.ext.ExtKt;

public final class RobotSwingRunnable implements Runnable {
    public final RobotView robotView;

    @Override
    public final void run() {

        final ViewTreeObserver.OnDrawListener drawListener = new ViewTreeObserver.OnDrawListener() {
            @Override
            public final void onDraw() {
                RobotView robot = RobotSwingRunnable.this.robotView;
                // angle/180*6 equals time*pi/30, so the swing is a sine at 6 degrees per frame
                // that repeats every 60 frames. For example, time 15 gives sin(pi/2) = 1.
                float angle = (float) robot.getTime() * 3.1415927F;
                float halfTurn = 180;
                float swing = (float) Math.sin(angle / halfTurn * 6);
                // The hand turns steadily backwards at 6 degrees per frame without bound. The head
                // sways sideways by up to getDp(4) and tilts up to 15 degrees, and the wheel turns
                // up to 90 degrees each way.
                robot.getHand().setRotation(-robot.getTime() * 6.0F);
                robot.getHead().setTranslationX(ExtKt.getDp(4) * swing);
                robot.getHead().setRotation(15 * swing);
                robot.getWheel().setRotation(swing * halfTurn / 2);
                robot.setTime(robot.getTime() + 1);
            }
        };
        this.robotView.getViewTreeObserver().addOnDrawListener(drawListener);
        this.robotView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Robot tiles are recycled inside the game's own draw pass, where removing a draw
                // listener throws, so it is taken off once that pass is over.
                final ViewTreeObserver observer = v.getViewTreeObserver();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Removing a listener from an observer that is no longer alive throws, so
                        // the removal happens only while the observer is alive.
                        if (observer.isAlive()) observer.removeOnDrawListener(drawListener);
                    }
                });
            }
        });
    }

    public RobotSwingRunnable(RobotView view) {
        this.robotView = view;
    }
}
