/*
 * Groups a clips repository, an ads loader and an IO dispatcher as constructor dependencies;
 * declares no methods.
 */
package app.clips4

import app.ads.LoadAdsUseCase
import app.repository.ClipsRepositoryApi
import kotlinx.coroutines.CoroutineDispatcher

internal class LoadClipsUseCase(
    internal val clipsRepository: ClipsRepositoryApi,
    internal val adsLoader: LoadAdsUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) {
}
