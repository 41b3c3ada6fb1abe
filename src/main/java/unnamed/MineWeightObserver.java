/*
 * Observer for a MineWeightActivity that reloads data after a Resource is emitted, without
 * inspecting the Resource's content. Tag 0 refreshes both the weight record and the plan overview
 * for the activity's plan id; tag 1 refreshes only the plan overview.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.jalmezo.base.data.response.Resource;
import com.jalmezo.sport.data.api.request.WeightRecordRequest;
import com.jalmezo.sport.ui.plan.MineWeightActivity;

public final class MineWeightObserver<T> implements Observer {
    public final Object target;
    public final int tag;

    public MineWeightObserver(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int tag = this.tag;
        if (tag == 0) {
            Resource resource = (Resource) value;
            MineWeightActivity mineWeightActivity = (MineWeightActivity) this.target;
            // Both requests call getPlanId() as they are built, so they target whatever plan the
            // activity holds when the value arrives.
            mineWeightActivity.getViewModel().getWeightRecord(new WeightRecordRequest(((MineWeightActivity) this.target).getPlanId()));
            ((MineWeightActivity) this.target).getViewModel().overviewPlan(((MineWeightActivity) this.target).getPlanId());
        } else if (tag == 1) {
            Resource resource2 = (Resource) value;
            MineWeightActivity mineWeightActivity2 = (MineWeightActivity) this.target;
            mineWeightActivity2.getViewModel().overviewPlan(((MineWeightActivity) this.target).getPlanId());
        } else {
            throw null;
        }
    }
}
