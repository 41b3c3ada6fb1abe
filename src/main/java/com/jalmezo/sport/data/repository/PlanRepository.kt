/*
 * Forwards plan, weight, fat-rate and calorie requests to the injected PlanService and builds
 * month calendars that flag exercise days. Most suspend methods pass their request straight
 * through and return the service's BaseResult unchanged, so errors and nulls inside it reach the
 * caller. getSportOfMouth is the one path that reshapes data: it fetches a month's records, then
 * handleDate lays out a grid from getCalendar and marks the days found in those records. getYear
 * and getMouth build string lists without any network call.
 */
package com.jalmezo.sport.data.repository

import org.threeten.bp.temporal.TemporalAdjusters

import com.garvefen.mobi.sportstatemachine.netService.response.BooleanBean
import com.garvefen.net.bean.BaseList
import com.garvefen.net.bean.Request
import com.jalmezo.base.data.response.BaseResult
import com.jalmezo.sport.data.api.request.AddCalorieRequest
import com.jalmezo.sport.data.api.request.AddFatRateRequest
import com.jalmezo.sport.data.api.request.AddWeightRequest
import com.jalmezo.sport.data.api.request.CreatePlanRequest
import com.jalmezo.sport.data.api.request.EditPlanRequest
import com.jalmezo.sport.data.api.request.LossWeightRecordRequest
import com.jalmezo.sport.data.api.request.PlanDetailRequest
import com.jalmezo.sport.data.api.request.PlanIdRequest
import com.jalmezo.sport.data.api.request.PlanStepDetailRequest
import com.jalmezo.sport.data.api.request.PreviewPlanRequest
import com.jalmezo.sport.data.api.request.SportMonthRequest
import com.jalmezo.sport.data.api.request.WeightRecordRequest
import com.jalmezo.sport.data.api.response.CreatePlanResponse
import com.jalmezo.sport.data.api.response.LossWeightRecordResponse
import com.jalmezo.sport.data.api.response.PlanDailyResponse
import com.jalmezo.sport.data.api.response.PlanDetailResponse
import com.jalmezo.sport.data.api.response.PlanInfoResponse
import com.jalmezo.sport.data.api.response.PlanStepDetailResponse
import com.jalmezo.sport.data.api.response.PreviewPlanResponse
import com.jalmezo.sport.data.api.response.SportDateDayBean
import com.jalmezo.sport.data.api.response.SportMonthResponse
import com.jalmezo.sport.data.api.response.WeightRecordBean
import com.jalmezo.sport.data.api.service.PlanService

import org.threeten.bp.LocalDate

class PlanRepository(private val apiService: PlanService) {

    /**
     * Builds a Sunday-first grid: ISO day-of-week runs Monday=1 to Sunday=7, so dayWeek % 7 is the
     * number of blank cells, with Sunday giving 0. Example: a 31-day month starting on Wednesday
     * (3) yields 3 blank cells then days 1 to 31, 34 entries in all. LocalDate.of throws
     * DateTimeException for a month outside 1..12.
     */
    private fun getCalendar(year: Int, month: Int): List<SportDateDayBean> {
        val localDate =
            org.threeten.bp.LocalDate.of(year, month, 1).withYear(year)
        val dayWeek =
            localDate.`with`(TemporalAdjusters.firstDayOfMonth()).dayOfWeek.value

        val lastDay = localDate.`with`(TemporalAdjusters.lastDayOfMonth()).dayOfMonth

        // Leading empty cells pad the first week up to the month's first weekday
        val endPos = lastDay + dayWeek % 7
        val list = ArrayList<SportDateDayBean>()
        // Index i counts cells, not days; past the padding, i minus the padding is the day of
        // month, so the first real cell gets day 1.
        for (i in 1..endPos) {
            if (i > dayWeek % 7) {
                list.add(SportDateDayBean(i - dayWeek % 7, false))
            } else {
                list.add(SportDateDayBean())
            }
        }
        return list
    }

