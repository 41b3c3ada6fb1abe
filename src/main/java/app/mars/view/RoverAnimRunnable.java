/*
 * Starts the rover's looping motion. It adds a draw listener that, on each draw pass, spins and
 * bobs the three wheels, moves the fires and body up and down, wags the tail and advances the
 * rover's frame counter. The listener is taken off on detach and put back on attach.
 */
package app.mars.view;

import android.view.View;
import android.view.ViewTreeObserver;

import com.jalmezo.sport.ui.main.customview.mars.MarsRoverView;

public final class RoverAnimRunnable implements Runnable {
    public final MarsRoverView rover;

    @Override
    public final void run() {
        final ViewTreeObserver.OnDrawListener drawListener =
                new ViewTreeObserver.OnDrawListener() {
                    @Override
                    public final void onDraw() {
                        MarsRoverView roverView = RoverAnimRunnable.this.rover;
                        float pi = 3.1415927F;
                        int dd = 180;
                        // v is time converted from degrees to radians, so v2 = cos(6 degrees per
                        // frame) repeats every 60 frames. At time 30 it is cos(pi) = -1, which
                        // puts the body and fires 5 px up.
                        float v = ((float)roverView.time) * pi / (dd);
                        int i = 6;
                        float v2 = (float)Math.cos((double)(v * i));

                        // Indices run from 0 to 2, so wheels and fires must each hold at least
                        // three views.
                        for(int index = 0; index <= 2; ++index) {
                            // The wheels spin at 9 degrees per frame without bound.
                            roverView.wheels.get(index).setRotation((float)roverView.time * (float)i * 1.5F);
                            // each wheel bobs with a 30-degree phase shift
                            float v1 = (pi * ((index * 30) + (roverView.time + (dd /12))) / dd) * (float)i;
                            // dd/12 is 15, which puts wheel 0 90 degrees ahead of time. index*30*6
                            // adds 180 degrees per index, so wheel 1 bobs opposite wheels 0 and 2,
                            // each by up to 3 px.
                            int a = 3;
                            roverView.wheels.get(index).setTranslationY((float)(-a) * (float)Math.cos((double)v1));
                            roverView.fires.get(index).setTranslationY((float)5 * v2);
                        }

                        roverView.body.setTranslationY((float)5 * v2);
                        roverView.tail.setRotation(v2 * 10);
                        ++roverView.time;
                    }
                };
        this.rover.getViewTreeObserver().addOnDrawListener(drawListener);
        this.rover.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing before adding ensures the listener is never registered twice on the
                // same observer.
                v.getViewTreeObserver().removeOnDrawListener(drawListener);
                v.getViewTreeObserver().addOnDrawListener(drawListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnDrawListener(drawListener);
            }
        });
    }

    public RoverAnimRunnable(MarsRoverView rover) {
        super();
        this.rover = rover;
    }
}
