/*
 * Builds the clip feed data source for an endpoint, choosing between two implementations. If the
 * endpoint has both a name and a title, it opens a controller for the endpoint's collection scope
 * through ClipsManager and wraps that component's navigator in a MergedClipFeedRepository tied to
 * the endpoint's name. Otherwise it returns a standalone ClipFeedStore that holds the ad merging,
 * ad algorithm, like and share services itself. Both branches share the same ad merge use case and
 * main coroutine scope.
 */
package app.di2

import app.clips.data.ClipsInMemoryDataSource
import app.clips2.ClipsManager
import app.clips4.ClipAdMerger
import app.clips4.SettingsHolder
import app.clips5.ClipFeedStore
import app.clips5.MergedClipFeedRepository
import app.flow.factory.Endpoint
import app.stories.AttributesCache
import app.stories.ClipShareService
import com.torsano.scope.ClipsScope
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import dagger.internal.Factory
import dagger.internal.Preconditions

class ClipsScopeFactory(
    private val component: ClipsModule,
    private val scopeIdProvider: Provider<Endpoint>,
    private val clipsControllerManagerProvider: Provider<ClipsManager>,
    private val mergeClipsWithAdsUseCaseProvider: Provider<ClipAdMerger>,
    private val runAdAlgorithmUseCaseProvider: Provider<SettingsHolder>,
    private val inMemoryClipLikeServiceProvider: Provider<AttributesCache>,
    private val inMemoryClipShareServiceProvider: Provider<ClipShareService>,
    private val mainScopeProvider: Provider<CoroutineScope>
) : Factory<ClipsInMemoryDataSource> {

    override fun get(): ClipsInMemoryDataSource {
        // All seven providers are resolved before the branch, so every get() call requests each
        // dependency even though the merged branch uses only the endpoint, the manager, the use
        // case and the main scope.
        val scopeId = scopeIdProvider.get()
        val clipsControllerManager = clipsControllerManagerProvider.get()
        val useCase = mergeClipsWithAdsUseCaseProvider.get()
        val adAlgorithmUseCase = runAdAlgorithmUseCaseProvider.get()
        val service = inMemoryClipLikeServiceProvider.get()
        val shareService = inMemoryClipShareServiceProvider.get()
        val mainScope = mainScopeProvider.get()

        // Both fields must be non-null to merge: an endpoint with a name but a null title takes
        // the ClipFeedStore branch.
        val repository: ClipsInMemoryDataSource = if (scopeId.name != null && scopeId.title != null) {
            // A ClipsScope is replaced by its collectionScope before opening; any other endpoint
            // is opened as it is.
            val collectionScope = if (scopeId is ClipsScope) scopeId.collectionScope else scopeId
            // This cast throws ClassCastException if the controller is not an EndpointComponent.
            val appComponent = clipsControllerManager.open(collectionScope) as EndpointComponent
            // The navigator from the opened component becomes the parent source, and its cast to
            // ClipsInMemoryDataSource also throws if it fails; the category id is the endpoint's
            // name, known non-null from the check above.
            MergedClipFeedRepository(
                parent = appComponent.navigator.get() as ClipsInMemoryDataSource,
                mergeClipsWithAdsUseCase = useCase,
                mainScope = mainScope,
                categoryExternalId = scopeId.name
            )
        } else {
            ClipFeedStore(
                mergeClipsWithAdsUseCase = useCase,
                runAdAlgorithmUseCase = adAlgorithmUseCase,
                mainScope = mainScope,
                inMemoryClipLikeService = service,
                inMemoryClipShareService = shareService
            )
        }

        // checkNotNullFromProvides throws instead of letting a null repository leave the factory.
        return Preconditions.checkNotNullFromProvides(repository) as ClipsInMemoryDataSource
    }
}
