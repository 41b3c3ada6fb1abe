/*
 * A bound service that downloads a URL through DownloadManager to firmware.zip in the app's
 * external Downloads folder. Binding with a fileUrl extra enqueues the request, attaches a
 * DownloadChangeObserver to the downloads content URI, and registers DownLoadCompleteReceive once
 * per instance. Progress and completion both reach DownloadBus as DownloadInfo, with progress
 * passing through the shared companion handler. onDestroy undoes both registrations.
 */
package com.garvefen.devicemanager.ui.main.download

import android.app.DownloadManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Binder
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Message
import com.garvefen.devicemanager.data.event.DownloadBus
import com.garvefen.devicemanager.data.event.DownloadInfo
import com.garvefen.mobi.device.tools.isNotNull
import timber.log.Timber

class DownloadFileService : Service() {

    companion object {

        /**
         * This handler is shared by every service instance and passed to each
         * DownloadChangeObserver. A message with what 13 must carry a DownloadInfo in obj, or the
         * cast throws.
         */
        var handler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 13) {
                    DownloadBus.INSTANCE.send(msg.obj as DownloadInfo)
                }
            }
        }
    }

    internal lateinit var request: DownloadManager.Request

    private var downloadContentObserver: DownloadChangeObserver? = null //下载进度监听者

    private lateinit var downLoadCompleteReceive: DownLoadCompleteReceive //下载完成以后接受广播

    private lateinit var downLoadManger: DownloadManager  //下载器管理者

    /**
     * Keeps the completion receiver from being registered twice when onBind starts more than one
     * download.
     */
    private var isRegisterReceive = false //是否注册广播

    private val bleBinder = LocalBinder()

    /**
     * Lets a binding client reach this service instance through getService().
     */
    inner class LocalBinder : Binder() {
        internal fun getService(): DownloadFileService = this@DownloadFileService
    }

    /**
     * The download starts on bind, not in onCreate. Without a fileUrl extra, the binder is
     * returned and nothing is enqueued.
     */
    override fun onBind(intent: Intent): IBinder? {
        val url = intent.getStringExtra("fileUrl")
        url?.let { downFile(it) }
        return bleBinder
    }


    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // unRegisterBroadcastReceiver does nothing if downFile never ran.
        unRegisterContentObserver()
        unRegisterBroadcastReceiver()
        downloadContentObserver = null
    }


    /**
     * 开始下载文件
     */
    private fun downFile(url: String) {
        Timber.e("startDownload")
        downLoadManger = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val uri = Uri.parse(url)
        request = DownloadManager.Request(uri)
        // 下载的文件到本地的目录
        request.setDestinationInExternalFilesDir(applicationContext, Environment.DIRECTORY_DOWNLOADS, "firmware.zip")

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        // 设置通知栏的标题
        request.setTitle("正在下载蓝牙固件")
        request.setDescription("")
        request.setMimeType("application/zip")
        // 开始下载并获得下载ID
        val downloadId = downLoadManger.enqueue(request).toString().toLong()
        downloadContentObserver = DownloadChangeObserver(handler, downloadId, downLoadManger)
        // 注册内容观察者，实时显示进度
        registerContentObserver(downloadContentObserver)
        //设置下载广播接收
        if (!isRegisterReceive) {
            downLoadCompleteReceive = DownLoadCompleteReceive()
            val intentFilter = IntentFilter()
            intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            registerReceiver(downLoadCompleteReceive, intentFilter)
            isRegisterReceive = true
        }
    }

    /**
     * 添加内容观察者监听下载过程
     */
    private fun registerContentObserver(downloadContentObserver: DownloadChangeObserver?) {
        if (downloadContentObserver != null) {
            // Passing true for descendants makes the observer hear changes to individual download
            // rows under this URI.
            val mUri = Uri.parse("content://downloads/my_downloads")
            contentResolver.registerContentObserver(mUri, true, downloadContentObserver)
        }
    }

    /**
     * 取消广播
     */
    private fun unRegisterBroadcastReceiver() {
        if (isRegisterReceive) {
            unregisterReceiver(downLoadCompleteReceive)
        }
    }

    /**
     * 取消内容观察者
     */
    private fun unRegisterContentObserver() {
        downloadContentObserver.isNotNull {
            contentResolver.unregisterContentObserver(it)
        }
    }
}
