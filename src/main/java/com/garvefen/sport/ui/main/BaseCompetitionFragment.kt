/*
 * Drives a multi-user distance race: it reads the room from the host activity's intent as JSON,
 * seeds the shared CalculateSportData singleton with the room and its users, sends this user's
 * distance every sendMsgInterval seconds, and passes incoming CUpdateEvents from ImBus to the
 * calculator while the sport state is START. Subclasses supply the race length through
 * totalDistance() and their layout through initContentView(). When the calculator reports finished
 * sections, they are uploaded through CompetitionViewModel, and a true uploadResult triggers
 * jump(). All setup runs from onViewCreated in a fixed order.
 */
package com.garvefen.sport.ui.main

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.im.MatchSync
import com.garvefen.im_interface.ImBus
import com.garvefen.im_interface.event.CUpdateEvent
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.mobi.motionData.MotionStateMachine
import com.garvefen.mobi.sportstatemachineInterface.SportState
import com.garvefen.mobi.sportstatemachineInterface.SportStateMachineBus
import com.garvefen.mobi.sportstatemachineInterface.event.SportStateChangeEvent
import com.garvefen.result.data.response.RoomSync
import com.garvefen.result.utils.CalculateSportData
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.R
import com.jalmezo.sport.ui.vm.CompetitionViewModel
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMMessage
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
abstract class BaseCompetitionFragment :  Hilt_BaseCompetitionFragment() {

    var competitionType = 0
    private var ivHead: ImageView? = null
    private var tvNickName: TextView? = null
    private var rlCompetition: RelativeLayout? = null
    private var rlCompetitionFirst: RelativeLayout? = null
    private var isPlay = true
    private var isFirstPlace = true
    /**
     * Lazy, so the intent is parsed on first use; if the extra is missing, Gson returns null and
     * every room-based step below is skipped through the safe calls.
     */
    private val room by lazy {
        val strRoom = activity?.intent?.getStringExtra("extra_competition_room_str")
        Gson().fromJson<RoomSync>(strRoom, RoomSync::class.java)
    }
    val viewModelCompetition by viewModels<CompetitionViewModel>()
    var time = Long
    var mAdapter: CompetitionRankAdapter? = null
    /**
     * Starts empty and is replaced by the room's user_list in initData, which must run before
     * initAdapter reads it.
     */
    var userList: List<RoomSync.User> = arrayListOf()
    /**
     * Race length from totalDistance(); stays 0 until initTotalDistance sets it, and sendMsg
     * compares MotionData.distance against it.
     */
    var competitionDistance: Float = 0F

    companion object {
        /**
         * 发送消息间隔时间
         */
        const val sendMsgInterval: Long = 2
        const val initialResistance = 6
    }

    /**
     * 初始化RecyclerView
     */
    private fun initAdapter() {
        mAdapter = CompetitionRankAdapter(userList)
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = mAdapter
    }

    /**
     * 初始化数据
     * - 获取竞赛类型
     * - 获取竞赛列表
     */
    private fun initData() {
        // get() is called only while singleInstance is null; initSportData then resets whichever
        // instance exists, on every view creation.
        if (CalculateSportData.singleInstance == null) {
            CalculateSportData.get()
        }
        CalculateSportData.singleInstance?.initSportData()
        room?.let {
            competitionType = it.type
            userList = it.user_list
        }
    }

    private fun initObserve() {
        // Tied to viewLifecycleOwner so the observer goes away with the view; only a true result
        // moves on.
        viewModelCompetition.uploadResult.observe(viewLifecycleOwner, Observer {
            if (it) {
                jump()
            }
        })
    }

    abstract fun totalDistance(): Float

    /**
     * 初始化消息接收
     * - 消息和运动状态都需要
     */
    private fun initObtainMsg() {
        // The race updates on ImBus become CUpdateEvents there, with or without a chat login.
        MatchSync.start()
        // Updates are dropped unless the motion state is START, so data arriving before the start
        // is not counted.
        ImBus.receive(this) {
            if (it is CUpdateEvent && MotionStateMachine.sportStatus == SportState.START) {
                CalculateSportData.singleInstance?.handleData(it)
            }
        }
        // The timer starts at once if the sport is already running, otherwise when a
        // SportStateChangeEvent reports nowSate START.
        if (MotionStateMachine.sportStatus == SportState.START) {
            CalculateSportData.singleInstance?.initTimer()
        } else {
            SportStateMachineBus.receive(this, SportStateChangeEvent::class.java) {
                if (it.nowSate == SportState.START) {
                    CalculateSportData.singleInstance?.initTimer()
                }
            }
        }
    }

