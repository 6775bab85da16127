/*
 * Turns a fetched TMApigeeConfig into TMLoginConfiguration objects, one for the Archtics federated
 * login and one for the host login. Both builders read the shared base section for uwdKey. Each
 * absent optional credential or URL becomes an empty string rather than null.
 */
package com.dranotix.tickets.login

import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.tickets.login.config.TMLoginConfiguration

class ApigeeResponseMapper {
    /**
     * Null filter lists stay null instead of becoming empty strings, and present ones are
     * comma-joined: a venueIdFilter of [12, 34] becomes "12, 34".
     */
    fun buildArchticsTMLoginConfiguration(configuration: TMApigeeConfig, teamName: String): TMLoginConfiguration {
        return TMLoginConfiguration(
            configuration.federated?.archtics?.consumerKey ?: "",
            configuration.federated?.archtics?.consumerSecret ?: "",
            configuration.federated?.archtics?.redirectURL ?: "",
            configuration.base.uwdKey ?: "",
            configuration.federated?.archtics?.apiKey
                ?: "",
            teamName,
            configuration.base.venueIdFilter?.joinToString(", "),
            configuration.base.attractionIdFilter?.joinToString(", ")
        )
    }

    /**
     * Unlike the Archtics builder, it takes no team name and no filters, and fills the last two
     * arguments from the launch action's viewer type and webview URL.
     */
    fun buildHostTMLoginConfiguration(configuration: TMApigeeConfig): TMLoginConfiguration {
        return TMLoginConfiguration(
            configuration.federated?.host?.consumerKey ?: "",
            configuration.federated?.host?.consumerSecret ?: "",
            configuration.federated?.host?.redirectURL ?: "",
            configuration.base.uwdKey ?: "",
            configuration.launchAction?.typeOfLaunchActionUrlViewer ?: "",
            configuration.launchAction?.webviewURL ?: ""

        )
    }
}
