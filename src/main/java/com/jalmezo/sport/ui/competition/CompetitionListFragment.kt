/*
 * Lists competition rooms in a two-column grid with pull-to-refresh and paging, filtered by
 * roomType and the device type stored in preferences. fetchRooms sends roomType, device type,
 * PAGE_SIZE and pageInfo.page; results arrive through roomListState and RoomsObserver, while the
 * refresh and load-more listeners receive this fragment. Tapping a room or the random button runs
 * joinRoom, which reads allRooms, a public field this class itself never fills, and either opens
 * the room screen through ARouter or shows a toast. Rooms are fetched again on every onResume and
 * after each filter choice.
 */
package com.jalmezo.sport.ui.competition

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.sport.competition.CompetitionFilterPopup
import app.sport.competition.CompetitionRoomAdapter
import app.sport.competition.InjectableCompetitionListFragment
import app.sport.competition.LoadMoreListener
import app.sport.competition.RefreshListener
import app.sport.competition.CompetitionSpanSizeLookup
import app.sport.competition.RoomsObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvefen.base.ext.toast
import com.garvefen.base.ui.loadmore.CustomLoadMoreView
import com.garvefen.database.db.DeviceType
import com.garvefen.result.data.response.RoomSync
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.data.api.request.PAGE_SIZE
import com.jalmezo.sport.data.api.request.PageInfo
import com.jalmezo.sport.data.api.request.RoomListRequest
import com.jalmezo.sport.ui.vm.CompetitionViewModel
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.math.abs

/**
 * Registered with ARouter under this path so it can be built by path.
 */
@Route(path = "/sport/competition_list")
class CompetitionListFragment : InjectableCompetitionListFragment(), View.OnClickListener {

    /**
     * Created on the first filter tap and reused afterwards; popupOffsetX is computed only at that
     * creation.
     */
    private var filterPopup: CompetitionFilterPopup? = null
    private var popupOffsetX = 0
    /**
     * Stays 0 until a filter item is picked.
     */
    private var roomType = 0
    private val viewModel by viewModels<CompetitionViewModel>()
    @JvmField
    var adapter = CompetitionRoomAdapter()
    @JvmField
    val pageInfo = PageInfo()
    @JvmField
    val allRooms: MutableList<RoomSync> = mutableListOf()
    /**
     * Rebuilt from allRooms on every joinRoom call.
     */
    private val joinedRooms: MutableList<RoomSync> = mutableListOf()
    private var filterText = ""

    private fun navigateToRoom(room: RoomSync) {
        // Passes from_activity 0, the room's type as competition_type and its id as groupId.
        ARouter.getInstance().build("/sport/competition_room")
            .withInt("from_activity", 0)
            .withInt("competition_type", room.type).withString("groupId", room.id).navigation()
    }

