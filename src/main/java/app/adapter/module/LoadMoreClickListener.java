/*
 * Click handler for the load-more footer that asks the shared LoadMoreHelper to load again when
 * loading failed or completed.
 */
package app.adapter.module;

import android.view.View;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import java.util.Objects;

public final class LoadMoreClickListener implements View.OnClickListener {
    public final LoadMoreHelper helper;

    public LoadMoreClickListener(LoadMoreHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        LoadMoreHelper loadMoreHelper = this.helper;
        LoadMoreStatus status = loadMoreHelper.loadMoreStatus;
        if (status == LoadMoreStatus.Fail) {
            loadMoreHelper.loadMore();
        }
        else if (status == LoadMoreStatus.Complete) {
            loadMoreHelper.loadMore();
        }
        else {
            // Any other status only null-checks the helper, so the click does nothing.
            Objects.requireNonNull(loadMoreHelper);
        }
    }
}