    /**
     * Matches records to the grid by day of month only, without comparing the year or month inside
     * each record string, so a record from another month with the same day number would still mark
     * that day.
     */
    private fun handleDate(
        year: Int,
        month: Int,
        list: List<SportMonthResponse>,
    ): List<SportDateDayBean> {
        val calendar = getCalendar(year, month)
        val list2 = ArrayList<Int>()
        list.forEach {
            // Splits a year-month-day string and parses the third part; fewer than three
            // dash-separated parts throws IndexOutOfBoundsException, and a non-numeric day throws
            // NumberFormatException.
            val list3 = it.record_list.split("-")
            list2.add(list3[2].toInt())
        }
        // Duplicate record days change nothing because contains only tests presence; the beans are
        // mutated in place and the same list is returned.
        calendar.forEach {
            if (list2.contains(it.day)) {
                it.isSport = true
            }
        }
        return calendar
    }

    /**
     * When no request is passed, a new default Request() is built for each call.
     */
    suspend fun historyPlan(request: Request = Request()): BaseResult<BaseList<List<CreatePlanResponse>>> =
        apiService.historyPlan(request)

    suspend fun planDaily(request: Request = Request()): BaseResult<PlanDailyResponse> =
        apiService.planDaily(request)

    suspend fun planInfo(request: Request = Request()): BaseResult<PlanInfoResponse> =
        apiService.planInfo(request)

    suspend fun abandonPlan(request: PlanIdRequest): BaseResult<BooleanBean> =
        apiService.abandonPlan(request)

    suspend fun addCalorie(request: AddCalorieRequest): BaseResult<BooleanBean> =
        apiService.addCalorie(request)

    suspend fun addFatRate(request: AddFatRateRequest): BaseResult<BooleanBean> =
        apiService.addFatRate(request)

    suspend fun addWeight(request: AddWeightRequest): BaseResult<BooleanBean> =
        apiService.addWeight(request)

    suspend fun continuePlan(request: PlanIdRequest): BaseResult<BooleanBean> =
        apiService.continuePlan(request)

    suspend fun createPlan(request: CreatePlanRequest): BaseResult<CreatePlanResponse> =
        apiService.createPlan(request)

    suspend fun editPlan(request: EditPlanRequest): BaseResult<BooleanBean> =
        apiService.editPlan(request)

    suspend fun finishPlan(request: PlanIdRequest): BaseResult<BooleanBean> =
        apiService.finishPlan(request)

    /**
     * Returns a fresh list on each call, so a caller can edit it without affecting later calls.
     */
    fun getMouth(): MutableList<String> =
        mutableListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12")

    /**
     * Throws NullPointerException when the response has no data, and fails in toInt if the
     * request's year or month is not numeric.
     */
    suspend fun getSportOfMouth(request: SportMonthRequest): List<SportDateDayBean> {
        val result = apiService.getSportMonth(request)
        return handleDate(
            request.year.toInt(),
            request.month.toInt(),
            result.data!!.list
        )
    }

    /**
     * The range is inclusive at both ends, so getYear(5, 7) gives "5", "6", "7"; it returns an
     * empty list when fromYear exceeds toYear.
     */
    fun getYear(fromYear: Int, toYear: Int): MutableList<String> {
        val years = ArrayList<String>()
        val yearRange = IntRange(fromYear, toYear)
        for (i in yearRange) {
            years.add(i.toString())
        }
        return years
    }

    suspend fun lossWeightRecord(request: LossWeightRecordRequest): BaseResult<LossWeightRecordResponse> =
        apiService.lossWeightRecord(request)

    suspend fun overviewPlan(request: PlanIdRequest): BaseResult<CreatePlanResponse> =
        apiService.overviewPlan(request)

    suspend fun planDetail(request: PlanDetailRequest): BaseResult<PlanDetailResponse> =
        apiService.planDetail(request)

    suspend fun planStepDetail(request: PlanStepDetailRequest): BaseResult<PlanStepDetailResponse> =
        apiService.planStepDetail(request)

    suspend fun previewPlan(request: PreviewPlanRequest): BaseResult<PreviewPlanResponse> =
        apiService.previewPlan(request)

    suspend fun weightRecord(request: WeightRecordRequest): BaseResult<BaseList<List<WeightRecordBean>>> =
        apiService.weightRecord(request)

}
