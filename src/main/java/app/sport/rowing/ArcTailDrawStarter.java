/*
 * When run, hooks the tail arc view into every draw pass. The hook feeds the shared
 * CalculateRowingParams.ratio into the view's alpha field and derives progress from it. It then
 * invalidates the view so the next pass repeats the update.
 */
package app.sport.rowing;

import android.view.ViewTreeObserver;

import com.jalmezo.sport.ui.main.CalculateRowingParams;
import com.jalmezo.sport.ui.widget.rowing.ArcTailView;

public final class ArcTailDrawStarter implements Runnable {
    public final ArcTailView tailView;

    public ArcTailDrawStarter(ArcTailView arcTailView) {

        this.tailView = arcTailView;
    }


    @Override
    public final void run() {

        final ViewTreeObserver.OnDrawListener drawListener = new
                                                                      ViewTreeObserver.OnDrawListener() {
                                                                          @Override
                                                                          public final void onDraw() {

                                                                              // Alpha is copied straight from ratio. Progress is
                                                                              // alpha scaled to a percentage, e.g. ratio 0.6 gives
                                                                              // alpha 0.6 and progress 60.
                                                                              tailView.alpha = CalculateRowingParams.ratio;
                                                                              tailView.progress = tailView.alpha * 100;
                                                                              tailView.invalidate();

                                                                          }
                                                                      };
        this.tailView.getViewTreeObserver().addOnDrawListener(drawListener);
        // The same listener instance is handed on so the attach-state listener refers to the
        // registered object.
        this.tailView.addOnAttachStateChangeListener(new DrawListenerDetachRemover(drawListener));
    }

}
