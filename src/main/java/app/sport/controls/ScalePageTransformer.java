/*
 * ViewPager2 page transformer that shrinks pages as they move away from the centre. A page's scale
 * goes from 1 at position 0 down to minScale at position -1 or +1, and stays at minScale beyond
 * that. The horizontal pivot slides from the page centre toward the edge that faces the current
 * page.
 */
package app.sport.controls;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class ScalePageTransformer implements ViewPager2.PageTransformer {
    /**
     * The default is always replaced, since the only constructor assigns the argument.
     */
    public float minScale = 0.85f;

    @Override
    public final void transformPage(View view, float position) {
        Intrinsics.checkNotNullParameter(view, "view");
        int width = view.getWidth();
        int height = view.getHeight();
        view.setPivotX((float) (width / 2));
        view.setPivotY((float) (height / 2));
        // Pages more than one page to the left pivot on their right edge. Pages beyond +1 pivot on
        // their left edge (see the last branch).
        if (position < ((float) -1)) {
            view.setScaleX(this.minScale);
            view.setScaleY(this.minScale);
            view.setPivotX((float) width);
        } else if (position <= ((float) 1)) {
            if (position < ((float) 0)) {
                float f = this.minScale;
                // Linear from minScale at -1 to 1 at 0. With minScale 0.85 and position -0.5:
                // scale = 0.85 + 0.15 × 0.5 = 0.925, and pivotX = width × 0.75.
                float f2 = f + ((1.0f - f) * (1.0f + position));
                view.setScaleX(f2);
                view.setScaleY(f2);
                view.setPivotX(((float) width) * ((position * -0.5f) + 0.5f));
            } else {
                float f3 = this.minScale;
                // Mirror of the left case. Position 0.5 gives scale 0.925 and pivotX = width ×
                // 0.25; position 0 gives scale 1 with the pivot at the centre.
                float f4 = f3 + ((1.0f - f3) * (1.0f - position));
                view.setScaleX(f4);
                view.setScaleY(f4);
                view.setPivotX(((1.0f - position) * 0.5f) * ((float) width));
            }
        } else {
            // Reached for positions above 1 and also for NaN, since NaN fails both comparisons
            // above.
            view.setPivotX(0.0f);
            view.setScaleX(this.minScale);
            view.setScaleY(this.minScale);
        }
    }

    public ScalePageTransformer(float f) {
        this.minScale = f;
    }
}
