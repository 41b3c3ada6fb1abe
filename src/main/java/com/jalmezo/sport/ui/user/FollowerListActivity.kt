/*
 * Shows a paged list of either the user's followings or followers, picked by the intent extra, and
 * routes taps to a profile deep link. initView wires the adapter's load-more, item clicks and
 * follow selection, plus swipe-to-refresh. initData observes both LiveData streams, and both feed
 * updateList on success. loadData and updateList share pageInfo: loadData requests the current
 * page number, and updateList decides whether the response replaces or extends the list and then
 * advances the page. Refresh resets pageInfo and disables load-more until a response or error
 * re-enables it.
 */
package com.jalmezo.sport.ui.user

import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import k.a.a.a.user.FollowerAdapter
import k.a.a.a.user.HiltFollowerListActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.toast
import com.garvefen.base.ext.visible
import com.garvefen.base.ui.loadmore.CustomLoadMoreView
import com.jalmezo.base.data.request.PageNumRequest
import com.jalmezo.base.data.response.Resource
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.PAGE_SIZE
import com.jalmezo.sport.data.api.request.PageInfo
import com.jalmezo.sport.data.api.response.FollowingItem
import com.jalmezo.sport.ui.vm.UserViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.jalmezo.base.data.response.Status
import javax.inject.Inject
import kotlinx.android.synthetic.main.sport_activity_follower.*

@Route(path = "/user/follower")
class FollowerListActivity : HiltFollowerListActivity() {
    // Read on first use. A missing extra means followings mode, and any other value is treated as
    // followers mode throughout.
    private val typeLazy = lazy {
          intent?.getStringExtra("Follower_type") ?: "type_followings"
    }
    private val viewModelLazy = viewModels<UserViewModel>()
    private val type by typeLazy
    private val viewModel by viewModelLazy
    @Inject
    lateinit var adapter : FollowerAdapter
    override fun getLayoutId(): Int? = R.layout.sport_activity_follower

    override fun initView() {
        rv_follower.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // The adapter hides its follow control in followings mode.
        adapter.hideFollow = type == "type_followings"
        adapter.setOnItemClickListener { _, _, position ->
            val url = "/base/deep_link"
            // The follower flag is always true in followings mode, while in followers mode it
            // carries the tapped item's is_following value.
            ARouter.getInstance().build(url).withString("open_fragment","/user/profile_detail").withString("user_id",(adapter.getItem(position) as FollowingItem).id)
                .withString("type_user", "type_followeings").withBoolean("follower", if (type == "type_followings") {
                    true
                }else (adapter.getItem(position) as FollowingItem).is_following).navigation()
        }
        adapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        adapter.loadMoreModule.let {
            it.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    loadData()
                }
            })
            it.isEnableLoadMore = true
        }
        // Follow taps from rows go straight to the view model by user id.
        adapter.selectListener = object : FollowerAdapter.FollowerSelectListener {
            override fun onFollowerSelected(id: String) {
                viewModel.addFollowing(id)
            }
        }
        adapter.loadMoreModule.isAutoLoadMore = true
        // A first page that does not fill the screen does not trigger load-more by itself.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        rv_follower.adapter = adapter
        swipe_refresh_layout.setOnRefreshListener {
            // Load-more is disabled so a scroll cannot request a page while the page counter is
            // being reset. updateList or the error branch turns it back on.
            adapter.loadMoreModule.isEnableLoadMore = false
            // After the reset, the next response counts as the first page and replaces the list
            // instead of appending.
            pageInfo.reset()
            rv_follower.smoothScrollToPosition(0)
            loadData()
        }
        // Only followings mode shows the toolbar's add action, which opens user search.
        if (type != "type_followings") {
            findViewById<TextView>(R.id.tvToolbarRight).gone()
        }else{
            findViewById<TextView>(R.id.tvToolbarRight).text = getString(R.string.add)
            findViewById<TextView>(R.id.tvToolbarRight).visible()
            findViewById<TextView>(R.id.tvToolbarRight).setOnClickListener {
                ARouter.getInstance().build("/user/search").navigation()
            }
        }

    }

    override fun initData() {
        viewModel.followings.observe(this,{
            when (it.status) {
                Status.SUCCESS -> {
                    progressBar.gone()
                    rv_follower.visible()
                   it.data?.followings?.let { it1 ->
                       updateList(it1)
                   }
                }
                Status.ERROR -> {
                    progressBar.gone()
                    swipe_refresh_layout.isRefreshing = false
                    adapter.loadMoreModule.isEnableLoadMore = true
                    // Load-more is enabled first so that the failed state, with its retry, is
                    // shown on the list footer.
                    adapter.loadMoreModule.loadMoreFail()
                    toast(it.message)
                }
                Status.LOADING -> {
                    // Views only change while the progress bar is still visible, before the first
                    // success or error hides it. Later page loads keep the list on screen.
                    if (progressBar.visibility == View.VISIBLE) {
                        progressBar.visible()
                        rv_follower.gone()
                    }
                }
            }
        })
        viewModel.followers.observe(this, {
            when (it.status) {
                Status.SUCCESS -> {
                    progressBar.gone()
                    rv_follower.visible()
                    it.data?.followers?.let { it1 ->
                        updateList(it1)
                    }
                }
                Status.ERROR -> {
                    progressBar.gone()
                    swipe_refresh_layout.isRefreshing = false
                    adapter.loadMoreModule.isEnableLoadMore = true
                    adapter.loadMoreModule.loadMoreFail()
                    toast(it.message)
                }
                Status.LOADING -> {
                    if (progressBar.visibility == View.VISIBLE) {
                        progressBar.visible()
                        rv_follower.gone()
                    }
                }
            }
        })
        // Starts the first request after both observers are registered, so its result is not
        // missed.
        loadData()
    }
    // Initialized at construction, before initView or initData run, even though it is declared
    // below them.
    private val pageInfo = PageInfo()

    private fun updateList(it: List<FollowingItem>) {
        swipe_refresh_layout.isRefreshing = false
        adapter.loadMoreModule.isEnableLoadMore = true
        // On the first page an empty result also installs the empty-state view before clearing the
        // list, while a non-empty result simply replaces it.
        if (pageInfo.isFirstPage()) {
            if (it.isEmpty()) {
                val empty = layoutInflater.inflate(R.layout.item_recycle_empty,null)
                adapter.setEmptyView(empty)
                adapter.setList(it)
            }else{
                adapter.setList(it)
            }
        } else {
            adapter.addData(it)
        }
        // A page of exactly PAGE_SIZE items allows another load, while a shorter page, including
        // an empty one, marks the end.
        if (it.size < PAGE_SIZE) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
        // The page advances even after a short last page. Only refresh brings it back to the
        // start.
        pageInfo.nextPage()
    }

    private fun loadData() {
        // Both endpoints take the same page number, so switching type would need a pageInfo reset.
        if (type == "type_followings") {
            viewModel.getFollowingsList(request = PageNumRequest(pageInfo.page))
        }else{
            viewModel.getFollowerList(request = PageNumRequest(pageInfo.page))
        }
    }

    override fun onResume() {
        super.onResume()
        // The title is set in onResume, not initView, so it is reapplied every time the screen
        // returns.
        findViewById<TextView>(R.id.tvToolbarTitle).text = if(type == "type_followings") getString(R.string.follow)
        else getString(R.string.follower)
    }

    companion object {
        const val defaultIndex = 0
    }

}
