package com.garvefen.result

import app.network.ApiNetProvider
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.mobi.sportstatemachine.data.SportUpload
import com.garvefen.mobifitnessglobal.service.AppService
import com.garvefen.net.NetManager
import com.garvefen.result.data.request.SportRecordListRequest
import com.garvefen.result.repository.SportDataRepository
import com.garvefen.result.service.SportDataService
import com.garvefen.result.sportdata.SportDataViewModel
import com.garvefen.user.await
import com.garvefen.user.clear
import com.garvefen.user.signUp
import com.jalmezo.base.data.response.Status
import com.zenbetec.environmentswitcher.EnvironmentSwitcher
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Sport history (/result/sportData): the chart and the paged record list, through SportDataViewModel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SportHistoryTest {
    private lateinit var server: LocalServer

    @Before
    fun start() {
        server = LocalServer.startForApp()
    }

    @After
    fun stop() = server.stop()

    /** A rowing session as the app uploads it at the end of a workout. */
    private fun session(minutesAgo: Long, seconds: Int, meters: Double) = SportUpload().apply {
        val end = LocalDateTime.now().minusMinutes(minutesAgo)
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        startTime = end.minusSeconds(seconds.toLong()).format(format)
        endTime = end.format(format)
        mode = 2
        duration = seconds
        distance = meters
        calorie = meters / 20
        rowingData.speedHash = SportUpload.DataDoubleHash(listOf(2.0, 3.5, 3.0), 3.5, 2.8)
    }

    @Test
    fun historyShowsTheUploadedSessionsNewestFirst() {
        signUp(server, "gus@mail.example", "secret12")
        val app = RuntimeEnvironment.getApplication()
        val retrofit = NetManager.getRetrofit(EnvironmentSwitcher.getpowerNetConfigEnvironment(app, false), ApiNetProvider(app))
        runBlocking {
            val upload = retrofit.create(AppService::class.java)
            upload.upCheckoutData(session(90, 1200, 3000.0))
            upload.upCheckoutData(session(30, 40, 100.0))
        }
        // as the component builds it (ApplicationModule -> SportDataRepository)
        val vm = SportDataViewModel(SportDataRepository(retrofit.create(SportDataService::class.java)))

        vm.getSportRecord()
        val chart = vm.sportListData.awaitDone()
        assertEquals(3100.0, chart.data!!.day.last().distance, 0.001)

        vm.getSportRecordList(SportRecordListRequest(0, 0, 20, 99, 0, 0))
        val all = vm.recordListData.awaitDone().data!!
        assertEquals(listOf(40, 1200), all.map { it.duration })
        assertEquals("the row's machine data reaches the result screen", 3.5, all[1].machine_info.speedHash.max, 0.001)

        // the "hide workouts under a minute" switch
        vm.getSportRecordList(SportRecordListRequest(0, 0, 20, 99, 0, 1))
        assertEquals(listOf(1200), vm.recordListData.awaitDone().data!!.map { it.duration })

        // an empty first page ends paging
        vm.getSportRecordList(SportRecordListRequest(0, 1, 20, 4, 0, 0))
        vm.recordListData.awaitDone()
        assertFalse(vm.isLoadMore)
    }

    private fun <T> androidx.lifecycle.LiveData<com.jalmezo.base.data.response.Resource<T>>.awaitDone(): com.jalmezo.base.data.response.Resource<T> {
        val live = this as androidx.lifecycle.MutableLiveData
        while (true) {
            val r = await()
            if (r.status != Status.LOADING) return r.also { live.clear() }
            live.clear()
        }
    }
}
