/*
 * Chain link that sends queue-host URIs to the queue callback and returns true. Other URIs go to
 * the next handler.
 */
package app.deeplink

import java.net.URI

class QueueUrlHandler : ChainedUriHandler() {
    private var queueCallback: ((URI) -> Unit)? = null

    private fun isQueueUrl(uri: URI): Boolean {
        // Substring tests on the host, so queue.tixhub matches any host containing that text, such
        // as eu.queue.tixhub.example.
        return uri.host.contains("queue.tixhub") ||
            uri.host.contains("tixhubtest.queue.example") ||
            uri.host.contains("queue.gighall")
    }

    override fun handleUrl(uri: URI): Boolean {
        return if (isQueueUrl(uri)) {
            queueCallback?.invoke(uri)
            true
        } else {
            nextHandler()?.handleUrl(uri) ?: false
        }
    }

    /**
     * Set by UrlRouter.setCallbacks.
     */
    fun setQueueCallback(handleUrlForQueue: (URI) -> Unit) {
        this.queueCallback = handleUrlForQueue
    }
}
