/*
 * Applies one page of weight-loss records to WeightRecordActivity. On success it stops the
 * pull-to-refresh spinner, replaces or appends to the record adapter depending on the page
 * counter, and updates the load-more state. It then advances the page and rewrites the total-loss
 * label. A failure, whether from the Resource status or the response's own success flag, marks
 * load-more as failed and shows a toast.
 */
package app.sport.plan

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvefen.base.ext.format
import com.garvefen.base.ext.toast
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.data.response.Status
import com.jalmezo.base.ext.convertBodyWeight
import com.jalmezo.base.ext.getUnitBodyWeight
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.LossWeightRecordResponse
import com.jalmezo.sport.ui.plan.WeightRecordActivity
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class WeightRecordObserver<T>(private val activity: WeightRecordActivity) : Observer<T> {


    override fun onChanged(resource: T) {
        when ((resource as Resource<*>).status) {
            // A SUCCESS with null data does nothing, so the refresh spinner stays on.
            Status.SUCCESS -> {
                (resource.data as LossWeightRecordResponse?)?.let { response ->
                    activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                    if (response.success) {
                        activity.recordAdapter.loadMoreModule.isEnableLoadMore = true
                        // Page 0 replaces the whole list, and later pages append to it.
                        if (activity.pageState.page == 0) {
                            activity.recordAdapter.setList(response.record_list)
                        } else {
                            activity.recordAdapter.addData(response.record_list)
                        }
                        val size = response.record_list.size
                        // A short page means the end. With pageSize 20, a page of 12 records calls
                        // loadMoreEnd, while a page of 20 calls loadMoreComplete.
                        if (size < activity.pageSize) {
                            activity.recordAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            activity.recordAdapter.loadMoreModule.loadMoreComplete()
                        }
                        // The page only advances after a successful page, so failures leave it
                        // unchanged.
                        activity.pageState.page += 1

                        // Fixed symbols so the formatted value can be parsed back in any locale
                        activity.findViewById<TextView>(R.id.text_loss_total).text =
                            activity.getString(R.string.total_loss_kg, DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format((response.total_calorie / 7700)).toDouble().convertBodyWeight().format(2), activity.getUnitBodyWeight())
                    } else {
                        activity.recordAdapter.loadMoreModule.loadMoreFail()
                        toast(response.message)
                    }
                }
            }
            Status.ERROR -> {
                activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                activity.recordAdapter.loadMoreModule.loadMoreFail()
                toast(resource.message)
            }
            else -> {}
        }
    }
}
