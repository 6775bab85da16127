/*
 * Groups the connection values for a SportXR login service, any of which may be null.
 */
package com.dranotix.tickets.login

data class SportsXRServiceSettings(
    val consumerKey: String?,
    val tenantId: String?,
    val redirectScheme: String?,
    val scope: String?,
    val host: String?,
    val cookieName: String?
)
