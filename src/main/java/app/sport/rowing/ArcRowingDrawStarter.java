/*
 * When run, attaches a draw hook to the rowing arc view. On each draw pass the hook copies the
 * shared CalculateRowingParams.ratio into the view, derives progress from it and invalidates the
 * view. That invalidation requests the next pass, so the arc keeps tracking ratio.
 */
package app.sport.rowing;

import android.view.ViewTreeObserver;

import com.jalmezo.sport.ui.main.CalculateRowingParams;
import com.jalmezo.sport.ui.widget.rowing.ArcGradientRowingView;

public final class ArcRowingDrawStarter implements Runnable {

    public final ArcGradientRowingView rowingView;

    public ArcRowingDrawStarter(ArcGradientRowingView arcGradientRowingView) {

        this.rowingView = arcGradientRowingView;
    }

    @Override
    public final void run() {

        final ViewTreeObserver.OnDrawListener drawListener = new
                                                                        ViewTreeObserver.OnDrawListener() {
                                                                            @Override
                                                                            public final void onDraw() {

                                                                                rowingView.ratio = CalculateRowingParams.ratio;
                                                                                // Turns the ratio into a percentage, e.g. 0.25 → 25.
                                                                                // When ratio comes from BoatPeopleDrawStarter's (1 -
                                                                                // cos) / 2, it lies in 0..1, so progress lies in
                                                                                // 0..100.
                                                                                rowingView.progress = rowingView.ratio * 100;
                                                                                rowingView.invalidate();
                                                                            }
                                                                        };
        this.rowingView.getViewTreeObserver().addOnDrawListener(drawListener);
        // Passes the very listener instance registered above, so the attach-state listener refers
        // to the same object.
        this.rowingView.addOnAttachStateChangeListener(new DrawListenerDetachRemover(drawListener));
    }

}
