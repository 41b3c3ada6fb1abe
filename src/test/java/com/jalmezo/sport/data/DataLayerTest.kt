/*
 * Runs the app's Retrofit services and repositories against a LocalServer that answers for the
 * beta host, one feature per test. Each test first creates its own account with the private
 * signUp. That helper calls the registration and token endpoints directly through a bare
 * OkHttpClient, then writes the tokens and ids into the app preferences, so every later Retrofit
 * call acts as that user. The last test checks that failing statuses surface both as a non-success
 * result and as a thrown HttpException.
 */
package com.jalmezo.sport.data

import app.network.ApiNetProvider
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.devicemanager.data.repository.DeviceNetRepository
import com.garvefen.devicemanager.data.request.DeleteDeviceRequest
import com.garvefen.devicemanager.data.request.DeviceSerialRequest
import com.garvefen.devicemanager.data.service.DeviceNetService
import com.garvefen.message.data.MessageService
import com.garvefen.mobi.sportstatemachine.data.SportUpload
import com.garvefen.mobifitnessglobal.service.AppService
import com.garvefen.net.HttpException
import com.garvefen.net.NetManager
import com.garvefen.sport.ui.main.competition.service.CompetitionService
import com.garvefen.sport.ui.main.competition.service.PersonalService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalmezo.base.data.request.LoginRequest
import com.jalmezo.base.data.request.PageNumRequest
import com.jalmezo.base.data.request.SettingRequest
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.data.api.request.*
import com.jalmezo.sport.data.api.service.CourseService
import com.jalmezo.sport.data.api.service.PlanService
import com.jalmezo.sport.data.api.service.ServiceManager
import com.jalmezo.sport.data.api.service.SportService
import com.jalmezo.sport.data.api.service.UserService
import com.jalmezo.sport.data.repository.CourseRepository
import com.jalmezo.sport.data.repository.PlanRepository
import com.jalmezo.sport.data.repository.UserRepository
import com.jalmezo.sport.data.repository.WorkoutRemoteDataSource
import com.zenbetec.environmentswitcher.EnvironmentSwitcher
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The app's services and repositories, on the Retrofit the program builds, against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DataLayerTest {
    private lateinit var server: LocalServer
    private lateinit var retrofit: Retrofit

    @Before
    fun start() {
        server = LocalServer.startForApp()
        val app = RuntimeEnvironment.getApplication()
        // as com.garvefen.mobifitnessglobal.di.module.ApplicationModule.provideRetrofit does
        retrofit = NetManager.getRetrofit(EnvironmentSwitcher.getpowerNetConfigEnvironment(app, false), ApiNetProvider(app))
    }

    @After
    fun stop() {
        server.stop()
        // The proxy settings are JVM-wide system properties, and clearing them keeps this run's
        // values from reaching later tests in the same JVM.
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
    }

    /**
     * Reified, so the interface comes from the type argument or from the type expected by a
     * repository's constructor.
     */
    private inline fun <reified T> service(): T = retrofit.create(T::class.java)

    /** Signs up by mail code and signs in with the app's LoginRequest; the user becomes the app's user. */
    private fun signUp(name: String): Pair<String, Int> {
        val email = "$name@mail.example"
        // The code must be requested first, so that lastMailedCode has one for this address.
        post("themis/common/send_verify_code/", mapOf("email" to email))
        val user = post("themis/user/register_email/", mapOf("email" to email, "password" to "secret1", "code" to server.lastMailedCode(email)))
        val token = post("o/token/", LoginRequest(username = email, password = "secret1"))
        getPreference().setAccessToken(token["access_token"].asString)
        getPreference().setRefreshToken(token["refresh_token"].asString)
        getPreference().setUserId(user["id"].asString)
        getPreference().setMobiId(user["mobi_id"].asInt)
        return user["id"].asString to user["mobi_id"].asInt
    }

    /**
     * Returns the reply's data object. A reply with no body, or with no object under data, throws
     * and fails the test.
     */
    private fun post(path: String, body: Any): JsonObject {
        val request = Request.Builder().url("http://api.beta.example/$path")
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use {
            return Gson().fromJson(it.body!!.string(), JsonObject::class.java)["data"].asJsonObject
        }
    }

    @Test
    fun accountsSearchFollowAndSeeProfiles() = runBlocking {
        // al signs up second, so al is the signed-in user who follows bea.
        val (bId, bMobi) = signUp("bea")
        val (aId, aMobi) = signUp("al")
        val users = UserRepository(service())
        val personal = service<PersonalService>()
        assertEquals(bId, users.searchUser(SearchUserRequest(mobiId = bMobi)).data!!.id)
        assertTrue(users.addFollowing(AddFollowingRequest(targetUserId = bId)).data!!.success)
        assertEquals(bMobi, users.getFollowingsList(PageNumRequest()).data!!.followings.single().mobi_id)
        val profile = users.getProfile(UserProfileRequest(userId = bId)).data!!
        assertTrue(profile.is_following)
        assertEquals(1, profile.followers_count)
        // Passes al's mobi id first and bea's second, and concern_status reports that the follow
        // is in place.
        assertTrue(personal.getPersonCenterData(PersonCenterRequest(aMobi, bMobi, 0)).data.concern_status)
        assertTrue(personal.unFollowUser(UnFollowRequest(aId, bId)).data.success)
        assertTrue(users.getFollowingsList(PageNumRequest()).data!!.followings.isEmpty())
    }

    @Test
    fun settingsAndUploadedSessionsWithWhatIsComputedFromThem() = runBlocking {
        val (id, _) = signUp("ron")
        val users = UserRepository(service())
        val app = service<AppService>()
        val content = users.getSetting().data!!.content
        // Only the first setting is changed, and reading it back after the token renewal below
        // shows it was stored.
        content.settings[0].record_threshold = 50
        assertTrue(app.setSetting(SettingRequest(content)).data!!.success)
        // Noon today, so the 8:00 and 9:00 starts fall on the same date and count as one sport
        // day.
        val now = LocalDateTime.now().withHour(12)
        for ((hour, metres) in listOf(8 to 1500.0, 9 to 500.0)) {
            val session = SportUpload()
            session.startTime = now.withHour(hour).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            session.distance = metres
            session.duration = 600
            session.calorie = 100.0
            assertTrue(app.upCheckoutData(session).data!!.success)
        }
        val oldToken = getPreference().getAccessToken()
        server.advanceTime(36001) // the access token has expired: the next call renews it
        assertEquals(50, users.getSetting().data!!.content.settings[0].record_threshold)
        assertNotEquals(oldToken, getPreference().getAccessToken())
        // 1500 + 500 gives 2000 m over two records on one day, and 2 × 100 kcal gives the 200
        // checked next.
        val totals = users.getTotalMileage(TotalMileageRequest(0, id)).data!!
        assertEquals(2000.0, totals.distance, 0.0)
        assertEquals(2, totals.record_times)
        assertEquals(1, totals.sport_days)
        assertEquals(200.0, users.getSportCalorie(SportCalorieRequest(0, 10, id)).data!!.total_calorie, 0.0)
        val day = LocalDate.now()
        val month = users.getSportOfMouth(SportMonthRequest(year = "${day.year}", month = "${day.monthValue}", userId = id))
        // Only today's entry in the month is marked as a sport day.
        assertEquals(listOf(day.dayOfMonth), month.filter { it.isSport }.map { it.day })
    }

    @Test
    fun workoutsCreatedStoredCompletedAndDeleted() = runBlocking {
        signUp("wes")
        val sport = service<SportService>()
        val types = WorkoutRemoteDataSource(ServiceManager(sport)).fetchWorkoutList().data!!.training_list
        // Exactly one list entry has the official type, and its number is 1.
        assertEquals(1, types.single { it.training_type == "official" }.number)
        val request = CreateWorkoutRequest(name = "Ten", content = mutableListOf(OptionTypeBean(hashMapOf<String, Number>("time" to 600), "time")))
        assertTrue(sport.createWorkout(request).isSuccess())
        val mine = sport.trainingList(TrainingRequest("created", 0, 0, 20, 0)).data!!.training_list.single()
        // Only the id comes from the created workout, and the other fields repeat the list
        // request's paging.
        val id = TrainingRequest("", mine.id, 0, 20, 0)
        // After collect, trainingInfo reports is_store, and the delete below also leaves the
        // favorite list empty.
        assertTrue(sport.collect(id).isSuccess())
        assertTrue(sport.completeWorkout(id).isSuccess())
        val detail = sport.trainingInfo(id).data!!
        // 600 is the time option's value given at creation.
        assertEquals(600, detail.duration)
        assertTrue(detail.is_store)
        assertEquals(1, detail.completers)
        assertTrue(sport.deleteWorkout(id).isSuccess())
        assertTrue(sport.trainingList(TrainingRequest("favorite", 0, 0, 20, 0)).data!!.training_list.isEmpty())
    }

    @Test
    fun planCreatedFedWithCaloriesAndWeightsThenAbandoned() = runBlocking {
        signUp("pia")
        val plans = PlanRepository(service<PlanService>())
        val preview = plans.previewPlan(PreviewPlanRequest(4.0, 0)).data!!
        // A 4.0 goal previews as two months, and those months, with the preview's daily calories,
        // feed createPlan.
        assertEquals(2, preview.month)
        val plan = plans.createPlan(CreatePlanRequest(80.0, 175.0, 76.0, preview.month, preview.calorie_per_day, 2)).data!!
        // The last createPlan argument, 2, comes back as plan_type.
        assertEquals(2, plan.plan_type)
        assertTrue(plans.addCalorie(AddCalorieRequest(plan.plan_id, 300)).data!!.success)
        assertTrue(plans.addWeight(AddWeightRequest(plan.plan_id, 79.5f)).data!!.success)
        // The 300 added above is what planDaily reports.
        assertEquals(300.0, plans.planDaily().data!!.calorie, 0.0)
        assertEquals(79.5, plans.overviewPlan(PlanIdRequest(plan.plan_id)).data!!.current_weight!!, 0.0)
        assertEquals(79.5, plans.weightRecord(WeightRecordRequest(plan.plan_id)).data!!.list.single().weight, 0.0)
        assertTrue(plans.abandonPlan(PlanIdRequest(plan.plan_id)).data!!.success)
        // After abandoning, the plan is the only history entry, with state 2.
        assertEquals(2, plans.historyPlan().data!!.list.single().state)
    }

    @Test
    fun coursesJoinedAndLeftAndSceneries() = runBlocking {
        signUp("cai")
        val courses = CourseRepository(service<CourseService>())
        val course = courses.courseList(CourseListRequest(0)).data!!.episodes.single()
        // Joining returns the record id that leaving needs along with the episode id.
        val record = courses.courseJoin(CourseJoinRequest(course.episode_id, false)).data!!.record_id
        val info = courses.courseInfo(CourseInfoRequest(course.episode_id)).data!!
        assertEquals(1, info.participated_user)
        assertEquals(course.coach_name.single().nickname, info.coaches.single().nickname)
        assertEquals(true, courses.courseLeave(CourseLeaveRequest(record, course.episode_id)).data)
        val scenes = service<SportService>().getRealSceneryList(RealSceneReq()).data!!.list
        // The scenery list holds a single scene, for device type 0.
        assertEquals(listOf(0), scenes.map { it.deviceType })
    }

    @Test
    fun gameChaptersUnlockAsThePreviousOneIsPassed() = runBlocking {
        signUp("gus")
        val sport = service<SportService>()
        val game = sport.gameList(GameListRequest()).data!!.list.single()
        val chapters = sport.gameTypeInfo(GameListRequest(game.game_id)).data!!.list
        // Only the first chapter starts open. Passing it with a score of 420 unlocks the second
        // chapter and ranks this user first.
        assertFalse(chapters[0].is_lock())
        assertTrue(chapters[1].is_lock())
        assertTrue(sport.gameUpload(GamePlayUpload(chapters[0].game_chapter_id, 420, 1)).isSuccess())
        val after = sport.gameTypeInfo(GameListRequest(game.game_id)).data!!.list
        assertFalse(after[1].is_lock())
        assertEquals(420, after[0].max_score)
        assertEquals(1, after[0].user_rank)
    }

    @Test
    fun competitionRoomsAndBestResults() = runBlocking {
        val (id, _) = signUp("cy")
        val competitions = service<CompetitionService>()
        val type = competitions.competitionList(DeviceTypeRequest(0)).data!!.list.first()
        val room = competitions.createRoom(CreateRoomRequest(0, 5, "match", type.id)).data!!.group_id
        // ext is a string that the room list returns unchanged.
        assertTrue(competitions.update(UpdateRoomRequest(room, "{\"n\":1}")).data.success)
        assertEquals("{\"n\":1}", competitions.roomList(RoomListRequest(type.id)).data.list.single().ext)
        assertEquals(room, competitions.competitionInfo(RoomIdRequest(room)).data.group_id)
        // The result of 130 comes back as userScore's duration and as the type's achievement, with
        // rank 1.
        assertTrue(competitions.upload(NewCompetitionUploadRequest(listOf("60", "130"), type.id, 130, 9.5)).data.success)
        assertEquals(130, competitions.userScore(UserScoreRequest(type.id, listOf(id))).data.list.single().duration)
        val ranked = competitions.competitionList(DeviceTypeRequest(0)).data!!.list.first()
        assertEquals(130.0, ranked.achievement, 0.0)
        assertEquals(1, ranked.rank)
        assertTrue(competitions.finishRoom(RoomIdRequest(room)).data.success)
        // A finished room no longer appears in the room list.
        assertTrue(competitions.roomList(RoomListRequest(type.id)).data.list.isEmpty())
    }

    @Test
    fun devicesActivatedListedAndDeleted() = runBlocking {
        signUp("dee")
        val devices = DeviceNetRepository(service<DeviceNetService>())
        // Asking for this serial's name also registers the device, which is then the only one
        // listed.
        val serial = "MBRW0000000000000042"
        assertEquals("Mobi Rower", devices.getSerialNumber(DeviceSerialRequest(serial)).data!!.name)
        val device = devices.deviceList().data!!.list.single()
        assertEquals(serial, device.serial_number)
        assertTrue(devices.deleteDevice(DeleteDeviceRequest(device.id)).data!!.success)
        assertTrue(devices.deviceList().data!!.list.isEmpty())
    }

    @Test
    fun imCredentialsBelongToTheUser() = runBlocking {
        val (_, mobi) = signUp("ian")
        val token = service<MessageService>().imToken().data
        // The IM username is the mobi id with a "mobi_id_" prefix.
        assertEquals("mobi_id_$mobi", token.username)
        assertTrue(token.password.isNotEmpty())
        assertTrue(token.easemob_key.isNotEmpty())
    }

    @Test
    fun aStatusOtherThanSuccessIsAnErrorInBothEnvelopes() = runBlocking {
        signUp("flo")
        val left = CourseRepository(service<CourseService>()).courseLeave(CourseLeaveRequest(99, 1))
        assertFalse(left.isSuccess())
        assertEquals("No open course record.", left.message)
        try {
            service<SportService>().gameUpload(GamePlayUpload(103, 10, 1)) // the third chapter is still locked
            // An AssertionError is not an HttpException, so it escapes the catch and fails the
            // test when no exception is thrown.
            throw AssertionError("a BaseBean reply with an error status must fail the call")
        } catch (e: HttpException) {
            assertEquals("This chapter is still locked.", e.message)
        }
    }
}
