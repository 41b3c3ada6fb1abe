/*
 * Signs a user up on a fresh LocalServer, then ages both the server's clock and the stored token's
 * save time past expiry, so ActivityStack.isTokenExpired reports true. A WelcomeViewModel, built
 * on a TokenService from the app's Retrofit, then refreshes the token. The test checks that the
 * stored token changed, that it counts as fresh again, and that a LoginViewModel call succeeds
 * with it.
 */
package com.garvefen.user.ui

import app.network.ApiNetProvider
import app.util.ActivityStack
import com.garvefen.base.ui.base.BaseApplication
import com.garvefen.net.NetManager
import com.garvefen.user.await
import com.garvefen.user.data.api.service.TokenService
import com.garvefen.user.data.repository.AppRepository
import com.garvefen.user.go
import com.garvefen.user.signUp
import com.garvefen.user.ui.login.LoginViewModel
import com.jalmezo.base.ext.getPreference
import com.zenbetec.environmentswitcher.EnvironmentSwitcher
import localserver.LocalServer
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

/** The splash's token rule: a fresh token goes to main, an expired one is refreshed first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SplashTokenTest {
    private lateinit var server: LocalServer

    @Before
    fun start() {
        server = LocalServer.startForApp()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun anExpiredTokenIsRefreshedAndAFreshOneIsKept() {
        signUp(server, "eve@mail.example", "secret12")
        assertFalse("a token just stored is fresh", ActivityStack.isTokenExpired())
        val old = getPreference().getAccessToken()

        // ten hours later, both by the server's clock and by the stored token's age
        server.advanceTime(36_001)
        // 36 000 001 ms is ten hours and one millisecond, the stored-side counterpart of the
        // server's 36 001 seconds.
        getPreference().tokenSavedAt = System.currentTimeMillis() - 36_000_001L
        assertTrue(ActivityStack.isTokenExpired())

        val app = RuntimeEnvironment.getApplication()
        // Built the same way the app builds its Retrofit, so the refresh goes through the app's
        // own client configuration.
        val retrofit = NetManager.getRetrofit(EnvironmentSwitcher.getpowerNetConfigEnvironment(app, false), ApiNetProvider(app))
        val splash = WelcomeViewModel(AppRepository(retrofit.create(TokenService::class.java)))
        splash.refreshTokenSync()
        // refreshTokenSync posts its outcome to refreshToken, and true means the refresh
        // succeeded.
        assertEquals(true, splash.refreshToken.await())
        assertNotEquals(old, getPreference().getAccessToken())
        assertFalse(ActivityStack.isTokenExpired())

        // the renewed token is the one the server now accepts
        val vm = LoginViewModel()
        // isUserInfo turning true shows that the server accepted the renewed token.
        vm.getUserInfoId().go()
        assertEquals(true, vm.isUserInfo.await())
    }
}
