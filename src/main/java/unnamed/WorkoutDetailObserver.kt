/*
 * Routes LiveData emissions for a workout detail screen to three handlers, chosen by the id given
 * at construction; each handler casts the host to WorkoutDetailActivity. The detail resource
 * drives the switch between the progress bar and the content. It then stores the collect flag and
 * owner id, passes the content list to WorkoutDescriber, fills the header view, redraws the
 * collect icon and sets the adapter's list. The other two handlers either finish the activity with
 * RESULT_OK or invert the collect flag and redraw its icon.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.loadImageUrl
import com.garvefen.base.ext.toast
import com.garvefen.base.ext.visible
import com.garvefen.base.util.DateUtils
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.data.response.Status
import com.jalmezo.base.ext.getLevelName
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.WorkoutDetailResponse
import com.jalmezo.sport.ui.widget.CustomRatingView
import com.jalmezo.sport.ui.workout.WorkoutDetailActivity
import sport.workout.ui.WorkoutDescriber

class WorkoutDetailObserver<T>(private val id: Int, private val host: Any) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T) {
        when (id) {
            // Ids other than 0 to 2 throw NullPointerException.
            0 -> onDetailLoaded(t as Resource<WorkoutDetailResponse?>)
            1 -> onFinishWithResult(t as Boolean)
            2 -> onCollectToggled(t as Boolean)
            else -> throw NullPointerException()
        }
    }

    private fun onDetailLoaded(t: Resource<WorkoutDetailResponse?>) {
        val host = this.host as WorkoutDetailActivity
        when (t.status) {
            Status.LOADING -> {
                // Only switches to the loading layout while the progress bar is shown
                host.findViewById<ProgressBar>(R.id.progressBar).run {
                    // SUCCESS and ERROR both set the progress bar gone, so only the first load
                    // hides the content; later refreshes keep the current list on screen while
                    // loading.
                    if (visibility == View.VISIBLE) {
                        visible()
                        host.findViewById<LinearLayout>(R.id.rootView).gone()
                    }
                }
            }
            Status.SUCCESS -> {
                host.findViewById<ProgressBar>(R.id.progressBar).gone()
                host.findViewById<LinearLayout>(R.id.rootView).visible()

                //设置基础信息
                t.data?.let { item ->

                    host.isCollected = item.is_store
                    // isCollected and ownerId are stored before the empty-content check, so they
                    // are kept even when the rest of the screen is not updated.
                    host.ownerId = item.user_id

                    // Because let is inline, this return exits onDetailLoaded itself, so with null
                    // or empty content the refresh indicator, header, collect icon and list are
                    // all left unchanged.
                    if (item.content.isNullOrEmpty()) {
                        return
                    }

                    //加载内容
                    WorkoutDescriber.instance.fillWorkoutRequest(item.content, null)

                    host.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                        false

                    host.headView?.let { head ->
                        head.findViewById<TextView>(R.id.tvName).text = item.name
                        head.findViewById<TextView>(R.id.tvCompleterCount).text =
                            "${item.completers} ${host.getString(R.string.completed)}"

                        head.findViewById<CustomRatingView>(R.id.ratingBar)
                            .setRating(item.level)
                        // Levels are shifted down by one for getLevelName, so level 1 looks up
                        // index 0.
                        head.findViewById<TextView>(R.id.tvLevelDesc).text =
                            getLevelName(item.level - 1)

                        head.findViewById<TextView>(R.id.tvSessionCount).text =
                            item.content.size.toString()
                        // Duration is shown divided by 60, so 1800 appears as 30.
                        head.findViewById<TextView>(R.id.tvTime).text =
                            (item.duration / 60).toString()

                        head.findViewById<ImageView>(R.id.ivAvatar)
                            .loadImageUrl(item.avatar, true)

                        head.findViewById<TextView>(R.id.tvNickname).text =
                            item.nickname

                        head.findViewById<TextView>(R.id.tvIntroduce).text =
                            item.introduction

                        head.findViewById<TextView>(R.id.tvCreateTime).text =
                            "${host.getString(R.string.sport_release_on)} ${
                                DateUtils.utc2OverseaLocal(item.create_time)
                            }"
                    }

                    host.updateCollectIcon()
                    // The adapter gets the same content list that was handed to WorkoutDescriber
                    // above, and the size of that list fills tvSessionCount.
                    host.adapter.setList(item.content)
                }
            }
            Status.ERROR -> {
                host.findViewById<ProgressBar>(R.id.progressBar).gone()
                toast(t.message)
            }
        }
    }

    private fun onFinishWithResult(t: Boolean) {
        val host = this.host as WorkoutDetailActivity
        // setResult has to come before finish for RESULT_OK to reach the caller.
        host.setResult(Activity.RESULT_OK)
        host.finish()
    }

    private fun onCollectToggled(t: Boolean) {
        val host = this.host as WorkoutDetailActivity
        // The icon is redrawn from the flag after it is inverted, so these two lines must stay in
        // this order.
        host.isCollected = !host.isCollected
        host.updateCollectIcon()
    }
}
