/*
 * Feeds a history list into HistoryPlanFragment's adapter. It treats each emitted value as a
 * Resource, replaces the list on status ordinal 0 when data is present, and shows a toast on
 * ordinal 1.
 */
package app.sport.plan

import androidx.lifecycle.Observer
import com.garvefen.base.ext.toast
import com.jalmezo.base.data.response.Resource
import com.jalmezo.sport.ui.plan.HistoryPlanFragment

class HistoryPlanObserver<T>(private val fragment: HistoryPlanFragment) : Observer<T> {


    override fun onChanged(resource: T) {
        // Other ordinals are ignored, and a value that is not a Resource throws
        // ClassCastException.
        when ((resource as Resource<*>).status.ordinal) {
            0 -> {
                (resource.data as List<Nothing>?)?.let { response ->
                    fragment.adapter.setList(response)
                }
            }
            1 -> {
                toast(resource.message)
            }
        }
    }

}
