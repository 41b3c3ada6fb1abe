/*
 * Shows a paged list of friends, with pull-to-refresh and load-more. onResume and a swipe both go
 * through onRefresh: it resets pageInfo, blocks load-more, scrolls to the top and calls loadData
 * for the current page, passing the competition_type extra. The followingList observer handles
 * every response in one place. A first page replaces the list and any later page is appended. A
 * page shorter than PAGE_SIZE stops further loading. pageInfo then moves to the next page, so the
 * next fetch asks for the page after the one just shown.
 */
package com.jalmezo.sport.ui.competition

import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.sport.competition.FriendsAdapter
import app.sport.competition.FriendsItemClickListener
import app.sport.competition.FriendsListBaseActivity
import app.sport.competition.FriendsListCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.ext.onClick
import com.jalmezo.base.data.request.PageNumRequest
import com.jalmezo.base.ext.setDebouncedClick
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.PAGE_SIZE
import com.jalmezo.sport.data.api.request.PageInfo
import com.jalmezo.sport.ui.vm.UserViewModel
import com.blankj.utilcode.util.ActivityUtils

@Route(path = "/sport/friends_list")
class FriendsListActivity : FriendsListBaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    private val userViewModel by viewModels<UserViewModel>()
    val adapter = FriendsAdapter()
    private val pageInfo = PageInfo()
    /**
     * If the launching intent has no competition_type extra, this is 0. It is read once, on first
     * use.
     */
    private val competitionType: Int by lazy {
        intent.getIntExtra("competition_type", 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_friends_list
    }

    override fun initView() {
        super.initView()

    findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = this@FriendsListActivity.adapter
        }
        adapter.setOnItemClickListener(FriendsItemClickListener(this))
        findViewById<ImageView>(R.id.ivBack).onClick {
            finish()
        }
        findViewById<TextView>(R.id.tvAdd).setDebouncedClick {
            // Opens the user search screen, using the top activity as the navigation context.
            ARouter.getInstance().build("/user/search").navigation(ActivityUtils.getTopActivity())
        }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(this)

        adapter.loadMoreModule.setOnLoadMoreListener(FriendsListCallback(this))
        adapter.loadMoreModule.isAutoLoadMore = true
        // Load-more does not start by itself when the first page is too short to fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        getViewModel().pageState.observe(this) {
            pageState(it)
        }
        getViewModel().followingList.observe(this, {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            // Load-more was switched off in onRefresh so it could not fire while the page number
            // was reset. It is switched back on only after a response arrives.
            adapter.loadMoreModule.isEnableLoadMore = true
            if (pageInfo.isFirstPage()) {
                if (it.isEmpty()) {
                    adapter.setList(it)
                    // The empty view appears only for an empty first page. An empty later page
                    // adds nothing and ends loading.
                    adapter.setEmptyView(layoutInflater.inflate(R.layout.item_recycle_empty, null))
                } else {
                    adapter.setList(it)
                }
            } else {
                adapter.addData(it)
            }

            // For example, a full page of PAGE_SIZE items marks the load as complete so the next
            // scroll fetches more. A shorter page calls loadMoreEnd(false), which ends paging and
            // keeps the end view visible.
            if (it.size < PAGE_SIZE) {
                adapter.loadMoreModule.loadMoreEnd(false)
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
            // The page advances after every response, including the first. Because onRefresh
            // resets it first, a refresh always starts again from the first page.
            pageInfo.nextPage()
        })
    }


    override fun onRefresh() {
        adapter.loadMoreModule.isEnableLoadMore = false
        pageInfo.reset()
        findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
        loadData()
    }

    fun loadData() {
        getViewModel().fetchFriends(PageNumRequest(pageInfo.page), competitionType)
    }

    fun getViewModel() = userViewModel

    // 页面状态：首次加载（-3）时显示刷新圈
    private fun pageState(state: Int) {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = state == -3
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onResume() {
        super.onResume()
        // Every return to this screen reloads the list from the first page.
        onRefresh()
    }

}