    /**
     * 初始化消息发送
     */
    private fun initSendMsg() {
        // First emission after 2 s, then every 2 s; AutoDispose stops the stream when the view
        // lifecycle reaches ON_DESTROY.
        Observable.interval(sendMsgInterval, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        viewLifecycleOwner,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe {
                sendMsg()
            }
    }

    /**
     * 初始化竞赛总距离
     */
    private fun initTotalDistance() {
        // Every user in the room gets the same race length before the room and the listener are
        // handed to the calculator.
        competitionDistance = totalDistance()
        room?.user_list?.forEach {
            it.totalDistance = competitionDistance
        }
        CalculateSportData.singleInstance?.roomSync = room
        CalculateSportData.singleInstance?.setJumpListener(object :
            CalculateSportData.JumpResultListener {
            // Each section value is turned into text with Double.toString, e.g. 1.5 becomes "1.5",
            // and uploaded with the race type.
            override fun jumpResult(section: MutableList<Double>) {
                val list = arrayListOf<String>()
                section.forEach {
                    list.add(it.toString())
                }
                viewModelCompetition.upload(list, competitionType)
            }

            override fun notifyRoom(roomBean: RoomSync) {
                // Refreshes the ranking list with the room state the calculator passes back.
                mAdapter?.setList(roomBean.user_list)
            }
        })
    }

    /**
     * 发送消息方法
     */
    private fun sendMsg() {
        // A stored mobi id of -1 stops the send.
        if (getPreference().getMobiId() == -1) return
        // 创建消息、发送消息
        val message = EMMessage.createSendMessage(EMMessage.Type.CMD)
        message.chatType = EMMessage.ChatType.GroupChat
        val cmdBody = EMCmdMessageBody("match_sync")
        message.setAttribute("cmd", "update")
        message.setAttribute(
            "mobi_id",
            getPreference().getMobiId()
        )
        // Once distance reaches the race length, the message carries sportTime under finish and
        // the value is capped; e.g. 1020.7 against 1000 sends 1000, while 640.9 sends 640 because
        // toInt truncates.
        if (MotionData.distance >= competitionDistance) { // 运动结束
            message.setAttribute("finish", MotionData.sportTime)
            message.setAttribute("value", competitionDistance.toInt())
        } else {
            message.setAttribute("value", MotionData.distance.toInt())
        }
        message.to = room?.id
        message.addBody(cmdBody)
        // Keeps only users flagged real == 1.
        val real = room?.user_list?.let { user_list ->
            val real = user_list.filter {
                it.real == 1
            }
            real
        }
        // The chat-server send is skipped only when exactly one real user is present; a null room
        // also sends, since null is not 1. ImBus.send runs in every case.
        if (real?.size != 1) {
            EMClient.getInstance().chatManager().sendMessage(message)
        }
        ImBus.send(message)
    }

    override fun resultBundle(): Bundle {
        val bundle = Bundle()
        // Only a room with an id is written back, as JSON under the same extra key it was read
        // from.
        if (room != null && room?.id != null) {
            val roomStr = Gson().toJson(room)
            bundle.putString("extra_competition_room_str", roomStr)
        }
        return bundle
    }

    override fun setTitle(): String? {
        // Null when there is no host activity or no extra_title extra.
        return activity?.intent?.getStringExtra("extra_title")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must precede initAdapter so the adapter gets the room's users, and
        // initTotalDistance sets competitionDistance and the listener well before the first 2 s
        // tick calls sendMsg.
        initData() // 初始化数据
        initAdapter()   // 初始化RecyclerView
        initSendMsg()   // 初始化消息发送
        initObtainMsg() // 初始化消息接收
        initTotalDistance() // 初始化总距离，设置监听回调
        // 子类初始化内容布局
        initContentView()
        initObserve()
    }

    abstract fun initContentView()

}
