/*
 * Wraps a CoroutineScheduler, built from the constructor's pool sizes, keep-alive time and name,
 * as a coroutine dispatcher. Coroutine dispatches and yields go straight to that scheduler.
 * dispatchTask passes a caller-supplied TaskContext and fairness flag through unchanged, and close
 * shuts the scheduler down.
 */
package app.dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.scheduling.CoroutineScheduler
import kotlinx.coroutines.scheduling.TaskContext

/**
 *
 * Class that represents a thread pool, backed by [CoroutineScheduler]
 */
open class SchedulerDispatcher(
    private val corePoolSize: Int = SchedulerDefaults.corePoolSize,
    private val maxPoolSize: Int = SchedulerDefaults.maxPoolSize,
    private val idleKeepAliveNanos: Long = SchedulerDefaults.idleKeepAliveNanos,
    private val schedulerName: String = "CoroutineScheduler",
) : ExecutorCoroutineDispatcher() {

    private var scheduler = createScheduler()

    private fun createScheduler() = CoroutineScheduler(
        corePoolSize,
        maxPoolSize,
        idleKeepAliveNanos,
        schedulerName
        )

    fun dispatchTask(
        block: Runnable,
        taskContext: TaskContext,
        fair: Boolean
    ) {
        scheduler.dispatch(
            block,
            taskContext,
            fair
        )
    }

    override fun close() = scheduler.close()

    override fun dispatch(
        context: CoroutineContext,
        block: Runnable
    ) {
        scheduler.dispatch(block)
    }


    /**
     * As in dispatch, the coroutine context is ignored. Yields differ only by setting tailDispatch
     * to true on the scheduler call.
     */
    override fun dispatchYield(
        context: CoroutineContext,
        block: Runnable
    )= scheduler.dispatch(block, tailDispatch = true)

}
