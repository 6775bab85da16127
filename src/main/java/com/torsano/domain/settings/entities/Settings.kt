package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

/**
 * The SDK settings that the server sends (SettingsDto.toSettings) and the preferences keep.
 */
@Serializable
data class Settings(
    val shareMethod: ShareMethod = ShareMethod.LINK,
    val adSource: AdSource = AdSource.NoAds,
    val sharingInstructions: SharingInstructions = SharingInstructions(),
    val adConfiguration: AdConfiguration = AdConfiguration(),
    val features: Boolean = false
) {
    companion object {
        val DEFAULT = Settings()
    }
}
