/*
 * Reacts to results for a PlanDetailActivity, with the constructor's kind choosing the handling.
 * Kind 0 calls initData only when the BooleanBean reports success, kind 1 opens history and
 * finishes the activity on any non-null data, and kind 2 hands the returned list to
 * calendarHelper. Errors toast the message, and loading does nothing.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garvefen.base.ext.toast
import com.garvefen.mobi.sportstatemachine.netService.response.BooleanBean
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.data.response.Status
import com.jalmezo.sport.ui.plan.PlanDetailActivity

class PlanResultObserver<T>(private val kind: Int, private val host: Any) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            0 -> {
                value as Resource<BooleanBean?>
                when (value.status) {
                    Status.SUCCESS -> {
                        value.data?.apply {
                            // A non-null bean whose success is false is ignored without any
                            // message.
                            if (this.success) {
                                (host as PlanDetailActivity).initData()
                            }
                        }
                    }

                    Status.ERROR -> {
                        toast(value.message)
                    }

                    Status.LOADING -> {}
                }
            }

            1 -> {
                value as Resource<BooleanBean?>
                when (value.status) {
                    Status.SUCCESS -> {
                        // Unlike kind 0, the success field is not read, so any non-null bean
                        // closes the screen.
                        value.data?.apply {
                            (host as PlanDetailActivity).openHistory()
                            (host as PlanDetailActivity).finish()
                        }
                    }

                    Status.LOADING -> {}
                    Status.ERROR -> toast(value.message)
                }
            }

            2 -> {
                value as Resource<*>
                when (value.status) {
                    // data is cast unchecked to a Collection; null is passed through as null, and
                    // a non-collection value throws ClassCastException.
                    Status.SUCCESS -> {
                        (host as PlanDetailActivity).calendarHelper.setList(value.data as Collection<Nothing>?)
                    }

                    Status.LOADING -> {}
                    Status.ERROR -> {
                        toast(value.message)
                    }
                }
            }
        }
    }
}
