package com.melmetix.engagementsdk.core.utils

import android.os.Handler
import android.os.Looper

/**
 * A value that changes over time. Each subscriber, keyed by its owner, gets the latest value at
 * once (when there is one and the stream replays it) and then every new value, on the main thread.
 */
interface Stream<T> {
    fun subscribe(key: Any, observer: (T?) -> Unit)
    fun unsubscribe(key: Any)
    fun latest(): T?
}

internal class SubscriptionManager<T>(private val replayLatest: Boolean = true) : Stream<T> {
    private val observers = LinkedHashMap<Any, (T?) -> Unit>()
    private var current: T? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun subscribe(key: Any, observer: (T?) -> Unit) {
        observers[key] = observer
        if (replayLatest) current?.let { observer(it) }
    }

    override fun unsubscribe(key: Any) {
        observers.remove(key)
    }

    override fun latest(): T? = current

    /** Keeps the value and hands it to the subscribers on the main thread. */
    fun onNext(value: T?) {
        mainHandler.post {
            current = value
            observers.values.toList().forEach { it(value) }
        }
    }
}
