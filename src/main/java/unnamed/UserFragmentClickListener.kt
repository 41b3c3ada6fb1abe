/*
 * Sends each click on the user screen's views to one of four actions, picked by the branch number
 * given at construction. The held fragment is cast to UserFragment on every click. The
 * follower-list actions only run when userType is "type_mine". The follow action calls the
 * fragment's view model. A branch number outside 0 to 3 makes the click do nothing.
 */
package unnamed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.jalmezo.sport.ui.user.UserFragment

/**
 * Click listener shared by the views of [UserFragment]; [branch] selects the action.
 */
class UserFragmentClickListener(private val branch: Int, private val fragment: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (branch) {
            0 ->
                (fragment as UserFragment).run {
                    // The safe call skips finish when the fragment is not attached to an activity.
                    fragment.activity?.finish()
                }

            1 ->
                (fragment as UserFragment).run {
                    // For any other userType the click is ignored, so the list opens only from the
                    // user's own profile.
                    if (userType == "type_mine") {
                        ARouter.getInstance().build("/user/follower")
                            .withString(
                                "Follower_type",
                                "type_followings"
                            )
                            .navigation()
                    }
                }

            2 ->
                (fragment as UserFragment).run {
                    if (userType == "type_mine") {
                        // This is the same route as branch 1, but the Follower_type argument is
                        // "type_followers" instead of "type_followings".
                        ARouter.getInstance().build("/user/follower")
                            .withString(
                                "Follower_type",
                                "type_followers"
                            )
                            .navigation()
                    }
                }

            3 ->
                (fragment as UserFragment).run {
                    // isFollowed picks the call: a followed user is removed and anyone else is
                    // added. mUserId!! throws if the id is null.
                    if (isFollowed) viewModel.removeFollowing(mUserId!!)
                    else viewModel.addFollowing(
                        mUserId!!
                    )
                }

        }
    }
}
