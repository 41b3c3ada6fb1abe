/*
 * Handles a tap on a friends-list row: a row whose duration is zero only shows a toast, while any
 * other row is returned to the caller as the OK result and the list screen closes.
 */
package app.sport.competition

import android.app.Activity
import android.view.View
import com.garvefen.base.ext.toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.FollowingItem
import com.jalmezo.sport.ui.competition.FriendsListActivity

class FriendsItemClickListener(val activity: FriendsListActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = activity.adapter.data[position] as FollowingItem
        if (item.duration == 0) {
            toast(activity.getString(R.string.please_select_friend))
        } else {
            // The row is added as the "follow_item" extra on the activity's own intent, and that
            // intent becomes the result data.
            activity.setResult(Activity.RESULT_OK, activity.intent.putExtra("follow_item", item))
            activity.finish()
        }
    }
}
