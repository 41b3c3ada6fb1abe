package com.garvefen.user

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.InterceptorServiceImpl
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garvefen.base.helper.extens.async
import com.garvefen.user.ui.login.LoginViewModel
import com.jalmezo.base.data.request.LoginRequest
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.data.response.Status
import com.jalmezo.base.ext.getPreference
import io.reactivex.Single
import app.network.ApiNetProvider
import com.garvefen.mobi.sportstatemachine.data.SportUpload
import com.garvefen.mobifitnessglobal.service.AppService
import com.garvefen.net.NetManager
import com.zenbetec.environmentswitcher.EnvironmentSwitcher
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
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

/** Waits past the loading states for the call's outcome, and forgets it for the next call. */
fun <T> LiveData<Resource<T>>.awaitDone(): Resource<T> {
    val live = this as MutableLiveData
    while (true) {
        val r = await()
        live.clear()
        if (r.status != Status.LOADING) return r
    }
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

/** Signs an existing account in, as the sign-in screen does: its token and ids become the current ones. */
fun signIn(email: String, password: String) {
    val vm = LoginViewModel()
    vm.getUserInfo(LoginRequest(account = email, password = password)).go()
    vm.userInfoLiveData.await()
}

/** The app's Retrofit, as the component builds it. */
fun appRetrofit(): Retrofit {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    return NetManager.getRetrofit(EnvironmentSwitcher.getpowerNetConfigEnvironment(app, false), ApiNetProvider(app))
}

/** A rowing session as the app uploads it at the end of a workout, ended [minutesAgo] minutes ago. */
fun session(minutesAgo: Long, seconds: Int, meters: Double) = SportUpload().apply {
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

/** Uploads the sessions for the signed-in user, as the app service does when a workout ends. */
fun upload(vararg sessions: SportUpload) = runBlocking {
    sessions.forEach { appRetrofit().create(AppService::class.java).upCheckoutData(it) }
}

/** Taps a list's row as a screen lays it out (a tall window, so every row is there). */
fun clickRow(list: RecyclerView, position: Int) {
    shadowOf(Looper.getMainLooper()).idle()
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/**
 * The activity that the app started last. ARouter starts an activity after its interceptors have
 * run on ARouter's own thread, so the main looper runs until the start arrives.
 */
fun startedActivity(timeoutMs: Long = 10_000): android.content.Intent {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
        check(System.currentTimeMillis() < end) { "no activity was started" }
        Thread.sleep(5)
    }
}

/**
 * Puts a route in place (over the generated table's one, when it has it) for a test that stands a
 * screen in for another, with ARouter's own interceptor service.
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
