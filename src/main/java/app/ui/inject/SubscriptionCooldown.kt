/*
 * Immutable record pairing a named cooldown with timestamp and notification flag.
 */
package app.ui.inject

data class SubscriptionCooldown(
    val name: String,
    val cooldown: Int,
    val timestamp: Long,
    val activeNotification: Boolean
)
