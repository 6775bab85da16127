/*
 * Chain link that hands stream URLs to the stream callback and returns true. Other URIs go to the
 * next handler.
 */
package app.deeplink

import java.net.URI

class StreamUrlHandler : ChainedUriHandler() {

    private var streamCallback: ((URI) -> Unit)? = null

    override fun handleUrl(uri: URI): Boolean {
        return if (isStreamUrl(uri)) {
            streamCallback?.invoke(uri)
            true
        } else {
            nextHandler()?.handleUrl(uri) ?: false
        }
    }

    private fun isStreamUrl(uri: URI): Boolean {
        // Path-only substring check. For example, /lnplus/show/1 matches on any host that reached
        // this link.
        return uri.path.contains("lnplus") || uri.path.contains("extstream")
    }

    fun setStreamCallback(handleUrlForLiveNationStream: (URI) -> Unit) {
        this.streamCallback = handleUrlForLiveNationStream
    }
}
