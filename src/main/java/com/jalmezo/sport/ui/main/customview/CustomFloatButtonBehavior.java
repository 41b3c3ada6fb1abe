/*
 * Hides a FloatingActionButton by scaling and fading it out when a vertical nested scroll consumes
 * downward distance. It grows the button back once it is INVISIBLE. onStartNestedScroll accepts
 * only vertical scrolls, so onNestedScroll runs just for those. The hide animation gets a
 * FloatButtonAnimListener built with this behavior, and the show branch relies on the INVISIBLE
 * state, which this class never sets itself; hidden is only read here.
 */
package com.jalmezo.sport.ui.main.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.sport.dataview.FloatButtonAnimListener;

import kotlin.jvm.internal.Intrinsics;

public final class CustomFloatButtonBehavior extends FloatingActionButton.Behavior {

    /**
     * One static interpolator is shared by the hide and show animations of every instance.
     */
    public static final FastOutSlowInInterpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    public boolean hidden;

    /**
     * A behavior named in layout XML through layout_behavior is created through this (Context,
     * AttributeSet) constructor; both arguments must be non-null.
     */
    public CustomFloatButtonBehavior(Context context, AttributeSet attrs) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(consumed, "consumed");
        // Adds the leftover scroll to consumed, so it is reported back as taken; for example
        // dyUnconsumed 20 adds 20 to consumed[1].
        consumed[1] += dyUnconsumed;
        consumed[0] += dxUnconsumed;
        // A positive dyConsumed means content moved downward. Hiding also needs hidden to be false
        // and the button to be VISIBLE.
        if (dyConsumed > 0 && !this.hidden && child.getVisibility() == View.VISIBLE) {
            // User scrolled down and the FAB is currently visible -> hide the FAB
            ViewCompat.animate(child)
                    .scaleX(0.0F)
                    .scaleY(0.0F)
                    .alpha(0.0F)
                    .setInterpolator(INTERPOLATOR)
                    .withLayer()
                    .setListener(new FloatButtonAnimListener(this))
                    .start();
        } else if (child.getVisibility() == View.INVISIBLE) {
            // User scrolled up and the FAB is currently not visible -> show the FAB
            child.setVisibility(View.VISIBLE);

            // Any call that fails the hide test while the button is INVISIBLE first makes it
            // visible so the scale-up can be seen. The listener is cleared so the one set by the
            // hide animation does not run when this animation ends.
            ViewCompat.animate(child)
                    .scaleX(1.0F)
                    .scaleY(1.0F)
                    .alpha(1.0F)
                    .setInterpolator(INTERPOLATOR)
                    .withLayer()
                    .setListener(null)
                    .start();
        }
    }


    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(directTargetChild, "directTargetChild");
        Intrinsics.checkNotNullParameter(target, "target");
        // Accepts only the exact vertical flag, so a scroll reporting both axes (vertical |
        // horizontal) is refused and gets no nested-scroll callbacks.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
