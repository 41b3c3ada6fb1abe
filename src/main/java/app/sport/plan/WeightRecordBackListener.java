package app.sport.plan;

import com.jalmezo.sport.ui.plan.WeightRecordActivity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Loads the next page of the activity's weight records each time the list asks for more.
 */
public final class WeightRecordBackListener implements OnLoadMoreListener {
    public final WeightRecordActivity activity;

    public WeightRecordBackListener(WeightRecordActivity weightRecordActivity) {
        this.activity = weightRecordActivity;
    }

    @Override
    public final void onLoadMore() {
        this.activity.loadRecords();
    }
}
