/*
 * Entry point through which a component injects a WeightRecordActivity.
 */
package app.sport.plan;

import com.jalmezo.sport.ui.plan.WeightRecordActivity;

public interface WeightRecordActivityInjector {

    void injectWeightRecordActivity(WeightRecordActivity weightRecordActivity);

}
