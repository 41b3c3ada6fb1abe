/*
 * Mirrors a float button's animation in the behavior's hidden flag: true while the animation runs,
 * false again on end or cancel. Only a completed animation makes the view INVISIBLE; a cancelled
 * one leaves its visibility as it was.
 */
package app.sport.dataview;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import com.jalmezo.sport.ui.main.customview.CustomFloatButtonBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class FloatButtonAnimListener implements ViewPropertyAnimatorListener {
    public final CustomFloatButtonBehavior behavior;

    @Override
    public void onAnimationCancel(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        behavior.hidden = false;
    }

    @Override
    public void onAnimationEnd(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        behavior.hidden = false;
        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        view.setVisibility(View.INVISIBLE);
    }

    public FloatButtonAnimListener(CustomFloatButtonBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationStart(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        behavior.hidden = true;
    }
}
