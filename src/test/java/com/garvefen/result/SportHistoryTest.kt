/*
 * Feeds the sport history view model from a local server, the way the app's component builds it. A
 * user signs up and uploads two sessions, and each view-model call's result is awaited with
 * awaitDone before it is checked. The chart, the full record list, the list without short sessions
 * and an empty page are checked in turn, and the server is restarted for each test.
 */
package com.garvefen.result

import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.result.data.request.SportRecordListRequest
import com.garvefen.result.repository.SportDataRepository
import com.garvefen.result.service.SportDataService
import com.garvefen.result.sportdata.SportDataViewModel
import com.garvefen.user.appRetrofit
import com.garvefen.user.awaitDone
import com.garvefen.user.session
import com.garvefen.user.signUp
import com.garvefen.user.upload
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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

    @Test
    fun historyShowsTheUploadedSessionsNewestFirst() {
        signUp(server, "gus@mail.example", "secret12")
        // Sessions of 1200 s over 3000 m and 40 s over 100 m, so the chart's last day sums to 3100
        // m.
        upload(session(90, 1200, 3000.0), session(30, 40, 100.0))
        // as the component builds it (ApplicationModule -> SportDataRepository)
        val vm = SportDataViewModel(SportDataRepository(appRetrofit().create(SportDataService::class.java)))

        vm.getSportRecord()
        val chart = vm.sportListData.awaitDone()
        assertEquals(3100.0, chart.data!!.day.last().distance, 0.001)

        // With the sixth field 0 both sessions come back, newest first: 40 s, then 1200 s.
        vm.getSportRecordList(SportRecordListRequest(0, 0, 20, 99, 0, 0))
        val all = vm.recordListData.awaitDone().data!!
        assertEquals(listOf(40, 1200), all.map { it.duration })
        // The older session's machine data keeps its speed max of 3.5 through the list response.
        assertEquals("the row's machine data reaches the result screen", 3.5, all[1].machine_info.speedHash.max, 0.001)

        // the "hide workouts under a minute" switch
        vm.getSportRecordList(SportRecordListRequest(0, 0, 20, 99, 0, 1))
        // With the sixth field set to 1 the 40 s session is left out.
        assertEquals(listOf(1200), vm.recordListData.awaitDone().data!!.map { it.duration })

        // an empty first page ends paging
        vm.getSportRecordList(SportRecordListRequest(0, 1, 20, 4, 0, 0))
        vm.recordListData.awaitDone()
        // An empty page means no more loading is expected.
        assertFalse(vm.isLoadMore)
    }
}
