package ads

import settings.SettingsRepository

/**
 * Groups ad settings and ad use cases; it declares no members.
 */
class StoryAdsConfig(
    private val settingsRepository: SettingsRepository,
    private val getNoAdUseCase: GetNoAdUseCase,
    private val getAdsBetweenStoriesUseCase: GetAdsBetweenStoriesUseCase,
    private val shouldRequestAdForStoryUseCase: ShouldRequestAdForStoryUseCase,
)
