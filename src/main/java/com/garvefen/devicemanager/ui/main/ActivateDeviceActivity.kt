/*
 * Reads a one-dimensional barcode with the camera, or takes a typed 20-character serial, and sends
 * it uppercased to DeviceViewModel.checkSerialNumber. The activity finishes once deviceSerial
 * reports success. The scanPage flag switches between scan mode and a manual-entry form.
 * tv_no_barcode turns scan mode off, and every back path (toolbar arrow, menu home, hardware key)
 * goes through finishPage, which returns to scanning before a second back closes the page. Inside
 * the cameraPermission callback, onStart opens the camera, and onStop and onDestroy stop it.
 * Accepted scans are throttled to one per two seconds through lastClickTime.
 */
package com.garvefen.devicemanager.ui.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import cn.bingoogolapple.qrcode.core.BarcodeType
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.toast
import com.garvefen.base.ext.visible
import com.garvefen.devicemanager.R
import com.garvefen.devicemanager.data.request.DeviceSerialRequest
import com.garvefen.devicemanager.vm.DeviceViewModel
import kotlinx.android.synthetic.main.device_manager_activate_activity.*
import cn.bingoogolapple.qrcode.core.QRCodeView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils

@Route(path = "/device/activate")
class ActivateDeviceActivity : Hilt_ActivateDeviceActivity() {

    private val viewModel by viewModels<DeviceViewModel>()

    /**
     * Time in milliseconds of the last accepted scan. Starting at 0 lets the first decode pass
     * clickEnable at once.
     */
    private var lastClickTime = 0L

    override fun getLayoutId() = R.layout.device_manager_activate_activity

    @Suppress("UNUSED")
    fun finishPage() {
        // In manual mode, back does not close the page. It restores the scan title, hides the
        // form, shows the scan view again and restarts spotting.
        if (scanPage) finish() else if (!scanPage) {
            scanPage = true
            tv_toolbar_title.text = getString(R.string.scan_code_to_add)
            fill_manually.gone()
            qr_view.startSpotAndShowRect()
            scan_barcode.visible()
        }
    }

    @Suppress("UNUSED")
    fun verifySerialNumber(serial: String) {
        viewModel.checkSerialNumber(DeviceSerialRequest(serial))
    }

    /**
     * True while the camera scan view is shown and false while the manual form is shown. Both
     * finishPage and onStart branch on it.
     */
    private var scanPage = true
    private val qrCodeViewDelegate = object : QRCodeView.Delegate {
        override fun onScanQRCodeSuccess(result: String?) {
            // Gates on clickEnable so that repeated decodes of the same barcode send only one
            // serial check and one vibration. qr_view.startSpotAndShowRect() below runs either way.
            if (clickEnable()) {
                lastClickTime = System.currentTimeMillis()
                // Uppercased so that scanned and typed serials reach the check in the same case.
                verifySerialNumber(result!!.uppercase())
                vibrate()
            }
            qr_view.startSpotAndShowRect()
        }

        override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        }

        override fun onScanQRCodeOpenCameraError() {
        }
    }

    @SuppressLint("MissingPermission")
    private fun vibrate() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect exists only from API 26. Older devices use the plain duration overload,
        // so both paths vibrate for 500 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(500)
        }
    }

    fun clickEnable(): Boolean {
        // Example: with the last accepted scan at 10000 ms, a decode at 11500 gives 1500 and
        // returns false, while a decode at 12000 gives exactly 2000 and returns true.
        return (System.currentTimeMillis() - lastClickTime) >= 2000
    }

    override fun initData() {
        super.initData()
        viewModel.deviceSerial.observe(this) {
            // A null data or a null success falls into else, so no toast is shown and the page
            // stays open.
            when (it.data?.success) {
                true -> {
                    val msg = getString(R.string.toast_succeed_activate_device)
                    // Toast directly on the main thread, otherwise post it to the top activity
                    if (Thread.currentThread() == Looper.getMainLooper().thread) {
                        toast(msg)
                    } else {
                        val activity: Activity? = ActivityUtils.getTopActivity()
                        activity?.runOnUiThread { toast(msg) }
                    }
                    // Runs after the toast is shown or posted, so the success message outlives the
                    // closed page.
                    finish()
                }
                false -> {
                    toast(getString(R.string.toast_failed_activate_device))
                }
                else -> {}
            }
        }
    }

    override fun initView() {
        super.initView()
        tv_toolbar_title.text = getString(R.string.scan_code_to_add)
        iv_back.setOnClickListener {
            finishPage()
        }
        qr_view.setDelegate(qrCodeViewDelegate)
        // Restricts decoding to linear barcodes. The null argument passes no extra decoding hints.
        qr_view.setType(BarcodeType.ONE_DIMENSION, null)

        tv_no_barcode.setOnClickListener {
            scanPage = false
            tv_toolbar_title.text = ""
            scan_barcode.gone()
            qr_view.stopSpotAndHiddenRect()
            fill_manually.visible()
        }

        et_serial_number.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                when {
                    // Exactly 20 characters gives the button the full black style with white text.
                    // Any other non-null text dims it to the 30% styles. Null text leaves the
                    // style unchanged. Only the look changes, because the button stays clickable.
                    s?.isNotEmpty() == true && s.length == 20 -> {
                        bt_device_control.setBackgroundResource(R.drawable.device_manager_item_bg_black)
                        bt_device_control.setTextColor(
                            ContextCompat.getColor(
                                this@ActivateDeviceActivity,
                                R.color.white
                            )
                        )
                    }
                    s != null -> {
                        bt_device_control.setBackgroundResource(R.drawable.device_manager_item_bg_black_30)
                        bt_device_control.setTextColor(
                            ContextCompat.getColor(
                                this@ActivateDeviceActivity,
                                R.color.white_30
                            )
                        )
                    }
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        bt_device_control.setOnClickListener {
            et_serial_number.text.toString().apply {
                // The click re-checks the length on its own, so a dimmed button shows a prompt
                // toast instead of sending a request.
                if (this.length == 20)
                    verifySerialNumber(this.uppercase())
                else toast(getString(R.string.toast_fill_the_number))
            }
        }
        hideSoftKeyPad(et_serial_number)
    }

    override fun onStart() {
        super.onStart()
        cameraPermission {
            qr_view.startCamera()
            // The camera starts in both modes. Spotting and the scan box resume only in scan mode,
            // so coming back to manual entry does not restart decoding.
            if (scanPage) {
                qr_view.startSpotAndShowRect()
                qr_view.scanBoxView?.visibility = View.VISIBLE
            }
        }
    }

    override fun onStop() {
        qr_view.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        qr_view.stopCamera()
        // Clearing the delegate stops any late decode callback from reaching a destroyed activity.
        qr_view.setDelegate(null)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu home follows the same two-step back as the arrow, and the superclass result is
        // still returned.
        if (item.itemId == android.R.id.home) finishPage()
        return super.onOptionsItemSelected(item)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed and routed through finishPage. Every other key returns false
        // without reaching the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPage()
            return true
        }
        return false
    }
}
