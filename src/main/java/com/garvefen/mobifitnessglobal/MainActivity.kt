/*
 * Hosts the app's bottom-navigation tabs, logs into IM and shows a touch-blocking mask with
 * download progress. onCreate pushes the container below the status bar, then wires the nav
 * listener and observers, adds the tab fragments found by route, and requests the IM token, whose
 * arrival in the observer triggers IM init and login. mFragmentArray, keyed by menu item id, is
 * filled by initFragment and read by changeFragment to show one tab at a time. Download events, in
 * flavors that support them, drive showMask, hideMask and the progress bar. A restart event starts
 * this activity with a SWITCH_DEVICE extra that onNewIntent forwards as a general event.
 */
package com.garvefen.mobifitnessglobal

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.util.set
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvefen.base.ext.findNavigationFragment
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.toByteFormat
import com.garvefen.base.ext.format
import com.garvefen.base.ext.toast
import com.garvefen.base.ext.visible
import com.garvefen.devicemanager.data.event.DownloadBus
import com.garvefen.devicemanager.data.event.DownloadInfo
import com.garvefen.devicemanager.ui.main.download.DownloadStatus
import com.garvefen.im.IMProvider
import com.garvefen.im.MobiIM
import com.garvefen.message.data.MessageModel
import com.garvefen.message.data.response.ImTokenResponse
import com.jalmezo.base.bus.RestartBus
import com.jalmezo.base.ext.getPreference
import com.tencent.bugly.crashreport.CrashReport
import app.build.BuildFlavor
import app.event.GeneralEvent
import kotlinx.android.synthetic.main.activity_main.*
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils

@Route(path = "/app/main")
class MainActivity : Hilt_MainActivity() {
    private val mViewModel by viewModels<MessageModel>()
    private var mMainFragment: Fragment? = null
    private var mPlanFragment: Fragment? = null
    private var mCourseFragment: Fragment? = null
    private var mUserFragment: Fragment? = null

    /**
     * Maps each bottom-nav menu item id to its tab fragment; only routes that resolved get an
     * entry.
     */
    private val mFragmentArray: SparseArray<Fragment> = SparseArray()
    private var lastBackPressTime = 0L

    /**
     * Hides every tab and shows the one for menuId in a single transaction; commit runs only when
     * menuId has a fragment, so an unknown id commits nothing and the current tab stays visible.
     */
    private fun changeFragment(menuId: Int) {
        supportFragmentManager.beginTransaction().run {
            (0 until mFragmentArray.size()).forEach { index ->
                val key = mFragmentArray.keyAt(index)
                mFragmentArray[key]?.let { fragment ->
                    hide(fragment)
                }
            }
            mFragmentArray[menuId]?.let { fragment ->
                show(fragment)
                commit()
            }
        }
    }

