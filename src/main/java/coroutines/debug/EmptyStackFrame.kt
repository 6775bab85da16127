/*
 * A coroutine stack frame with no caller and no stack trace element.
 */
package coroutines.debug

import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal class EmptyStackFrame : CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame? = null
    override fun getStackTraceElement(): StackTraceElement? = null
}
