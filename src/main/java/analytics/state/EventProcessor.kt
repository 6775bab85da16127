/*
 * Declares a contract that turns one event into another, possibly blocking while it works.
 */
package analytics.state

import com.adobe.marketing.mobile.Event
import java.util.concurrent.ExecutionException

interface EventProcessor {
    /**
     * Callers must handle interruption and failures from the work done inside an implementation.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun process(event: Event): Event
}
