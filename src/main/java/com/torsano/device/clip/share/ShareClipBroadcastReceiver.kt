package com.torsano.device.clip.share

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di2.AppComponent
import app.di2.ComponentHolder2
import app.scope.getScopeFromIntent
import com.torsano.share.PlaybackIntentHandler

/**
 * Hears which app the user chose in the clip share chooser (app.di.context.ShareHandler) and
 * records the share in the analytics of the clip's scope.
 */
class ShareClipBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val scope = intent.getScopeFromIntent()
        val component = (ComponentHolder2.storytellerComponent() as AppComponent).storytellerDatasourceManager().open(scope)
        PlaybackIntentHandler(intent, scope).invoke(component)
    }
}
