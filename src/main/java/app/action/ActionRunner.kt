package app.action

import kotlinx.coroutines.CoroutineScope

interface ActionRunner {
    /**
     * Runs the action in the given scope; the function may suspend before it returns.
     */
    suspend fun runAction(function0: () -> Unit, coroutineScope: CoroutineScope)
}
