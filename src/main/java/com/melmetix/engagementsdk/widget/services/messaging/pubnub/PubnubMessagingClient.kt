package com.melmetix.engagementsdk.widget.services.messaging.pubnub

import com.melmetix.engagementsdk.core.utils.logError
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import com.pubnub.api.models.consumer.PNStatus
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * A PubNub connection for one user: it reads with the subscribe key, keeps the given heartbeat and
 * presence timeout, and listens on the channels passed to subscribe. Without a subscribe key there
 * is no connection. With an origin url (set by the SDK from its setting) it talks to that server in
 * place of PubNub's.
 */
internal open class PubnubMessagingClient(
    subscriberKey: String?,
    pubnubHeartbeatInterval: Int,
    uuid: String,
    pubnubPresenceTimeout: Int
) {
    protected var pubnub: PubNub? = subscriberKey?.let { key ->
        val configuration = PNConfiguration(UserId(uuid))
        configuration.subscribeKey = key
        origin?.toHttpUrlOrNull()?.let {
            configuration.origin = "${it.host}:${it.port}"
            configuration.isSecure = it.isHttps
        }
        if (pubnubPresenceTimeout > 0) {
            if (pubnubHeartbeatInterval > 0) {
                configuration.setPresenceTimeoutWithCustomInterval(pubnubPresenceTimeout, pubnubHeartbeatInterval)
            } else {
                configuration.setPresenceTimeout(pubnubPresenceTimeout)
            }
        }
        PubNub(configuration)
    }

    init {
        addPubnubListener()
    }

    companion object {
        /** The PubNub server's url; PubNub's own servers when null or empty. */
        var origin: String? = null
    }

    /** Registers the listeners of this client; the base one reports failed connections. */
    open fun addPubnubListener() {
        pubnub?.addListener(object : PubnubSubscribeCallbackAdapter() {
            override fun status(pubnub: PubNub, pnStatus: PNStatus) {
                if (pnStatus.isError) {
                    logError { "PubNub status: ${pnStatus.category}" }
                }
            }
        })
    }

    fun subscribe(channels: List<String>) {
        pubnub?.subscribe()?.channels(channels)?.execute()
    }

    fun unsubscribeAll() {
        pubnub?.unsubscribeAll()
    }
}
