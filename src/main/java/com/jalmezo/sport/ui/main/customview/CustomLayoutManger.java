/*
 * Lays out items horizontally in non-reversed order. smoothScrollToPosition uses the inner
 * CenterSmoothScroller, which ends with the target item's centre on the list's centre. On a caught
 * exception, scrolls report 0 distance and focus search reports null.
 */
package com.jalmezo.sport.ui.main.customview;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSmoothScroller;

import kotlin.jvm.internal.Intrinsics;

public final class CustomLayoutManger extends LinearLayoutManager {

    // Scroll and layout calls swallow IndexOutOfBoundsException instead of crashing
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stays 0 if super throws, which RecyclerView reads as no movement.
        int result = 0;
        try {
            result = super.scrollHorizontallyBy(dx, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int result = 0;
        try {
            // Orientation 0 is HORIZONTAL, so vertical scrolling reaches super only for a vertical
            // list; with the horizontal setup from the constructor it returns 0.
            if (this.getOrientation() != 0) {
                result = super.scrollVerticallyBy(dy, recycler, state);
            }

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Without a context no scroller is built, and the call does nothing.
        if (recyclerView.getContext() != null) {
            Context cxt = recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(cxt, "recyclerView.context");
            CustomLayoutManger.CenterSmoothScroller scroller = new CustomLayoutManger.CenterSmoothScroller(cxt);
            scroller.setTargetPosition(position);
            // -1 is RecyclerView.NO_POSITION; no smooth scroll is started for it.
            if (scroller.getTargetPosition() == -1) {
                return;
            }

            this.startSmoothScroll(scroller);
        }
    }

    @Override
    public View onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(focused, "focused");
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        Intrinsics.checkNotNullParameter(state, "state");
        View result = null;
        try {
            // Null on failure tells RecyclerView that no new focus target was found.
            result = super.onFocusSearchFailed(focused, focusDirection, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return result;

    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    // Smooth scroller that stops with the target item centered in the list
    public final class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the shift that moves the item's centre onto the box centre and ignores
            // snapPreference. Example: box 0..1000 has centre 500, view 800..1000 has centre 900,
            // so the result is -400 and the item moves 400 px toward the start.
            return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // checkNotNull throws when displayMetrics is null. Otherwise speed is 0.7 / density ms
            // per pixel: at density 2.0 that is 0.35 ms per pixel, so 1000 px takes about 350 ms.
            Float density = displayMetrics != null ? displayMetrics.density : null;
            Intrinsics.checkNotNull(density);
            return 0.7F / density;
        }


    }

    /**
     * Passes a null context to LinearLayoutManager with HORIZONTAL orientation and reverseLayout
     * false.
     */
    protected CustomLayoutManger(){
        super(null, LinearLayoutManager.HORIZONTAL, false);
    }
}
