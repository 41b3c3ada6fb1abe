/*
 * Download states that DownloadChangeObserver maps DownloadManager status codes onto.
 */
package com.garvefen.devicemanager.ui.main.download;

public enum DownloadStatus {
    STATUS_PENDING,
    STATUS_RUNNING,
    STATUS_PAUSED,
    STATUS_SUCCESSFUL,
    STATUS_FAILED;

}
