/*
 * Shows one stored Bluetooth fitness device, lets the user connect, disconnect, delete, rename,
 * activate or fold it, and runs a firmware update. The observable firmwareStatus drives the whole
 * update flow, and each assignment redraws the firmware panel through one of the view methods.
 * downloadFile binds DownloadFileService, and DownloadBus events report its progress. A successful
 * download moves the status to UploadFirmware and starts a Nordic DFU in goUpFirmware.
 * dfuProgressListener then moves the status to completed or back to FirmwareToBeUpdated. The
 * shared flags doDfuOta and inUpdating decide whether connection events or back presses may close
 * the screen.
 */
package com.garvefen.devicemanager.ui.main

import timber.log.Timber

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.IBinder
import android.view.KeyEvent
import android.view.MenuItem

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.toast
import com.garvefen.base.ext.visible
import com.garvefen.database.db.DeviceType
import com.garvefen.database.db.MobiDB
import com.garvefen.database.db.EnumDeviceKt
import com.garvefen.database.db.entity.MobiDeviceEntity
import com.garvefen.devicemanager.R
import com.garvefen.devicemanager.data.event.DownloadBus
import com.garvefen.devicemanager.data.event.DownloadInfo
import com.garvefen.devicemanager.data.event.FirmwareStatus
import com.garvefen.devicemanager.data.response.FirmwareInfo
import com.garvefen.devicemanager.ui.base.BaseDeviceActivity
import com.garvefen.devicemanager.ui.main.download.DownloadFileService
import com.garvefen.devicemanager.ui.main.download.DownloadStatus
import com.garvefen.mobi.device.MobiDeviceBus
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.MobiDeviceModule
import com.garvefen.mobi.device.TreadmillConstant
import com.garvefen.mobi.device.bluetoothLe.bleTool.disconnectDevice
import com.garvefen.mobi.device.event.DeviceConnectFail
import com.garvefen.mobi.device.event.HeartRateDeviceConnectState
import com.garvefen.mobi.device.event.MobiDeviceConnectState
import com.garvefen.mobi.device.tools.isNotNull

import kotlinx.android.synthetic.main.device_manager_ble_info_activity.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File

import kotlin.properties.Delegates

import no.nordicsemi.android.dfu.DfuLogListener
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

@Route(path = "/device/edit")
class EditBleActivity : BaseDeviceActivity() {

    /**
     * Set to true just before the DFU starts and cleared by every completion, abort or error
     * callback. While it is true, MobiDeviceConnectState events and connection failures do not
     * close the screen.
     */
    private var doDfuOta = false
    private var downloadFileServiceBinder: DownloadFileService.LocalBinder? = null
    private var file: File? = null
    /**
     * Set to true by the download and upload views. While it is true, finishSelf only shows a
     * toast and the screen stays open.
     */
    private var inUpdating = false
    /**
     * Read from the "DEVICE" extra in initData. When it is null, the whole device section of
     * initData is skipped.
     */
    private var device: MobiDeviceEntity? = null
    private var firmwareInfo: FirmwareInfo = FirmwareInfo()
    /**
     * Delegates.observable calls the handler on every assignment, including one that repeats the
     * same value. The initial NoNeedToUpdateFirmware value does not trigger it.
     */
    private var firmwareStatus: FirmwareStatus
            by Delegates.observable(FirmwareStatus.NoNeedToUpdateFirmware) { _, _, newFirmwareStatus ->
                when (newFirmwareStatus) {
                    FirmwareStatus.NoNeedToUpdateFirmware -> noNeedToUpdateFirmwareView()
                    FirmwareStatus.FirmwareToBeUpdated -> firmwareToBeUpdatedView()
                    FirmwareStatus.DownloadFirmware -> downloadFirmwareView()
                    FirmwareStatus.UploadFirmware -> uploadFirmwareView()
                    FirmwareStatus.UpdateFirmwareCompleted -> updateFirmwareCompletedView()
                }
            }

