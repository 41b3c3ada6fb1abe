/*
 * Handles the system's download-complete broadcast by looking up that download's row in
 * DownloadManager and posting a snapshot of it on DownloadBus. The snapshot holds the bytes
 * downloaded, the total size, the local file URI and the status, translated into the app's own
 * DownloadStatus values. DownloadFileService registers this receiver at runtime.
 */
package com.garvefen.devicemanager.ui.main.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import com.garvefen.devicemanager.data.event.DownloadBus
import com.garvefen.devicemanager.data.event.DownloadInfo

class DownLoadCompleteReceive : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
            // Falls back to -1 when the broadcast carries no download id, and the query below
            // filters on that value.
            var id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            val query = DownloadManager.Query()
            val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            query.setFilterById(id)
            val cursor: Cursor? = downloadManager.query(query)

            // use closes the cursor even if a column lookup throws. Only the first row is read
            // because the filter names a single id.
            if (cursor != null) cursor.use {
                if (cursor.moveToFirst()) {
                    val downloadInfo = DownloadInfo()
                    //下载进度，已下载
                    downloadInfo.bytesDownloaded = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    //文件总大小
                    downloadInfo.bytesTotal = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    //下载uri地址
                    downloadInfo.fileUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)) ?: ""

                    //下载状态
                    downloadInfo.downloadStatus = when (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                        // Each DownloadManager status maps to the DownloadStatus of the same name,
                        // and any other code is reported as STATUS_PENDING.
                        DownloadManager.STATUS_PENDING -> DownloadStatus.STATUS_PENDING
                        DownloadManager.STATUS_RUNNING -> DownloadStatus.STATUS_RUNNING
                        DownloadManager.STATUS_PAUSED -> DownloadStatus.STATUS_PAUSED
                        DownloadManager.STATUS_SUCCESSFUL -> DownloadStatus.STATUS_SUCCESSFUL
                        DownloadManager.STATUS_FAILED -> DownloadStatus.STATUS_FAILED
                        else -> DownloadStatus.STATUS_PENDING
                    }

                    DownloadBus.INSTANCE.send(downloadInfo)
                }
            }

        }
    }
}
