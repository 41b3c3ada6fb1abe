/*
 * Watches one DownloadManager download and reports its progress to a Handler. Each content change
 * schedules a query by the stored download id on the same handler, 800 ms later. The query's first
 * row is mapped into a DownloadInfo and sent as a message with what 13 and the info as obj. The
 * handler both runs the onChange callbacks, since it is passed to the ContentObserver constructor,
 * and receives the results, so its handleMessage must check what before reading obj.
 */
package com.garvefen.devicemanager.ui.main.download;

import android.app.DownloadManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.garvefen.devicemanager.data.event.DownloadInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DownloadChangeObserver extends ContentObserver {
    /**
     * Message what value for progress updates; updateProgress sends the literal 13, so the two
     * must match.
     */
    public static final int HANDLE_DOWNLOAD = 13;
    public static final Companion Companion = new Companion(null);
    private final long downloadId;
    private DownloadManager downloadManager;
    private Handler handler;

    public DownloadChangeObserver(Handler handler, long downloadId, DownloadManager downloadManager) {
        super(handler);
        this.handler = handler;
        this.downloadId = downloadId;
        this.downloadManager = downloadManager;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * If the query returns null or no row, the new DownloadInfo is returned untouched, with no
     * status set.
     */
    public final DownloadInfo getDownloadInfo(long id) {
        // All fields start at their default values.
        DownloadInfo downloadInfo = new DownloadInfo();
        DownloadManager.Query filterById = new DownloadManager.Query().setFilterById(id);
        Cursor cursor = null;
        try {
            cursor = this.downloadManager.query(filterById);
            if (cursor != null && cursor.moveToFirst()) {
                downloadInfo.setBytesDownloaded(cursor.getInt(cursor.getColumnIndexOrThrow("bytes_so_far")));
                downloadInfo.setBytesTotal(cursor.getInt(cursor.getColumnIndexOrThrow("total_size")));
                // A null local_uri becomes an empty string, so fileUri is never null on this path;
                // uri is stored as returned.
                String string = cursor.getString(cursor.getColumnIndex("local_uri"));
                if (string == null) {
                    string = "";
                }
                downloadInfo.setFileUri(string);
                downloadInfo.setUrl(cursor.getString(cursor.getColumnIndex("uri")));
                int i = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                // Maps DownloadManager codes 1 pending, 2 running, 4 paused, 8 successful and 16
                // failed; any other value falls back to STATUS_PENDING. For example, 8 fails the
                // first three tests and yields STATUS_SUCCESSFUL.
                downloadInfo.setDownloadStatus(i != 1 ? i != 2 ? i != 4 ? i != 8 ? i != 16 ? DownloadStatus.STATUS_PENDING : DownloadStatus.STATUS_FAILED : DownloadStatus.STATUS_SUCCESSFUL : DownloadStatus.STATUS_PAUSED : DownloadStatus.STATUS_RUNNING : DownloadStatus.STATUS_PENDING);
            }
            return downloadInfo;
        } finally {
            // Closes the cursor even when getColumnIndexOrThrow throws for a missing column.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Each change posts its own delayed update, so a burst of changes within 800 ms can
        // produce several messages.
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                DownloadChangeObserver.this.updateProgress();
            }
        }, 800);
    }

    /**
     * Queries on the calling thread, sends the result to the handler and also returns it, so a
     * direct call gives an immediate reading.
     */
    public final DownloadInfo updateProgress() {
        DownloadInfo downloadInfo = getDownloadInfo(this.downloadId);
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(13, downloadInfo));
        return downloadInfo;
    }
}
