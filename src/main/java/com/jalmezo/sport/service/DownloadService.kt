/*
 * Runs file downloads through the system DownloadManager and publishes each download's progress
 * and final state to DownloadBus. startDownload first looks up a download id stored in default
 * shared preferences under the URL. If it finds none it can reuse, it registers a completion
 * receiver and a content observer on the downloads provider, enqueues a request and stores the new
 * id. The observer and the receiver both read the tracked row through queryDownloadInfo and pass
 * it to handleDownloadUpdate, which stops tracking once the status is successful or failed.
 * Clients get the service through the binder from onBind, and onDestroy unregisters both
 * listeners.
 */
package com.jalmezo.sport.service

import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Message

import androidx.core.app.NotificationCompat
import app.build.BuildFlavor
import com.garvefen.base.ext.defaultSharedPreferences
import com.garvefen.base.ext.toSpeedFormat
import com.garvefen.devicemanager.data.event.DownloadBus
import com.garvefen.devicemanager.data.event.DownloadInfo
import com.garvefen.devicemanager.ui.main.download.DownloadStatus
import com.jalmezo.sport.R

import java.io.InputStream

class DownloadService : Service() {
    /**
     * Obtained on first access and then reused by every enqueue and query.
     */
    private val downloadManagerLazy:Lazy<DownloadManager> = lazy { getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager }
    @Volatile
    private var downloadId: Long? = null
    /**
     * Created and registered at most once, on the first startDownload, and released in onDestroy.
     */
    private var completeReceiver: DownloadCompleteReceiver? = null
    private var progressObserver: DownloadProgressObserver? = null
    private var notificationChannel: NotificationChannel? = null
    /**
     * Time in ms and byte count from the previous observer call, used to work out speed.
     * startDownload resets both to 0.
     */
    private var lastUpdateTime: Long = 0
    private var lastBytesDownloaded: Int = 0

    private val binder = DownloadBinder()
    /**
     * Returned by onBind so that bound clients can call this service instance directly.
     */
    inner class DownloadBinder : Binder() {
        val service: DownloadService get() = this@DownloadService
    }

