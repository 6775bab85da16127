package app.flow.factory

import app.di2.EndpointComponent
import com.torsano.scope.closeScopeJob
import com.torsano.scope.ScopeHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * This is dumb holder for the scope. All scope management logic is in StorytellerScopeManager.
 * This class is responsible for delayed closing the scope.
 */
class ScopeHolder(
    val manager: StorytellerScopeManager,
    val scope: Endpoint,
    val component: EndpointComponent
) {
    val handles = LinkedHashSet<ScopeHandle>()
    var pendingJob: Job? = null

    /**
     * Locks the manager, the same lock getOrCreateScope uses when adding handles, so a release
     * cannot interleave with an acquire.
     */
    fun release(handle: ScopeHandle) = synchronized(manager) {
        // Returns whether this holder held the handle.
        handles.remove(handle).also {
            // Closing is scheduled only once no handles remain. The earlier pending close is
            // cancelled first, so at most one is queued.
            if (handles.isEmpty()) {
                pendingJob?.cancel()
                pendingJob = manager.managerScope.launch {
                    closeScopeJob(manager, this@ScopeHolder)
                }
            }
        }
    }
}
