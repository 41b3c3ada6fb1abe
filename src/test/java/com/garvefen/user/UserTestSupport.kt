package com.garvefen.user

import android.os.Looper
import com.alibaba.android.arouter.core.InterceptorServiceImpl
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garvefen.base.helper.extens.async
import com.garvefen.user.ui.login.LoginViewModel
import com.jalmezo.base.data.request.LoginRequest
import com.jalmezo.base.ext.getPreference
import io.reactivex.Single
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the LiveData holds a value (the app posts from its worker threads). */
fun <T> LiveData<T>.await(timeoutMs: Long = 10_000): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (value == null) {
        shadowOf(Looper.getMainLooper()).idle()
        check(System.currentTimeMillis() < end) { "no value arrived" }
        Thread.sleep(5)
    }
    return value!!
}

/** Forgets the last value, so the next await sees the next one. */
fun <T> MutableLiveData<T>.clear(): MutableLiveData<T> = apply { value = null }

/** Subscribes as the screens do (io, then main thread); errors reach the view model's LiveData. */
fun <T> Single<T>.go() {
    async().subscribe({ }, { })
}

/** The sign-up screens' path: name check, mailed code, registration; the account then signs in. */
fun signUp(server: LocalServer, email: String, password: String): LoginViewModel {
    val vm = LoginViewModel()
    vm.checkUserName(email).go()
    assertEquals(true, vm.usernameLiveData.await().isValid)
    getPreference().email = email
    getPreference().password = password
    vm.sendCode(email).go()
    vm.sendCodeLiveData.await()
    vm.regist(server.lastMailedCode(email)).go()
    assertEquals(true, vm.registLiveData.await())
    vm.getUserInfo(LoginRequest(account = email, password = password)).go()
    vm.userInfoLiveData.await()
    return vm
}

/**
 * Registers a route as the ARouter route tables would (those come with the start issue), with
 * ARouter's own interceptor service, which its table would also bring.
 */
fun route(path: String, target: Class<*>, type: RouteType = RouteType.ACTIVITY) {
    val router = ARouter.getInstance()
    // ARouter keeps the application of the first test that started it: give it this test's one
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, org.robolectric.RuntimeEnvironment.getApplication())
    router.addRouteGroup { atlas -> atlas[path] = RouteMeta.build(type, target, path, path.split("/")[1], -1, Int.MIN_VALUE) }
    if (interceptorsReady) return
    router.addRouteGroup { atlas ->
        atlas["/arouter/service/interceptor"] = RouteMeta.build(RouteType.PROVIDER, InterceptorServiceImpl::class.java,
            "/arouter/service/interceptor", "arouter", -1, Int.MIN_VALUE)
    }
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
    interceptorsReady = true
}

private var interceptorsReady = false
