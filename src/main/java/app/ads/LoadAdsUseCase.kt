package app.ads

import app.di.SettingsRepositoryImpl
import app.repository.ClipsRepositoryApi
import storyteller.delegate.StorytellerDependencies

/**
 * The clips' ad loading (LoadAdsLambda runs it): the settings that choose the ad source and
 * placement, and the provider that asks the integrating app's delegate for an ad.
 */
internal class LoadAdsUseCase(
    val settingsRepository: SettingsRepositoryImpl,
    val delegateAdProvider: DelegateAdProvider,
)

/**
 * Requests a clip ad from the integrating app's delegate for the collection held by the clips
 * repository.
 */
internal class DelegateAdProvider(
    val clipsRepository: ClipsRepositoryApi,
    val adRequester: StorytellerDependencies,
)
