/*
 * Exercises the plan screens' view-model jobs end to end against a local server that is started
 * fresh for each test. Setup builds Retrofit through NetManager from the environment switcher's
 * config, wraps PlanService in PlanRepository and PlanViewModel, and then signs up a new user with
 * raw OkHttp posts. The returned tokens and user id are stored in the app's preferences before any
 * view-model call. The helper next() runs one view-model call, then pumps the main looper until
 * the matching LiveData holds a new, non-loading Resource. createPlan, daily and waitForDaily are
 * all built on next(). Teardown stops the server and clears the http proxy system properties so
 * none carry into the next test.
 */
package com.jalmezo.sport.ui.plan

import android.os.Looper
import android.view.MotionEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.network.ApiNetProvider
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.mobi.sportstatemachine.data.SportUpload
import com.garvefen.mobifitnessglobal.service.AppService
import com.garvefen.net.NetManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalmezo.base.data.request.LoginRequest
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.data.response.Status
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.data.api.request.*
import com.jalmezo.sport.data.api.service.PlanService
import com.jalmezo.sport.data.repository.PlanRepository
import com.jalmezo.sport.ui.vm.PlanViewModel
import com.jalmezo.sport.ui.widget.RulerView
import com.zenbetec.environmentswitcher.EnvironmentSwitcher
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The plan screens' jobs through PlanViewModel, built as the app's component builds it, on the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PlanJobsTest {
    /**
     * Started in start() and stopped in stop(), so each test gets its own server state, clock and
     * users.
     */
    private lateinit var server: LocalServer
    /**
     * Kept beyond setup because planDetailStepsCalendarExtraCaloriesAndAbandon also creates
     * AppService from it, sharing the same network setup as the view model.
     */
    private lateinit var retrofit: Retrofit
    private lateinit var vm: PlanViewModel

    @Before
    fun start() {
        server = LocalServer.startForApp()
        val app = RuntimeEnvironment.getApplication()
        retrofit = NetManager.getRetrofit(EnvironmentSwitcher.getpowerNetConfigEnvironment(app, false), ApiNetProvider(app))
        vm = PlanViewModel(PlanRepository(retrofit.create(PlanService::class.java)))
        // Runs after the server is up, because it posts to it; every test therefore begins signed
        // in as a freshly registered "pat".
        signUp("pat")
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
    }

    /**
     * Sends body as JSON and returns only the response's "data" object. The status code is never
     * checked: a missing body fails at !!, and an absent "data" member fails when it is read as an
     * object; use closes the response either way.
     */
    private fun post(path: String, body: Any): JsonObject {
        val request = Request.Builder().url("http://api.beta.example/$path")
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use {
            return Gson().fromJson(it.body!!.string(), JsonObject::class.java)["data"].asJsonObject
        }
    }

    /**
     * The steps must run in this order: the verify code exists only after send_verify_code, and
     * lastMailedCode reads the code the server recorded for that address. Registration's data
     * supplies the user id, and the token call's data supplies both tokens.
     */
    private fun signUp(name: String) {
        val email = "$name@mail.example"
        post("themis/common/send_verify_code/", mapOf("email" to email))
        val user = post("themis/user/register_email/", mapOf("email" to email, "password" to "secret1", "code" to server.lastMailedCode(email)))
        val token = post("o/token/", LoginRequest(username = email, password = "secret1"))
        getPreference().setAccessToken(token["access_token"].asString)
        getPreference().setRefreshToken(token["refresh_token"].asString)
        getPreference().setUserId(user["id"].asString)
    }

    /** Runs action and returns the next loaded value the live data gets (the main looper runs meanwhile). */
    private fun <T> next(live: LiveData<out Resource<T>?>, action: () -> Unit): T {
        // Captured before the action so that the loop can tell a newly posted value from the one
        // already held, by identity.
        val old = live.value
        val observer = Observer<Any?> {}
        // A forever observer keeps the LiveData active while the job runs; it is removed once the
        // wait ends.
        live.observeForever(observer)
        action()
        val end = System.currentTimeMillis() + 10_000
        // Any non-loading status ends the wait, not only success. After 10 s the loop gives up and
        // returns whatever the LiveData holds, so a value that never arrived fails at the !! reads
        // below, or yields stale data.
        while ((live.value === old || live.value?.status == Status.LOADING) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        live.removeObserver(observer)
        return live.value!!.data!!
    }

    /**
     * Each call posts a new request, so repeated calls really re-fetch today's plan.
     */
    private fun daily() = next(vm.planDailyLive) { vm.planDaily() }

    /** A weight plan for 80 kg at 175 cm down to 76 kg, as CreatePlanFragment asks for it. */
    private fun createPlan(): Int {
        // The preview's 4.0 matches the 4 kg gap between 80 and 76. Its month and calorie_per_day
        // are passed on unchanged so the created plan matches the preview, and the final 2 comes
        // back as plan_type, as createPlanFromPreview checks.
        val preview = next(vm.previewPlanLive) { vm.previewPlan(4.0) }
        return next(vm.createPlanLive) {
            vm.createPlan(CreatePlanRequest(80.0, 175.0, 76.0, preview.month, preview.calorie_per_day, 2))
        }.plan_id
    }

    private fun waitForDaily(condition: (com.jalmezo.sport.data.api.response.PlanDailyResponse) -> Boolean) {
        // Needed after continuePlan and finishPlan, whose results are not awaited through next().
        // It re-fetches the daily plan up to 50 times, each fetch waiting on the looper, before
        // failing.
        repeat(50) { if (condition(daily())) return }
        throw AssertionError("the daily plan never changed")
    }

    @Test
    fun createPlanFromPreview() {
        // The created plan keeps the preview's calorie_per_day as its plan_calorie, to within
        // 0.01.
        val preview = next(vm.previewPlanLive) { vm.previewPlan(4.0) }
        assertEquals(2, preview.month)
        assertEquals(5, preview.days)
        val plan = next(vm.createPlanLive) {
            vm.createPlan(CreatePlanRequest(80.0, 175.0, 76.0, preview.month, preview.calorie_per_day, 2))
        }
        assertEquals(2, plan.plan_type)
        assertEquals(76.0, plan.target_weight, 0.0)
        assertEquals(preview.calorie_per_day, plan.plan_calorie!!, 0.01)
    }

    @Test
    fun planTabTodayThenContinueAndFinishAtTheEnd() {
        val id = createPlan()
        next(vm.addCalorieLive) { vm.addCalorie(AddCalorieRequest(id, 300)) }
        // The 300 kcal just added shows as today's calorie. pop_type stays 0 while the plan is
        // still running.
        val today = daily()
        assertEquals(id, today.plan_id)
        assertEquals(300.0, today.calorie, 0.0)
        assertTrue(today.target_calorie > 0)
        assertEquals(0, today.pop_type)
        // 70 days expressed in seconds: 70 × 24 × 3600 = 6,048,000.
        server.advanceTime(70L * 24 * 3600) // past the plan's two months
        assertEquals(2, daily().pop_type)
        // continuePlan brings pop_type back to 0, and a second 70-day jump raises it to 2 again.
        // finishPlan then clears today's target and leaves one history entry with state 1, whereas
        // abandoning gives state 2 in historyAndStepDetail.
        vm.continuePlan(id)
        waitForDaily { it.pop_type == 0 }
        server.advanceTime(70L * 24 * 3600)
        assertEquals(2, daily().pop_type)
        vm.finishPlan(id)
        waitForDaily { it.target_calorie == 0.0 }
        assertEquals(1, next(vm.historyPlanLive) { vm.historyPlan() }!!.single().state)
    }

    @Test
    fun adjustPlanPreviewsThenSaves() {
        val id = createPlan()
        val longer = next(vm.previewPlanLive) { vm.adjustPreviewPlan(4.0, 1, 4, 0.0) }
        // This overview is fetched after the adjusted preview, yet its calorie is still above the
        // longer plan's: previewing alone saves nothing.
        val before = next(vm.overviewPlanLive) { vm.overviewPlan(id) }
        assertEquals(4, longer.month)
        assertTrue(longer.calorie_per_day < before.plan_calorie!!)
        // With the second and fourth arguments changed, the same 4.0 previews a 1-month plan.
        assertEquals(1, next(vm.previewPlanLive) { vm.adjustPreviewPlan(4.0, 2, 4, 3000.0) }.month)
        // Only editPlan stores the 75 kg target and the longer preview's daily calorie, as the
        // overview then shows.
        assertTrue(next(vm.editPlanLive) { vm.editPlan(EditPlanRequest(id, 75.0, 4, longer.calorie_per_day)) }.success)
        val after = next(vm.overviewPlanLive) { vm.overviewPlan(id) }
        assertEquals(75.0, after.target_weight, 0.0)
        assertEquals(longer.calorie_per_day, after.plan_calorie!!, 0.01)
    }

    /** The adjust screen's rulers: a slow drag moves the ruler, and one past the first tick settles on it. */
    @Test
    fun aSlowDragPastTheFirstTickSettlesOnIt() {
        val ruler = RulerView(RuntimeEnvironment.getApplication(), null)
        // Starts on 31, one unit above the ruler's 30 minimum.
        ruler.configure(30f, 200f, 31f, RulerView.RulerMode.SmallScale, 1f)
        var settled = 0f
        // Only values reported as settled are kept, so the assertion sees where the ruler rests
        // after the finger lifts, not any value passed during the drag.
        ruler.setOnValueChangeListener { value, isSettled -> if (isSettled) settled = value }
        fun touch(action: Int, x: Float, at: Long) = ruler.onTouchEvent(MotionEvent.obtain(0, at, action, x, 10f, 0))
        touch(MotionEvent.ACTION_DOWN, 500f, 0)
        // Twenty moves of 10 px, one per 1000 ms, make a 200 px rightward drag at about 10 px per
        // second, slow enough to count as a drag rather than a fling.
        for (i in 1..20) touch(MotionEvent.ACTION_MOVE, 500f + 10 * i, 1000L * i)
        touch(MotionEvent.ACTION_UP, 700f, 21_000)
        assertEquals(30f, settled, 0f)
    }

    @Test
    fun planDetailStepsCalendarExtraCaloriesAndAbandon() {
        val id = createPlan()
        val session = SportUpload()
        // Placing the session at noon today keeps it far from either midnight, so it falls on
        // today's date.
        session.startTime = LocalDateTime.now().withHour(12).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        session.duration = 600
        session.calorie = 100.0
        // runBlocking waits for the upload to finish before the plan is read.
        runBlocking { retrofit.create(AppService::class.java).upCheckoutData(session) }
        val steps = next(vm.planDetailLive) { vm.planDetail(PlanDetailRequest(id)) }.step_details
        assertEquals(listOf(1, 2, 2), steps.map { it.state })
        assertTrue(next(vm.addCalorieLive) { vm.addCalorie(AddCalorieRequest(id, 200)) }.success)
        // 100 kcal from the uploaded session plus the 200 just added gives 300.
        assertEquals(300.0, next(vm.overviewPlanLive) { vm.overviewPlan(id) }.calorie, 0.0)
        val day = LocalDate.now()
        val month = next(vm.sportOfMonthLive) { vm.getSportOfMouth(day.year, day.monthValue, getPreference().getUserId()!!) }!!
        // Only today's cell is marked, as the one session was uploaded for today.
        assertEquals(listOf(day.dayOfMonth), month.filter { it.isSport }.map { it.day })
        // the grid starts on Sunday: the month's first day sits after one empty cell per weekday before it
        assertEquals(day.withDayOfMonth(1).dayOfWeek.value % 7, month.takeWhile { it.day == -1 }.size)
        assertTrue(next(vm.abandonPlanLive) { vm.abandonPlan(id) }.success)
    }

    @Test
    fun historyAndStepDetail() {
        val id = createPlan()
        next(vm.addCalorieLive) { vm.addCalorie(AddCalorieRequest(id, 250)) }
        // The first step of the plan's details supplies the id for the step-detail call.
        val step = next(vm.planDetailLive) { vm.planDetail(PlanDetailRequest(id)) }.step_details.first()
        val detail = next(vm.planStepDetailLive) { vm.planStepDetail(PlanStepDetailRequest(step.step_id)) }
        assertEquals(4, detail.week_details.size)
        // The 250 kcal added just before is counted in this step's calorie.
        assertEquals(250.0, detail.calorie, 0.0)
        next(vm.abandonPlanLive) { vm.abandonPlan(id) }
        val history = next(vm.historyPlanLive) { vm.historyPlan() }!!
        // Abandoning leaves the plan in history with state 2.
        assertEquals(id to 2, history.single().let { it.plan_id to it.state })
    }

    @Test
    fun myWeightFatRateCurveAndRecords() {
        val id = createPlan()
        assertTrue(next(vm.addWeightLive) { vm.addWeight(AddWeightRequest(id, 79.5f)) }.success)
        next(vm.addWeightLive) { vm.addWeight(AddWeightRequest(id, 78.0f)) }
        // Records come back newest first: 78.0 was added after 79.5.
        assertEquals(listOf(78.0, 79.5), next(vm.weightRecordLive) { vm.getWeightRecord(WeightRecordRequest(id)) }!!.map { it.weight })
        next(vm.addFatRateLive) { vm.addFatRate(AddFatRateRequest(id, 25f)) }
        val overview = next(vm.overviewPlanLive) { vm.overviewPlan(id) }
        // The overview's current weight is the latest record, not the first.
        assertEquals(78.0, overview.current_weight!!, 0.0)
        assertEquals(25.0, overview.fat_rate, 0.0)
        next(vm.addCalorieLive) { vm.addCalorie(AddCalorieRequest(id, 400)) }
        val day = LocalDate.now()
        // The month is written as year and month number without zero padding, so March gives "-3",
        // not "-03".
        val records = next(vm.lossWeightRecordLive) { vm.lossWeightRecord(LossWeightRecordRequest(id, "${day.year}-${day.monthValue}", 0, 10)) }
        assertEquals(400.0, records.total_calorie, 0.0)
        // The 400 kcal added is the only record this month, of type 1000.
        assertEquals(1000, records.record_list.single().type)
    }
}