    /**
     * Exit needs two calls within 2000 ms: a first call at 10000 shows the hint and stores 10000;
     * a second at 11500 gives 1500 < 2000 and finishes; one at 12500 shows the hint again and
     * resets the stored time.
     */
    override fun finishAfterTransition() {
        val current = System.currentTimeMillis()
        if (current - lastBackPressTime < 2000) {
            super.finishAfterTransition()
        } else {
            toast(resources.getString(R.string.exit_hint))
            lastBackPressTime = current
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        CrashReport.setUserId(getPreference().userId.toString())
        BarUtils.setStatusBarColor(this, -1)

        window.decorView.apply {
            // Dark status bar icons keep them readable on a light bar; OR keeps the existing
            // flags.
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        container.apply {
            tag = "TAG_OFFSET"
            // Tag -123 marks that the status bar offset was already added
            val currentSetOffset = getTag(-123)
            // The guard means BarUtils.getStatusBarHeight() is added to the top margin only once per view, even if this
            // block runs again on the same container.
            if (currentSetOffset == null || !(currentSetOffset as Boolean)) {
                // The cast assumes the container sits in a parent that uses margin layout params;
                // any other type throws ClassCastException.
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                val leftMargin = layoutParams.leftMargin
                // E.g. an existing top margin of 8 px and a status bar height of 63 px gives 71
                // px.
                val topMargin = layoutParams.topMargin + BarUtils.getStatusBarHeight()
                val rightMargin = layoutParams.rightMargin
                val bottomMargin = layoutParams.bottomMargin
                layoutParams.setMargins(
                    leftMargin,
                    topMargin,
                    rightMargin,
                    bottomMargin
                )
                setTag(-123, true)
            }
        }

        // The mask stays hidden until a running download event calls showMask.
        mask.gone()

        // The listener is set before initFragment so that selecting navigation_main at its end
        // runs changeFragment.
        initListener()
        initObserver()
        initFragment()
        loginIM()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val stringExtra = intent?.getStringExtra(INTENT_FLAG)
        // Only an extra equal to SWITCH_DEVICE is forwarded; a missing or different value is
        // ignored.
        if (!stringExtra.isNullOrEmpty() && stringExtra == "SWITCH_DEVICE") {
            GeneralEvent.INSTANCE.send(stringExtra)
        }
    }

    /**
     * Starts from the top activity rather than this one so the launch works while another activity
     * is in front.
     */
    private fun goMainPage() {
        val activity = ActivityUtils.getTopActivity()
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra(INTENT_FLAG, "SWITCH_DEVICE")
        activity.startActivity(intent)
    }

    private fun initObserver() {
        RestartBus.receive<Any>(this) {
            goMainPage()
        }
        mViewModel.token.observe(this, Observer<ImTokenResponse> {
            // A null token or one with an empty key skips IM setup; each emitted token with a key
            // reruns init and login.
            if (it != null && it.easemob_key.isNotEmpty()) {
                IMProvider(it.easemob_key).init(application)
                MobiIM.init(this, getPreference().mobiId)
                MobiIM.login(it.username, it.password)
            }
        })
        if(BuildFlavor.supportsDownload()){
            DownloadBus.INSTANCE.receive<Any>(this@MainActivity) {
                // Events that are not DownloadInfo are ignored.
                if (it is DownloadInfo  ) {
                    with(it) {
                        when (downloadStatus) {
                            DownloadStatus.STATUS_RUNNING -> {
                                "downloading..${bytesDownloaded.toByteFormat()}/${bytesTotal.toByteFormat()}  ${(bytesDownloaded * 100.0 / bytesTotal).format(2)}% speed=$speed".apply {
                                }
                                // Each running event shows the mask again with the current
                                // progress.
                                showMask(it)
                            }
                            DownloadStatus.STATUS_SUCCESSFUL -> hideMask()
                            DownloadStatus.STATUS_FAILED -> {
                                hideMask()
                                toast("下载失败请重新下载")
                            }
                            // Pausing leaves the mask as it is and only refreshes the text and
                            // bar.
                            DownloadStatus.STATUS_PAUSED -> {
                                pb_tv.text = "$speed  ${(bytesDownloaded * 100.0 / bytesTotal).format(2)}%  ${bytesDownloaded.toByteFormat()}/${bytesTotal.toByteFormat()}"
                                pb.max = bytesTotal
                                pb.progress = bytesDownloaded
                            }
                            else -> toast("正在下载，请稍候")
                        }
                    }
                }
            }
        }
    }

    private fun loginIM() {
        mViewModel.fetchToken()
    }

    private fun showMask(downloadInfo: DownloadInfo) {
        mask.visible()
        // MaskTouchListener consumes every touch, so the screen under the mask can't be used
        // during a download.
        mask.setOnTouchListener(MaskTouchListener)
        pb_tv.text = "${downloadInfo.speed}  ${(downloadInfo.bytesDownloaded * 100.0 / downloadInfo.bytesTotal).format(2)}%  ${downloadInfo.bytesDownloaded.toByteFormat() }/${downloadInfo.bytesTotal.toByteFormat()}"
        // The bar takes Int values, so the byte counts are converted; the percentage uses doubles,
        // e.g. 512 of 2048 bytes gives 25.0.
        pb.max = downloadInfo.bytesTotal.toInt()
        pb.progress = downloadInfo.bytesDownloaded.toInt()
    }

    private fun hideMask() {
        // Resets the bar to 0 of 100 so the next showMask starts from a clean state.
        pb_tv.text = ""
        pb.max = 100
        pb.progress = 0
        mask.gone()
    }



    private fun initFragment() {
        supportFragmentManager.beginTransaction().run {
            // Tabs restored after a recreation give way to the new ones added below.
            supportFragmentManager.fragments.forEach { if (it.id == R.id.container) remove(it) }
            // Each tab is added only if its route resolves; all tabs share the container and
            // changeFragment later shows or hides them.
            findNavigationFragment("/tab/main")?.let {
                mMainFragment = it
                add(R.id.container, it)
                mFragmentArray[R.id.navigation_main] = it
            }

            findNavigationFragment("/tab/plan")?.let {
                mPlanFragment = it
                add(R.id.container, it)
                mFragmentArray[R.id.navigation_plan] = it
            }


            findNavigationFragment("/tab/course")?.let {
                mCourseFragment = it
                add(R.id.container, it)
                mFragmentArray[R.id.navigation_class] = it
            }

            findNavigationFragment("/user/profile_detail")?.let {
                mUserFragment = it
                add(R.id.container, it)
                mFragmentArray[R.id.navigation_profile] = it
            }
            // Commits only when at least one tab was added; commitNow attaches them before the
            // selection below, and allowing state loss avoids an exception after state is saved.
            if (mFragmentArray.size() != 0) {
                commitNowAllowingStateLoss()
            }
        }
        // Selecting the item invokes the nav listener, which shows the main tab and hides the
        // rest.
        navView.selectedItemId = R.id.navigation_main
    }


    private fun initListener() {
        navView.setOnNavigationItemSelectedListener {
            changeFragment(it.itemId)
            // Returning true lets the item be shown as selected.
            return@setOnNavigationItemSelectedListener true

        }
    }

    companion object {
        /**
         * The extra key and the value checked in onNewIntent are the same string.
         */
        private const val INTENT_FLAG = "SWITCH_DEVICE"
    }
}
