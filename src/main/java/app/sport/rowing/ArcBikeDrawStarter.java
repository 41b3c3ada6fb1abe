package app.sport.rowing;

import android.view.View;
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

        final ViewTreeObserver.OnDrawListener drawListener = new
                                                                      ViewTreeObserver.OnDrawListener() {
                                                                          @Override
                                                                          public final void onDraw() {


                                                                              // Copies the ratio published by
                                                                              // BoatPeopleDrawStarter. It lies between 0 and 1.
                                                                              bikeView.ratio = CalculateRowingParams.ratio;
                                                                              // Invalidating inside the draw callback requests
                                                                              // another frame. The view therefore redraws
                                                                              // continuously while attached.
                                                                              bikeView.invalidate();
                                                                          }
                                                                      };
        this.bikeView.getViewTreeObserver().addOnDrawListener(drawListener);
        // The view sits in a fragment layout and is dropped with the fragment's view, never
        // re-attached; it is detached by a fragment transaction, not inside a draw pass.
        this.bikeView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnDrawListener(drawListener);
            }
        });
    }

}
