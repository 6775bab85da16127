package ads

import app.settings.SettingsRepository
/**
 * Groups ad settings and ad use cases; it declares no members.
 */
class PageAdsConfig(
    private val settingsRepository: SettingsRepository,
    private val getNoAdUseCase: GetNoAdUseCase,
    private val getAdsBetweenPagesUseCase: GetAdsBetweenPagesUseCase,
    private val shouldRequestAdForPageUseCase: ShouldRequestAdForPageUseCase,
)
