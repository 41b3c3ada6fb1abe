/*
 * Shows a toolbar with the current device's name and type icon, or a no-device state, plus a
 * dropdown popup listing up to three devices read from the database. onViewCreated builds the
 * popup and wires the clicks and the MobiDeviceBus listener. onResume and connect or disconnect
 * events redraw the header and reload the list. refreshData fills allDeviceInDB off the main
 * thread, and popMyBle copies that list into the adapter when the dropdown opens. popShow tracks
 * whether the dropdown is open and is cleared by its dismiss listener, while isFront limits bus
 * handling to the resumed state.
 */
package com.garvefen.devicemanager.ui.main

import timber.log.Timber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.ext.getDp
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.toast
import com.garvefen.database.db.DeviceType
import com.garvefen.database.db.MobiDB
import com.garvefen.database.db.entity.MobiDeviceEntity
import com.garvefen.devicemanager.R
import com.garvefen.devicemanager.data.response.FirmwareInfo
import com.garvefen.mobi.device.MobiDeviceBus
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.MobiDeviceState
import com.garvefen.mobi.device.event.DeviceConnectFail
import com.garvefen.mobi.device.event.MobiDeviceConnectState
import com.jalmezo.base.data.Constant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/device/bleToolbar")
class BleTopFragment : Fragment() {

    private var bleAdapter: BleTopAdapter? = null

    private var contentView: View? = null

    /**
     * Set in onResume and cleared in onPause; bus events are ignored while it is false.
     */
    private var isFront = false

    private var myBleList: RecyclerView? = null

    /**
     * True while the dropdown is showing; set in popMyBle and reset by the dismiss listener
     * installed in showPopWindow.
     */
    private var popShow = false

    /**
     * Created in initPopWindow from onViewCreated, so hasBle, popMyBle and showPopWindow must not
     * run before that.
     */
    private lateinit var popWindow: PopupWindow

    /**
     * Holds at most three devices and is replaced as a whole by each refreshData; the adapter only
     * ever receives copies of it.
     */
    private val allDeviceInDB = mutableListOf<MobiDeviceEntity>()

    /**
     * A default-constructed FirmwareInfo handed to the adapter in initPopWindow.
     */
    private val firmwareInfo = FirmwareInfo()

    /**
     * Fills the header from MobiDeviceInfo.currentMobiDeviceEntity: the alias as the name, an icon
     * chosen by deviceTypeIndex with a default for unlisted types, and the active expand arrow.
     * Does nothing when there is no current device.
     */
    private fun hasBle() {
        val currentInfo = MobiDeviceInfo.currentMobiDeviceEntity

        if (currentInfo != null) {
            requireView().findViewById<TextView>(R.id.tv_ble_name).text = currentInfo.alias
            requireView().findViewById<ImageView>(R.id.iv_ble).setImageResource(
                when (currentInfo.deviceType.deviceTypeIndex) {
                    DeviceType.ROWING_MACHINE.deviceTypeIndex -> {
                        R.drawable.device_manager_ic_rowing
                    }
                    DeviceType.BIKE.deviceTypeIndex -> {
                        R.drawable.device_manager_ic_bike
                    }
                    DeviceType.ELLIPTICAL_MACHINE.deviceTypeIndex -> {
                        R.drawable.device_manager_ic_elliptical
                    }
                    DeviceType.TREADMILL.deviceTypeIndex -> {
                        R.drawable.device_manager_ic_treadmill
                    }
                    else -> {
                        R.drawable.device_manager_ic_default_ble
                    }
                }
            )
            requireView().findViewById<ImageView>(R.id.iv_ble_more)
                .setImageResource(R.drawable.device_manager_ic_expansion)
            // If the dropdown is open, closing it runs the dismiss listener, which clears popShow
            // and turns the arrow back to 0 degrees.
            popWindow.dismiss()
        }
    }

