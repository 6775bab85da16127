package ads

import app.flow.factory.AdsRequestManager
import datasource.SettingsInMemoryDataSource

/**
 * Groups ad settings and ad use cases for ads between pages.
 */
class PageAdsConfig(
    internal val settingsRepository: SettingsInMemoryDataSource,
    private val getNoAdUseCase: GetNoAdUseCase,
    private val getAdsBetweenPagesUseCase: GetAdsBetweenPagesUseCase,
    internal val shouldRequestAdForPageUseCase: ShouldRequestAdForPageUseCase,
) {
    /** Requests the ads and keeps which were requested and which failed. */
    internal val adsRequestManager: AdsRequestManager
        get() = getAdsBetweenPagesUseCase.storyAdsRepository as AdsRequestManager
}
