/*
 * Drives the rowing stroke animation. A draw hook on the boat-people view advances the angle held
 * in the shared CalculateRowingParams instance on every draw pass. It also publishes the static
 * offset and ratio that the arc, rowing and tail draw starters read. Each pass detects whether the
 * angle crossed 180 or wrapped past 360 since the last pass, counts phase down at those crossings
 * and steps the angle forward. The step is larger in the 0..180 half and is multiplied by
 * speedFactor while phase is above zero.
 */
package app.sport.rowing;

import android.view.ViewTreeObserver;

import com.jalmezo.sport.ui.main.CalculateRowingParams;
import com.jalmezo.sport.ui.widget.rowing.BoatPeopleView;

public final class BoatPeopleDrawStarter implements Runnable {

    public final BoatPeopleView peopleView;

    public BoatPeopleDrawStarter(BoatPeopleView boatPeopleView) {

        this.peopleView = boatPeopleView;
    }

    @Override
    public final void run() {

        final ViewTreeObserver.OnDrawListener drawListener = new
                                                                        ViewTreeObserver.OnDrawListener() {
                                                                            @Override
                                                                            public final void onDraw() {

                                                                                // All state lives on the lazily created shared
                                                                                // instance, so it persists between frames and is
                                                                                // shared with whatever else reads it.
                                                                                CalculateRowingParams calculateRowingParams = CalculateRowingParams.lazyInstance.getValue();
                                                                                double currentAngle = calculateRowingParams.currentAngle;
                                                                                double endAngle = calculateRowingParams.endAngle;
                                                                                // endAngle holds the angle from before the last
                                                                                // step. A wrap shows as current < end (e.g. end 358,
                                                                                // current 0.4), and a crossing of 180 shows as end <
                                                                                // 180 ≤ current (e.g. 178 → 182.8).
                                                                                boolean flag = true;


                                                                                // 角度回绕或越过 180 度时进入新的一次划桨
                                                                                calculateRowingParams.firstPass = currentAngle < endAngle || endAngle < 180 && 180 <= currentAngle ? flag : false;



                                                                                // x and y come from the angle before this frame's
                                                                                // step, so offset, ratio and the step size all
                                                                                // describe the current position.
                                                                                double x = Math.cos(
                                                                                        Math.toRadians(
                                                                                                calculateRowingParams.currentAngle));
                                                                                double y = Math.sin(
                                                                                        Math.toRadians(
                                                                                                calculateRowingParams.currentAngle));

                                                                                // Horizontal swing in the range -45..45: 45 at 0°, 0
                                                                                // at 90°, -45 at 180°.
                                                                                CalculateRowingParams.offset = 45 * x;
                                                                                // Maps the angle to 0..1: 0 at 0°, 0.5 at 90°, 1 at
                                                                                // 180°, then back down to 0 at 360°.
                                                                                CalculateRowingParams.ratio = (float) ((1 - x) / 2);

                                                                                // Base step 32 / 10 * 0.75 = 2.4 degrees per frame.
                                                                                // It is doubled to 4.8 where sin ≥ 0, i.e. for
                                                                                // angles 0..180, so that half of the turn moves
                                                                                // twice as fast.
                                                                                Double aDouble = 32.0 / 10 * (1.5 / 2);
                                                                                if (y>=0) aDouble*=2;

                                                                                if (calculateRowingParams.firstPass) {
                                                                                    // Each crossing counts phase down by one and never
                                                                                    // below 0. Crossings happen at 180 and at the wrap,
                                                                                    // so phase counts half-turns.
                                                                                    int rowingCount = Math.max(calculateRowingParams.phase - 1,
                                                                                            0);
                                                                                    calculateRowingParams.phase = rowingCount;
                                                                                    // Once reversed is set, a crossing found while the
                                                                                    // angle is below 180 ends the frame here after the
                                                                                    // redraw request. endAngle and currentAngle are left
                                                                                    // unchanged for the next frame.
                                                                                    if (calculateRowingParams.reversed
                                                                                            && calculateRowingParams
                                                                                            .currentAngle
                                                                                            < 180) {
                                                                                        peopleView.invalidate();
                                                                                        return;
                                                                                    }

                                                                                    calculateRowingParams.firstPass = false;
                                                                                    calculateRowingParams.reversed = true;
                                                                                }

                                                                                // endAngle must be saved before the step so the next
                                                                                // frame can compare the old and new angles.
                                                                                calculateRowingParams.endAngle =
                                                                                        calculateRowingParams.currentAngle;
                                                                                // While phase is positive the step is scaled by
                                                                                // speedFactor, e.g. 2.4 * 1.5 = 3.6. Once phase is 0
                                                                                // the plain step is used.
                                                                                double angle = calculateRowingParams.currentAngle +
                                                                                        aDouble * (calculateRowingParams.phase > 0 ? calculateRowingParams.speedFactor : 1.0);
                                                                                calculateRowingParams.currentAngle = angle;
                                                                                // A single subtraction suffices while the step stays
                                                                                // under 360, e.g. 358 + 2.4 = 360.4 → 0.4, which the
                                                                                // next frame sees as a wrap.
                                                                                if (calculateRowingParams.currentAngle >= 360) {
                                                                                    calculateRowingParams.currentAngle =
                                                                                            calculateRowingParams.currentAngle
                                                                                                    - 360;
                                                                                }

                                                                                peopleView.invalidate();
                                                                            }
                                                                        };
        this.peopleView.getViewTreeObserver().addOnDrawListener(drawListener);
        this.peopleView.addOnAttachStateChangeListener(new DrawListenerDetachRemover(drawListener));
    }

}
