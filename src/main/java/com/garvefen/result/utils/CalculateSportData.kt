/*
 * Tracks a race between real users and timer-driven robots held in roomSync. Each CUpdateEvent
 * given to handleData refreshes every user's speed, distance and end time, reorders
 * roomSync.user_list and reports the room to JumpResultListener. For the local user it also splits
 * the race into maxSectionCount equal distance sections and passes their times to jumpResult once
 * all are recorded. initTimer must run for robots to move, and finish drops the shared instance so
 * get() builds a fresh one.
 */
package com.garvefen.result.utils

import android.util.Log
import com.garvefen.im_interface.event.CUpdateEvent
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.mobi.motionData.RxTimer
import com.garvefen.result.data.response.RoomSync
import com.jalmezo.base.ext.getPreference
import kotlin.math.abs
import timber.log.Timber

open class CalculateSportData {

    companion object {
        var singleInstance: CalculateSportData? = null

        @Synchronized
        fun get(): CalculateSportData {
            if (singleInstance == null) {
                singleInstance = CalculateSportData()
            }
            return singleInstance as CalculateSportData
        }
    }

    /**
     * The next get() creates a new object, with robotTime back at 0 and no listener.
     */
    fun finish(){
        singleInstance = null
        autoTimer.cancel()
    }

    private var robotTime = 0
    private var section = mutableListOf<Double>()
    private var sectionIndex = 1
    var roomSync = RoomSync()
    val fakeMaxDistance = 100000
    var maxSectionCount = 20
    private var autoTimer = RxTimer()
    var jumpResultListener: JumpResultListener? = null


    /**
     * 初始化秒表，记录机器人走动距离，达到匀速效果
     */
    fun initTimer(){
        autoTimer.interval(1L) {
            robotTime++
        }
    }

    /**
     * 初始化数据
     */
    fun initSportData(){
        sectionIndex = 1
        section = mutableListOf()
    }

    fun handleData(it: CUpdateEvent) {
        roomSync.user_list.forEach { user ->
            Log.e("handleData", "mobi_id${it.mobi_id}value${it.value}")

            //真实用户
            if (user.real == 1) {
                if (user.mobi_id == it.mobi_id) {
                    // Speed is half the change since the last reported value, e.g. values 40 then
                    // 60 give 10.
                    user.speed = (it.value - user.lastValue).toDouble() / 2
                    user.lastValue = it.value
                    user.nextDistance = it.value.toFloat()
                    Timber.e("${user.mobi_id} handleData ${it.value}")
                }
            }
            //机器人
            else {
                val duration = user.duration
                if (duration > 0) {
                    user.speed = user.totalDistance / duration.toDouble()
                    // A robot moves totalDistance/duration per timer tick, capped at
                    // totalDistance; with 1000 and 200 it sits at 250 after 50 ticks.
                    user.nextDistance = if ((user.totalDistance / duration) * robotTime >user.totalDistance) user.totalDistance else (user.totalDistance / duration) * robotTime

                    //计算结束的时间戳
                    if (user.nextDistance >= user.totalDistance) {
                        // Robots finish at their planned duration, so the endTime checks below
                        // leave them unchanged.
                        user.endTime = user.duration.toInt()
                    }
                }
            }

            //结束后获取结束时间，修改结束状态
            //本人
            if (user.mobi_id == getPreference().getMobiId()) {
                if (user.nextDistance >= user.totalDistance) {
                    if (user.endTime == 0){
                        user.endTime = MotionData.sportTime
                    }
                }
            }else{ //对方，从服器同步过来数据，完成时间要手动判断
                // Other users take their finish time from the event's finish field, only from
                // their own events and only once.
                if (it.finish.toInt() != 0 && it.mobi_id == user.mobi_id){
                    if (user.nextDistance >= user.totalDistance) {
                        if (user.endTime == 0){
                            user.endTime = it.finish.toInt()
                        }
                    }
                }
            }
        }
        // Same list object as roomSync.user_list, so the sort reorders the room itself before it
        // is reported.
        val finished = roomSync.user_list as MutableList<RoomSync.User>

        //通过时间、距离给用户排序
        if (finished.size > 1) {
            (finished as MutableList<RoomSync.User>).sortWith { user1, user2 ->
                val m1 = if (user2.endTime > 0) abs(user2.endTime.toFloat() - fakeMaxDistance) else user2.nextDistance
                val m2 = if (user1.endTime > 0) abs(user1.endTime.toFloat() - fakeMaxDistance) else user1.nextDistance
                m1.compareTo(m2)
            }
        }

        //通知房间状态
        jumpResultListener?.notifyRoom(roomSync)

        //记录每一段的用时
        if (it.mobi_id == getPreference().getMobiId() && it.value >= (roomSync.distance / maxSectionCount) * sectionIndex) {
            if (section.isEmpty()) {
                section.add(MotionData.sportTime.toDouble())
            } else {
                // Subtracting the sum of earlier entries keeps only this section's duration, e.g.
                // sportTime 95 after 40 and 50 adds 5.
                section.add(MotionData.sportTime.toDouble() - section.sum())
                //所有分段完成，回调结果
                if (sectionIndex == maxSectionCount) {
                    jumpResultListener?.jumpResult(section)
                }
            }
            ++sectionIndex
        }
    }

    fun setJumpListener(listener: JumpResultListener){
        jumpResultListener = listener
    }

    interface JumpResultListener {
        fun jumpResult(sections:MutableList<Double>)
        fun notifyRoom(room: RoomSync)
    }

}
