package app.clips4

import app.ads.LoadAdsUseCase
import app.repository.ClipsRepositoryApi
import kotlinx.coroutines.CoroutineDispatcher

internal class LoadClipsUseCase(
    internal val clipsRepository: ClipsRepositoryApi,
    private val loadAdsUseCase: LoadAdsUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) {
}
