/*
 * Republishes location SDK trigger broadcasts whose app key matches as TriggerEvents on one shared
 * Otto bus, which BeaconService subscribes to.
 */
package com.daltafen.ui.receiver

import android.content.Context
import android.content.Intent
import com.valrorio.meridian.triggers.TriggersBroadcastReceiver
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer
import logging.Logger2

class TriggersReceiver : TriggersBroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent, triggerName: String) {
    // A mismatched id, or a missing key or id, gives false or null and drops the broadcast.
    when (getAppKey(intent)?.id?.equals("YOUR_MERIDIAN_APP_KEY_ID", ignoreCase = true)) {
      true -> {
        TriggerEvent.bus.post(TriggerEvent(intent, triggerName))
        Logger2.tag("Subscriptions").log("onReceive Meridian SDK")
      }
      false -> {}
      null -> {}
    }
  }

  class TriggerEvent(intent: Intent, val triggerName: String) : Bus() {
    val rssi: Int = getRSSI(intent)
    private val major: Int = getMajor(intent)
    private val minor: Int = getMinor(intent)
    private val positionX: Float = getX(intent)
    private val positionY: Float = getY(intent)
    private val mapId: String = getMapId(intent)
    val macAddress: String = getMacAddress(intent)

    companion object {
      // ThreadEnforcer.MAIN makes Otto reject register and post calls made off the main thread.
      val bus: Bus = Bus(ThreadEnforcer.MAIN)
    }
  }

}
