/*
 * Holds a lifecycle owner, a logging service and a mutable job.
 */
package lifecycle

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import com.torsano.logging.LoggingService

internal class ProcessLifecycleTracker(
  internal val processLifecycleOwner: LifecycleOwner,
  internal val loggingService: LoggingService
) {

  /**
   * An empty companion lets companion extension functions be declared.
   */
  companion object

  /**
   * Starts as null.
   */
  var job: Job? = null
}
