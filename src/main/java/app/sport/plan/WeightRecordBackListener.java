package app.sport.plan;

import com.jalmezo.sport.ui.plan.WeightRecordActivity;

import k.b.a.a.a.f.f;

/**
 * Reloads the activity's weight records every time callback a fires.
 */
public final class WeightRecordBackListener implements f {
    public final WeightRecordActivity activity;

    public WeightRecordBackListener(WeightRecordActivity weightRecordActivity) {
        this.activity = weightRecordActivity;
    }

    @Override
    public final void a() {
        this.activity.loadRecords();
    }
}