    private fun joinRoom(room: RoomSync?, random: Boolean) {
        // clear first, else repeated calls would add the same rooms again
        joinedRooms.clear()
        // Open candidates: fewer than 5 joined, public, status 2; a room with 4 joined qualifies,
        // one with 5 does not.
        val inactiveRooms = allRooms.filter {
            it.number_of_joined < 5 && !it.is_private && it.status == 2
        }
        joinedRooms.addAll(inactiveRooms)

        // Adds any status-2 room whose user_list contains the current user's mobi_id, even if full
        // or private.
        allRooms.forEach { r ->
            r.user_list.forEach {
                if (getPreference().getMobiId() == it.mobi_id && r.status == 2) {
                    joinedRooms.add(r)
                }
            }
        }

        // A tapped room opens only if its id is among the collected rooms; otherwise a toast
        // explains it can't be joined.
        if (!random) {
            val selectedRoom = joinedRooms.firstOrNull { it.id == room?.id }
            if (selectedRoom != null) {
                navigateToRoom(selectedRoom)
            } else {
                toast(getString(com.jalmezo.sport.R.string.competition_not_join))
            }
        }else{
            if(joinedRooms.size > 0){
                // Picks uniformly among the entries of joinedRooms.
                navigateToRoom(joinedRooms.random())
            }else{
                toast(getString(com.jalmezo.sport.R.string.no_available_match))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.jalmezo.sport.R.layout.fragment_competition_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Two-column grid. CompetitionSpanSizeLookup decides how many columns each position takes.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = CompetitionSpanSizeLookup(this)

        val recyclerView = requireView().findViewById<RecyclerView>(com.jalmezo.sport.R.id.rv_room_list)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager

        requireView().findViewById<SwipeRefreshLayout>(com.jalmezo.sport.R.id.swipeRefreshLayout).let {
            it.setOnRefreshListener(RefreshListener(this))
        }
        adapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        val loadMoreModule = adapter.loadMoreModule
        loadMoreModule.setOnLoadMoreListener(LoadMoreListener(this))
        loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false

        // Bound to the view lifecycle, so a recreated view doesn't register a second observer.
        viewModel.roomListState.observe(
            viewLifecycleOwner,
            RoomsObserver(this)
        )
        // The safe call skips this listener when the layout lacks the view; the other two views
        // are required.
        requireView().findViewById<TextView>(com.jalmezo.sport.R.id.tv_create_competition)?.setOnClickListener(this)
        requireView().findViewById<TextView>(com.jalmezo.sport.R.id.tv_random).setOnClickListener(this)
        requireView().findViewById<TextView>(com.jalmezo.sport.R.id.tv_filter).setOnClickListener(this)

        // Room taps use the same checks as random join, so only rooms passing them open.
        adapter.itemClickListener = { _, item ->
            joinRoom(item, false)
        }

        // The stored int is compared with enum ordinals; any value matching none of the three
        // shows the treadmill label.
        when (getPreference().getDeviceType()) {
            DeviceType.ROWING_MACHINE.ordinal -> {
                requireView().findViewById<TextView>(com.jalmezo.sport.R.id.tv_device).setText(getString(com.jalmezo.sport.R.string.rowing_machine))
            }
            DeviceType.BIKE.ordinal -> {
                requireView().findViewById<TextView>(com.jalmezo.sport.R.id.tv_device).setText(getString(com.jalmezo.sport.R.string.cycling_bike))
            }
            DeviceType.ELLIPTICAL_MACHINE.ordinal -> {
                requireView().findViewById<TextView>(com.jalmezo.sport.R.id.tv_device).setText(getString(com.jalmezo.sport.R.string.elliptical_machine))
            }
            else -> {
                requireView().findViewById<TextView>(com.jalmezo.sport.R.id.tv_device).setText(getString(com.jalmezo.sport.R.string.treadmill))
            }
        }
    }

    fun fetchRooms() {
        // The page comes from pageInfo, which a filter choice resets before calling here.
        viewModel.fetchRoomList(
            RoomListRequest(
                roomType,
                getPreference().getDeviceType(),
                PAGE_SIZE,
                pageInfo.page
            )
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.jalmezo.sport.R.id.tv_create_competition -> {
                ARouter.getInstance().build("/sport/create_room").navigation()
            }
            com.jalmezo.sport.R.id.tv_random -> {
                joinRoom(null, true)
            }
            com.jalmezo.sport.R.id.tv_filter -> {
                if (filterPopup == null) {
                    filterPopup = CompetitionFilterPopup(requireContext(), filterText)
                    // Half the width difference: a 300 px popup over a 100 px button gives 100,
                    // and shifting left by it centers the popup under the button.
                    popupOffsetX = abs(filterPopup!!.width - requireView().findViewById<TextView>(com.jalmezo.sport.R.id.tv_filter).width) / 2
                }
                // Drops 10 px below tv_filter, shifted left by popupOffsetX.
                filterPopup!!.showAsDropDown(requireView().findViewById<TextView>(com.jalmezo.sport.R.id.tv_filter), -popupOffsetX , 10, Gravity.START)
                // Reassigned on each tap, replacing the previous callback; a choice updates the
                // label, resets paging and reloads from the first page.
                filterPopup!!.onItemSelected = { type, text ->
                    filterText = text
                    roomType = type
                    requireView().findViewById<TextView>(com.jalmezo.sport.R.id.tv_filter).text = filterText
                    pageInfo.reset()
                    fetchRooms()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Refetches with the current pageInfo page, which is not reset here.
        fetchRooms()
    }
}
