/*
 * Supplies the load-more footer for a list adapter: getRootView inflates view_load_more into the
 * parent. The four getters hand the library the child view for each state (loading, complete,
 * failed and end) from the footer's holder, and the library switches between them as loading
 * progresses.
 */
package com.garvefen.base.ui.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.garvefen.base.R;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.util.AdapterUtilsKt;

public final class CustomLoadMoreView extends BaseLoadMoreView {
    @Override
    public View getLoadComplete(BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_fail_view);
    }

    @Override
    public View getLoadingView(BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View getRootView(ViewGroup viewGroup) {
        // The four ids looked up above must be present in this layout.
        return AdapterUtilsKt.getItemView(viewGroup, R.layout.view_load_more);
    }
}
