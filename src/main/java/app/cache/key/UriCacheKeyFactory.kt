/*
 * Builds string cache keys for URIs: resource-scheme URIs get the current configuration's key
 * appended after a dash, and all other URIs use their plain string form.
 */
package app.cache.key

import request.RequestContext
import android.net.Uri
import util.ResourceUtils

internal class UriCacheKeyFactory : CacheKeyFactory<Uri> {

    override fun buildCacheKey(uri: Uri, requestContext: RequestContext): String {
        // "android.resource" URIs are keyed together with the device configuration.
        return if (uri.scheme == "android.resource") {
            val config = requestContext.context.resources.configuration
            val configHash = ResourceUtils.configurationKey(config)
            "$uri-$configHash"
        } else {
            uri.toString()
        }
    }
}
