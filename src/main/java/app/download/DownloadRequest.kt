/*
 * Ties an enqueued download id to the waiting continuation and target file.
 */
package app.download

import java.io.File
import kotlin.coroutines.Continuation

data class DownloadRequest(
    val id: Long,
    val continuation: Continuation<Any>,
    val targetFile: File,
)
