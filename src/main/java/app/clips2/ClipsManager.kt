/*
 * Wraps an ItemRepository, passes its repository calls straight through, and builds a
 * StorytellerClipsController for a scope. Both controller paths follow the same steps. Each asks
 * the repository for a component and casts it to EndpointComponent. It then takes a
 * ClipsControllerHolder and a ThemeHolder from that component's providers, initializes the holder
 * and returns its controller. The holder's started flag is the shared state: it stops a second
 * controller being built, and it tells selectClipInActiveControllers which holders to reach.
 * Reading a holder's controller before initialize throws, because the lateinit field is still
 * unset.
 */
package app.clips2

import app.clips4.ClipOpener
import app.clips4.ClipStateWriter
import app.clips4.ClipsCounter
import app.clips4.ClipsHolder
import app.clips4.ClipsListFlow
import app.clips4.ClipsReader
import app.clips4.CollectionRemover
import app.clips4.ExternalIdSelector
import app.clips4.ResolveClipUseCase
import app.clips4.SelectClipUseCase
import app.analytics2.ClipAnalyticsTracker
import app.constants.Constants
import app.di2.EndpointComponent
import app.factory2.LoggingStatusHolder
import app.factory2.ReadStatusUseCase
import app.flow.factory.Endpoint
import app.flow.factory.ItemRepository
import app.preload.VideoPreloadService
import app.stories.ContentStatusRepository
import ads.OrderClipsUseCase
import com.torsano.scope.ScopeHandle
import com.torsano.ui.list.clips.StorytellerClipsController
import com.torsano.ui.list.delegate.ClipDelegateController
import kotlinx.coroutines.CoroutineScope
import theme2.ThemeHolder

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Delegates to the data source manager and creates clips controllers for its scopes.
 */
@Singleton
class ClipsManager @Inject constructor(
    private val dataSourceManager: ItemRepository
): ItemRepository {
    /**
     * Creates the scope through the handle; the returned component must be an EndpointComponent or the
     * cast throws.
     */
    fun createControllerForHandle(
        scope: Endpoint,
        scopeHandle: ScopeHandle
    ): StorytellerClipsController {
        val subModelHolder = dataSourceManager.create(scope, scopeHandle) as EndpointComponent
        val clipsControllerHolder =
            subModelHolder.clipsControllerHolderProvider.get() as ClipsControllerHolder
        // initialize ignores the scope and theme passed to a holder whose started flag is already
        // set, so a reused holder keeps the controller it built first.
        clipsControllerHolder.initialize(scope, subModelHolder.themeHolderProvider.get() as ThemeHolder)
        return clipsControllerHolder.controller
    }

    fun createController(
        scope: Endpoint
    ): StorytellerClipsController {
        // Same steps as createControllerForHandle, except that the component comes from open with
        // only the scope, not from create with a handle.
        val subModelHolder = dataSourceManager.open(scope) as EndpointComponent
        val clipsControllerHolder =
            subModelHolder.clipsControllerHolderProvider.get() as ClipsControllerHolder
        clipsControllerHolder.initialize(scope, subModelHolder.themeHolderProvider.get() as ThemeHolder)
        return clipsControllerHolder.controller
    }

    fun selectClipInActiveControllers(clipId: String) {
        // Walks every component the repository lists; each one must be an EndpointComponent or the
        // cast throws.
        dataSourceManager.items.forEach { subModelHolder ->
            val c = (subModelHolder as EndpointComponent)
            val clipsControllerHolder = (c.clipsControllerHolderProvider.get() as ClipsControllerHolder)

            // Holders never initialized are skipped, because reading their unset controller would
            // throw.
            if (clipsControllerHolder.started.get()) {
                val controller = (c.clipsControllerHolderProvider.get() as ClipsControllerHolder).controller
                controller.markClipAsViewed(clipId)
            }
        }
    }

    /**
     * Forwarded unchanged; unlike createControllerForHandle, this call builds no controller.
     */
    override fun create(
        scope: Endpoint,
        handle: ScopeHandle
    ): Constants {
        return dataSourceManager.create(scope, handle)
    }

    /**
     * Gathers the dependencies a StorytellerClipsController needs and builds the controller once,
     * adding the scope and theme holder that come in at initialization.
     */
    class ClipsControllerHolder @Inject constructor(
        private val videoPreloadService: VideoPreloadService,
        private val clipPagerAnalyticsTracker: ClipAnalyticsTracker,
        private val refreshClipFeedUseCase: ClipsHolder,
        private val selectClipUseCase: SelectClipUseCase,
        private val selectClipByExternalIdUseCase: ExternalIdSelector,
        private val orderClipsUseCase: OrderClipsUseCase,
        private val openClipByIdUseCase: ClipOpener,
        private val clipDelegateController: ClipDelegateController,
        private val selectDifferentClipUseCase: ResolveClipUseCase,
        private val coroutineScope: CoroutineScope,
        private val setCollectionUseCase: CollectionRemover,
        private val setSearchQueryUseCase: ClipStateWriter,
        private val getClipFeedUseCase: ClipsListFlow,
        private val getClipByIdUseCase: ClipsCounter,
        private val syncLocalSavedStatusUseCase: ReadStatusUseCase,
        private val storiesRepo: ContentStatusRepository,
        private val markClipAsViewedUseCase: LoggingStatusHolder,
        private val sortedClipFeedUseCase: ClipsReader
    ) {
        private lateinit var _controller: StorytellerClipsController
        val controller: StorytellerClipsController
            get() = _controller
        /**
         * Set only after the controller field is assigned, so a true value means controller can be
         * read.
         */
        val started = AtomicBoolean(false)

        // Builds the controller only on the first call
        @Synchronized
        fun initialize(scope: Endpoint, themeHolder: ThemeHolder) {
            // The check and the build both run under the instance lock from @Synchronized, so two
            // concurrent calls cannot both build a controller.
            if (!started.get()) {
                // Arguments are passed by position, so this order must match the controller
                // constructor's parameter order.
                _controller = StorytellerClipsController(
                    clipDelegateController,
                    clipPagerAnalyticsTracker,
                    refreshClipFeedUseCase,
                    openClipByIdUseCase,
                    sortedClipFeedUseCase,
                    selectDifferentClipUseCase,
                    getClipByIdUseCase,
                    markClipAsViewedUseCase,
                    syncLocalSavedStatusUseCase,
                    orderClipsUseCase,
                    storiesRepo,
                    coroutineScope,
                    scope,
                    getClipFeedUseCase,
                    themeHolder,
                    setCollectionUseCase,
                    setSearchQueryUseCase
                )
                started.set(true)
            }
        }
    }

    /**
     * The unchecked cast to List<Constants> is not verified per element at runtime, so a wrong
     * element type shows up only when that element is used.
     */
    override fun getItems(): List<Constants> {
        @Suppress("UNCHECKED_CAST")
        return dataSourceManager.items as List<Constants>
    }

    override fun open(scope: Endpoint): Constants {
        return dataSourceManager.open(scope)
    }

    override fun isReady(handle: ScopeHandle): Boolean {
        return dataSourceManager.isReady(handle)
    }

    override fun refresh(scopeHandle: ScopeHandle, scope: Endpoint, block: (Any?) -> Any?) {
        dataSourceManager.refresh(scopeHandle, scope, block)
    }

    /**
     * Only the repository is told; no holder's started flag or controller in this class changes.
     */
    override fun close(handle: ScopeHandle) {
        dataSourceManager.close(handle)
    }
}
