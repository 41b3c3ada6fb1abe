/*
 * Lets the user pick a competition and open a room for it. initData requests the competition list
 * from CompetitionViewModel, and initView routes the list state to CreateRoomObserver, which
 * receives this activity. Tapping a list row saves the chosen item in selectedCompetition and
 * highlights its row. The invite button flips that item's is_private flag. The create button
 * passes the same object to the room screen, so a row must be chosen before either button does
 * anything.
 */
package com.jalmezo.sport.ui.competition

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sport.competition.CompetitionItemAdapter
import app.sport.competition.CreateRoomObserver
import app.sport.competition.InjectableCreateRoomActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.sport.data.response.CompetitionItemResponse
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.DeviceTypeRequest
import com.jalmezo.sport.ui.vm.CompetitionViewModel
import com.blankj.utilcode.util.BarUtils

@Route(path = "/sport/create_room")
class CreateRoomActivity : InjectableCreateRoomActivity(), View.OnClickListener {
    private val viewModel by viewModels<CompetitionViewModel>()
    @JvmField
    val adapter = CompetitionItemAdapter()
    @JvmField
    var selectedCompetition: CompetitionItemResponse? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_create_room
    }

    override fun initData() {
        viewModel.fetchCompetitionList(DeviceTypeRequest())
    }

    override fun initView() {
        BarUtils.setStatusBarColor(this, -1)
       val tv=  findViewById<TextView>(R.id.tvToolbarTitle)
        tv?.text=getString(R.string.sport_create_room)
        // the title sits below the status bar's colour view, as MainActivity's container does
        tv?.let { BarUtils.addMarginTopEqualStatusBarHeight(it) }
        Log.i("123","tv=$tv  text=${tv?.text}")
            val rc =findViewById<RecyclerView>(R.id.rv_game_type)
        rc.adapter=adapter
        rc.layoutManager=   LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        adapter.notifyDataSetChanged()
        viewModel.competitionListState.observe(this, CreateRoomObserver(this))
        // One redraw of the whole list both clears the old highlight and draws the new one at
        // selectedPosition.
        adapter.onItemClickListener = { p, item ->
            selectedCompetition = item
            adapter.selectedPosition = p
            adapter.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.tv_create_room).setOnClickListener (this   )
        findViewById<ImageView>(R.id.im_invite).setOnClickListener (this   )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The `also` belongs to the navigation call inside the `if`. So finish() runs only
            // after navigation is started, and this screen is removed from the back stack only
            // when a room is opened.
            R.id.tv_create_room -> if (selectedCompetition != null) ARouter.getInstance().build("/sport/competition_room")
                .withInt("from_activity", 1)
                .withParcelable("competition_bean", selectedCompetition).navigation()
                .also {
                    finish()
                }

            R.id.im_invite -> {
                val competition = selectedCompetition ?: return
                // The flag is changed on the selected object itself. Because that object is what
                // gets passed as competition_bean, the private setting goes with it to the room
                // screen.
                competition.is_private=!competition.is_private
               findViewById<ImageView>(R.id.im_invite).isSelected=competition.is_private
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The title is set again here, and also in initView.
        findViewById<TextView>(R.id.tvToolbarTitle)?.text=getString(R.string.sport_create_room)

    }
}
