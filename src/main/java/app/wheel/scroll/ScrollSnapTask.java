package app.wheel.scroll;

import com.jalmezo.sport.customview.WheelView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Polls the WheelView's scroll position. Once it is unchanged between two checks, the wheel is
 * snapped to the nearest item and the selection is reported.
 */
public final class ScrollSnapTask implements Runnable {
    public final WheelView wheelView;

    @Override
    public final void run() {
        // Equal positions one check interval apart mean the scroll has settled.
        if (this.wheelView.getScrollY() == this.wheelView.lastScrollY) {
            // Scrolling has stopped: snap to the nearest item.
            WheelView wheelView = this.wheelView;
            final int lastScrollY = wheelView.lastScrollY;
            // Example: with itemHeight 50 and lastScrollY 130, row is 2 and offset is 30. Since 30
            // > 25, it scrolls to 150 and selects 3 + paddingCount.
            final int offset = lastScrollY % wheelView.itemHeight;
            final int row = lastScrollY / this.wheelView.itemHeight;
            // Already on an item boundary: no scroll is needed, only the selection is stored and
            // reported.
            if (offset == 0) {
                WheelView wheelView2 = this.wheelView;
                int selected = row + wheelView2.paddingCount;
                wheelView2.selectedIndex = selected;
                WheelView.WheelSelectedListener wheelSelectedListener = wheelView2.wheelSelectedListener;
                if (wheelSelectedListener != null) {
                    wheelSelectedListener.onSelected(selected);
                }
            } else if (offset > wheelView.itemHeight / 2) {
                // More than half an item scrolled: move on to the next item.
                this.wheelView.post(new Runnable() {
                    @Override
                    public final void run() {
                        WheelView wV = wheelView;
                        wV.smoothScrollTo(0, wV.lastScrollY - offset + wV.itemHeight);
                        WheelView wV2 = wheelView;
                        int selected = wV2.selectedIndex = row + wV2.paddingCount + 1;
                        WheelView.WheelSelectedListener listener = wV2.wheelSelectedListener;
                        if (listener != null) {
                            listener.onSelected(selected);
                        }
                    }
                });
            } else {
                // Less than half an item scrolled: go back to the current item.
                this.wheelView.post(new Runnable() {
                    @Override
                    public final void run() {
                        WheelView wV3 = wheelView;
                        wV3.smoothScrollTo(0, wV3.lastScrollY - offset);
                        WheelView wV4 = wheelView;
                        int selected = wV4.selectedIndex = row + wV4.paddingCount;
                        WheelView.WheelSelectedListener listener = wV4.wheelSelectedListener;
                        if (listener != null) {
                            listener.onSelected(selected);
                        }
                    }
                });
            }
        } else {
            // Still scrolling: remember the position and check again later.
            this.wheelView.lastScrollY = this.wheelView.getScrollY();
            WheelView wheelView3 = this.wheelView;
            Runnable runnable = wheelView3.mScrollerTask;
            if (runnable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mScrollerTask");
                throw null;
            }
            // The same task re-posts itself until the position stops changing. An unset
            // scrollerTask ends this path with a throw.
            wheelView3.postDelayed(runnable, wheelView3.scrollCheckDelay);
        }
    }

    public ScrollSnapTask(WheelView wheelView) {
        this.wheelView = wheelView;
    }
}
