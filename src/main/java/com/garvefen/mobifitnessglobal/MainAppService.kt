/*
 * Runs as a lifecycle-aware service that listens on three event buses and acts on what they carry.
 * It uploads finished sport records to the server, pushes device-type and settings changes, and
 * logs the user out by clearing the token and relaunching the app. Bus subscriptions are
 * registered in onCreate with the service as owner, and onStartCommand promotes the service to the
 * foreground. Network calls go through a lazily built Retrofit AppService inside GlobalScope
 * coroutines, whose uncaught exceptions are passed to ExceptionUtil.
 */
package com.garvefen.mobifitnessglobal

import timber.log.Timber

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ServiceLifecycleDispatcher
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.garvefen.base.util.ExceptionUtil
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.sportstatemachine.data.UploadData
import com.garvefen.mobi.sportstatemachine.data.UploadDataDone
import com.garvefen.mobi.sportstatemachine.deleteSportData
import com.garvefen.mobi.sportstatemachineInterface.SportStateMachineBus
import com.garvefen.mobi.sportstatemachineInterface.event.DeviceTypeChangeEvent
import com.garvefen.mobifitnessglobal.service.AppService
import com.garvefen.net.NetManager
import com.garvefen.user.ui.WelcomeActivity
import com.jalmezo.base.bus.LogoutBus
import com.jalmezo.base.bus.ModifySettingsBus
import com.jalmezo.base.bus.RestartBus
import com.jalmezo.base.data.request.SettingRequest
import com.jalmezo.base.data.response.ModifySettingsBean
import com.jalmezo.base.ext.getPreference
import com.zenbetec.environmentswitcher.EnvironmentSwitcher
import app.network.ApiNetProvider
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainAppService : LifecycleService() {

    /**
     * Receives uncaught exceptions from both GlobalScope launches and hands them to ExceptionUtil.
     * A throw inside modifySettings, such as null data hitting !!, ends that coroutine here, so no
     * restart is sent.
     */
    private var coroutineExceptionHandler: CoroutineExceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ExceptionUtil.catchException(exception)
        }
    }

    private val dispatcher = ServiceLifecycleDispatcher(this)
    override val lifecycle: Lifecycle
        get() = super.lifecycle

    override fun onCreate() {
        super.onCreate()

        Timber.e("MainAppService.onCreate")

        /**
         * @desc 订阅上传数据事件
         */
        SportStateMachineBus.receive<Any>(this) {
            if (it is UploadData) upSportCheckoutData(it)
            if (it is DeviceTypeChangeEvent) changeDeviceType(it.deviceType)
        }

        // The token is cleared before the restart because restartApplicationWithIntent kills the
        // process. clearUser uses commit(), which writes synchronously, so the change is stored
        // before that happens.
        LogoutBus.receive(this) {
            clearUser()
            restartApplicationWithIntent()
        }

        ModifySettingsBus.receive<ModifySettingsBean>(this) {
            modifySettings(it)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Channel creation and startForeground run on every start command, not only the first.
        // Below API level O nothing happens here, and the service stays in the background.
        notificationChannel()
        return super.onStartCommand(intent, flags, startId)
    }

    private fun notificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same string serves as both the channel id and its visible name.
            val channelId = getString(R.string.bluetooth_device_connection_service)
            val channelName =
                getString(R.string.bluetooth_device_connection_service)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(channelId, channelName, importance)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(notificationChannel)
            val notification = NotificationCompat.Builder(this, channelId).apply {
                setContentTitle(getString(R.string.app_name))
                setSmallIcon(R.drawable.ic_lixuan_7751)
                setContentText(getString(R.string.app_name))
            }.build()
            startForeground(100, notification)
        }
    }

    /**
     * Built on first use, with the server environment read from EnvironmentSwitcher at that
     * moment. The client is then kept for the life of this service instance.
     */
    private val appService by lazy {
        val application = Utils.getApp()
        val environment = EnvironmentSwitcher.getpowerNetConfigEnvironment(application, false)
        return@lazy NetManager.getRetrofit(environment, ApiNetProvider(application))
            .create(AppService::class.java)

    }

    private fun upSportCheckoutData(uploadData: UploadData) {
        GlobalScope.launch(coroutineExceptionHandler) {
            logE("123", "上传数据  distance=${uploadData.uploadData.distance}  keep=${getPreference().getKeep()}")

            // Records shorter than the keep threshold are never sent but still count as success,
            // so they are deleted locally. For example, distance 50 with keep 100 is deleted
            // without upload, while distance 150 is uploaded first.
            val isSuccess = if (uploadData.uploadData.distance < getPreference().getKeep()) {
                true
            } else {
                withContext(Dispatchers.IO) {
                    // If this call throws, the upload counts as failed and the failure toast
                    // below is shown.
                    runCatching {
                        // If data is null, !! throws, and runCatching turns that into false.
                        appService.upCheckoutData(uploadData.uploadData).data!!.success
                    }.getOrDefault(false)
                }
            }

            // Local data is deleted only on success. A failed record stays stored, and only a
            // toast is shown.
            if (isSuccess) {
                // 上传成功 删除本地重做数据
                deleteSportData(uploadData.uploadData.startTime)
                SportStateMachineBus.send(UploadDataDone())
            } else {
                getString(R.string.toast_record_upload_failed).yFail()
            }
        }
    }

    /**
     * Writes the new device into both the stored setting and the preference, then pushes with
     * reStart true. A device change therefore ends in a restart request whenever the server call
     * returns, whether it reports true or false.
     */
    private fun changeDeviceType(deviceType: Int) {
        val setting = getPreference().getSetting()
        setting.content.current_device = deviceType
        getPreference().setCurrentDevice(deviceType)
        modifySettings(ModifySettingsBean(setting, true))
    }

    /**
     * 清除用户 token，等同于登出
     */
    private fun clearUser() {
        getPreference().preferenceLazy.edit().putString("token", "").commit()
    }
    private fun modifySettings(modifySettingsBean: ModifySettingsBean) {
        GlobalScope.launch(coroutineExceptionHandler) {
            // The server's answer does not change what follows. With reStart true, auto-connect is
            // turned off and RestartBus fires in either branch.
            val isSuccess = withContext(Dispatchers.IO) {
                appService.setSetting(SettingRequest(modifySettingsBean.set.content)).data!!.success
            }
            if (isSuccess) {
                if (modifySettingsBean.reStart) {
                    MobiDeviceInfo.setAutoConnect(false)
                    RestartBus.send(Any())
                }

            } else {
                if (modifySettingsBean.reStart) {
                    MobiDeviceInfo.setAutoConnect(false)
                    RestartBus.send(Any())
                }
            }
        }
    }
    /**
     * @describe 重启app
     */
    private fun restartApplicationWithIntent() {
        // The top activity serves as the context that launches WelcomeActivity in a new, cleared
        // task.
        val currentActivity = ActivityUtils.getTopActivity()
        val intent = Intent(currentActivity, WelcomeActivity::class.java)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        // The Intent(Context, Class) constructor sets the component, so this branch always runs
        // and marks the intent as a launcher start.
        if (intent.component != null) {
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
        }
        // MainActivity is not finished here; clearing the task and killing the process remove it.
        if (currentActivity !is MainActivity) {
            currentActivity.finish()
        }
        currentActivity.startActivity(intent)
        // The new activity is requested before the process dies, so the relaunch starts in a fresh
        // process with none of this one's state.
        Process.killProcess(Process.myPid())
        exitProcess(10)
    }
}

/**
 * Logs at error level under the given tag through Timber.
 */
private fun logE(tag: String, message: String) = Timber.tag(tag).e(message)

/** A failure message as a toast (ToastUtils posts it to the main thread). */
private fun String.yFail() = ToastUtils.showShort(this)
