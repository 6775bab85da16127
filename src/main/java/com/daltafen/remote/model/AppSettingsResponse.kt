/*
 * Describes app settings as a tree of nullable values: the top level holds display and transport
 * choices, Notifications splits toggles into two nested groups, and devices lists device
 * identifiers.
 */
package com.daltafen.remote.model

/**
 * A plain class, so two instances are equal only when they are the same object, even if every
 * value matches; the nested data classes, by contrast, compare by value.
 */
class AppSettingsResponse(
    val icon: String?,
    val updates: Boolean?,
    val textSize: Int?,
    val autoPlayVideos: Boolean?,
    val transportMethod: String?,
    val notifications: Notifications?,
    val devices: List<Device>?
) {
    data class Notifications(
        val cce: Cce?,
        val gsw: Gsw?
    ) {
        data class Cce(
            val daltaFenNews: Boolean?,
            val daltaFenPromotions: Boolean?,
            val eventReminders: Boolean?,
            val locationBasedAlerts: Boolean?
        )

        data class Gsw(
            val finalScore: Boolean?,
            val endOfQuarter: Boolean?,
            val startOfGame: Boolean?,
            val teamUpdates: Boolean?,
            val warriorsPromotions: Boolean?,
            val gameModeQuestions: Boolean?
        )
    }


    data class Device(
        val deviceId: String
    )

}
