/*
 * Reports a dismissed push notification: values from the intent's analytics bundle become a
 * push_dismiss action, tagged action 2, sent through the Adobe mobile SDK.
 */
package com.daltafen.ui.receiver

import android.content.Context
import android.content.Intent
import com.adobe.marketing.mobile.MobileCore
import com.daltafen.ui.analytics.Analytics
import dagger.android.DaggerBroadcastReceiver
import logging.Logger2
import javax.inject.Inject

class NotificationDismissReceiver : DaggerBroadcastReceiver() {
  @Inject
  lateinit var analytics: Analytics

  /**
   * Calls super first so the Dagger receiver injects analytics before anything else runs.
   */
  override fun onReceive(context: Context?, intent: Intent?) {
    super.onReceive(context, intent)
    val extras = HashMap<String, String?>().run {
      intent?.extras?.getBundle("analytics")?.let { bundle ->
        with(bundle) {
          keySet().associateTo(this@run) { key ->
            key to getString(key, "")
          }
        }
      }
    }
    // Requires an analytics bundle in the extras; the !! throws if the intent or the bundle is
    // missing.
    intent?.extras?.getBundle("analytics")!!.apply {
      val deliveryId = this.getString("c.appDmNum")
      val broadlogId = this.getString("c.appBroadLogId")
      val trackingCode = this.getString("c.appTrackingCode")

      // Default value should be on
      val deliveryTracking = this.get("_acsDeliveryTracking") as String? ?: "on"
      val params = HashMap<String, String?>()
      // All three ids must be non-null and tracking must equal "on" exactly; otherwise nothing is
      // sent or logged.
      if (deliveryId != null && broadlogId != null && deliveryTracking == "on" && trackingCode != null) {
        params["deliveryId"] = deliveryId
        params["broadlogId"] = broadlogId
        params["a.referrer.campaign.trackingCode"] = trackingCode
        params["action"] = "2"
        MobileCore.trackAction("push_dismiss", params)
        Logger2.tag("DismissReceiver").log("Tracking action 2 Click")
      }
    }
  }
}