    /**
     * Builds the dropdown once: full width, 155 dp tall through getDp, focusable and closed by
     * outside touches. Its list starts empty, and rows arrive only through updateData.
     */
    private fun initPopWindow() {
        contentView =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.device_manager_ble_top_popwindow, null)
        popWindow =
            PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, getDp(155), true)
        popWindow.isOutsideTouchable = true
        popWindow.elevation = 0f
        popWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.device_manager_item_bg_ble_middle
            )
        )

        bleAdapter = BleTopAdapter(mutableListOf(), firmwareInfo).registerObservable(this)

        myBleList = contentView!!.findViewById<RecyclerView>(R.id.my_ble_list)
        myBleList!!.adapter = bleAdapter
    }

    /**
     * Shows the no-device name, icon and a gray arrow; unlike hasBle it does not close an open
     * dropdown.
     */
    private fun noBle() {
        requireView().findViewById<TextView>(R.id.tv_ble_name)
            .setText(R.string.device_manager_no_ble)
        requireView().findViewById<ImageView>(R.id.iv_ble)
            .setImageResource(R.drawable.device_manager_ic_default_no_ble)
        requireView().findViewById<ImageView>(R.id.iv_ble_more)
            .setImageResource(R.drawable.device_manager_ic_expansion_gray)
    }

    /**
     * Opens the dropdown with a fresh copy of the device list and turns the arrow 180 degrees. It
     * does nothing while the list is empty, and a click while popShow is true only shows a toast.
     */
    private fun popMyBle() {
        if (allDeviceInDB.isEmpty()) return

        if (popShow) {
            toast("????")
        } else {
            if (!popShow) {
                popShow = true
                bleAdapter?.updateData(allDeviceInDB.toMutableList())
                showPopWindow()
                requireView().findViewById<ImageView>(R.id.iv_ble_more).animate().rotation(180F)
            }
        }
    }

    @Synchronized
    private fun refreshData() {
        Timber.e("BLE Toolbar :refreshData")
        // Cleared and refilled together on the main thread once the database read finishes, so
        // each refresh replaces the whole list at once.
        GlobalScope.launch(Dispatchers.Main) {
            val all = withContext(Dispatchers.IO) {
                MobiDB.database.deviceDao().loadAllDevicesJob()
            }
            allDeviceInDB.clear()
            // The dropdown shows at most the first three devices
            if (all.isNotEmpty()) {
                (0..if (all.size > 3) 2 else all.size - 1).mapTo(allDeviceInDB) { all[it] }
            }

            // A closed dropdown is not refreshed here; it takes the list when it opens.
            if (popShow) {
                // The adapter is updated through the RecyclerView's post. It gets a copy because
                // allDeviceInDB can be cleared by a later refresh.
                myBleList?.post {
                    bleAdapter?.updateData(allDeviceInDB.toMutableList())
                }
            }
        }
    }

    /**
     * Anchors the popup below the view with id parent; the dismiss listener is set again on every
     * show.
     */
    private fun showPopWindow() {
        popWindow.showAsDropDown(requireView().findViewById<ConstraintLayout>(R.id.parent))
        popWindow.setOnDismissListener {
            popShow = false
            requireView().findViewById<ImageView>(R.id.iv_ble_more).animate().rotation(0F)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.device_manager_ble_top_toolbar, container, false)
    }

    override fun onPause() {
        super.onPause()
        isFront = false
    }

    /**
     * Reloads the list and redraws the header on every return to the front, so the header matches
     * currentMobiDeviceEntity as it stands at that moment.
     */
    override fun onResume() {
        super.onResume()
        isFront = true
        refreshData()
        when (MobiDeviceInfo.currentMobiDeviceEntity == null) {
            true -> {
                noBle()
            }
            false -> {
                hasBle()
            }
        }
    }

    /**
     * Builds the popup before any click can open it, then hides the help icon while still giving
     * it a click listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPopWindow()
        requireView().findViewById<ImageView>(R.id.im_help).gone()
        requireView().findViewById<ImageView>(R.id.iv_ble_manager)
            .setOnClickListener {
                ARouter.getInstance().build("/device/home").navigation(context)
            }
        requireView().findViewById<ImageView>(R.id.im_help)
            .setOnClickListener {
                ARouter.getInstance().build("/app/web")
                    .withString("url", Constant.HELP_USE).navigation()
            }

        // Subscribes with this fragment. CONNECTED and DISCONNECTED redraw the header and reload
        // the list, other states are ignored, and nothing is handled while the fragment is paused.
        MobiDeviceBus.receive(this) {
            if (isFront) {
                if (it is MobiDeviceConnectState) {
                    when (it.mobiDeviceState) {
                        MobiDeviceState.CONNECTED -> {
                            hasBle()
                            refreshData()
                        }
                        MobiDeviceState.DISCONNECTED -> {
                            noBle()
                            refreshData()
                        }
                        else -> {
                        }
                    }
                }
                if (it is DeviceConnectFail) {
                    toast(getString(R.string.device_disconnected))
                }
            }
        }
        // The arrow, the name and the icon all open the dropdown through popMyBle.
        requireView().findViewById<ImageView>(R.id.iv_ble_more)
            .setOnClickListener { popMyBle() }
        requireView().findViewById<TextView>(R.id.tv_ble_name)
            .setOnClickListener { popMyBle() }
        requireView().findViewById<ImageView>(R.id.iv_ble)
            .setOnClickListener { popMyBle() }
        // First load of the list; onResume loads it again right after.
        refreshData()
    }
}
