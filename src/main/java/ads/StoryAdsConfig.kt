package ads

import app.settings.SettingsRepository
/**
 * Groups ad settings and ad use cases; it declares no members.
 */
class StoryAdsConfig(
    internal val settingsRepository: SettingsRepository,
    private val getNoAdUseCase: GetNoAdUseCase,
    private val getAdsBetweenStoriesUseCase: GetAdsBetweenStoriesUseCase,
    internal val shouldRequestAdForStoryUseCase: ShouldRequestAdForStoryUseCase,
)
