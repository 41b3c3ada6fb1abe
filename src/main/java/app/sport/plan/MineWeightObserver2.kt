/*
 * Handles a Resource carrying weight records for MineWeightActivity. On success with at least one
 * record it shows the curve and compare views, and when the activity has a positive origin weight
 * it builds a chronological list that starts at that origin. The curve receives display copies
 * with converted, one-decimal weights, while the compare views and the curve listener work on the
 * unconverted list. Errors show the message as a toast, and other statuses are ignored.
 */
package app.sport.plan

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.garvefen.base.ext.format
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.toast
import com.garvefen.base.ext.visible
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.data.response.Status
import com.jalmezo.base.ext.convertBodyWeight
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.WeightRecordBean
import com.jalmezo.sport.ui.plan.CustomCurveView
import com.jalmezo.sport.ui.plan.MineWeightActivity
import com.jalmezo.sport.ui.plan.MineWeightActivityObserverLambda1

class MineWeightObserver2<T>(activity: MineWeightActivity) : Observer<T> {
    val activity = activity

    override fun onChanged(resource: T) {
        // Unchecked cast: if this observer is registered on LiveData of any other type, a
        // ClassCastException is thrown here.
        resource as Resource<MutableList<WeightRecordBean>>
        when (resource.status) {
            Status.SUCCESS -> {
                resource.data?.let {
                    // An empty list hides both views and returns from onChanged, so no curve or
                    // compare data is set.
                    if (it.size < 1) {
                        activity.findViewById<CustomCurveView>(R.id.custom_weight_list).gone()
                        activity.findViewById<LinearLayout>(R.id.linear_compare).gone()
                        return
                    }
                    activity.findViewById<CustomCurveView>(R.id.custom_weight_list).visible()
                    activity.findViewById<LinearLayout>(R.id.linear_compare).visible()
                    // The origin record is added to the Resource's own list, not to a copy.
                    if (activity.originWeight > 0.0) {
                        // The records come newest first; the origin record goes after the oldest and
                        // the list is turned round, so index 0 is the origin and size - 1 the newest.
                        it.add(
                            WeightRecordBean(
                                weight = activity.originWeight,
                                date = activity.originDate
                            )
                        )
                        // asReversed is a view, and toMutableList copies it, so weightModels no
                        // longer follows the Resource's list. Example: records [C, B, A] plus
                        // origin O give [C, B, A, O], which reverses to [O, A, B, C].
                        val weightModels = it.asReversed().toMutableList()
                        activity.findViewById<CustomCurveView>(R.id.custom_weight_list)
                            .setWeightModels(weightModels.map {
                                WeightRecordBean(
                                    weight = it.weight.convertBodyWeight().format(1)
                                        .toDouble(), date = it.date
                                )
                            })
                        if (weightModels.size > 1) {
                            activity.findViewById<ConstraintLayout>(R.id.linear_change).visible()
                        } else {
                            activity.findViewById<ConstraintLayout>(R.id.linear_change).gone()
                        }
                        // Index size - 1 selects the newest record, C in the example above.
                        MineWeightActivity.updateCompareViews(
                            activity,
                            weightModels,
                            weightModels.size - 1
                        )
                        // The origin (position 0) has nothing before it: the compare row is hidden.
                        activity.findViewById<CustomCurveView>(R.id.custom_weight_list)
                            .setListener(MineWeightActivityObserverLambda1(weightModels, this))
                    }
                }

            }
            Status.ERROR -> toast(resource.message)
            else -> {}

        }


    }

}
