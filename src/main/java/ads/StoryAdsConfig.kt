package ads

import app.flow.factory.AdsRequestManager
import datasource.SettingsInMemoryDataSource

/**
 * Groups ad settings and ad use cases for ads between stories.
 */
class StoryAdsConfig(
    internal val settingsRepository: SettingsInMemoryDataSource,
    private val getNoAdUseCase: GetNoAdUseCase,
    private val getAdsBetweenStoriesUseCase: GetAdsBetweenStoriesUseCase,
    internal val shouldRequestAdForStoryUseCase: ShouldRequestAdForStoryUseCase,
) {
    /** Requests the ads and keeps which were requested and which failed. */
    internal val adsRequestManager: AdsRequestManager
        get() = getAdsBetweenStoriesUseCase.storyAdsRepository as AdsRequestManager
}
