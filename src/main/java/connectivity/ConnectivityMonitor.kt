/*
 * Tracks whether the device has a network connection as one flag guarded by a ReentrantLock and
 * its condition. The constructor hands this monitor to a NetworkChangeReceiver registered for
 * connectivity broadcasts, then sets the flag from the active network. updateConnected writes the
 * flag and signals every waiting thread.
 */
package connectivity

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import com.torsano.network.NetworkChangeReceiver
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import com.torsano.logging.LoggingService

class ConnectivityMonitor(context: Context, internal val logger: LoggingService) {

  /**
   * Written only inside updateConnected under the lock; the private setter keeps other classes
   * from changing it.
   */
  var connected = false
    private set

  internal val lock = ReentrantLock()
  /**
   * Bound to lock, so a thread must hold lock before awaiting it; updateConnected signals it on
   * every update.
   */
  internal val connectionChanged = lock.newCondition()
  @JvmField
  val connectivityManager =
    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

  init {
    ContextCompat.registerReceiver(
        context,
        NetworkChangeReceiver(this),
        IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
        ContextCompat.RECEIVER_EXPORTED
    )
    // When there is no active network, activeNetworkInfo is null and the flag starts as false.
    updateConnected(connectivityManager.activeNetworkInfo?.isConnected ?: false)
  }

  /** Stores the new state and wakes every thread waiting for a change. */
  fun updateConnected(isConnected: Boolean) {
    // A ReentrantLock condition throws IllegalMonitorStateException if signalAll runs without the
    // lock held.
    lock.withLock {
      connected = isConnected
      connectionChanged.signalAll()
    }
  }
}
