/*
 * Mutable holder of a download's URI, byte counts and status, initially pending.
 */
package com.garvefen.devicemanager.data.event

import com.garvefen.devicemanager.ui.main.download.DownloadStatus

data class DownloadInfo (
    var fileUri: String = "",
    var bytesDownloaded: Int = 0,
    var bytesTotal: Int = 0,
    var downloadStatus: DownloadStatus = DownloadStatus.STATUS_PENDING,
){
    /**
     * Body properties stay out of the generated equals, hashCode, copy and toString.
     */
    var downloadId: Long? = null
    var url: String? = null
    var speed: String = ""
}
