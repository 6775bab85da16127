/*
 * Keeps a fixed snapshot of values read once from a DebugCoroutineInfoImpl at construction,
 * together with the given context, all in private read-only fields.
 */
package coroutines.debug

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl

@PublishedApi
internal class DebugCoroutineSnapshot(
    impl: DebugCoroutineInfoImpl,
    private val context: CoroutineContext
) {
    // The frame is queried on the source but not kept.
    private val callerFrame: CoroutineStackFrame? = run {
        // The call's result is discarded, so callerFrame is always null.
        impl.d()
        null
    }
    private val creationTimeMillis: Long = impl.a
    /**
     * Each of these fields is copied once here and never refreshed.
     */
    private val creationStack: List<StackTraceElement> = impl.e()
    private val coroutineName: String =  impl.g()
    private val lastObservedThread: Thread? = impl.lastObservedThread
    private val lastObservedFrame: CoroutineStackFrame? = impl.f()
    private val lastObservedStack: List<StackTraceElement> = impl.h()
}