    override fun getLayoutId(): Int? {
        return R.layout.device_manager_ble_info_activity
    }

    override fun initData() {
        super.initData()
        device = intent.getParcelableExtra("DEVICE")
        // A missing extra falls back to an empty FirmwareInfo, so later reads of version, size and
        // url never see a null object.
        firmwareInfo = intent.getParcelableExtra("FirmwareInfo") ?: FirmwareInfo()
        // Any treadmill-type connection state change closes the screen unless a DFU is running. A
        // heart-rate state change always closes it, and a connection failure shows a toast first.
        MobiDeviceBus.receive(this) {
            if (it is MobiDeviceConnectState && !doDfuOta) {
                finish()
            }
            if (it is HeartRateDeviceConnectState) {
                finish()
            }

            if (it is DeviceConnectFail) {
                toast("connection failed,please try again")
                if (!doDfuOta) {
                    finish()
                }
            }
        }
        device?.let { deviceEntity ->
            deviceSerialNumber(deviceEntity)
            et_alias.hint = deviceEntity.alias
            iv_ble_icon.setImageResource(
                when (deviceEntity.deviceType.deviceTypeIndex) {
                    DeviceType.TREADMILL.ordinal -> R.drawable.device_manager_ic_treadmill
                    DeviceType.BIKE.ordinal -> R.drawable.device_manager_ic_bike
                    DeviceType.ROWING_MACHINE.ordinal -> R.drawable.device_manager_ic_rowing
                    DeviceType.ELLIPTICAL_MACHINE.ordinal -> R.drawable.device_manager_ic_elliptical
                    else -> R.drawable.device_manager_ic_default_ble
                }
            )
            // The type label appends the device code and the subtype, each zero-padded to two
            // digits. For example, code 2 and subtype 5 give "(0205)".
            ble_type_info.text = "${getString(R.string.device_type)}(%02d%02d)".format(
                EnumDeviceKt.deviceType2DeviceCode(deviceEntity.deviceType.deviceTypeIndex),
                deviceEntity.deviceType.deviceSubtypeIndex.toInt()
            )
            // Auto-connect is turned off before the disconnect. The row is deleted on the IO
            // dispatcher, and the screen closes without waiting for that delete.
            tv_delete.setOnClickListener {
                MobiDeviceInfo.setAutoConnect(false)
                device?.run {
                    disconnectDevice(address)
                }
                GlobalScope.launch {
                    withContext(Dispatchers.IO) {
                        MobiDB.database.deviceDao().deleteDevice(deviceEntity.address)
                    }
                }
                finish()
            }

            // Both the stored connectStatus and an address match with the current treadmill-type
            // device or heart-rate device are needed. A stale connectStatus on another device
            // therefore still shows "connect".
            val isConnected =
                deviceEntity.connectStatus && (MobiDeviceInfo.currentMobiDeviceEntity?.address == deviceEntity.address || MobiDeviceInfo.currentHeartRateDeviceEntity?.address == deviceEntity.address)

            if (isConnected) {
                bt_connect.run {
                    text = getString(R.string.disconnect)
                    setTextColor(ContextCompat.getColor(context, R.color.device_manager_disconnect))
                    setOnClickListener {
                        needBle {
                            // Disconnecting a heart-rate device leaves the auto-connect setting
                            // unchanged.
                            if (deviceEntity.deviceType.deviceTypeIndex != DeviceType.HEART_RATE.ordinal) {
                                MobiDeviceInfo.setAutoConnect(false)
                            }
                            device?.run {
                                disconnectDevice(address)
                            }
                        }
                    }
                }
            } else {
                bt_connect.run {
                    text = getString(R.string.connect)
                    setTextColor(ContextCompat.getColor(context, R.color.black))
                    setOnClickListener {
                        needBle {
                            with(MobiDeviceModule) {
                                // Any pending connect timer is stopped first, so it does not
                                // compete with this manual connection attempt.
                                stopConnectBleTimer()
                                connectMobiBleDevice(deviceEntity)
                            }
                        }
                    }
                }
            }
            bt_fold.run {
                // The fold button appears only when folding is supported and the stored entity is
                // marked connected.
                if (TreadmillConstant.supportFold && deviceEntity.connectStatus) {
                    visible()
                    setOnClickListener {
                        needBle {
                            MobiDeviceModule.controlTreadmillFold()
                        }
                    }
                } else {
                    gone()
                }
            }
        }
        hideSoftKeyPad(et_alias)
    }

