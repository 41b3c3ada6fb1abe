/*
 * onScrolled records whether the latest movement went downwards, and onScrollStateChanged reads
 * that flag when scrolling stops. onLoadMore fires only when the list is idle, the last item is
 * fully visible and the flag is set.
 */
package com.garvefen.result.customview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore when a list scrolled downwards shows its last item.
 */
abstract class EndLessRecycleOnScrollListener : RecyclerView.OnScrollListener() {

    abstract fun onLoadMore()

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // A layout manager that is not a LinearLayoutManager, or none at all, never triggers
        // loading.
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
            manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1 && scrolledDown
        ) {
            onLoadMore()
        }
    }

    private var scrolledDown = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrolledDown = dy > 0
    }
}
