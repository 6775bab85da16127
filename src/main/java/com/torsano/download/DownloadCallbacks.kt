package com.torsano.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.download.DownloadRequest
import app.download.DownloadService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Ends a waiting download when DownloadManager reports it complete: the caller gets the file, or a
 * DownloadServiceException with the manager's reason when the download failed.
 */
internal class DownloadCompleteReceiver(private val service: DownloadService) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        // Downloads that this service did not start, or already ended, are ignored.
        val job = service.downloadsInProgress.remove(id) ?: return
        service.downloadManager.query(DownloadManager.Query().setFilterById(id)).use { cursor ->
            val status = if (cursor.moveToFirst()) cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) else -1
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                job.continuation.resume(job.targetFile)
            } else {
                val reason = if (status == -1) -1 else cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON))
                job.continuation.resumeWithException(DownloadServiceException(reason))
            }
        }
    }
}

/**
 * Drops a download whose caller was cancelled, from the service and from DownloadManager.
 */
internal class CancelDownloadHandler(
    private val service: DownloadService,
    private val job: DownloadRequest,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        DownloadService.removeDownload(service, job)
    }
}
