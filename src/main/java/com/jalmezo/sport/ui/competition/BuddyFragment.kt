/*
 * Shows a paged, pull-to-refresh list of buddies loaded through CompetitionViewModel and lets the
 * user send any listed buddy other than themselves a chat invitation. onViewCreated wires the
 * RecyclerView, the refresh and load-more listeners and the LiveData observer, each handed this
 * fragment, then stamps startTime and issues the first fetchFriends. The @JvmField members are
 * exposed as plain public fields for Java access. Sending an invite flags the row as invited and
 * redraws only that row.
 */
package com.jalmezo.sport.ui.competition

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chat.callback.SendMessageCallback
import app.sport.competition.BuddyListAdapter
import app.sport.competition.BuddyListObserver
import app.sport.competition.BuddyLoadMoreListener
import app.sport.competition.BuddyRefreshListener
import app.sport.competition.InjectableBuddyFragment
import app.sport.competition.InviteClickListener
import com.garvefen.base.ui.loadmore.CustomLoadMoreView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.jalmezo.base.data.request.PageNumRequest
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.R
import com.jalmezo.sport.ui.vm.CompetitionViewModel
import kotlin.random.Random

class BuddyFragment : InjectableBuddyFragment(), View.OnClickListener {

    private val viewModel by viewModels<CompetitionViewModel>()
    @JvmField
    var adapter = BuddyListAdapter()
    @JvmField
    var pageNum = 1
    @JvmField
    var startTime: Long = 0
    @JvmField
    var lastTime: Long = 0
    private var groupId:String = ""
    var competitionType = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sport_buddy_fragment, container, false)
    }

    fun fetchFriends() {
        // Each call builds a default PageNumRequest and pairs it with competitionType; results
        // come back through friendsLiveData, observed in onViewCreated.
        viewModel.fetchFriends(PageNumRequest(), competitionType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_buddy)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and a
        // recreated view does not stack a second one.
        viewModel.friendsLiveData.observe(viewLifecycleOwner, BuddyListObserver(this))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).let {
            it.setOnRefreshListener(BuddyRefreshListener(this))
        }

        // Custom footer, automatic loading at the list end, and no load-more when the first page
        // doesn't fill the screen, so a short list doesn't immediately request another page.
        adapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        val loadMoreModule = adapter.loadMoreModule
        loadMoreModule.setOnLoadMoreListener(BuddyLoadMoreListener(this))
        loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false

        requireView().findViewById<TextView>(R.id.tv_random_join).setOnClickListener(this)

        // Child clicks on these two views are delivered to InviteClickListener.INSTANCE, set
        // below.
        adapter.addChildClickViewIds(R.id.tv_invite, R.id.iv_img)

        adapter.onAvatarClick = { _, item ->

        }
        adapter.onInviteClick = { index, item ->
            if(getPreference().getMobiId() != item.mobi_id){
                val to = "mobi_id_" + item.mobi_id
                //send invite message
                    val content: String
                    // Chooses one of two fixed message texts with equal chance.
                    if (Random.nextBoolean()) {
                        content = "\u4f60\u7684\u6210\u7ee9\u5341\u5206\u4eae\u773c\uff0c\u4f46\u6216\u8bb8\u6211\u80fd\u591f\u7ec8\u7ed3\u4f60\u7684\u8fde\u80dc\uff01"
                    } else {
                        content = "\u4e45\u4ef0\u5927\u540d\uff0c\u5e0c\u671b\u80fd\u4e0e\u4f60\u6765\u4e00\u573a\u9163\u7545\u6dcb\u6f13\u7684\u6bd4\u8d5b\uff01"
                    }
                    val avatar = item.avatar
                    val nickname = item.nickname
                    val mobi_id = item.mobi_id
                    // Sent as redirection_url, this deep link carries this fragment's groupId and
                    // the room screen's route.
                    val url = "mobisport://mobi/race/join?groupId=$groupId&competition_type=0&router=/sport/competition_room"
                    val message = EMMessage.createTxtSendMessage(content, to)
                    // These attributes describe the sender, read from preferences, not the
                    // invitee.
                    message.setAttribute("mobi_id", getPreference().getMobiId())
                    message.setAttribute("nickname", getPreference().getNickName())
                    message.setAttribute("avatar", getPreference().getAvatarUrl())
                    message.setAttribute("content_color", "FFD03E")
                    message.setAttribute("redirection_text", "\u6311\u6218TA")
                    message.setAttribute("redirection_url", url)
                    // Stores the invitee as "id::nickname::avatar", e.g. "42::nick::avatarUrl";
                    // the safe call skips this when getConversation returns null.
                    EMClient.getInstance().chatManager().getConversation(to)?.setExtField(mobi_id.toString() + "::" + nickname + "::" + avatar)
                    message.setMessageStatusCallback(SendMessageCallback())
                    EMClient.getInstance().chatManager().sendMessage(message)

                    // Sets the flag before notifyItemChanged so the rebind of that single row
                    // shows the invited state.
                    item.is_invite = true
                    adapter.notifyItemChanged(index)
            }

        }
        adapter.setOnItemChildClickListener(InviteClickListener.INSTANCE)
        // Taken just before the first fetch and logged at error level under the tag "time".
        startTime = System.currentTimeMillis()
        Log.e("time",startTime.toString())
        fetchFriends()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_random_join -> {

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