    /**
     * An empty serial number means the device is not activated. Both branches hide bt_activate and
     * cl_activate.
     */
    private fun deviceSerialNumber(deviceEntity: MobiDeviceEntity) {
        val isActivate = deviceEntity.deviceSerialNumber != ""
        if (isActivate) {
            tv_control.setText(R.string.device_manager_yes_activate)
            bt_activate.gone()
            cl_activate.gone()
            tv_activate_id.text = deviceEntity.deviceSerialNumber
            // Deleting the activation mutates the same entity object in place with apply and
            // writes it back on the IO dispatcher. The in-memory device field therefore also loses
            // its serial.
            iv_del_activate.setOnClickListener {
                bt_activate.gone()
                cl_activate.gone()
                GlobalScope.launch {
                    withContext(Dispatchers.IO) {
                        MobiDB.database.deviceDao().update(deviceEntity.apply {
                            deviceSerialNumber = ""
                        })
                    }
                }
            }
        } else if (!isActivate) {
            tv_control.setText(R.string.device_manager_no_activate)
            bt_activate.gone()
            cl_activate.gone()
        }

        // Opens the activation route with this entity and closes the current screen.
        bt_activate.setOnClickListener {
            ARouter.getInstance()
                .build("/device/activate")
                .withParcelable("DEVICE", deviceEntity)
                .navigation(this)
            finish()
        }
    }

    override fun initView() {
        super.initView()
        iv_back.setOnClickListener {
            finishSelf()
        }
    }

    /**
     * The binder is kept only to tell stopDownFileService whether there is a binding to undo.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            downloadFileServiceBinder = service as DownloadFileService.LocalBinder
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            downloadFileServiceBinder = null
        }
    }

    /**
     * Registered in goUpFirmware and unregistered in onDestroy. Progress and completion UI work is
     * posted with runOnUiThread because these callbacks are not assumed to arrive on the main
     * thread.
     */
    private val dfuProgressListener = object : DfuProgressListener, DfuLogListener {
        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int
        ) {
            runOnUiThread {
                upFirmwareUpProgress(percent)
            }
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
        }

        override fun onDeviceConnecting(deviceAddress: String) {
        }

        override fun onDfuProcessStarted(deviceAddress: String) {
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
        }

        override fun onDeviceDisconnecting(deviceAddress: String?) {
        }

        override fun onDeviceDisconnected(deviceAddress: String) {
        }

        // On success, both flags are cleared and the status becomes completed, which redraws the
        // panel. The downloaded zip is then deleted and the device is reconnected.
        override fun onDfuCompleted(deviceAddress: String) {
            runOnUiThread {
                toast("Firmware update completed")
                doDfuOta = false
                inUpdating = false
                firmwareStatus = FirmwareStatus.UpdateFirmwareCompleted
                file?.delete()
                bt_connect.text = "Connecting device..."
                device?.run {
                    MobiDeviceModule.connectMobiBleDevice(this)
                }
            }
        }

        // Returning to FirmwareToBeUpdated shows the download button again, so the user can retry
        // from the download step.
        override fun onDfuAborted(deviceAddress: String) {
            doDfuOta = false
            inUpdating = false
            firmwareStatus = FirmwareStatus.FirmwareToBeUpdated
            runOnUiThread {
                toast("Firmware update failed")
            }
        }

