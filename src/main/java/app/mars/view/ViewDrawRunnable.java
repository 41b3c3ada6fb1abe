/*
 * Ties the game view's per-frame update to drawing. When run, it adds a draw listener that calls
 * updateFrame on every draw pass and keeps it registered across detach and reattach. It also calls
 * updateFrame once right away, so the first frame does not wait for a draw.
 */
package app.mars.view;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewDrawRunnable implements Runnable {
    public final MarsView gameView;

    @Override
    public final void run() {
        final ViewTreeObserver.OnDrawListener drawListener = new ViewTreeObserver.OnDrawListener() {
            @Override
            public final void onDraw() {
                MarsView view = ViewDrawRunnable.this.gameView;
                view.getController();
                view.updateFrame();
            }
        };
        this.gameView.getViewTreeObserver().addOnDrawListener(drawListener);
        this.gameView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public final void onViewAttachedToWindow(View v) {
                // Removing before adding ensures the listener is not registered twice when the
                // view reattaches to the observer it was first added to.
                v.getViewTreeObserver().removeOnDrawListener(drawListener);
                v.getViewTreeObserver().addOnDrawListener(drawListener);
            }

            @Override
            public final void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnDrawListener(drawListener);
            }
        });
        this.gameView.updateFrame();
    }

    public ViewDrawRunnable(MarsView gameView) {
        super();
        this.gameView = gameView;
    }
}
