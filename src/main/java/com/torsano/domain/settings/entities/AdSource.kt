/*
 * Serializable enum of the sources that ads may come from.
 */
package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

@Serializable
enum class AdSource {
    @Suppress("unused")
    NoAds,
    IntegratingApp
}