        // Handled the same way as an abort, and the error code, error type and message are also
        // logged.
        override fun onError(
            deviceAddress: String,
            error: Int,
            errorType: Int,
            message: String?
        ) {
            doDfuOta = false
            inUpdating = false
            firmwareStatus = FirmwareStatus.FirmwareToBeUpdated
            Timber.e("DFU:onError $error $errorType $message")
            runOnUiThread {
                toast("Firmware update failed")
            }
        }

        override fun onDeviceConnected(deviceAddress: String) {
        }

        override fun onFirmwareValidating(deviceAddress: String) {
        }

        override fun onLogEvent(deviceAddress: String?, level: Int, message: String?) {
        }
    }

    private fun noNeedToUpdateFirmwareView() {
        tv_up.gone()
        tv_firm_info.gone()
        cl_firmware.gone()
    }

    /**
     * Shows the new version and size. Tapping download first asks for write permission, then
     * starts the download from firmwareInfo.url.
     */
    private fun firmwareToBeUpdatedView() {
        tv_up.visible()
        cl_firmware.visible()
        progressbar.gone()
        tv_now_firm.gone()
        tv_now_firm.visible()
        tv_now_firm.text = "New version found(%s)".format(firmwareInfo.version)
        tv_ver_info.visible()
        tv_ver_info.text = firmwareInfo.size
        iv_down_firm.visible()
        iv_down_firm.setOnClickListener {
            /**
             * 检查读写文件权限
             */
            writePermission {
                downloadFile(firmwareInfo.url)
            }
        }
        tv_firm_info.visible()
        tv_firm_info.text = getString(R.string.device_manager_ota_info1)
    }

    /**
     * Resets the displayed progress to zero and subscribes to DownloadBus for this download.
     */
    private fun downloadFirmwareView() {
        updating.visible()
        inUpdating = true
        progressbar.visible()
        tv_firm_info.text = getString(R.string.device_manager_ota_info2)
        upDownloadProgress(0.0)
        DownloadBus.INSTANCE.receive(this) {
            if (it is DownloadInfo) {
                // Progress is shown only when both byte counts are positive, e.g. 512 of 2048
                // bytes gives "Downloading 25.00%". An event with a zero count returns early,
                // unless it reports a failed download.
                if (it.bytesDownloaded > 0 && it.bytesTotal > 0)
                    upDownloadProgress(it.bytesDownloaded.toDouble() / it.bytesTotal.toDouble() * 100)
                else if (it.downloadStatus != DownloadStatus.STATUS_FAILED) return@receive
                // On success, the status switches to UploadFirmware and the DFU starts after read
                // permission is granted. The doDfuOta check keeps a repeated success event from
                // starting a second DFU.
                when (it.downloadStatus) {
                    DownloadStatus.STATUS_SUCCESSFUL -> {
                        firmwareStatus = FirmwareStatus.UploadFirmware
                        if (!doDfuOta)
                            readPermission { goUpFirmware(it) }
                    }
                    // A failed download clears inUpdating and returns to the download button.
                    DownloadStatus.STATUS_FAILED -> {
                        toast("Failed to download firmware, please check the network and try again")
                        inUpdating = false
                        firmwareStatus = FirmwareStatus.FirmwareToBeUpdated
                    }
                    else -> {}
                }
            }
        }
    }

    private fun uploadFirmwareView() {
        updating.visible()
        inUpdating = true
        upFirmwareUpProgress(0)
    }

    /**
     * Hides the download controls and shows the final version text. With no current treadmill-type
     * device, it shows the "latest version" text. Otherwise, it shows that device's
     * firmwareVersion, or "1.0.1" when that value is null.
     */
    private fun updateFirmwareCompletedView() {
        inUpdating = false
        updating.gone()
        tv_up.visible()
        cl_firmware.visible()
        progressbar.gone()
        tv_now_firm.gone()
        tv_ver_info.gone()
        iv_down_firm.gone()
        tv_firm_info.gone()
        tv_now_firm.visible()
        tv_now_firm.text = MobiDeviceInfo.currentMobiDeviceEntity.run {
            if (this == null) {
                "The firmware is already the latest version".format()
            } else {
                "Up to date (%s)".format(MobiDeviceInfo.currentMobiDeviceEntity?.firmwareVersion ?: "1.0.1")
            }
        }
    }

    /**
     * For example, 37.5 shows "Downloading 37.50%" and sets the bar to 37. toInt truncates, so
     * 99.9 sets the bar to 99.
     */
    private fun upDownloadProgress(percent: Double) {
        tv_ver_info.text = "Downloading %.2f%%".format(percent)
        progressbar.progress = percent.toInt()
    }

    /**
     * Uses the same text view and progress bar as the download, so installing progress replaces
     * the download progress.
     */
    private fun upFirmwareUpProgress(percent: Int) {
        tv_ver_info.text = "Installing %d%%".format(percent)
        progressbar.progress = percent
    }

    internal fun downloadFile(url: String) {
        // The status changes first, so the progress view and the DownloadBus receiver are in place
        // before the service is bound.
        firmwareStatus = FirmwareStatus.DownloadFirmware
        startDownService(url)
    }

    /**
     * 连接绑定Service
     */
    private fun startDownService(url: String) {
        val intent = Intent(this, DownloadFileService::class.java)
            .putExtra("fileUrl", url)
        // BIND_AUTO_CREATE creates the service if needed. The URL reaches the service only through
        // the "fileUrl" extra.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE)
    }

    /**
     * 解除绑定Service
     */
    private fun stopDownFileService() {
        // Unbinds only while a binder is held, that is, after onServiceConnected and before
        // onServiceDisconnected.
        downloadFileServiceBinder.isNotNull {
            unbindService(serviceConnection)
        }
    }

    /**
     * 启动固件升级
     */
    internal fun goUpFirmware(downloadInfo: DownloadInfo) {
        Timber.e("downloadInfo$downloadInfo")
        file = File(Uri.parse(downloadInfo.fileUri).path)
        val filePath = file!!.absolutePath
        // Inside run, address and name refer to the entity. Auto-connect is turned off and
        // doDfuOta is set before the DFU starts, so the reboots during the update do not trigger
        // reconnects or close the screen. The listener is registered before start, so early
        // progress is not missed.
        device?.run {
            MobiDeviceInfo.setAutoConnect(false)
            doDfuOta = true
            DfuServiceListenerHelper.registerProgressListener(this@EditBleActivity, dfuProgressListener)
            val dfuServiceInitiator = DfuServiceInitiator(address)
                .setDeviceName(name)
                .setKeepBond(false)
                .setForceDfu(false)
                .setDisableNotification(true)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
            // The zip is handed to DfuService, and the listener registered above receives its
            // callbacks.
            dfuServiceInitiator.setZip(filePath).start(this@EditBleActivity, DfuService::class.java)
        }
    }

    /**
     * Closing is blocked while a download or install is running. A non-empty alias is saved on the
     * IO dispatcher. The finish call below runs at once without waiting for that write, and the
     * alias text is read only when the IO block runs.
     */
    internal fun finishSelf() {
        if (inUpdating) {
            toast(getString(R.string.device_manager_ota_info2))
        } else {
            device?.run {
                if (et_alias.text.isNotEmpty()) {
                    GlobalScope.launch {
                        withContext(Dispatchers.IO) {
                            MobiDB.database.deviceDao().update(this@run.apply {
                                alias = et_alias.text.toString()
                            })
                        }
                        finish()
                    }
                }
            }
            finish()
        }
    }

    /**
     * The back key is routed through finishSelf and consumed. Every other key returns false
     * without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                finishSelf()
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Unregistering the DFU listener and unbinding the download service here keeps neither holding
     * this activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        DfuServiceListenerHelper.unregisterProgressListener(this, dfuProgressListener)
        stopDownFileService()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // The toolbar home button goes through the same guarded close as the back key, and
            // super's result is still returned.
            item.itemId == android.R.id.home -> finishSelf()
        }
        return super.onOptionsItemSelected(item)
    }
}
