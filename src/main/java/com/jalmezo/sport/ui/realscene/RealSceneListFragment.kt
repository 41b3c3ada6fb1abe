/*
 * Lists real-scene workout videos and opens a chosen one in the sport screen once its video file
 * is on the device. The view model supplies the list, which fills a swipe-to-refresh RecyclerView.
 * The fragment binds to DownloadService when its view is created and unbinds when the view is
 * destroyed. The bound binder is what the item click handler uses to look up or start a download.
 * Finished downloads reported on DownloadBus post a completion event and navigate to playback.
 */
package com.jalmezo.sport.ui.realscene

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.base.data.SportMode
import com.garvefen.base.event.RxBus
import com.garvefen.base.ext.checkOverseaBluetooth
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.toast
import com.garvefen.base.ext.visible
import com.garvefen.base.util.EasyPermissionHelper
import com.garvefen.devicemanager.data.event.DownloadBus
import com.garvefen.devicemanager.data.event.DownloadInfo
import com.garvefen.devicemanager.ui.main.download.DownloadStatus
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.data.response.Status
import com.jalmezo.base.ext.showConfirmDialog
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.RealSceneRes
import com.jalmezo.sport.data.event.RealCompleteEvent
import com.jalmezo.sport.service.DownloadService
import com.jalmezo.sport.ui.vm.RealSceneViewModel
import com.jalmezo.sport.ui.vm.getSceneList
import app.sport.realscene.HiltRealSceneListFragment
import app.sport.realscene.RealSceneAdapter
import app.sport.realscene.SceneListRefreshListener

/**
 * Registered with ARouter under this path, so other code can open the fragment by path rather than
 * by class.
 */
@Route(path = "/sport/real_scene_list")
class RealSceneListFragment : HiltRealSceneListFragment() {

    val viewModelHolder by viewModels<RealSceneViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_workout_list, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        run {
            // This unbind pairs with the bind at the end of onViewCreated. Clearing the binder
            // makes clicks after a rebuild wait for a fresh connection.
            requireContext().unbindService(serviceConnection)
            downloadBinder = null
        }
    }

    /**
     * Stays null until onServiceConnected runs. Every download lookup in the click handler goes
     * through it.
     */
    private var downloadBinder: DownloadService.DownloadBinder? = null
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The safe cast leaves the field null if the service returns a binder of any other
            // type.
            val downloadBinder = service as? DownloadService.DownloadBinder
            this@RealSceneListFragment.downloadBinder = downloadBinder

        }

        override fun onServiceDisconnected(name: ComponentName?) {
            downloadBinder = null
        }
    }

    private val adapter by lazy {
        RealSceneAdapter {
            // While no binder is connected, a click binds again, passing the tapped video URL as
            // an extra. It then asks the user to retry and stops there, so the tap itself is not
            // acted on.
            downloadBinder?:run {
                requireContext().bindService(Intent(requireContext(), DownloadService::class.java).putExtra("fileUrl",it.videoUrl), serviceConnection, Context.BIND_AUTO_CREATE)
                "服务启动中，请稍后重试...".toast()
                return@RealSceneAdapter
            }

            // A null result means the service has no record for this URL, which leads to the
            // download confirmation below.
            val downloadInfo = downloadBinder?.service?.checkExistingDownload(it.videoUrl)

            // Inside this block, `it` is the DownloadInfo, not the tapped item.
            downloadInfo?.let {
                if (it.downloadStatus == DownloadStatus.STATUS_SUCCESSFUL) {
                    val parse = Uri.parse(it.fileUri)
                    doGoSportActivity(parse)
                } else {
                    "正在下载，请稍后".toast()
                }
            } ?: kotlin.run {
                showConfirmDialog(
                    getString(R.string.download_video),
                    getString(R.string.start_download_now),
                    {
                        // The download starts only from the permission-granted callback. If
                        // permission is refused, nothing happens here.
                        checkPermission {
                            downloadBinder?.service?.startDownload(it.videoUrl)
                        }
                    },
                    null
                )

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setOnRefreshListener(SceneListRefreshListener(this))
        viewModelHolder.sceneListLiveData.observe(viewLifecycleOwner, ::realSceneList)
        // Only successful DownloadInfo events are handled. Navigation also needs a non-null
        // downloadId, while the completion event is posted for every success.
        DownloadBus.INSTANCE.receive(viewLifecycleOwner) {
            if (it !is DownloadInfo) return@receive
            if (it.downloadStatus == DownloadStatus.STATUS_SUCCESSFUL) {
                RxBus.post(RealCompleteEvent())
                if (it.downloadId != null) {
                    val parse = Uri.parse(it.fileUri)
                    doGoSportActivity(parse)
                }
            }
        }

        // The list is requested on every view creation, including after returning from the back
        // stack.
        viewModelHolder.launch { viewModelHolder.getSceneList() }
        requireContext().bindService(Intent(requireContext(), DownloadService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)

    }

    private fun realSceneList(resource: Resource<RealSceneRes>) {
        // The refresh spinner is cleared for every status, LOADING included.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        when (resource.status) {
            // The list is hidden only when the progress bar is already showing. In every other
            // loading case the current list stays visible.
            Status.LOADING -> if (requireView().findViewById<ProgressBar>(R.id.progressBar).isVisible) {
                requireView().findViewById<ProgressBar>(R.id.progressBar).visible()
                requireView().findViewById<RecyclerView>(R.id.recyclerView).gone()
            }
            Status.SUCCESS -> {
                requireView().findViewById<ProgressBar>(R.id.progressBar).gone()
                requireView().findViewById<RecyclerView>(R.id.recyclerView).visible()
                // SUCCESS is assumed to carry data. A null body would throw here.
                adapter.setList(resource.data!!.list)
            }
            Status.ERROR -> {
                requireView().findViewById<ProgressBar>(R.id.progressBar).gone()
                resource.message.toast()
            }
        }
    }

    private fun checkPermission(cb: () -> Unit) {
        // The callback runs only when storage permission is granted.
        EasyPermissionHelper.requestStorage(granted = {
            cb()
        })
    }

    private fun doGoSportActivity(uri: Uri)  {
        // Navigation happens inside the block passed to checkOverseaBluetooth.
        checkOverseaBluetooth {
            // Opens the main sport screen in EASE mode on realSceneLiveActionFragment and passes
            // the local video URI. SINGLE_TOP reuses that activity if it is already on top.
            ARouter.getInstance().build("/sport/main")
                .withInt("extra_sport_mode", SportMode.EASE.ordinal)
                .withInt("sport_navigation_id", R.id.realSceneLiveActionFragment)
                .withParcelable("sport_real_scene_url",uri)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation()
        }
    }


}
