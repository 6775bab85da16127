/*
 * Sends batches of user activities to the story API and owns two daemon threads, one per loop,
 * each given this object. Its queues come from InteractionServiceImpl, so any other
 * InteractionService fails the cast with ClassCastException. start launches both threads once, and
 * a ConnectivityMonitor is created with the daemon.
 */
package connectivity

import app.activity.InteractionEventTypes
import app.activity.InteractionService
import app.activity.InteractionServiceImpl
import app.activity.PlayerEventTypes
import android.content.Context
import com.torsano.Storyteller
import com.torsano.api.StoryApi
import com.torsano.domain.entities.UserActivity
import com.torsano.network.AlwaysFalse
import com.torsano.network.TrackingDaemonLoop
import com.torsano.network.UserDaemonLoop
import com.torsano.logging.ConditionalLogger
import com.torsano.logging.LoggingService
import okhttp3.OkHttpClient
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

class InteractionsDaemon(
  interactionService: InteractionService,
  private val authorizedApiService: StoryApi,
  internal val okHttpClient: OkHttpClient,
  loggingService: LoggingService,
  context: Context
) {
  internal val loggingWrapper = ConditionalLogger(loggingService, AlwaysFalse)
  private val interactionServiceImpl = interactionService as InteractionServiceImpl
  internal val interactionQueue =
    interactionServiceImpl.interactionQueue
  internal val pixelQueue = interactionServiceImpl.pixelQueue
  /**
   * Built unstarted so that start() decides when both run; as daemon threads they do not keep the
   * JVM alive.
   */
  private val activityThread =
    thread(start = false, isDaemon = true, block = UserDaemonLoop(this)).apply {
      name = "userActivityDaemon"
      priority = Thread.MAX_PRIORITY
    }
  private val pixelThread =
    thread(start = false, isDaemon = true, block = TrackingDaemonLoop(this)).apply {
      name = "trackingPixelDaemon"
    }

  /**
   * Set by the first start() call so the threads are launched only once.
   */
  internal val started = AtomicBoolean(false)

  /**
   * BATCH_SIZE sets only the initial capacity of 100; the list can still grow past it.
   */
  internal val pendingActivities = ArrayList<UserActivity>(BATCH_SIZE)

  internal val connectivityMonitor = ConnectivityMonitor(context, loggingService)

  fun sendActivities(list: ArrayList<UserActivity>) {
    loggingWrapper.log("Sending ${list.size} activities", TAG)
    list.forEach { loggingWrapper.log(it.type.toString(), TAG) }
    // With event tracking off, only the allowed types are sent, each marked accordingly.
    val activitiesToSend =
      if (!Storyteller.isEventTrackingEnabled()) {
        // Example: [allowed A, other B] becomes [A with trackingDisabled = true]; B is dropped.
        list.mapNotNull {
          if (InteractionEventTypes.eventTypes.contains(it.type)) it.copy(trackingDisabled = true) else null
        }
      } else {
        list
      }

    // Player event types are removed in both branches, after the tracking filter.
    val safeList = activitiesToSend.filter { !PlayerEventTypes.playerEventTypes.contains(it.type) }

    // The result of execute() is not inspected; any exception it throws reaches the caller.
    authorizedApiService.recordActivities(safeList).execute()
  }

  fun start() {
    // Thread.start() throws IllegalThreadStateException on a second call, so only the caller that
    // wins this compareAndSet starts the threads.
    if (started.compareAndSet(false, true)) {
      activityThread.start()
      pixelThread.start()
      startTimeMillis = System.currentTimeMillis()
    }
  }

  /**
   * Stays 0 until start() records the time after launching the threads.
   */
  internal var startTimeMillis = 0L

  companion object {
    private const val TAG = "InteractionsDaemon"
    private const val BATCH_SIZE = 100
  }
}
