package app.mars.view;

import android.view.ViewTreeObserver;

public final class ViewDrawRunnable implements Runnable {
    public final MarsView gameView;

    @Override
    public final void run() {
        // Each run adds another listener, and two runs mean two frame updates per draw.
        this.gameView.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
            @Override
            public final void onDraw() {
                MarsView view = ViewDrawRunnable.this.gameView;
                view.getController();
                view.updateFrame();
            }
        });
        // Draws the first frame now instead of waiting for a draw pass.
        this.gameView.updateFrame();
    }

    public ViewDrawRunnable(MarsView gameView) {
        super();
        this.gameView = gameView;
    }
}
