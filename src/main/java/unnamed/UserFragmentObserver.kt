/*
 * Pushes results from the user screen's LiveData into its views and into stored preferences. The
 * branch number fixed at construction decides what type t is cast to and how it is drawn. Branches
 * 0 to 5 unwrap a Resource and act on SUCCESS, and some of them show a toast on ERROR. Branch 6
 * takes a plain UserInfo instead. Views are found through requireView, which throws when the
 * fragment has no view, so results must only arrive while the fragment's view exists.
 */
package unnamed

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvefen.base.data.UserInfo
import com.garvefen.base.ext.format
import com.garvefen.base.ext.loadImageUrl
import com.garvefen.base.ext.setTextWithPlaceholder
import com.garvefen.base.ext.toHour
import com.garvefen.base.ext.toast
import com.google.android.material.imageview.ShapeableImageView
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.data.response.Status
import com.jalmezo.base.ext.convertDistance
import com.jalmezo.base.ext.getPreference
import com.jalmezo.base.ext.getUnitDistance
import com.jalmezo.sport.R
import com.jalmezo.sport.customview.FourWeekView
import com.jalmezo.sport.data.api.response.SportCalorieResponse
import com.jalmezo.sport.data.api.response.TotalMileageResponse
import com.jalmezo.sport.data.api.response.UserProfile
import com.jalmezo.sport.ui.user.UserFragment

/**
 * Observer shared by the LiveData of [UserFragment]; [branch] selects which data it handles.
 */
class UserFragmentObserver<T>(private val branch: Int, private val fragment: Any?) : Observer<T> {
    override fun onChanged(t: T) {
        // A branch without a case leaves the screen unchanged, and a t of the wrong type fails at
        // its cast.
        when (branch) {
            0 ->
                (t as Resource<UserProfile>).run {
                    when (status) {
                        Status.SUCCESS -> {
                            (data as UserProfile?)?.run {
                                fragment as UserFragment
                                // Nickname and avatar go into preferences only when the fragment
                                // shows the user's own profile, so other users' profiles never
                                // overwrite them.
                                if (fragment.userType == "type_mine") {
                                    getPreference().nickname = nickname
                                    getPreference().avatar = avatar
                                }
                                fragment.requireView().findViewById<ShapeableImageView>(R.id.iv_avatar)
                                    .loadImageUrl(avatar)
                                // The id is shown after a fixed prefix, so mobi_id 1024 is shown
                                // as "ID：1024".
                                fragment.requireView().findViewById<TextView>(R.id.tv_id)
                                    .text = "ID：$mobi_id"
                                fragment.requireView().findViewById<TextView>(R.id.tv_sport_day)
                                    .text = joined_days.toString()
                                fragment.requireView().findViewById<TextView>(R.id.tv_sport_following)
                                    .text = followings_count.toString()
                                fragment.requireView().findViewById<TextView>(R.id.tv_sport_follower)
                                    .text = followers_count.toString()
                                fragment.requireView().findViewById<TextView>(R.id.tv_name)
                                    .text = nickname
                                // The server's is_following value sets the follow state, so the
                                // first profile load starts the button from the stored relation.
                                UserFragment.updateFollowState(fragment, is_following)
                            }
                        }

                        // A failed or pending profile load leaves the views as they were, with no
                        // message.
                        Status.ERROR -> null
                        Status.LOADING -> null
                    }
                }
            1 ->
                (fragment as UserFragment).run {
                    (t as Resource<TotalMileageResponse>).run {
                        when (status) {
                            Status.SUCCESS -> {
                                // A missing distance falls back to 0.00, is converted by
                                // convertDistance, and is formatted to one decimal place. The unit
                                // label beside it comes from getUnitDistance on the context.
                                requireView().findViewById<TextView>(R.id.tv_overview).text =
                                    (data?.distance ?: 0.00).convertDistance().format(1)
                                requireView().findViewById<TextView>(R.id.tv_overview_unit).text =
                                    requireContext().getUnitDistance()
                                // orEmpty turns a missing duration or day count into an empty
                                // label rather than the text "null".
                                requireView().findViewById<TextView>(R.id.tv_duration).text =
                                    data?.duration?.toHour()?.toString().orEmpty()
                                requireView().findViewById<TextView>(R.id.tv_overview_day).text =
                                    data?.sport_days?.toString().orEmpty()
                                requireView().findViewById<TextView>(R.id.tv_sport_frequency).text =
                                    data?.record_times?.toString()
                            }

                            Status.ERROR -> null
                            Status.LOADING -> null
                        }
                    }
                }

            2 ->
                (fragment as UserFragment).run {
                    (t as Resource<SportCalorieResponse>).run {
                        when (status) {
                            Status.SUCCESS -> {
                                // The fat amount, formatted to one decimal and followed by "kg",
                                // fills the placeholder of equivalent_to_consuming in 12f black
                                // text.
                                requireView().findViewById<TextView>(R.id.tv_calories_desc)
                                    .setTextWithPlaceholder(
                                        R.string.equivalent_to_consuming,
                                        "${data?.fat?.format(1)}kg",
                                        12f,
                                        R.color.black
                                    )
                                requireView().findViewById<TextView>(R.id.tv_calorie).text =
                                    data?.total_calorie?.format(1)
                                // The four-week chart gets the whole calorie response, and
                                // invalidate asks it to redraw with the new data.
                                requireView().findViewById<FourWeekView>(R.id.four_week_view)
                                    .run {
                                        calorieResponse = data!!
                                        invalidate()
                                    }
                            }

                            // Unlike the profile and mileage branches, a failed calorie load shows
                            // its message as a toast.
                            Status.ERROR -> toast(message)
                            Status.LOADING -> null
                        }
                    }
                }

            3 ->
                (fragment as UserFragment).run {
                    // The element type is the adapter's own; any collection of it is accepted
                    (t as Resource<Collection<Nothing>>).run {
                        when (status) {
                            Status.SUCCESS -> {
                                // setList puts the received collection into the sport-day adapter.
                                sportDayAdapter.setList(data)
                            }

                            Status.ERROR -> toast(message)
                            Status.LOADING -> null
                        }
                    }
                }

            // Only the status is checked here. On success the follow state is set to true and the
            // payload is ignored.
            4 -> if ((t as Resource<*>).status == Status.SUCCESS) {
                fragment as UserFragment
                UserFragment.updateFollowState(fragment, true)
            }

            // This mirrors branch 4, but a successful result sets the follow state to false.
            5 -> if ((t as Resource<*>).status == Status.SUCCESS) {
                fragment as UserFragment
                UserFragment.updateFollowState(fragment, false)
            }

            6 -> {
                (t as UserInfo).run {
                    fragment as UserFragment
                    // Every arriving UserInfo stops the pull-to-refresh spinner, so this result
                    // ends the refresh.
                    fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing =
                        false
                    // Weight, height, age and birthday from physiologicalData are copied into
                    // preferences, one field per call.
                    getPreference().weight = physiologicalData.weight
                    getPreference().height = physiologicalData.height
                    getPreference().age = physiologicalData.age
                    getPreference().birthday = physiologicalData.birthday
                }
            }

        }
    }
}
