/*
 * Handles the intent a share chooser sends back. It reads the chosen app, the shared page id and
 * an optional playback mode from the intent. These values and the container's analytics tracker
 * then go to ShareSuccessLambda on an IO coroutine. The extras are read right away, and the
 * logging runs later.
 */
package com.torsano.sharing

import android.content.ComponentName
import android.content.Intent
import androidx.core.content.IntentCompat

import app.analytics2.PlaybackSource
import app.constants.Constants
import app.di2.EndpointComponent

import com.torsano.domain.entities.PlaybackMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareIntentLambda(private val intent: Intent) : Function1<Constants, Unit> {
    override operator fun invoke(container: Constants): Unit {
        val tracker = (container as EndpointComponent).tokenStore.get() as PlaybackSource
        val chosenComponent = IntentCompat.getParcelableExtra(this.intent, "android.intent.extra.CHOSEN_COMPONENT", ComponentName::class.java)
        
        // A missing page id throws IllegalArgumentException here, before any coroutine starts,
        // while the playback mode may be absent.
        val pageId = requireNotNull(this.intent.getStringExtra("ARG_PAGE_ID")) { "Intent missing required extra: [pageId] ARG_PAGE_ID".toString() }
        
        val modeString = this.intent.getStringExtra("ARG_PLAYBACK_MODE")
        val mode = if (modeString != null) PlaybackMode.fromString(modeString) else null

        // Either value stays null when there is no chosen component or no mode, and is passed on
        // as null.
        val sourceTag = chosenComponent?.flattenToShortString()
        val sourceName = mode?.mode

        // The scope is created here and not stored, so nothing in this class can cancel the
        // launched logging.
        CoroutineScope(Dispatchers.IO).launch { ShareSuccessLambda(container, pageId, tracker, sourceTag, sourceName).invoke(this) }
    }
}
