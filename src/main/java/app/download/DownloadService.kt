/*
 * Turns a DownloadManager download into a suspending call. download enqueues the request into a
 * "media" folder in the external cache, records a DownloadRequest keyed by its id, and stays
 * suspended until that continuation is resumed. A DownloadCompleteReceiver, registered at
 * construction and given this service, gets completion broadcasts. Cancelling the coroutine hands
 * the job to CancelDownloadHandler. removeDownload drops a job from both the map and
 * DownloadManager.
 */
package app.download

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import app.inject.parseUri
import com.torsano.logging.LoggingService
import com.torsano.download.CancelDownloadHandler
import com.torsano.download.DownloadCompleteReceiver
import java.io.File
import java.util.Collections
import kotlinx.coroutines.suspendCancellableCoroutine

class DownloadService(
    context: Context,
    private val logger: LoggingService
) {

    internal val downloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    private val appContext = context.applicationContext
    private val mediaDir = File(context.externalCacheDir, "media")
    private val mimeTypeMap = MimeTypeMap.getSingleton()
    private val fallbackMimeType = "application/octet-stream"

    init {
        ContextCompat.registerReceiver(
            context,
            DownloadCompleteReceiver(this),
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED,
        )
    }

    /**
     * A synchronized, insertion-ordered map, since the receiver and cancel handler are given this
     * service and can reach it outside download.
     */
    val downloadsInProgress: MutableMap<Long, DownloadRequest> =
        Collections.synchronizedMap(linkedMapOf())

    suspend fun download(fileName: String, url: String): Any? {
        return suspendCancellableCoroutine { cont ->
            val uri = url.parseUri()
            // The extension is taken from the last dot-separated part of the last path segment
            val extension = uri.lastPathSegment?.split(".")?.drop(1)?.lastOrNull()
            // filterNotNull drops a null extension, so the name gets no trailing dot; "intro" plus
            // "mp4" gives "intro.mp4".
            val fullFileName = listOf(fileName, extension)
                .filterNotNull()
                .joinToString(".")

            val file = File(mediaDir, fullFileName)

            val request = DownloadManager.Request(uri)
                .apply {
                    setDestinationUri(file.toUri())
                    setVisibleInDownloadsUi(false)
                    setAllowedOverRoaming(false)
                }

            val downloadId = downloadManager.enqueue(request)

            val downloadJob = DownloadRequest(
                id = downloadId,
                continuation = cont,
                targetFile = file,
            )

            logger.log("Download started for $downloadJob", "DownloadService")

            downloadsInProgress[downloadId] = downloadJob
            // Cancellation removes the job through the cancel handler.
            cont.invokeOnCancellation(CancelDownloadHandler(this, downloadJob))
        }
    }

    companion object {
        @JvmStatic
        fun removeDownload(receiver: DownloadService, job: DownloadRequest) {
            receiver.downloadsInProgress.remove(job.id)
            // DownloadManager.remove cancels the download and deletes any file it has written.
            receiver.downloadManager.remove(job.id)
        }
    }

}
