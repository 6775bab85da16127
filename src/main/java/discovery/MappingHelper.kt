/*
 * Serves a fixed set of fonts, favicons and a loader image from the app's bundled assets, as a
 * WebResourceResponse for a WebView. isCacheable checks the URL's last path segment against that
 * set, and loadCachedResponse opens the asset with the same name and wraps it with a MIME type
 * chosen from the extension.
 */
package discovery

import android.content.Context
import android.util.Log
import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse

class MappingHelper {

    companion object {
        private val cachedAssetNames = setOf(
            "Averta-Semibold.woff2",
            "Averta-SemiBold.woff2",
            "Averta-Bold.woff2",
            "Averta-Regular.woff2",
            "Averta-Light.woff2",
            "favicon-32x32.png",
            "favicon-16x16.png",
            "favicon-ico.ico",
            "loader.svg",
            "favicon-rebrand.ico"
        )

        private fun getFileName(url: String): String {
            return url.substring(url.lastIndexOf("/") + 1)
        }

        /**
         * Unlisted extensions fall back to Android's table, which may return null.
         */
        private fun getMimeType(url: String): String? {
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            return if (extension != null) {
                when (extension) {
                    "woff2" -> "application/x-font-opentype"
                    "woff" -> "application/x-font-opentype"
                    "ttf" -> "application/x-font-opentype"
                    "eot" -> "application/x-font-opentype"
                    "png" -> "image/png"
                    "jpg" -> "image/jpeg"
                    "css" -> "text/css"
                    "js" -> "text/javascript"
                    "svg" -> "image/svg+xml"
                    "ico" -> "image/x-icon"
                    else -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                }
            } else {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }
        }

        /**
         * Matching is exact and case-sensitive, hence both Semibold spellings in the set.
         */
        fun isCacheable(url: String): Boolean {
            val fileName = getFileName(url)
            return cachedAssetNames.contains(fileName)
        }

        fun loadCachedResponse(context: Context?, url: String): WebResourceResponse {
            Log.i("MappingHelper", "cached file url: $url")
            val fileName = getFileName(url)
            val mimeType = getMimeType(url)
            // A null context gives a null stream; a missing asset makes open throw.
            val inputStream = context?.assets?.open(fileName)
            return WebResourceResponse(mimeType, "UTF-8", inputStream)
        }
    }

}
