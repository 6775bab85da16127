package com.torsano.device.sharing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di2.AppComponent
import app.di2.ComponentHolder2
import app.scope.getScopeFromIntent
import com.torsano.sharing.ShareIntentLambda

/**
 * Hears which app the user chose in the story share chooser (sharing.ShareHandler) and records
 * the share in the analytics of the story's scope.
 */
class ShareStoryBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val scope = intent.getScopeFromIntent()
        val component = (ComponentHolder2.storytellerComponent() as AppComponent).storytellerDatasourceManager().open(scope)
        ShareIntentLambda(intent).invoke(component)
    }
}
