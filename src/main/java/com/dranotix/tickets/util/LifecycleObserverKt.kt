/*
 * Registers a LifecycleObserver on the process-wide lifecycle.
 */
@file:JvmName("LifecycleObserverKt")

package com.dranotix.tickets.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

private fun LifecycleObserver.registerObserver() {
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
}

fun LifecycleObserver.addObserverOnMainThread() {
    // The registration is posted to the main looper, so it runs on the main thread that Lifecycle
    // requires, and it runs later even when this is called from the main thread.
    Handler(Looper.getMainLooper()).post {
        registerObserver()
    }
}
