/*
 * Lists stored sport records and lets the user push one for upload. getSportData reads all rows
 * from the database, parses each row's JSON into a SportUpload, and refills the list that the
 * adapter displays. Tapping a row opens a confirm dialog, and confirming sends UploadData on the
 * state-machine bus. An UploadDataDone event on that bus, or a pull-to-refresh, triggers another
 * reload.
 */
package com.garvefen.result.ui

import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.visible
import com.garvefen.base.ui.base.BaseActivity
import com.garvefen.database.db.MobiDB
import com.garvefen.mobi.sportstatemachine.data.SportUpload
import com.garvefen.mobi.sportstatemachine.data.UploadData
import com.garvefen.mobi.sportstatemachine.data.UploadDataDone
import com.garvefen.mobi.sportstatemachineInterface.SportStateMachineBus
import com.garvefen.result.R
import com.garvefen.result.ui.weight.SportDataUploadAdapter
import com.garvefen.result.ui.weight.UploadInfoDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.result_sport_data_upload_activity.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

@Route(path = "/result/sportDataUpload")
class SportDataUploadActivity : BaseActivity() {

    /**
     * The adapter is built over this same list object, so reloads refill it in place and then
     * notify the adapter instead of replacing the reference.
     */
    private var sportUploadList: MutableList<SportUpload> = mutableListOf()
    private var sportUploadAdapter: SportDataUploadAdapter? = null
    private var dialog: UploadInfoDialog? = null

    override fun initData() {
        super.initData()
        sportUploadAdapter = SportDataUploadAdapter(sportUploadList)
        sportUploadAdapter?.setOnItemClickListener { _, _, position ->
            val item = sportUploadList[position]
            dialog = UploadInfoDialog.instance
            // The listener is set again on each tap, so confirm sends the row that was tapped
            // last.
            dialog!!.setClickListener(object : UploadInfoDialog.OnConfirmListener{
                override fun confirm() {
                    // The item is taken when the row was tapped, not looked up when confirm is
                    // pressed.
                    SportStateMachineBus.send(UploadData(item))
                }

                override fun cancel() {
                }
            })
            // Skips show when the dialog fragment is already added or visible, so a quick second
            // tap does not show it twice.
            if (!dialog!!.isAdded && !dialog!!.isVisible) {
                dialog!!.show(supportFragmentManager, "UploadInfoDialog")
            }
        }
        sport_data_list.adapter = sportUploadAdapter
        getSportData()
        // Reloading on each UploadDataDone keeps the rows in step with the database after an
        // upload finishes.
        SportStateMachineBus.receive(this, UploadDataDone::class.java) {
            getSportData()
        }
    }

    override fun initView() {
        super.initView()
        refresh.setOnRefreshListener { getSportData() }
    }

    private fun getSportData() {
        GlobalScope.launch {
            // The database read runs on the IO dispatcher, and the list and views are changed only
            // on the main thread.
            val list = withContext(Dispatchers.IO) {
                MobiDB.database.sportDataDao().loadAllSportData()
            }
            withContext(Dispatchers.Main) {
                sport_data_list.post {
                    // Stops the refresh spinner on every load, including loads that did not come
                    // from a pull.
                    refresh.isRefreshing = false
                    // The list is cleared even when the query returns no rows, so old rows never
                    // linger.
                    sportUploadList.clear()
                    // With 3 rows, empty_view is hidden, 3 items are added and the title is set.
                    // With 0 rows, only empty_view is shown and the title is left as it was.
                    when (list.isNotEmpty()) {
                        true -> {
                            empty_view.gone()
                            list.forEach {
                                val uploadData = Gson().fromJson<SportUpload>(
                                    it.uploadData,
                                    object : TypeToken<SportUpload>() {}.type
                                )
                                sportUploadList.add(uploadData)
                            }
                            Timber.e("list:${list.size}")
                            findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.record_uploaded)
                        }
                        false -> {
                            empty_view.visible()
                        }
                    }
                    sportUploadAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The title shows record_uploaded only while loaded rows are listed.
        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(
            if (sportUploadList.isNotEmpty()) R.string.record_uploaded else R.string.no_record_uploaded
        )
    }

    override fun getLayoutId(): Int? {
        return R.layout.result_sport_data_upload_activity
    }
}
