package app.sport.rowing;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Takes a rowing view's draw listener off the window when the view is detached. The views sit in
 * a fragment layout and are dropped with the fragment's view, never re-attached; a fragment
 * transaction detaches them, not a draw pass, so the listener is removed at once.
 */
final class DrawListenerDetachRemover implements View.OnAttachStateChangeListener {
    private final ViewTreeObserver.OnDrawListener drawListener;

    DrawListenerDetachRemover(ViewTreeObserver.OnDrawListener drawListener) {
        this.drawListener = drawListener;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.getViewTreeObserver().removeOnDrawListener(drawListener);
    }
}
