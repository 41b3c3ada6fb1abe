/*
 * When run, registers a per-frame draw hook on the bike arc view. Before each draw pass the hook
 * copies the shared static CalculateRowingParams.ratio into the view and invalidates it.
 * Invalidating from inside onDraw requests another pass, so the view keeps following ratio frame
 * after frame.
 */
package app.sport.rowing;

import android.view.ViewTreeObserver;

import com.jalmezo.sport.ui.main.CalculateRowingParams;
import com.jalmezo.sport.ui.widget.rowing.ArcGradientBikeView;

public final class ArcBikeDrawStarter implements Runnable {

    public final ArcGradientBikeView bikeView;


    public ArcBikeDrawStarter(ArcGradientBikeView arcGradientBikeView) {

        this.bikeView = arcGradientBikeView;
    }


    @Override
    public final void run() {

        // Every call to run() registers a further listener, so running this twice makes two
        // listeners copy ratio on every frame.
        final ViewTreeObserver.OnDrawListener drawListener = new
                                                                      ViewTreeObserver.OnDrawListener() {
                                                                          @Override
                                                                          public final void onDraw() {


                                                                              bikeView.ratio = CalculateRowingParams.ratio;
                                                                              bikeView.invalidate();
                                                                          }
                                                                      };
        this.bikeView.getViewTreeObserver().addOnDrawListener(drawListener);
        // The same listener instance is handed to the attach-state listener, so it holds the exact
        // object that was registered above.
        this.bikeView.addOnAttachStateChangeListener(new DrawListenerDetachRemover(drawListener));
    }

}
