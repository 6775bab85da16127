/*
 * Keeps one EndpointComponent per Endpoint and tracks its users as ScopeHandles in a ScopeHolder.
 * create and refresh go through getOrCreateScope, which builds the component once, adds the handle
 * and cancels any pending close. isReady removes a handle from every holder. A holder left with no
 * handles launches closeScopeJob in managerScope. The scope map is guarded by this manager's
 * monitor, and ScopeHolder.release takes the same lock.
 */
package app.flow.factory

import app.di2.EndpointComponent
import com.torsano.logging.ConditionalLogger
import com.torsano.logging.LoggingService
import com.torsano.scope.ScopeHandle
import com.torsano.network.AlwaysFalse
import kotlinx.coroutines.CoroutineScope

class StorytellerScopeManager(
    loggingService: LoggingService,
    private val componentBuilder: EndpointComponent.Builder,
    val managerScope: CoroutineScope,
) : ItemRepository {
    /**
     * 7 s; here it appears only in the log text for scopes with no users.
     */
    internal val timeoutMs: Long = 7 * 1000
    internal val logger = ConditionalLogger(loggingService, AlwaysFalse)
    internal val scopes = mutableMapOf<Endpoint, ScopeHolder>()

    /**
     * Returns a snapshot of the components taken under the lock.
     */
    @Synchronized
    override fun getItems(): List<EndpointComponent> = scopes.values.map { it.component }

    /**
     * Never creates a component: an unknown endpoint throws IllegalStateException.
     */
    @Synchronized
    override fun open(scope: Endpoint): EndpointComponent =
        scopes[scope]?.component
            ?: error("attempted to acquire scope that does not exist - consider using scopeOf instead")

    @Synchronized
    override fun isReady(handle: ScopeHandle): Boolean {
        logger.log("StorytellerScopeManager: release $handle", "Storyteller")
        // map runs release on every holder before any checks the results, so the handle leaves all
        // holders. The result is true if at least one holder had it.
        val isSuccess = scopes.values.map {
            it.release(handle)
        }.any { it }
        logLiveScopes()
        return isSuccess
    }

    override
    /**
     * Acquires the scope for the handle, runs the block with its component and releases the handle afterwards
     */
    fun refresh(
        scopeHandle: ScopeHandle,
        scope: Endpoint,
        block: (Any?) -> Any?
    ) {
        val componentToRefresh: EndpointComponent
        // Only the acquire runs under the lock; block runs outside it, and finally releases the
        // handle even when block throws.
        synchronized(this) {
            componentToRefresh = getOrCreateScope(scope, scopeHandle)
        }
        try {
            block.invoke(componentToRefresh)
        } finally {
            isReady(scopeHandle)
        }
    }

    fun getOrCreateScope(
        scope: Endpoint,
        handle: ScopeHandle
    ): EndpointComponent {
        // The caller must hold the lock, which create and refresh do. A component is built at most
        // once per Endpoint while its holder is kept.
        val scopeHolder = scopes.getOrPut(scope) {
            // The builder runs only when no holder exists for this endpoint.
            val newComponent = componentBuilder
                .bind(scope)
                .create()

            ScopeHolder(this, scope, newComponent)
        }
        // This takes the same monitor the caller already holds, so it re-enters. Cancelling
        // pendingJob stops a close that an earlier release launched.
        synchronized(scopeHolder.manager) {
            scopeHolder.pendingJob?.cancel()
            scopeHolder.handles.add(handle)
        }
        logger.log("StorytellerScopeManager: acquire=$handle datasource= $scope", "Storyteller")
        logLiveScopes()
        return scopeHolder.component
    }

    @Synchronized
    fun logLiveScopes() {
        logger.log("$TAG Current live scopes  =======>", "Storyteller")
        // Entries and handles are numbered from 1 in the log.
        scopes.entries.forEachIndexed { entryIndex, entry ->
            logger.log("$TAG ${entryIndex + 1} scope ${entry.key}", "Storyteller")

            // A holder keeps an empty handle set only after release has launched its close job.
            if (entry.value.handles.isEmpty()) {
                logger.log("$TAG  \t--- scheduled to close in $timeoutMs [ms] ---", "Storyteller")
            } else {
                logger.log("$TAG  \tusers", "Storyteller")
                entry.value.handles.forEachIndexed { handleIndex, handle ->
                    logger.log("$TAG  \t\t${handleIndex + 1} $handle", "Storyteller")
                }
            }
        }
        logger.log("$TAG <===========", "Storyteller")
    }

    override fun close(handle: ScopeHandle) {
        // A handle that is still registered when close runs gets released here, and the warning is
        // logged.
        if (isReady(handle)) {
            logger.warning("$TAG WARNING! $handle released too late", null, "Storyteller")
        }
    }

    /**
     * Closes the players of every live scope: each scope's data source signals its pager on the
     * event channel.
     */
    suspend fun dismissPlayer(animated: Boolean, reason: String?) {
        logger.log("$TAG dismissPlayer animated=$animated reason=$reason", "Storyteller")
        // The lock is held only for the snapshot. Each emit suspends in turn, and a dataSource
        // that is not a StorytellerDataSource throws ClassCastException.
        getItems().forEach { component ->
            (component.dataSource.get() as StorytellerDataSource).eventChannel.emit(Unit)
        }
    }

    @Synchronized
    override fun create(
        scope: Endpoint,
        handle: ScopeHandle
    ): EndpointComponent = getOrCreateScope(scope, handle)

    companion object {
        private const val TAG = "StorytellerScopeManager:"
    }
}
