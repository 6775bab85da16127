/*
 * A downloaded file's content Uri together with its MIME type.
 */
package app.download

import android.net.Uri

data class DownloadResult(val contentUri: Uri, val mimeType: String)
