/*
 * Pairs an installer identifier with an app identifier.
 */
package app.analytics

data class AnalyticsAppIDs(
    val appInstallerID: String,
    val appID: String
)
