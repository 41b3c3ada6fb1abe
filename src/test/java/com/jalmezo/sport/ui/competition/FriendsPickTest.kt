/*
 * Opens the friends list by its route with competition type 1 over the followings made by
 * followRacers, lays out its list and clicks rows. A friend without a best leaves the screen open
 * with a toast, while a friend with a best ends it with RESULT_OK and that friend as the
 * follow_item extra.
 */
package com.jalmezo.sport.ui.competition

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.im.ChatFixture
import com.garvefen.mobifitnessglobal.AppServiceHost
import com.garvefen.user.startedActivity
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.FollowingItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The friends list screen (/sport/friends_list) in the running app: picking a friend to race. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppServiceHost::class])
class FriendsPickTest {
    private val f = ChatFixture()

    @After
    fun stop() = f.stop()

    @Test
    fun aFriendWithoutABestIsRefusedAndOneWithABestIsHandedBack() {
        val (finn, gus) = f.followRacers()

        // A host activity to navigate from; the request code 7 makes it a navigation for a result.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ARouter.getInstance().build("/sport/friends_list").withInt("competition_type", 1).navigation(host, 7)
        // Robolectric does not start the activity a navigation asks for, so the screen is built
        // here with startedActivity() as its intent.
        val screen = Robolectric.buildActivity(FriendsListActivity::class.java, startedActivity()).setup().get()
        // Waits until both followings have loaded into the adapter.
        f.until { screen.adapter.data.size == 2 }
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Measured and laid out at 800 × 2000 so both rows become children; with nothing scrolled,
        // getChildAt matches adapter positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 2000)
        val rows = screen.adapter.data.map { it.id }

        list.getChildAt(rows.indexOf(gus.id)).performClick()
        // gus has duration 0, so the screen refuses him with this toast.
        assertEquals(screen.getString(R.string.please_select_friend), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)

        list.getChildAt(rows.indexOf(finn.id)).performClick()
        // finn has a best of 150, so the screen finishes and hands him back.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val picked = shadowOf(screen).resultIntent.getParcelableExtra<FollowingItem>("follow_item")!!
        assertEquals(finn.id to 150, picked.id to picked.duration)
    }
}
