/*
 * Wraps the user service's suspend calls and turns one month's sport records into a calendar grid.
 * getSportOfMouth builds a month-range request and fetches date strings. It hands them to
 * handleDate, which takes getCalendar's cells and flags the days that appear. getYear and getMouth
 * supply plain, unpadded year and month strings, the same form getSportOfMouth parses with toInt.
 */
package com.jalmezo.sport.data.repository

import org.threeten.bp.temporal.TemporalAdjusters
import com.jalmezo.base.data.request.PageNumRequest
import com.jalmezo.base.data.request.SettingRequest
import com.jalmezo.sport.data.api.request.AddFollowingRequest
import com.jalmezo.sport.data.api.request.SearchUserRequest
import com.jalmezo.sport.data.api.request.SportCalorieRequest
import com.jalmezo.sport.data.api.request.SportMonthListReq
import com.jalmezo.sport.data.api.request.SportMonthRequest
import com.jalmezo.sport.data.api.request.TotalMileageRequest
import com.jalmezo.sport.data.api.request.UserProfileRequest
import com.jalmezo.sport.data.api.request.UserScoreRequest
import com.jalmezo.sport.data.api.response.SportDateDayBean
import com.jalmezo.sport.data.api.service.UserService
import java.util.Calendar
import org.threeten.bp.LocalDate

class UserRepository(
    private val userService: UserService
) {
    suspend fun getUserInfo() = userService.getUserInfo()

    suspend fun searchUser(request: SearchUserRequest) = userService.searchUser(request)

    suspend fun userScore(request: UserScoreRequest) = userService.userScore(request)

    suspend fun addFollowing(request: AddFollowingRequest) = userService.addFollowing(request)

    suspend fun removeFollowing(request: AddFollowingRequest) =
        userService.removeFollowing(request)

    suspend fun getProfile(request: UserProfileRequest) = userService.getProfile(request)

    suspend fun getFollowingsList(request: PageNumRequest) = userService.getFollowingsList(request)

    suspend fun getFollowerList(request: PageNumRequest) = userService.getFollowerList(request)

    suspend fun setSetting(request: SettingRequest) = userService.setSetting(request)

    suspend fun getSetting() = userService.getSetting()

    suspend fun getTotalMileage(request: TotalMileageRequest) = userService.getTotalMileage(request)

    suspend fun getSportCalorie(request: SportCalorieRequest) = userService.getSportCalorie(request)

    suspend fun getSportOfMonthList(req: SportMonthListReq): List<String> {
        // A response with no data or no records yields an empty list rather than null.
        return userService.getSportMonthList(req).data?.records ?: listOf()
    }

    suspend fun getSportOfMouth(request: SportMonthRequest): List<SportDateDayBean> {
        // The range runs from the requested month to the next one and rolls the year over for
        // December. For example, year Y with month "12" gives "Y-12" to "(Y+1)-1", and month "5"
        // gives "Y-5" to "Y-6". Both fields must parse as integers.
        val req = SportMonthListReq(
            startTime = "${request.year}-${request.month}",
            endTime = "${if (request.month == "12") (request.year.toInt() + 1).toString() else request.year}-${if (request.month == "12") "1" else (request.month.toInt() + 1).toString()}"
        )
        val list = userService.getSportMonthList(req).data?.records ?: listOf()
        return handleDate(request.year.toInt(), request.month.toInt(), list)
    }

    /**
     * Builds a Sunday-first grid: default-constructed cells pad the week before day 1, then one
     * cell per day follows, numbered from 1 with isSport false.
     */
    private fun getCalendar(year: Int, month: Int): MutableList<SportDateDayBean> {
        // 获取当前month的第一天的星期
        val firstDayOfMonth = LocalDate.of(year, month, 1).withYear(year)
        val firstDayOfWeekDate = firstDayOfMonth.`with`(TemporalAdjusters.firstDayOfMonth())
        val firstDayOfWeek = firstDayOfWeekDate.dayOfWeek.value
        // 获取当前month有多少天
        val daysOfMonth = firstDayOfMonth
            .`with`(TemporalAdjusters.lastDayOfMonth())
            .dayOfMonth
        // dayOfWeek runs from Monday = 1 to Sunday = 7, so the modulo gives the number of blank
        // cells before day 1, and Sunday gives 0. A 31-day month starting on Wednesday (3) gets 3
        // blanks, and the loop runs 34 steps.
        val day = firstDayOfWeek % 7
        val days = mutableListOf<SportDateDayBean>()
        for (i in 1..(daysOfMonth + day)) {
            when {
                i > day -> {
                    days.add(SportDateDayBean(day = i - day, isSport = false))
                }
                else -> {
                    days.add(SportDateDayBean())
                }
            }
        }
        return days
    }

    private fun handleDate(
        year: Int,
        month: Int,
        list: List<String>
    ): List<SportDateDayBean> {
        val days = getCalendar(year, month)
        val sportListDate = mutableListOf<Int>()
        list.forEach {
            // Each record must have the day of month as its third dash-separated part, so "Y-M-17"
            // gives 17. Fewer than three parts or a non-numeric day throws.
            sportListDate.add(it.split("-")[2].toInt())
        }
        // 判断该月份里是否有运动
        days.forEach {
            // Only the day number is matched; the year and month parts of each record are not
            // compared.
            if (sportListDate.contains(it.day)) {
                it.isSport = true
            }
        }
        return days
    }

    fun getYear(): List<String> {
        // The year comes from the device's current calendar, so the list ends at the current year
        // and grows by one entry each year.
        val currYear = Calendar.getInstance().get(Calendar.YEAR)
        val list = mutableListOf<String>()
        for (i in 2016..currYear) {
            list.add(i.toString())
        }
        return list
    }

    fun getMouth(): List<String> {
        return listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12")
    }
}
