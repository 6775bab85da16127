/*
 * Final link of the chain. It accepts every URI, passes it to the default callback if one is set,
 * and always returns true.
 */
package app.deeplink

import java.net.URI

class DefaultUrlHandler : ChainedUriHandler() {
    private var defaultCallback: ((URI) -> Unit)? = null

    override fun handleUrl(uri: URI): Boolean {
        defaultCallback?.invoke(uri)
        return true
    }

    fun setDefaultCallback(handleUrlForDefaultCase: (URI) -> Unit) {
        this.defaultCallback = handleUrlForDefaultCase
    }
}
