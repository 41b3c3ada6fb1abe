/*
 * Shows the user's fitness devices in a RecyclerView and lets the user add or remove one. The list
 * is requested from DeviceViewModel on every resume and copied into a local list when the LiveData
 * emits. Deletion first asks for confirmation in an InfoDialog, then calls the view model and
 * drops the row locally.
 */
package com.garvefen.devicemanager.ui.main.fitnessDevice

import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvefen.devicemanager.R
import com.garvefen.devicemanager.data.response.DeviceModel
import com.garvefen.devicemanager.ui.main.InfoDialog
import com.garvefen.devicemanager.vm.DeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/device/my_fitness_device")
class MyFitnessDeviceActivity : Hilt_MyFitnessDeviceActivity() {
    private val viewModel: DeviceViewModel by viewModels()
    private var adapter: MyFitnessDeviceAdapter? = null
    /**
     * This is the backing list handed to the adapter, and it is refilled in place rather than
     * replaced, so it stays the same object the adapter was built with.
     */
    private val fitnessDeviceList: MutableList<DeviceModel> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.device_manager_fitness_device_activity
    }

    override fun initData() {
        super.initData()
        //获取设备列表
        viewModel.deviceList.observe(this@MyFitnessDeviceActivity) { result ->
            if (result != null) {
                // A null emission, which is posted when the response has no data, leaves the
                // current rows untouched.
                fitnessDeviceList.clear()
                fitnessDeviceList.addAll(result)
                adapter?.notifyDataSetChanged()
            }
        }

        // Delete results go to a shared observer, and the device list itself is not reloaded here.
        viewModel.deleteDevice.observe(this@MyFitnessDeviceActivity, DeleteResultObserver.instance)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_toolbar_title)
            .apply {
                text = getString(R.string.my_device)
            }

        findViewById<TextView>(R.id.tv_add).setOnClickListener(ActivateClickListener.instance)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        adapter = MyFitnessDeviceAdapter(fitnessDeviceList)
        adapter?.setDeleteAction {id, position ->
            val tip = getString(R.string.remove_device)
            InfoDialog.instance(tip).apply {
                this.setClickListener(object : InfoDialog.OnConfirmListener {
                    override fun confirm() {
                        //调用删除接口
                        viewModel.deleteDevice(id)
                        // The row is removed locally without waiting for the deletion result, so
                        // the screen updates before the request finishes.
                        fitnessDeviceList.removeAt(position)
                        adapter?.notifyDataSetChanged()
                    }

                    override fun cancel() {
                    }
                })
            }.let {
                // Skips showing when the dialog is already added or visible, which guards against
                // showing it twice.
                if (!it.isAdded && !it.isVisible) {
                    it.show(supportFragmentManager, "DeleteInfoDialog")
                }
            }
        }
        findViewById<RecyclerView>(R.id.my_device_list)
            .apply {
                this.adapter = this@MyFitnessDeviceActivity.adapter
            }

    }

    /**
     * Reloading on every resume also refreshes the list after returning from the activation screen
     * opened by the add button.
     */
    override fun onResume() {
        super.onResume()
        viewModel.requestDeviceList()
    }
}
