package app.deeplink

import java.net.URI

/** One link of a chain of URL handlers: a handler that doesn't claim a URL passes it on. */
abstract class ChainedUriHandler {

    private var next: ChainedUriHandler? = null

    fun setNextHandler(handler: ChainedUriHandler?) {
        next = handler
    }

    fun nextHandler(): ChainedUriHandler? = next

    /** True when this handler or one after it claimed the URL. */
    abstract fun handleUrl(uri: URI): Boolean
}
