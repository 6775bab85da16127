package com.melmetix.engagementsdk.widget.services.messaging.pubnub

import com.pubnub.api.callbacks.SubscribeCallback

/** A PubNub listener whose callbacks do nothing until a subclass overrides the ones it needs. */
internal open class PubnubSubscribeCallbackAdapter : SubscribeCallback.BaseSubscribeCallback()
