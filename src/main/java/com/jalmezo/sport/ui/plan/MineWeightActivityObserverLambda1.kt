/*
 * Holds the record list and an observer whose activity owns the comparison layout. It is invoked
 * with the selected index. Index 0 has no earlier record to compare against, so the layout is
 * hidden. Any higher index shows it and passes the same index to updateCompareViews.
 */
package com.jalmezo.sport.ui.plan

import androidx.constraintlayout.widget.ConstraintLayout
import app.sport.plan.MineWeightObserver2
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.visible
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.WeightRecordBean

/**
 * Shows the weight comparison for the selected record, or hides it for the first one.
 */
class MineWeightActivityObserverLambda1(
    private val reversedList: List<WeightRecordBean>,
    private val observer: MineWeightObserver2<*>
) : (Int) -> Unit {
    override fun invoke(changed: Int) {
        // Negative indexes also fall into the hiding branch.
        if (changed > 0) {
            val layout = observer.activity.findViewById<ConstraintLayout>(R.id.linear_change)
            layout.visible()
            MineWeightActivity.updateCompareViews(observer.activity, reversedList, changed)
        } else {
            val layout = observer.activity.findViewById<ConstraintLayout>(R.id.linear_change)
            layout.gone()
        }
    }
}
