package lifecycle

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.x
import com.torsano.logging.LoggingService

internal class ProcessLifecycleTracker(
  private val processLifecycleOwner: LifecycleOwner,
  internal val loggingService: LoggingService
) {

  companion object

  /**
   * Null until assigned. Assigning again keeps only the latest reference.
   */
  var job: x? = null
}
