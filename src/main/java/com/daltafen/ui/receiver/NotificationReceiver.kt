/*
 * Forwards a notification button press to MediaService, starting it with the broadcast's action in
 * the notificationActionButton extra.
 */
package com.daltafen.ui.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.daltafen.ui.service.MediaService

class NotificationReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent) {
    val serviceIntent = Intent(
      context,
      MediaService::class.java
    ).putExtra("notificationActionButton", intent.action)
    context.startService(serviceIntent)
  }

  companion object
}
