/*
 * Immutable value holding a named cooldown, signal strength, sender, recipient, message and beacon
 * list.
 */
package app.ui.inject

import app.model.BeaconMessage

data class SubscriptionObject(
    val name: String,
    val cooldown: Int,
    val rssi: Int,
    val from: String,
    val to: String,
    val message: String,
    val macBeacon: List<BeaconMessage.Beacons>
)