    /**
     * The no-argument Handler takes the looper of the thread that builds the service, so the
     * observer's callbacks are delivered on that thread.
     */
    class DownloadHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }

    private val handler = DownloadHandler()

    private fun logDebug(tag: String, msg: String) {
        // 不输出任何内容
    }

    /**
     * Fires on any change under the downloads URI, not only on the tracked row, so each call
     * re-reads the tracked download. Speed example: the previous call saw 1,000,000 bytes and this
     * one sees 1,500,000 bytes 2000 ms later, so 500,000 / 2.0 gives 250,000 bytes per second,
     * which toSpeedFormat then formats.
     */
    private inner class DownloadProgressObserver : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            logDebug("123", "onChange  mDownloadId=$downloadId   ")
            val currentTime = System.currentTimeMillis()
            downloadId?.let {
                val info = queryDownloadInfo(it)
                val currentBytesDownloaded = info?.bytesDownloaded ?: 0

                // The first change after startDownload finds lastUpdateTime at 0, so it skips
                // speed because there is no earlier sample.
                if (lastUpdateTime > 0) {
                    val bytesDownloaded = currentBytesDownloaded - lastBytesDownloaded
                    // If two changes land in the same millisecond, seconds is 0 and the Double
                    // division gives Infinity, or NaN when no bytes arrived.
                    val seconds = (currentTime - lastUpdateTime) / 1000.0
                    val bytesPerSecond = bytesDownloaded / seconds
                    info?.speed = bytesPerSecond.toSpeedFormat()
                }

                info?.downloadId = it
                handleDownloadUpdate(info)

                // When the query fails, info is null and the baseline drops to 0.
                lastBytesDownloaded = info?.bytesDownloaded ?: 0
            }
            // This is updated even when no download is tracked.
            lastUpdateTime = System.currentTimeMillis()
        }
    }

    private inner class DownloadCompleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            logDebug("123", "onDownloadComplete mDownloadId=$downloadId")
            // Another download's completion leaves the tracked one alone.
            val completedId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
            if (completedId != -1L && completedId != downloadId) return
            downloadId?.let {
                val info = queryDownloadInfo(it)
                info?.downloadId = it
                handleDownloadUpdate(info)
            }
            // An intent without an id extra reads as -1 and is treated as the tracked download.
            // Tracking ends here even when the final query failed.
            downloadId = null
        }
    }

    /**
     * Publishes only while a download is tracked, so a late update that arrives after downloadId
     * was cleared is dropped. Pending, running, paused or null info leave tracking in place.
     */
    private fun handleDownloadUpdate(info: DownloadInfo?) {
        if (info != null && downloadId != null) {
            logDebug("123", "DownloadBus  send  ${info.downloadStatus}")
            DownloadBus.INSTANCE.send(info)
        }
        when(info?.downloadStatus){
            DownloadStatus.STATUS_SUCCESSFUL,DownloadStatus.STATUS_FAILED->{
                logDebug("123", "checkDownloadState  ${info?.downloadStatus}")
                downloadId = null
            }
            else ->{}
        }
    }
    fun startDownload(url: String) {

        val fileName = url.substring(url.lastIndexOf("/") + 1)

        // A non-null result means a usable download already exists, so nothing is enqueued and
        // downloadId stays as it was.
        checkExistingDownload(url)?.let {
           return
        }

        //注册下载完成的广播监听
        if (completeReceiver == null) {
            completeReceiver = DownloadCompleteReceiver()
            registerReceiver(
                completeReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }

        // This URI is only logged.
        val uri = Uri.parse(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath);
        logDebug("123", "uri=${uri}");

        val myDownloads_uri = Uri.parse("content://downloads/my_downloads");
        logDebug("123", "my_downloads  uri=${myDownloads_uri}");
        // 监听下载进度
        if (progressObserver == null) {
            progressObserver = DownloadProgressObserver()
            // notifyForDescendants is true, so changes to each download row under my_downloads
            // reach the observer.
            contentResolver.registerContentObserver(myDownloads_uri, true, progressObserver!!)
        }

        // Resetting to 0 makes the first progress report of the new download skip the speed
        // calculation.
        lastUpdateTime=0
        lastBytesDownloaded = 0

        val request = DownloadManager.Request(Uri.parse(url))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        request.setTitle("\u6b63\u5728\u4e0b\u8f7d\u5b9e\u666f\u89c6\u9891")
        request.setDescription("\u6587\u4ef6\uff1a$fileName")
        // 应用模块的构建渠道
        if (BuildFlavor.supportsDownload()) {
            val downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            logDebug("123", "M_bike download dir= ${downloadPath.absolutePath}")
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        } else {
            request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, fileName)
        }

        // The id is kept in downloadId for live tracking, and it is also saved under the URL key
        // so a later startDownload for the same URL finds it.
        val fileId = downloadManagerLazy.value.enqueue(request)
        downloadId = fileId
        // 将下载任务的id 通过sp 保存
        defaultSharedPreferences.edit()
            .putLong(url, fileId).apply();
        logDebug("123", "startDownload fileId=$fileId")
    }

    /**
     * Reads the single row that matches fileId. A missing row still returns a blank DownloadInfo
     * with its default values. Null comes back only when the query or a column lookup throws. The
     * cursor is closed in finally on every path, and an unknown status code maps to PENDING.
     */
    fun queryDownloadInfo(fileId: Long): DownloadInfo? {
        val info = DownloadInfo()
        val query = DownloadManager.Query().setFilterById(fileId)
        var query_cursor: Cursor? = null
        try {
            query_cursor = downloadManagerLazy.value.query(query)
            query_cursor?.takeIf {
                it.moveToFirst()
            }?.let { cursor ->
                info.bytesDownloaded =
                    cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                info.bytesTotal =
                    cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))

                // A null local URI is stored as an empty string. A null source URI is stored as it
                // is.
                info.fileUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                    ?: ""
                info.url = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))


                val status =
                    cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))

                info.downloadStatus = when (status) {
                    DownloadManager.STATUS_PENDING -> DownloadStatus.STATUS_PENDING
                    DownloadManager.STATUS_RUNNING -> DownloadStatus.STATUS_RUNNING
                    DownloadManager.STATUS_PAUSED -> DownloadStatus.STATUS_PAUSED
                    DownloadManager.STATUS_SUCCESSFUL -> DownloadStatus.STATUS_SUCCESSFUL
                    DownloadManager.STATUS_FAILED -> DownloadStatus.STATUS_FAILED
                    else -> DownloadStatus.STATUS_PENDING
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            query_cursor?.close()
        }
        return info
    }

    /**
     * -1 is the default for a URL that was never saved.
     */
    fun checkExistingDownload(url: String): DownloadInfo? {
        val downloadId = defaultSharedPreferences.getLong(url, -1L)
        if (downloadId >= 0) {
            // The row is checked for existence first because queryDownloadInfo returns a blank
            // info for a missing row. A removed row or a query error returns null, so the caller
            // starts a fresh download.
            val rowExists = try {
                downloadManagerLazy.value.query(DownloadManager.Query().setFilterById(downloadId))
                    ?.use { it.moveToFirst() } ?: false
            } catch (e: Exception) {
                false
            }
            if (!rowExists) return null
            val info = queryDownloadInfo(downloadId)
            when(info?.downloadStatus){
                // A failed download drops its saved id and returns null so the URL is downloaded
                // again.
                DownloadStatus.STATUS_FAILED->{
                    defaultSharedPreferences.edit().remove(url).apply()
                    return null
                }
                // A finished download counts only if its local file opens through the content
                // resolver. Otherwise null leads to a new download.
                DownloadStatus.STATUS_SUCCESSFUL->{
                    val uri = Uri.parse(info?.fileUri!!)
                    val inputStream: InputStream? = try {
                        contentResolver.openInputStream(uri)
                    } catch (e: Exception) {
                       return null
                    }
                    inputStream?.close()
                }
                else->{ }
            }
            // Pending, running and paused downloads come back as they are, so startDownload does
            // not enqueue a duplicate.
            return info
        }
        return null
    }

    /**
     * On O and above, this creates a high-importance channel whose id and name both come from
     * R.string.download_service. It then starts foreground with notification id 100 on that
     * channel. Below O it does nothing, and the service is not made foreground.
     */
    fun startForegroundNotification(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 1、通知渠道的id
            val id = getString(R.string.download_service)

            // 2、用户可以看到的通知渠道的名字.
            val name = getString(R.string.download_service)

            // 4、设置通知重要性
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(id, name, importance)
            notificationChannel = mChannel

            val notificationManager:NotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
            //15、创建 Notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (notificationChannel != null) {
                    @Suppress("DEPRECATION")
                    val notification = NotificationCompat.Builder(this, getString(R.string.download_service))
                        .setContentTitle(getString(R.string.app_name))
                        .setSmallIcon(R.drawable.ic_lixuan_7751)
                        .setContentText(getString(R.string.download_service))
                        .build()
                    // 启动前台服务并显示通知
                    startForeground(100, notification)
                } else {
                    startForegroundNotification()
                }
            }
        }

    }

    /**
     * The same binder is returned for every bind. A "fileUrl" extra starts that download before
     * the binder is returned.
     */
    override fun onBind(intent: Intent?): IBinder {
        intent?.getStringExtra("fileUrl")?.also {
            startDownload(it)
        }
        return binder
    }

    /**
     * Downloads already enqueued stay with the DownloadManager, and only this service's listeners
     * stop. Foreground removal happens only if the channel was set on O and above, and only on N
     * and above, where STOP_FOREGROUND_REMOVE exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        completeReceiver?.let {
            unregisterReceiver(it)
        }
        completeReceiver = null

        progressObserver?.let {
            contentResolver.unregisterContentObserver(it)
        }
        progressObserver = null

        notificationChannel?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(STOP_FOREGROUND_REMOVE)
            }
            notificationChannel = null
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start through startService enters the foreground again with the same notification
        // id.
        startForegroundNotification()
        return super.onStartCommand(intent, flags, startId)
    }

}
